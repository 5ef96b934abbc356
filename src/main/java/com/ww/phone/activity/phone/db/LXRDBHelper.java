/*
 * Keeps a small SQLite contact table in lxr.db, with one row per phone number holding a NICK value
 * and an SFZT flag, and answers lookups by number or by SFZT. The constructor opens one writable
 * connection, and every public method uses it and then closes it in its finally block. Build a new
 * helper for each public call: a later call on the same instance runs against the closed database,
 * its exception is caught and printed, and it returns its default. insert calls the private
 * existence check before that close, so the check always sees an open connection.
 */
package com.ww.phone.activity.phone.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ww.phone.activity.phone.entity.Lxr;

import java.util.ArrayList;
import java.util.List;

public class LXRDBHelper extends SQLiteOpenHelper
{

    private static final String NICK = "NICK";
    private static final String TEL = "TEL";
    private static final String T_LXR = "T_LXR";
    private static final String SFZT = "SFZT";
    private Context context;

    /**
     * Opened once in the constructor and shared by all methods; it is closed at the end of each
     * public method.
     */
    private SQLiteDatabase sqlitedb;

    public LXRDBHelper(Context context)
    {
        // Schema version 2 with an empty onUpgrade, so an existing lxr.db is never altered and
        // onCreate runs only when the file is first created.
        super(context, "lxr.db", null, 2);
        sqlitedb = getWritableDatabase();
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase)
    {
        sqliteDatabase.execSQL(createTable());
        // The same database file also receives the create statement supplied by the lxr package's
        // LxrDBHelper.
        sqliteDatabase.execSQL(com.ww.phone.activity.lxr.db.LxrDBHelper.createTable());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
    {

    }

    /**
     * Static, so other helpers can run it in their own onCreate; IF NOT EXISTS makes a repeated
     * run harmless.
     */
    public static String createTable()
    {
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE " + " IF NOT EXISTS ");
        sql.append(T_LXR + "(id INTEGER PRIMARY KEY AUTOINCREMENT ");
        sql.append("," + TEL + " text");
        sql.append("," + NICK + " text");
        sql.append("," + SFZT + " text");
        sql.append(" )");
        return sql.toString();
    }

    /**
     * Upsert keyed on TEL: when a row for tel exists, all matching rows get the new NICK and SFZT;
     * otherwise one row is added.
     */
    public void insert(String tel, String nick,String sfzt)
    {

        try
        {
            ContentValues cv = new ContentValues();
            cv.put(TEL, tel);
            cv.put(NICK,nick);
            cv.put(SFZT,sfzt);
            if (checkExsit(tel))
            {
                sqlitedb.update(T_LXR, cv, TEL + "=?", new String[]{tel});
            } else
            {

                sqlitedb.insert(T_LXR, null, cv);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            sqlitedb.close();
        }
    }



    /**
     * Counts the rows that match tel; it leaves the shared connection open so the calling insert
     * can still write.
     */
    private boolean checkExsit(String tel)
    {
        Cursor cur = sqlitedb.rawQuery("SELECT * FROM " + T_LXR + " WHERE " + TEL + "=? ", new String[]{String.valueOf(tel)});

        try
        {
            if (cur != null && cur.getCount()>0 )
            {
                return true;
            }
            return false;
        } finally
        {
            if (cur != null)
            {
                cur.close();
            }
        }
    }

    /**
     * Returns null when no row matches or the query fails; otherwise it fills an Lxr from all
     * three columns.
     */
    public Lxr getlxrByTel(String tel)
    {
        Lxr lxr = null;
        Cursor cur = null;
        try
        {
            String sql = "SELECT * FROM " + T_LXR + " WHERE " +  TEL + "=? limit 0,1";
            cur = sqlitedb.rawQuery(sql, new String[]{String.valueOf(tel)});
            if (cur != null)
            {
                // The query's limit 0,1 means this loop runs at most once.
                while (cur.moveToNext())
                {
                    lxr = new Lxr();
                    lxr.setNick(cur.getString(cur.getColumnIndex(NICK)));
                    lxr.setSfzt(cur.getString(cur.getColumnIndex(SFZT)));
                    lxr.setTel(cur.getString(cur.getColumnIndex(TEL)));

                }

            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (cur != null)
            {
                cur.close();
            }
            sqlitedb.close();
        }
        return lxr;
    }
    /**
     * Returns "" when nothing matches or the query fails, but returns the stored value, which may
     * be null, when a row exists.
     */
    public String getNickByTel(String tel)
    {
        String nick = "";
        Cursor cur  = null;
        try
        {
            String sql = "SELECT * FROM " + T_LXR + " WHERE " +  TEL + "=? limit 0,1";
            cur = sqlitedb.rawQuery(sql, new String[]{String.valueOf(tel)});
            if (cur != null)
            {
                while (cur.moveToNext())
                {
                    nick = cur.getString(cur.getColumnIndex(NICK));
                }

            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (cur != null)
            {
                cur.close();
            }
            sqlitedb.close();
        }
        return nick;
    }

    /**
     * Collects every row whose SFZT is the text '1'; with no match the list is empty, never null.
     */
    public List<Lxr> getZtList(){
        List<Lxr> list = new ArrayList<>();
        Cursor cur  = null;
        try
        {
            String sql = "SELECT * FROM " + T_LXR + " WHERE " +  SFZT + "='1' " ;
            cur = sqlitedb.rawQuery(sql, null);
            if (cur != null)
            {
                while (cur.moveToNext())
                {
                    Lxr lxr = new Lxr();
                    lxr.setNick(cur.getString(cur.getColumnIndex(NICK)));
                    lxr.setSfzt(cur.getString(cur.getColumnIndex(SFZT)));
                    lxr.setTel(cur.getString(cur.getColumnIndex(TEL)));
                    list.add(lxr);
                }

            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (cur != null)
            {
                cur.close();
            }
            sqlitedb.close();
        }
        return list;
    }
    /**
     * Changes only SFZT on rows matching tel; an unknown number is not inserted, and the update
     * does nothing.
     */
    public void updateZt(String tel,String sfzt){
        try
        {
            ContentValues cv = new ContentValues();
            cv.put(SFZT, sfzt);
            sqlitedb.update(T_LXR, cv, TEL + "=?", new String[]{tel});

        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            sqlitedb.close();
        }

    }
}
