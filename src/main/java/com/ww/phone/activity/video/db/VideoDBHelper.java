/*
 * Keeps a local SQLite table of videos (title, image, url and a BFCS count) and converts between
 * its rows and Video objects. The constructor opens a writable handle at once and stores it in
 * sqlitedb. Every public method reopens that handle if it is closed and closes it again in its
 * finally block, so each call stands alone and callers need no open or close step. Rows come in
 * from Video or T_YouKu lists and go out either ranked by BFCS or in insertion order, and delete
 * empties the table. Failures are printed and swallowed, so callers get partial or empty results
 * rather than exceptions.
 */
package com.ww.phone.activity.video.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ww.core.util.Logger;
import com.ww.phone.activity.video.entity.Video;
import com.ww.phone.bean.T_YouKu;

import java.util.ArrayList;
import java.util.List;

public class VideoDBHelper extends SQLiteOpenHelper {

	private static final String TABLE_VIDEO ="VIDEO";
	private static final String URL = "URL";
	private static final String IMG = "img";
	private static final String TITLE = "title";
	private static final String BFCS = "BFCS";
	
	Context context;
	
	private SQLiteDatabase sqlitedb;
	public VideoDBHelper(Context context) {
		// Schema version 2. onCreate builds the table only when the database file is new, and
		// onUpgrade does nothing when an older version is opened.
		super(context, "video.db", null, 2);
		this.context = context;
		sqlitedb = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL(createVideoTable());

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public static String createVideoTable() {
		StringBuffer sql = new StringBuffer();
		sql.append("CREATE TABLE  IF NOT EXISTS ");
		sql.append(TABLE_VIDEO);
		sql.append("(");

		// AUTOINCREMENT ids are never reused, even after delete empties the table, so ordering by
		// id in getFirstFour follows insertion order.
		sql.append("id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append("," + TITLE + " text");
		sql.append("," + IMG + " text");
		sql.append("," + URL + " text");
		sql.append("," + BFCS + " INTEGER");
		sql.append(" )");

		return sql.toString();
	}
	
	public void insertTable(List<Video> videos) {
		if(!sqlitedb.isOpen()){
			sqlitedb = getWritableDatabase();
		}
		try {
			// Each row is a separate insert with no transaction, so an exception partway keeps the
			// rows already written and drops the rest.
			for (int i = 0; i < videos.size(); i++) {
				Video video = videos.get(i);
				ContentValues cv = new ContentValues();
				cv.put(VideoDBHelper.TITLE, video.getTitle());
				cv.put(VideoDBHelper.IMG, video.getImage());
				cv.put(VideoDBHelper.URL, video.getUrl());
				cv.put(VideoDBHelper.BFCS, video.getBfcs());
				sqlitedb.insert(VideoDBHelper.TABLE_VIDEO, null, cv);
			}
		} catch (Exception e) {
			Logger.info("插入数据失败");
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}
	
	/**
	 * Uses the same column mapping as insertTable but takes its values from T_YouKu; both sources
	 * land in one table and read back as Video.
	 */
	public void insertYouKuList(List<T_YouKu> youKuList) {
		if(!sqlitedb.isOpen()){
			sqlitedb = getWritableDatabase();
		}
		try {
			for (int i = 0; i < youKuList.size(); i++) {
				T_YouKu youKu = youKuList.get(i);
				ContentValues cv = new ContentValues();
				cv.put(VideoDBHelper.TITLE, youKu.getTitle());
				cv.put(VideoDBHelper.IMG, youKu.getImage());
				cv.put(VideoDBHelper.URL, youKu.getUrl());
				cv.put(VideoDBHelper.BFCS, youKu.getBfcs());
				sqlitedb.insert(VideoDBHelper.TABLE_VIDEO, null, cv);
			}
		} catch (Exception e) {
			Logger.info("插入数据失败");
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}
	
	public List<Video> getVideoList(int count) {
		if(!sqlitedb.isOpen()){
			sqlitedb = getWritableDatabase();
		}
		Cursor cur = null;
		List<Video> list = new ArrayList<Video>();
		try {
			// count is concatenated into the LIMIT clause: with count 10 the query returns the 10
			// rows with the highest BFCS, and count 0 returns none.
			String sql = "SELECT * FROM "+VideoDBHelper.TABLE_VIDEO+" order by BFCS desc limit 0,"+count;
			cur = sqlitedb.rawQuery(sql, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					Video video = new Video();
					video.setUrl(cur.getString(cur
							.getColumnIndex(VideoDBHelper.URL)));
					video.setImage(cur.getString(cur
							.getColumnIndex(VideoDBHelper.IMG)));
					video.setTitle(cur.getString(cur
							.getColumnIndex(VideoDBHelper.TITLE)));
					video.setBfcs(cur.getInt(cur
							.getColumnIndex(VideoDBHelper.BFCS)));
					list.add(video);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}
		return list;
	}
	
	/**
	 * Returns the oldest four rows by id. Unlike getVideoList it never sets bfcs on the returned
	 * videos.
	 */
	public List<Video> getFirstFour() {
		if(!sqlitedb.isOpen()){
			sqlitedb = getWritableDatabase();
		}
		Cursor cur = null;
		List<Video> list = new ArrayList<Video>();
		try {
			String sql = "SELECT * FROM "+VideoDBHelper.TABLE_VIDEO+" order by id asc limit 0,4";
			cur = sqlitedb.rawQuery(sql, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					Video video = new Video();
					video.setUrl(cur.getString(cur
							.getColumnIndex(VideoDBHelper.URL)));
					video.setImage(cur.getString(cur
							.getColumnIndex(VideoDBHelper.IMG)));
					video.setTitle(cur.getString(cur
							.getColumnIndex(VideoDBHelper.TITLE)));
					list.add(video);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}
		return list;
	}
	
	public void delete() {
		if(!sqlitedb.isOpen()){
			sqlitedb = getWritableDatabase();
		}
		try {
			// A null where clause removes every row, while the table itself stays.
			sqlitedb.delete(VideoDBHelper.TABLE_VIDEO, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}
}
