package com.ww.phone.activity.city.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ww.core.util.Logger;
import com.ww.phone.activity.city.entity.City;
import com.ww.phone.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AreaDBHelper extends SQLiteOpenHelper {
	Context context;
	/** database handler */
	private SQLiteDatabase sqlitedb;
	private static final String T_TABLE = "mob_location";// table name
	private static final String AREACODE = "areacode";
	private static final String LOCATION = "location";
	private static final String USE = "use";

	Map<String, ArrayList<String>> map;

	/**
	 * Construct
	 * @param context context
	 */
	public AreaDBHelper(Context context) {
		// The file lives under Constants.PATH at schema version 1. onCreate and onUpgrade do
		// nothing, so mob_location must already be in the file.
		super(context,Constants.PATH+"callHomeDB.db" , null, 1);
		this.context = context;
		/**create file directory*/
		File file = new File(Constants.PATH);
		if (!file.exists()) {
			// mkdir makes only the last directory level. The parent must already exist.
			file.mkdir();
		}
		/**create a database*/
		try {
			// Creates the database file if it is absent, before the helper opens it; this handle is
			// closed at once.
			SQLiteDatabase.openOrCreateDatabase(Constants.PATH+"callHomeDB.db" , null).close();

		} catch (Exception e) {
			e.printStackTrace();

		}
		// Every query method closes this handle in finally, so each one reopens it first when it
		// is closed.
		sqlitedb = this.getWritableDatabase();// initialize the sqlitedatabase handler
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Query the data according to the keyword list
	 * @param city
	 * @return List<City>
	 * matching city list
	 */
	public ArrayList<City> getCityList(String city) {
		ArrayList<City> list = new ArrayList<City>();
		Cursor cur = null;
		try {
			String sql = "SELECT * FROM " + T_TABLE + " WHERE " + LOCATION + " like ? ";
			if (!sqlitedb.isOpen()) {
				sqlitedb = this.getWritableDatabase();
			}
			// Substring match. Any % or _ inside city also acts as a wildcard.
			cur = sqlitedb.rawQuery(sql, new String[] { "%" + city + "%" });
			if (cur != null) {
				while (cur.moveToNext()) {
					City item = new City();
					// Read by position: column 1 becomes the name and column 0 the tel. The
					// table's column order must stay that way.
					item.setName(cur.getString(1));
					item.setTel(cur.getString(0));
					list.add(item);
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
	 * Query city data based on keywords
	 * 
	 * @param city
	 *            City keyword
	 * @return String
	 *            returns an area number randomly
	 */
	public String getArea(String city) {
		String s;
		int random;
		ArrayList<City> list = new ArrayList<City>();
		Cursor cur = null;
		try {
			Logger.info("查询城市关键字======="+city);
			String sql = "SELECT * FROM " + T_TABLE + " WHERE " + LOCATION + " like ? ";
			if (!sqlitedb.isOpen()) {
				sqlitedb = this.getWritableDatabase();
			}
			cur = sqlitedb.rawQuery(sql, new String[] { "%" + city + "%" });
			if (cur != null) {
				while (cur.moveToNext()) {
					City item = new City();
					item.setName(cur.getString(1));
					item.setTel(cur.getString(0));
					list.add(item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}
		Logger.info("查询城市列表======="+list.size());
		// Returns null when nothing matches. Otherwise it returns one match's tel at random, e.g.
		// 3 matches give index 0, 1 or 2.
		if (list.size() != 0) {
			random = Math.abs(new Random().nextInt()) % list.size();
			Logger.info("查询城市列表 随机数======="+random);
			s = list.get(random).getTel();
		} else
			s = null;
		return s;
	}

	/**
	 * Prints the first word of every location as an item entry
	 */
	public void getAreaAll() {
		Cursor cur = null;
		Map<String,String> map = new HashMap<String,String>();
		try {
			String sql = "SELECT * FROM " + T_TABLE;
			if (!sqlitedb.isOpen()) {
				sqlitedb = this.getWritableDatabase();
			}
			cur = sqlitedb.rawQuery(sql, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					// Keyed by areacode, so a later row with the same code replaces the earlier
					// one.
					map.put(cur.getString(cur.getColumnIndex(AREACODE)),cur.getString(cur.getColumnIndex(LOCATION)));

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}

		System.out.println("=========================");
		for (String key : map.keySet()) {
			// Prints the text before the first space of each location, in HashMap order, which is
			// unspecified.
			System.out.println("<item>"+map.get(key).split(" ")[0]+"</item>");
		}
		System.out.println("=========================");
	}
}
