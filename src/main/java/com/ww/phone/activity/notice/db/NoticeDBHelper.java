/*
 * SQLite cache for notices in notice.db: one table with an autoincrement id plus text columns for
 * notice id, content, image, time and url. The constructor opens a writable database at once, and
 * insertNotice, firstTime, getNoticeList and delete each close it when done. Each instance
 * therefore serves one operation, and callers create a new helper per call. Reads return the
 * newest rows first by TIME, and writes update or insert by notice id.
 */
package com.ww.phone.activity.notice.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ww.core.util.Logger;
import com.ww.phone.activity.notice.entity.Notice;

import java.util.ArrayList;
import java.util.List;

public class NoticeDBHelper extends SQLiteOpenHelper {

    /**
     * Opened in the constructor and closed by each operation method's finally block or by delete.
     */
    private SQLiteDatabase sqlitedb;
    
    private static final String TABLE_NOTICE = "TABLE_NOTICE";
    private static final String ID_NOTICE = "ID_NOTICE";
    private static final String CONTENT = "CONTENT";
    private static final String IMAGE = "IMAGE";
    private static final String TIME = "TIME";
    private static final String URL = "URL";
    
    
    public NoticeDBHelper(Context context) {
        super(context, "notice.db", null, 2);
        sqlitedb = this.getWritableDatabase();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(createNoticeTable());

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    
    /**
     * Static so onCreate can build the statement; IF NOT EXISTS keeps it harmless when the table
     * already exists.
     */
    public static String createNoticeTable() {
        StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS TABLE_NOTICE(id INTEGER PRIMARY KEY AUTOINCREMENT ");
        
        sql.append("," + ID_NOTICE + " text");
        sql.append("," + CONTENT + " text");
        sql.append("," + IMAGE + " text");
        // TIME is a text column, so ORDER BY TIME compares the values as strings.
        sql.append("," + TIME + " text");
        sql.append("," + URL + " text");
        
        
        sql.append(" )");
        return sql.toString();
    }
    
    
    public void insertNotice(List<Notice> list) {
        try {
            for (Notice notice : list) {
                ContentValues cv = new ContentValues();
                cv.put(ID_NOTICE, notice.getId());
                cv.put(IMAGE, notice.getImage());
                cv.put(TIME, notice.getTime());
                cv.put(CONTENT, notice.getContent());
                cv.put(URL, notice.getUrl());

                // A notice whose id is already stored is updated in place, so duplicates by id are
                // not inserted twice.
                if (checkExsit(notice.getId())) {
                    sqlitedb.update(TABLE_NOTICE, cv, ID_NOTICE + "=?", new String[] { notice.getId() });
                }
                else {
                    sqlitedb.insert(TABLE_NOTICE, null, cv);
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
            Logger.info("插入应用数据失败");
        }
        finally {
            sqlitedb.close();
        }
    }
    
    
    public String firstTime() {
        String time = null;
        Cursor cur = null;
        try {
            // Fetches only the newest row; time stays null when the table is empty.
            String sql = "SELECT * FROM TABLE_NOTICE  ORDER BY TIME DESC limit 0,1";
            cur = sqlitedb.rawQuery(sql, null);
            if (cur != null) {

                while (cur.moveToNext()) {
                    time = cur.getString(cur.getColumnIndex(TIME));
                }

            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cur != null) {
                cur.close();
            }

            sqlitedb.close();
        }

        return time;

    }
    
    /**
     * Uses the still-open database, so it must be called before the connection is closed, as it is
     * inside insertNotice's loop.
     */
    private boolean checkExsit(String id) {
        String sql = "SELECT * FROM TABLE_NOTICE WHERE ID_NOTICE=?";
        Cursor cur = sqlitedb.rawQuery(sql, new String[] { String.valueOf(id) });
        boolean exists = cur != null && cur.getCount() > 0;
        if (cur != null) {
            cur.close();
        }
        return exists;

    }
    
    
    
    public List<Notice> getNoticeList() {
        List<Notice> list = new ArrayList<Notice>();
        Cursor cur = null;
        try {
            // Returns at most the 20 newest rows, matching the 20-item page check in
            // NoticeActivity.
            String sql = "SELECT * FROM TABLE_NOTICE  ORDER BY TIME DESC limit 0,20";
            cur = sqlitedb.rawQuery(sql, null);
            if (cur != null) {

                while (cur.moveToNext()) {
                    Notice notice = new Notice();
                    notice.setId(cur.getString(cur.getColumnIndex(ID_NOTICE)));
                    notice.setImage(cur.getString(cur.getColumnIndex(IMAGE)));
                    notice.setTime(cur.getString(cur.getColumnIndex(TIME)));
                    notice.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
                    notice.setUrl(cur.getString(cur.getColumnIndex(URL)));
                    list.add(notice);
                }

                // Returning inside the try still runs the finally block, which closes the cursor
                // and the database.
                return list;
            }

        }
        catch (Exception e) {
            Logger.info("列表失败");
        }
        finally {
            if (cur != null) {
                cur.close();
            }

            sqlitedb.close();
        }

        return list;
    }
    
    public void delete() {
        // Removes every row but keeps the table, and closes the database afterward.
        sqlitedb.delete(TABLE_NOTICE, null, null);
        if (sqlitedb != null) {
            sqlitedb.close();
        }
    }

}
