/*
 * Stores phone numbers in tel.db's TABLE_TEL, each with a USE flag, and supports the cycle of
 * loading numbers, taking a batch of unused ones, marking them used, and resetting or deleting
 * them. The numbers go in through the insert methods as USE "0", getList takes a batch of them,
 * updateList sets them to "1", and clean(false) or clean() resets or removes them. Every public
 * method closes the single connection opened by the constructor in its finally block, so each
 * instance serves one public call. Later calls fail inside their try blocks, are logged, and
 * return empty or zero.
 */
package com.ww.phone.activity.phone.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ww.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class PhoneDBHelper extends SQLiteOpenHelper
{


    private static final String TABLE_TEL = "TABLE_TEL";
    private static final String USE = "USE";//是否是已受理的电话 0，未使用 1 使用
    private static final String TEL = "TEL";
    /**
     * The only connection, shared by all methods and closed by whichever public method runs first.
     */
    private SQLiteDatabase sqlitedb;

    public PhoneDBHelper(Context context)
    {
        // Version 2 with an empty onUpgrade: an existing tel.db keeps its schema unchanged.
        super(context, "tel.db", null, 2);
        sqlitedb = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {
        sqLiteDatabase.execSQL(createTable());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
    {

    }

    public static String createTable()
    {
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE " + " IF NOT EXISTS ");
        sql.append(TABLE_TEL + "(id INTEGER PRIMARY KEY AUTOINCREMENT ");
        sql.append("," + TEL + " text");
        sql.append("," + USE + " text");
        sql.append(" )");
        return sql.toString();
    }

    /**
     * Adds each number as unused; a number already stored keeps its USE value, because the update
     * writes only TEL. An exception stops the loop, but rows written before it stay, since no
     * transaction is used.
     */
    public void insert(List<String> list)
    {

        try
        {
            for (String tel : list)
            {
                ContentValues cv = new ContentValues();
                cv.put(TEL, tel);
                if (checkExsit(tel))
                {
                    sqlitedb.update(TABLE_TEL, cv, TEL + "=?", new String[]{tel});
                } else
                {
                    // USE is set only for new rows, so loading a number again never resets it to
                    // "0" after it has been marked used.
                    cv.put(USE, "0");
                    sqlitedb.insert(TABLE_TEL, null, cv);
                }

            }

        } catch (Exception e)
        {
            e.printStackTrace();
            Logger.info("插入应用数据失败");

        } finally
        {
            sqlitedb.close();
        }
    }

    /**
     * Single-number form of the list insert, with the same rule for keeping USE.
     */
    public void insert(String tel)
    {

        try
        {
            ContentValues cv = new ContentValues();
            cv.clear();
            cv.put(TEL, tel);
            if (checkExsit(tel))
            {
                sqlitedb.update(TABLE_TEL, cv, TEL + "=?", new String[]{tel});
            } else
            {
                cv.put(USE, "0");
                sqlitedb.insert(TABLE_TEL, null, cv);
            }

        } catch (Exception e)
        {
            e.printStackTrace();
            Logger.info("插入应用数据失败");

        } finally
        {
            sqlitedb.close();
        }
    }

    /**
     * Starts from true and returns false only when the query succeeds with zero rows; if the query
     * throws, callers see true and take the update path.
     */
    private boolean checkExsit(String tel)
    {
        Cursor cur = null;
        boolean b = true;
        try
        {
            cur = sqlitedb.rawQuery("SELECT * FROM " + TABLE_TEL + " WHERE " + TEL + "=?", new String[]{String.valueOf(tel)});
            if (cur != null)
            {
                if (cur.getCount() > 0)
                {
                    b = true;
                } else
                {
                    return false;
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
        }
        return b;
    }

    /**
     * Sets USE to "1" for each listed number that is already stored; unknown numbers are skipped,
     * not added.
     */
    public void updateList(List<String> list)
    {
        try
        {
            for (String tel : list)
            {
                ContentValues cv = new ContentValues();
                cv.clear();
                cv.put(TEL, tel);
                if (checkExsit(tel))
                {
                    cv.put(USE, "1");
                    sqlitedb.update(TABLE_TEL, cv, TEL + "=?", new String[]{tel});
                }
            }

        } catch (Exception e)
        {
            e.printStackTrace();
            Logger.info("插入应用数据失败");

        } finally
        {
            sqlitedb.close();
        }
    }

    /**
     * Returns up to num unused numbers in the order the table returns them; for example, num 5
     * produces "limit 0,5". If no numbers are unused, or the query fails, the list is empty.
     */
    public List<String> getList(int num)
    {
        Cursor cur = null;
        List<String> list = new ArrayList<String>();
        try
        {
            String sql = "SELECT * FROM " + TABLE_TEL + " WHERE " + USE + "='0"
                    + "' limit 0," + num;
            cur = sqlitedb.rawQuery(sql, null);
            if (cur != null)
            {

                while (cur.moveToNext())
                {
                    String tel = cur.getString(cur.getColumnIndex(TEL));
                    list.add(tel);
                }
            }
        } catch (Exception e)
        {
            Logger.info("查询校园风光分类列表失败");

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
     * Lists every stored number whatever its USE value.
     */
    public List<String> getAllList()
    {
        Cursor cur = null;
        List<String> list = new ArrayList<String>();
        try
        {
            String sql = "SELECT * FROM " + TABLE_TEL ;
            cur = sqlitedb.rawQuery(sql, null);
            if (cur != null)
            {

                while (cur.moveToNext())
                {
                    String tel = cur.getString(cur.getColumnIndex(TEL));
                    list.add(tel);
                }
            }
        } catch (Exception e)
        {
            Logger.info("查询校园风光分类列表失败");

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
     * With true, it deletes every row. With false, it keeps all rows and sets each used number
     * back to "0", so later getList calls can return them again.
     */
    public void clean(boolean clean)
    {
        Cursor cur = null;
        try
        {
            if(clean){
                sqlitedb.delete(TABLE_TEL, null, null);
            }else{
                ContentValues cv = new ContentValues();
                cv.put(USE, "0");
                sqlitedb.update(TABLE_TEL, cv, USE + "=?", new String[]{"1"});
            }

        } catch (Exception e)
        {
            Logger.info("查询校园风光分类列表失败");

        } finally
        {
            if (cur != null)
            {
                cur.close();
            }
            sqlitedb.close();
        }
    }

    /**
     * A null tag counts all rows, and any other tag counts rows whose USE equals it; for example,
     * "1" counts used numbers. On failure, it returns 0.
     */
    public int getCount(String tag)
    {
        Cursor cur = null;
        int count = 0;
        try
        {

            if (tag == null)
            {
                cur = sqlitedb.rawQuery("SELECT count(*) FROM " + TABLE_TEL, null);
            } else
            {
                cur = sqlitedb.rawQuery("SELECT  count(*)  FROM " + TABLE_TEL + " WHERE "
                        + USE + "=? ", new String[]{tag});
            }
            // count(*) always yields exactly one row, so moving to the first row is enough.
            cur.moveToFirst();
            count = (int) cur.getLong(0);


        } catch (Exception e)
        {
            Logger.info("查询校园风光分类列表失败");

        } finally
        {
            if (cur != null)
            {
                cur.close();
            }
            sqlitedb.close();
        }
        return count;
    }

    /**
     * Deletes only the unused numbers and keeps the ones whose USE is "1".
     */
    public void clean()
    {
        Cursor cur = null;

        try
        {
            sqlitedb.delete(TABLE_TEL, USE + "=?", new String[]{"0"});

        } catch (Exception e)
        {
            Logger.info("查询校园风光分类列表失败");

        } finally
        {
            if (cur != null)
            {
                cur.close();
            }
            sqlitedb.close();
        }
    }

    /**
     * Deletes every row for that number, whatever its USE value.
     */
    public void clean(String tel)
    {
        Cursor cur = null;

        try
        {
            sqlitedb.delete(TABLE_TEL, TEL + "=?", new String[]{tel});

        } catch (Exception e)
        {
            Logger.info("查询校园风光分类列表失败");

        } finally
        {
            if (cur != null)
            {
                cur.close();
            }
            sqlitedb.close();
        }
    }
}
