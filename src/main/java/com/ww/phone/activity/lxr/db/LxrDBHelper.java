/*
 * Keeps recently chosen contacts in the SQLite file "lxr.db", one row per contact ID, each stamped
 * with the time it was chosen. The constructor opens a writable database into sqlitedb. Each
 * public method reopens that database if it is closed and closes it when done, so one helper can
 * serve several calls in a row. insertTable calls checkExists to pick update or insert, getList
 * returns the 20 newest rows by TIME, and delete empties the table.
 */
package com.ww.phone.activity.lxr.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ww.core.util.Logger;
import com.ww.phone.activity.lxr.entity.Lxr;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 常用联系人数据库
 */
public class LxrDBHelper extends SQLiteOpenHelper {

	/** 联系人表 */
	private static final String TABLE = "TABLE_LXR";
	/** 唯一编号 */
	private static final String ID = "ID";
	/** 名称 */
	private static final String NAME = "NAME";
	/** 头像 */
	private static final String PHOTO = "PHOTO";
	/** 添加时间 */
	private static final String TIME = "TIME";
	/** 数据库操作 */
	private SQLiteDatabase sqlitedb = null;

	public LxrDBHelper(Context context) {
		// SQLiteOpenHelper runs onCreate only when the database file does not exist yet.
		super(context, "lxr.db", null, 2);
		sqlitedb = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTable());
		// The same database file also holds the table whose SQL comes from the other helper's
		// createTable.
		db.execSQL(com.ww.phone.activity.phone.db.LXRDBHelper.createTable());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 创建联系人数据表
	 * 
	 * @return 数据表表结构
	 */
	public static String createTable() {
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		sql.append(TABLE + "(");
		// id_ is the row key; the ID column holds the contact id as text and has no unique
		// constraint, so one row per ID depends on checkExists running before each insert.
		sql.append("id_ INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append("," + ID + " text");
		sql.append("," + NAME + " text");
		sql.append("," + PHOTO + " text");
		sql.append("," + TIME + " text");
		sql.append(" )");
		// 返回数据表创建SQL语句
		return sql.toString();
	}

	/**
	 * 联系人加入数据库，已存在则更新
	 * 
	 * @param lxr
	 */
	public void insertTable(Lxr lxr) {
		// 判断数据库是否打开
		if (!sqlitedb.isOpen()) {
			sqlitedb = getWritableDatabase();
		}
		// The finally block closes the database even when the write fails, and the next call
		// reopens it.
		try {
			// 封装字段
			ContentValues cv = new ContentValues();
			cv.put(ID, lxr.getId());
			cv.put(NAME, lxr.getName());
			cv.put(PHOTO, lxr.getPhoto());
			// TIME holds the current milliseconds since the epoch as text; it is rewritten on
			// every pick, which moves that contact to the top of getList.
			cv.put(TIME, new Date().getTime()+"");
			// 数据库操作
			boolean b = this.checkExists(lxr.getId());
			if (b) {
				sqlitedb.update(TABLE, cv, ID + "=?", new String[] { String.valueOf(lxr.getId()) });
			} else {
				sqlitedb.insert(TABLE, null, cv);
			}
		} catch (Exception e) {
			Logger.info("插入数据失败");
			e.printStackTrace();
		} finally {
			// 关闭数据库
			sqlitedb.close();
		}
	}

	/**
	 * 检查联系人是否存在
	 * 
	 * @param id
	 * @return true存在
	 */
	private boolean checkExists(String id) {
		// 判断数据库是否打开
		if (!sqlitedb.isOpen()) {
			sqlitedb = getWritableDatabase();
		}
		int count = 0;
		// Any matching row counts; the database stays open so insertTable can continue on it.
		Cursor cur = sqlitedb.rawQuery("SELECT * FROM TABLE_LXR WHERE ID=?", new String[] { String.valueOf(id) });
		if (cur != null) {
			count = cur.getCount();
		}
		if (cur != null) {
			cur.close();
		}
		return count > 0;
	}

	/**
	 * 查询最近使用的联系人(20条)
	 */
	public List<Lxr> getList() {
		// 判断数据库是否打开
		if (!sqlitedb.isOpen()) {
			sqlitedb = getWritableDatabase();
		}
		Cursor cur = null;
		List<Lxr> list = new ArrayList<Lxr>();
		try {
			// 查询sql
			String sql = "SELECT * FROM TABLE_LXR order by TIME desc limit 0,20";
			// 执行查询
			cur = sqlitedb.rawQuery(sql, null);
			// 循环查询数据
			if (cur != null) {
				// Each row becomes an Lxr with id, name and photo; TIME is used only for ordering
				// and is not read back.
				while (cur.moveToNext()) {
					Lxr lxr=new Lxr();
					lxr.setId(cur.getString(cur.getColumnIndex(ID)));
					lxr.setName(cur.getString(cur.getColumnIndex(NAME)));
					lxr.setPhoto(cur.getString(cur.getColumnIndex(PHOTO)));
					list.add(lxr);
				}
			}
		} catch (Exception e) {
			// On failure the method returns the rows read so far, which may be none.
			Logger.info("查询新闻列表失败");
		} finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
		Logger.info("list:"+list.size());
		return list;
	}

	/**
	 * Removes every row but keeps the table.
	 */
	public void delete() {
		// 判断数据库是否打开
		if (!sqlitedb.isOpen()) {
			sqlitedb = getWritableDatabase();
		}
		try {
			// 清空表
			sqlitedb.delete(TABLE, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 关闭数据库
			sqlitedb.close();
		}
	}

}
