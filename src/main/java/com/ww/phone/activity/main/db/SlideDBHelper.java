/*
 * Caches slide items in TABLE_SLIDE of huandeng.db, keyed by slide id and grouped by a type
 * column. insert upserts each Slide by its id, and getSlideList returns one type's rows newest
 * first. getNewsById and updateNews read and write the CONTENT column by URL, and the two delete
 * methods clear one type or the whole table. Every public method closes the shared handle when
 * done, and the readers and updateNews first reopen it if it was closed.
 */
package com.ww.phone.activity.main.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ww.core.util.Logger;
import com.ww.phone.activity.main.entity.Slide;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动新闻，
 */
public class SlideDBHelper extends SQLiteOpenHelper {

	/**
	 * 幻灯表名
	 */
	private static final String TABLE_SLIDE = "TABLE_SLIDE";
	private static final String ID_SLIDE = "ID_SLIDE";
	private static final String TITLE = "TITLE";
	private static final String IMAGE = "IMAGE";
	/**
	 * The type field is stored in a column named TIME; getSlideList and delete(String) both filter
	 * on it.
	 */
	private static final String TYPE = "TIME";
	private static final String URL = "URL";
	private static final String CONTENT = "CONTENT";
	private static final String NEEDLOGIN = "NEEDLOGIN";
	private SQLiteDatabase sqlitedb;
	private Context context;

	public SlideDBHelper(Context context) {
		// Version 2 with an empty onUpgrade: raising the version leaves the table as it is.
		super(context, "huandeng.db", null, 2);
		sqlitedb = this.getWritableDatabase();
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createSLIDETable());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {

	}
	
	public static String createSLIDETable() {
		// 创建表
		StringBuffer mBuffer = new StringBuffer();
		mBuffer.append("CREATE TABLE  IF NOT EXISTS "+TABLE_SLIDE+"(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		mBuffer.append("," + ID_SLIDE + " text");// 幻灯id
		mBuffer.append("," + TITLE + " text");
		mBuffer.append("," + IMAGE + " text");
		mBuffer.append("," + TYPE + " text");
		mBuffer.append("," + URL + " text");
		mBuffer.append("," + CONTENT + " text");
		mBuffer.append("," + NEEDLOGIN + " text");
		mBuffer.append(" )");
		return mBuffer.toString();
	}

	/**
	 * All items share one handle, reused for each checkExsit query and each write. It is closed
	 * only after the last item or the first exception, so any items after a failing one are
	 * skipped.
	 */
	public void insert(List<Slide> list) {
		try {
			for (Slide item : list) {
				ContentValues cv = new ContentValues();
				cv.put(ID_SLIDE, item.getId());// string
				cv.put(IMAGE, item.getImage());// string
				cv.put(TYPE, item.getType());// String
				cv.put(URL, item.getUrl());// String
				cv.put(TITLE, item.getTitle());// String
				cv.put(CONTENT, item.getContent());// String
				cv.put(NEEDLOGIN, item.getNeedLogin());// String
				// An id that already has a row is updated in place; inserting the same id twice
				// leaves one row holding the second item's fields.
				if(checkExsit(item.getId())){
					 sqlitedb.update(TABLE_SLIDE, cv, ID_SLIDE + "=?", new String[] { item.getId() }); 
				}else{
					sqlitedb.insert(TABLE_SLIDE, null, cv);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}
	
	private boolean checkExsit(String id) {
		boolean exists;
		String sql = "SELECT * FROM " + TABLE_SLIDE + " WHERE " + ID_SLIDE + "=?";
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
	 * 功能描述：查询指定分类下的最新新闻列表
	 */
	public List<Slide> getSlideList(String type) {
		List<Slide> list = new ArrayList<Slide>();

		Slide item;
		Cursor cur = null;
		try {

			String sql="";
			// Descending autoincrement id puts the most recently inserted rows first; updated rows
			// keep their original id and position.
			sql = "SELECT * FROM " + TABLE_SLIDE + " where "+TYPE+"=? " + " ORDER BY " + "id" + " desc ";
			if(!sqlitedb.isOpen()){
				sqlitedb = this.getWritableDatabase();
			}
			cur = sqlitedb.rawQuery(sql, new String[] { String.valueOf(type) });
			if (cur != null) {
				while (cur.moveToNext()) {
					item = new Slide();
					item.setId(cur.getString(cur.getColumnIndex(ID_SLIDE)));
					item.setImage(cur.getString(cur.getColumnIndex(IMAGE)));
					item.setType(cur.getString(cur.getColumnIndex(TYPE)));
					item.setUrl(cur.getString(cur.getColumnIndex(URL)));
					item.setTitle(cur.getString(cur.getColumnIndex(TITLE)));
					item.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
					item.setNeedLogin(cur.getString(cur.getColumnIndex(NEEDLOGIN)));
					// Rows whose IMAGE is null are read but left out of the result.
					if (cur.getString(cur.getColumnIndex(IMAGE)) != null) {
						list.add(item);
					}

				}
			}
		} catch (Exception e) {
			Logger.info("列表失败");
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
		return list;
	}
	/**
	 * Both delete methods run on the current handle and then close it.
	 */
	public void delete(String type) {
		sqlitedb.delete(TABLE_SLIDE, TYPE+"=?", new String[] { String.valueOf(type) });
		if (sqlitedb != null) {
			sqlitedb.close();
		}
	}
	public void delete() {
		sqlitedb.delete(TABLE_SLIDE, null, null);
		if (sqlitedb != null) {
			sqlitedb.close();
		}
	}
	/**
	 * 功能描述：根据url获取新闻详情
	 */
	public String getNewsById(String url) {
		if(!sqlitedb.isOpen()){
			sqlitedb = this.getWritableDatabase();
		}
		Cursor cur = null;
		String neirong = null;
		try {
			String sql="SELECT * FROM " + TABLE_SLIDE + " WHERE " + URL + "=?";
			cur=sqlitedb.rawQuery(sql, new String[] { String.valueOf(url) });
			// Only the first row with a matching URL is read; no match or an exception yields
			// null.
			if(cur.getCount()>0){
				if (cur.moveToNext()) {
					neirong=cur.getString(cur.getColumnIndex(CONTENT));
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
		return neirong;
	}
	
	public void updateNews(String url,String neirong) {
		if(!sqlitedb.isOpen()){
			sqlitedb = this.getWritableDatabase();
		}
		try {
			ContentValues cv = new ContentValues();
			cv.put(CONTENT, neirong);
			// Updates CONTENT on every row whose URL matches; a URL with no row changes nothing.
			sqlitedb.update(TABLE_SLIDE, cv, URL + "=?", new String[] { String.valueOf(url) });
			Logger.info("update news ok");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("update 数据失败");
		} finally {
			sqlitedb.close();
		}
	}
	

}
