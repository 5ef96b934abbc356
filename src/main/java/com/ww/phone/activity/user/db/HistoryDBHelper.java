/*
 * Keeps a local SQLite history of viewed articles in table T_HISTORY of history.db, with one row
 * per URL. insert updates the row with the same URL or adds a new one, getList returns up to the
 * newest 50 rows as T_Store objects, and delete removes rows by URL. The constructor opens one
 * writable connection that all methods share. insert, getList and delete close it when done, and
 * only getList reopens it if it is closed.
 */
package com.ww.phone.activity.user.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ww.core.util.Logger;
import com.ww.phone.activity.main.entity.T_Article;
import com.ww.phone.bean.T_Store;

import java.util.ArrayList;
import java.util.List;

public class HistoryDBHelper extends SQLiteOpenHelper {

	private static final String T_HISTORY = "T_HISTORY";

	private static final String GZH = "GZH";

	private static final String TITLE = "TITLE";

	private static final String IMAGE = "IMAGE";

	private static final String TIME = "TIME";

	private static final String URL = "URL";
	
	private static final String SOURCE = "SOURCE";
	
	private static final String TYPE="TYPE";

	private SQLiteDatabase sqlitedb;

	private Context context;


	public HistoryDBHelper(Context context) {
		// Schema version 2. onUpgrade does nothing, so an existing database keeps its table as is,
		// and onCreate runs only for a new file.
		super(context, "history.db", null, 2);
		sqlitedb = this.getWritableDatabase();
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTable());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public static String createTable() {
		// The table gets an autoincrement id plus seven text columns; getList's newest-first order
		// relies on id growing with each insert.
		StringBuffer sql1 = new StringBuffer("CREATE TABLE  IF NOT EXISTS "
				+ T_HISTORY + "(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql1.append("," + GZH + " text");
		sql1.append("," + TITLE + " text");
		sql1.append("," + IMAGE + " text");
		sql1.append("," + TIME + " text");
		sql1.append("," + URL + " text");
		sql1.append("," + SOURCE + " text");
		sql1.append("," + TYPE + " text");
		sql1.append(" )");
		return sql1.toString();
	}

	public void insert(T_Article t, String source) {
		try {
			ContentValues cv = new ContentValues();
			cv.put(GZH, t.getGzh());
			cv.put(IMAGE, t.getImage());
			cv.put(TIME, t.getTime());
			cv.put(URL, t.getUrl());
			cv.put(TITLE, t.getTitle());
			cv.put(SOURCE, source);
			cv.put(TYPE, t.getType());
			
			// An update leaves the row's id unchanged, so viewing an article again does not move
			// it up in getList's id order.
			if (checkExsit(t.getUrl())) {
				sqlitedb.update(T_HISTORY, cv, URL + "=?", new String[] { t.getUrl() });
			} else {
				sqlitedb.insert(T_HISTORY, null, cv);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}

	}

	/**
	 * True when at least one row has this URL; the finally block closes the cursor on both return
	 * paths.
	 */
	private boolean checkExsit(String id) {
		Cursor cur = sqlitedb.rawQuery("SELECT * FROM " + T_HISTORY + " WHERE URL=?", new String[] { String.valueOf(id) });
		try {
			if (cur != null && cur.getCount() > 0) {
				return true;
			} else {
				return false;
			}
		} finally {
			if (cur != null)
				cur.close();
		}
	}

	public List<T_Store> getList() {
		List<T_Store> list = new ArrayList<T_Store>();
		Cursor cur = null;
		try {
			// limit 0,50 means offset 0 and at most 50 rows, highest id first.
			String sql = "SELECT * FROM " + T_HISTORY + "  " + " ORDER BY id desc limit 0,50";
 			
			// Needed because insert and delete close the shared connection.
			if (!sqlitedb.isOpen()) {
				sqlitedb = getWritableDatabase();
			}
			cur = sqlitedb.rawQuery(sql, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					T_Store store = new T_Store();
					store.setGzh(cur.getString(cur.getColumnIndex(GZH)));
					store.setImage(cur.getString(cur.getColumnIndex(IMAGE)));
					store.setTime(cur.getString(cur.getColumnIndex(TIME)));
					store.setUrl(cur.getString(cur.getColumnIndex(URL)));
					store.setTitle(cur.getString(cur.getColumnIndex(TITLE)));
					store.setSource(cur.getString(cur.getColumnIndex(SOURCE)));
					store.setType(cur.getString(cur.getColumnIndex(TYPE)));
					// Rows with a null IMAGE are read but dropped, so fewer than 50 items can
					// return even when the table holds more.
					if (cur.getString(cur.getColumnIndex(IMAGE)) != null) {
						list.add(store);
					}
				}
			}
		} catch (Exception e) {
			// On error, the rows collected before the failure are still returned.
			Logger.info("列表失败");
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}
		return list;
	}

	public void delete(String url) {
		sqlitedb.delete(T_HISTORY, URL + "=?", new String[] { String.valueOf(url) });
		if (sqlitedb != null) {
			sqlitedb.close();
		}
	}

	
}
