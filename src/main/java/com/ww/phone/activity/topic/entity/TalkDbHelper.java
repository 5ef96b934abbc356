/*
 * Caches talk records in a local SQLite table (T_TALK in "talk.db", schema version 2) and reads
 * them back as Talk objects. All public methods share the one sqlitedb handle: each reopens it if
 * it is closed, does its work, then closes it. They can be called in any order, but the handle is
 * closed after every call. saveList upserts rows by the ID_ column through checkExsit. getList
 * returns the newest rows, getMyList pages through the current user's rows by TIME, and delete
 * empties the table.
 */
package com.ww.phone.activity.topic.entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.bmob.v3.BmobUser;

import com.ww.core.util.Logger;
import com.ww.core.util.StringUtils;
import com.ww.phone.bean.T_User;

import java.util.ArrayList;
import java.util.List;

public class TalkDbHelper extends SQLiteOpenHelper {

	private static final String T_TALK = "T_TALK";

	/**
	 * Text column that holds the talk's own id. The upsert in saveList matches on this column, not
	 * on the autoincrement id key.
	 */
	private String ID = "ID_";

	private String CONTENT = "CONTENT";

	private String IMAGE = "IMAGE";

	private String USER = "USER";

	private String IDUSER = "IDUSER";

	private String PHOTO = "PHOTO";

	private String ZAN = "ZAN";

	private String TIME = "TIME";

	private String USER_DESC = "USER_DESC";

	private SQLiteDatabase sqlitedb;
	private Context context;


	public TalkDbHelper(Context context) {
		// Version 2 makes SQLiteOpenHelper call onUpgrade for a database created at version 1; a
		// fresh install goes through onCreate instead.
		super(context, "talk.db", null, 2);
		this.context = context;
		try {
			sqlitedb = getWritableDatabase();// 有该数据库返回该数据库,无则创建
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createZhiXun());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the 1-to-2 step exists. A version 1 table lacks USER_DESC, while onCreate's
		// statement already includes it for new databases.
		if (oldVersion == 1 && newVersion > 1) {
			db.execSQL("alter table " + T_TALK + " add " + USER_DESC + " text ");
		}
	}

	/**
	 * 生成创建说说表的语句
	 * 
	 * @return
	 */
	private String createZhiXun() {
		// The integer id column is the row key; the text ID_ column is separate and is the one
		// lookups use.
		StringBuffer sql1 = new StringBuffer("CREATE TABLE " + " IF NOT EXISTS " + T_TALK + "(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql1.append("," + ID + " text");
		sql1.append("," + CONTENT + " text");
		sql1.append("," + IMAGE + " text");
		sql1.append("," + PHOTO + " text");
		sql1.append("," + ZAN + " INTEGER");
		sql1.append("," + TIME + " text");
		sql1.append("," + USER + " text");
		sql1.append("," + IDUSER + " text");
		sql1.append("," + USER_DESC + " text");
		sql1.append(" )");
		return sql1.toString();
	}

	/**
	 * 将数据保存到说说表中
	 * 
	 * @param talks
	 *            数据
	 */
	public void saveList(List<Talk> talks) {
		for (int i = 0; i < talks.size(); i++) {
			try {
				// An earlier call on this helper may have closed the handle, so it is reopened
				// before each item.
				if (!sqlitedb.isOpen()) {
					sqlitedb = getWritableDatabase();
				}
				ContentValues values = new ContentValues();
				values.put(ID, talks.get(i).getId());
				values.put(CONTENT, talks.get(i).getContent());
				values.put(IMAGE, talks.get(i).getImage());
				values.put(USER, talks.get(i).getUser());
				values.put(IDUSER, talks.get(i).getIdUser());
				values.put(PHOTO, talks.get(i).getPhoto());
				values.put(ZAN, talks.get(i).getZan());
				values.put(TIME, talks.get(i).getTime());
				values.put(USER_DESC, talks.get(i).getGrjj());
				
				// 先检查本地是否存在该数据,有则更新
				if (checkExsit(T_TALK, ID, talks.get(i).getId())) {
					sqlitedb.update(T_TALK, values, ID + "=?", new String[] { talks.get(i).getId() });
					Logger.info("更新成功:" + talks.get(i));
				} else {
					sqlitedb.insert(T_TALK, null, values);
					Logger.info("添加成功:" + talks.get(i));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs even for an empty list, leaving the handle closed for the next call to reopen.
		sqlitedb.close();
	}

	/**
	 * 判断数据是否已经存在
	 * 
	 * @param table
	 *            表名
	 * @param column
	 *            列名
	 * @param id
	 *            值
	 * @return
	 */
	private boolean checkExsit(String table, String column, String id) {
		// Queries sqlitedb without reopening it, so the caller must already hold an open handle,
		// as saveList does.
		boolean bool = false;
		Cursor cur = sqlitedb.rawQuery("SELECT * FROM " + table + " WHERE " + column + "=?", new String[] { String.valueOf(id) });
		if (cur != null) {
			if (cur.getCount() > 0)
				bool = true;
			else
				bool = false;
		}
		if (cur != null)
			cur.close();
		return bool;
	}

	/**
	 * 按时间倒序获取最新的20条数据
	 * 
	 * @return
	 */
	public ArrayList<Talk> getList() {
		ArrayList<Talk> list = new ArrayList<Talk>();
		Cursor cur = null;
		try {
			// TIME is a text column, so the desc ordering compares strings. limit 0,20 skips no
			// rows and returns at most 20.
			String sql = "SELECT * FROM " + T_TALK + " order by " + TIME + " desc " + " limit 0,20";
			if (!sqlitedb.isOpen()) {
				sqlitedb = getWritableDatabase();
			}
			cur = sqlitedb.rawQuery(sql, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					Talk p = new Talk();
					p.setId(cur.getString(cur.getColumnIndex(ID)));
					p.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
					p.setImage(cur.getString(cur.getColumnIndex(IMAGE)));
					p.setPhoto(cur.getString(cur.getColumnIndex(PHOTO)));
					p.setZan(cur.getInt(cur.getColumnIndex(ZAN)));
					p.setUser(cur.getString(cur.getColumnIndex(USER)));
					p.setTime(cur.getString(cur.getColumnIndex(TIME)));
					p.setIdUser(cur.getString(cur.getColumnIndex(IDUSER)));
					p.setGrjj(cur.getString(cur.getColumnIndex(USER_DESC)));
					list.add(p);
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
	 * 获取当前用户的数据,按时间倒序,每次20条
	 * 
	 * @param time
	 *            不为空时只取早于该时间的数据
	 * @return
	 */
	public ArrayList<Talk> getMyList(String time) {
		ArrayList<Talk> list = new ArrayList<Talk>();
		Cursor cur = null;
		try {
			// Rows are matched on IDUSER against the logged-in user's username. If this lookup
			// throws, the catch below returns the empty list.
			String idUser = BmobUser.getCurrentUser(T_User.class).getUsername();
			String sql = "SELECT * FROM " + T_TALK + " WHERE " + IDUSER + "=? " + " order by " + TIME + " desc " + " limit 0,20";
			String[] args = new String[] { String.valueOf(idUser) };
			// Without a time, the user's newest 20 rows come back. With one, only rows whose TIME
			// sorts strictly before it are returned, so passing the TIME of a page's last row
			// fetches the next page.
			if (StringUtils.isNotEmpty(time)) {
				sql ="SELECT * FROM " + T_TALK + " WHERE " + IDUSER + "=?" + " and " + TIME + "<?" +" order by " + TIME + " desc " + " limit 0,20";
				args = new String[] { String.valueOf(idUser), time };
			}
			if (!sqlitedb.isOpen()) {
				sqlitedb = getWritableDatabase();
			}
			cur = sqlitedb.rawQuery(sql, args);
			if (cur != null) {
				while (cur.moveToNext()) {
					Talk p = new Talk();
					p.setId(cur.getString(cur.getColumnIndex(ID)));
					p.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
					p.setImage(cur.getString(cur.getColumnIndex(IMAGE)));
					p.setPhoto(cur.getString(cur.getColumnIndex(PHOTO)));
					p.setZan(cur.getInt(cur.getColumnIndex(ZAN)));
					p.setUser(cur.getString(cur.getColumnIndex(USER)));
					p.setTime(cur.getString(cur.getColumnIndex(TIME)));
					p.setIdUser(cur.getString(cur.getColumnIndex(IDUSER)));
					p.setGrjj(cur.getString(cur.getColumnIndex(USER_DESC)));
					list.add(p);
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
     * 清空所有数据
     */
    public void delete(){
        if (!sqlitedb.isOpen()) {
            sqlitedb = getWritableDatabase();
        }
        // A null where clause deletes every row; the table itself stays.
        sqlitedb.delete(T_TALK,null,null);
        sqlitedb.close();
    }


}
