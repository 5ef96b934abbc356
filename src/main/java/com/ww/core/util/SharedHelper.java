/*
 * Wraps one private SharedPreferences file, opened again on every call, with each setter
 * committing synchronously. Typed getters return fixed defaults. Fixed keys hold score, version
 * and level, and "user" holds a comma-joined user record. checkClick and setClick throttle an
 * action per key by storing a count, a timestamp and an interval. destroy empties the file and
 * deletes its XML.
 */
package com.ww.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Date;

public class SharedHelper {
	/**
	 * destroy builds the prefs directory as this prefix plus the package plus "/shared_prefs".
	 */
	public static final String DATA_URL = "/data/data/";
	private static final String PREFS_NAME = "sdfg";
	/**
	 * Must stay equal to PREFS_NAME plus ".xml", since destroy deletes this file by name.
	 */
	private static final String PREFS_NAME_XML = "sdfg.xml";
	/**
	 * One hour in milliseconds, the lockout interval used by setClick.
	 */
	public static final int TIME_CLICK = 3600 * 1000;
	private Context context;

	public SharedHelper(Context c) {
		context = c;
	}

	public void setValue(String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public String getValue(String key) {
		SharedPreferences setting = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// Defaults are null for strings, -1 for int and long, and false for boolean, so a stored
		// -1 cannot be told apart from a missing key.
		return setting.getString(key, null);
	}

	public void setInt(String key, int value) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public int getInt(String key) {
		SharedPreferences setting = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return setting.getInt(key, -1);
	}

	public void setLong(String key, long value) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public long getLong(String key) {
		SharedPreferences setting = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return setting.getLong(key, -1);
	}

	public void setBoolean(String key, boolean value) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public boolean getBoolean(String key) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return settings.getBoolean(key, false);
	}

	public int getScore() {
		SharedPreferences setting = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return setting.getInt("score", 0);
	}

	public void setScore(int score) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("score", score);
		editor.commit();
	}

	public int getVersion() {
		SharedPreferences setting = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return setting.getInt("version", 0);
	}

	public void setVersion(int version) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("version", version);
		editor.commit();
	}

	public int getLevel() {
		SharedPreferences setting = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// Level defaults to 1, while score and version default to 0.
		return setting.getInt("level", 1);
	}

	public void setLevel(int level) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("level", level);
		editor.commit();
	}

	public void addLevel() {
		// With no stored level, old is 1 and 2 is written.
		int old = getLevel();
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("level", old + 1);
		editor.commit();
	}

	public boolean checkClick(String key) {
		boolean result = true;

		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// Each key uses three entries: "time_"+key for the last call, "jiange_"+key for the
		// interval, and the bare key for the count.
		long time = settings.getLong("time_" + key, 0);
		long jiang = settings.getLong("jiange_" + key, 0);
		// Because the count sits under the bare key, the key must not clash with "score", "level",
		// "version", "user" or other keys in this file.
		int num = settings.getInt(key, 1);
		Logger.info(time + " " + " " + jiang + " " + num + "=========");
		// Trace for a fresh key. Count 1 allows and stores 2. Count 2 allows and stores 3 with a
		// one-hour interval. Count 3 within the hour is blocked and refreshes the timestamp. The
		// first call an hour after the last one resets to 0 and allows, then counts 0, 1 and 2
		// allow.
		if (num < 3) {
			setClick(key, num + 1);
		} else {
			Logger.info("new Date().getTime()-time=" + (new Date().getTime() - time));
			if ((new Date().getTime() - time) > jiang) {
				Logger.info("editor.putInt(key, 0)==================");
				setClick(key, 0);
			} else {
				setClick(key, num + 1);
				result = false;
			}
		}
		return result;
	}

	public void setClick(String key, int num) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The interval is 0 below three and TIME_CLICK from three on. The timestamp is rewritten
		// on every call, so the hour is measured from the most recent call, including blocked
		// ones.
		if (num < 3) {
			Logger.info("num<3==========");
			
			editor.putLong("jiange_" + key, 0);
		} else {
			Logger.info("num>=3==========");
			editor.putLong("jiange_" + key, TIME_CLICK);
		}
		editor.putLong("time_" + key, new Date().getTime());
		editor.putInt(key, num);
		editor.commit();
	}

	public void destroy() {
		// Empties and commits first, then removes the backing XML. The path comes from DATA_URL
		// and DeviceUtil.getPackage.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.clear().commit();
		File file = new File(DATA_URL
				+ DeviceUtil.getPackage(context).toString()
				+ "/shared_prefs", PREFS_NAME_XML);
		if (file.exists()) {
			file.delete(); 
		}
	}
	public String[] getUser() {
		SharedPreferences setting = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		String rs=setting.getString("user", null);
		// Only the first field is logged.
		Logger.info("get user"+(rs!=null?rs.split(",")[0]:null));
		if(rs!=null){
			// Returns two or four fields depending on which setUser wrote the record; a comma
			// inside any value shifts the fields.
			return rs.split(",");
		}else{
			return null;
		}
	
	}
	public void setUser(String userId,String password) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("user", userId+","+password);
		Logger.info("save user"+userId);
		editor.commit();
	}
	public void setUser(String userId,String password,String showId,String nick) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("user", userId+","+password+","+showId+","+nick);
		editor.commit();
	}
	public void cleanUser() {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// A null value in the editor removes the key, so getUser returns null afterwards.
		editor.putString("user", null);
		editor.commit();
	}
	
}
