/*
 * Keeps a one-table key/value store in the local.db SQLite file, with both columns stored as text.
 * The constructor opens a writable handle. setValue and getValue each reopen that handle if it is
 * closed and close it when they finish, so each call works on a fresh connection. setValue updates
 * the row whose KEY matches, or inserts one when none does.
 */
package com.ww.phone.activity.main.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ww.core.util.Logger;

/**
 * 此类作为本地键值表的帮助类
 */
public class LocalDBHelper extends SQLiteOpenHelper {

	/**
	 * table_name
	 */
	private static final String T_LOCAL = "T_LOCAL";
	private static final String KEY = "KEY";
	private static final String VALUE = "VALUE";
	private SQLiteDatabase sqlitedb;
	private Context context;

	public LocalDBHelper(Context context) {
		// Schema version 2; onUpgrade does nothing, so raising the version leaves existing tables
		// unchanged.
		super(context, "local.db", null, 2);
		sqlitedb = this.getWritableDatabase();
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(create());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {

	}
	
	public static String create() {
		// 创建表
		StringBuffer mBuffer = new StringBuffer();
		// IF NOT EXISTS lets create() run against a database that already has the table.
		mBuffer.append("CREATE TABLE  IF NOT EXISTS "+T_LOCAL+"(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		mBuffer.append("," + KEY + " text");
		mBuffer.append("," + VALUE + " text");
		mBuffer.append(" )");
		return mBuffer.toString();
	}
	public void setValue(String key,String value) {
		try {
			if(!sqlitedb.isOpen()){
				sqlitedb = this.getWritableDatabase();
			}
			ContentValues cv = new ContentValues();
			cv.put(KEY, key);// string
			cv.put(VALUE, value);// string
			// The existence check runs on the same handle before the write, and both finish before
			// the finally block closes it.
			if(checkExsit(key)){
				 sqlitedb.update(T_LOCAL, cv, KEY + "=?", new String[] { key }); 
			}else{
				sqlitedb.insert(T_LOCAL, null, cv);
			}			
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("插入幻灯新闻失败");
		} finally {
			sqlitedb.close();
		}
	}
	
	private boolean checkExsit(String id) {
		boolean exists;
		String sql = "SELECT * FROM " + T_LOCAL + " WHERE " + KEY + "=?";
		Cursor cur = sqlitedb.rawQuery(sql, new String[] { String.valueOf(id) });
		if (cur != null) {
			exists = (cur.getCount() > 0);
			cur.close();
		} else {
			exists = false;
		}
		return exists;
	}
	
	/**
	 * 功能描述：根据key获取value
	 */
	public String getValue(String mKey) {
		if(!sqlitedb.isOpen()){
			sqlitedb = this.getWritableDatabase();
		}
		Cursor cur = null;
		String value = null;
		try {
			String sql="SELECT * FROM " + T_LOCAL + " WHERE " + KEY + "=?";
			cur=sqlitedb.rawQuery(sql, new String[] { String.valueOf(mKey) });
			// If several rows share the key, only the first returned is read. A missing key or any
			// exception returns null.
			if(cur.getCount()>0){
				if (cur.moveToNext()) {
					value=cur.getString(cur.getColumnIndex(VALUE));
				}				
			}
			
		} catch (Exception e) {
			Logger.info("获取新闻详情失败");
		} finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
		return value;
	} 

}
