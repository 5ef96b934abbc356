/*
 * Keeps hot words in a single SQLite table in "hot.db" at schema version 2, with an autoincrement
 * id and a NAME text column. insert replaces the table contents, and getList reads the names back
 * in id order. The constructor opens a writable connection at once. Both methods close it in
 * finally, and getList first reopens it if it is already closed.
 */
package com.ww.phone.activity.query.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ww.core.util.Logger;
import com.ww.phone.activity.query.entity.T_Hotword;

import java.util.ArrayList;
import java.util.List;

public class HotWordDBHelper extends SQLiteOpenHelper{

    private SQLiteDatabase sqlitedb;
    private static final String T_HOT="T_HOT";//表名

    private Context context;

	private static final String NAME="NAME";

	public HotWordDBHelper(Context context) {
		// onUpgrade is empty, so a move from version 1 to 2 leaves the existing table as it is.
		super(context, "hot.db", null, 2);
		this.context=context;
		sqlitedb=this.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTable());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	/**
	 * 热词表建表语句
	 * **/
	public static String createTable() {
		// Builds "CREATE TABLE  IF NOT EXISTS T_HOT(id INTEGER PRIMARY KEY AUTOINCREMENT ,NAME
		// text )", so running it again on an existing table is harmless.
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS " + T_HOT
				+ "(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append("," + NAME + " text");
		sql.append(" )");
		return sql.toString();
	}

	/**
	 * 插入热词，先清空旧数据
	 * 
	 * @param list
	 */
	public void insert(List<T_Hotword> list) {
		try {
			// Old rows are deleted only when new words arrive, so an empty list keeps the previous
			// words. No transaction is used, so an exception part-way leaves only the rows
			// inserted so far.
			if(list.size()>0){
				sqlitedb.delete(T_HOT, null, null);
			}
			
			for (int i = 0; i < list.size(); i++) {
				ContentValues cv = new ContentValues();
				cv.put(NAME, list.get(i).getTitle());
			
				sqlitedb.insert(T_HOT, null, cv);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("插入幻灯新闻失败");
		} finally {
			sqlitedb.close();
		}
	}

	/**
	 * 获取热词列表
	 * 
	 * @return
	 */
	public List<String> getList() {
		List<String> list = new ArrayList<String>();
		Cursor cur=null;
		try {
			// Ascending id returns the words in the order insert stored them, which is the order
			// they had in the server response.
			String sql = "SELECT * FROM "+T_HOT+"  "
					+ " ORDER BY id asc ";
			
			if(!sqlitedb.isOpen()){
				sqlitedb=this.getWritableDatabase();
			}
			
			cur = sqlitedb.rawQuery(sql, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					list.add(cur.getString(cur.getColumnIndex(NAME)));
				}
			}

		} catch (Exception e) {
			Logger.info("列表失败");
			e.printStackTrace();
		}finally{
			if(cur != null) cur.close();
			sqlitedb.close();
		}
		return list;
	}
	

}
