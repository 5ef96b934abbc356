/*
 * Date helpers for list labels, time-window checks and seeding a database file. getDate turns a
 * yyyy-MM-dd string or a millisecond string into 今天, 昨天, 前天 or an MM-dd label. check compares two
 * yyyy-MM-dd HH:mm strings against the current minute. copyBigDataToSD copies the bundled
 * callHomeDB.db asset into Constants.PATH unless a non-empty copy already exists.
 */
package com.ww.phone.util;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.ww.core.util.Logger;
import com.ww.core.util.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期转换工具类
 */
public class DateUtils {

	/**
	 * 计算两日期之间相差的天数
	 * 
	 * @param startTime
	 * @return
	 */
	public static String getDate(String startTime) {
		Calendar start = Calendar.getInstance();
		Calendar end = Calendar.getInstance();
		Date timeStart = null;
		Date timeEnd = new Date();
		long days = 0;
		try {
			// If parsing fails, neither calendar is changed and both keep their creation time, so
			// days is 0 and the label is 今天.
			timeStart = millisToDate(startTime);
			start.setTime(timeStart);
			end.setTime(timeEnd);
		} catch (Exception e) {
			Logger.error("计算两日期之间相差的天数", e);
		}
		// Counts whole elapsed days by integer division of the millisecond gap, so 36 hours gives
		// 1. Anything under 24 hours either way gives 0, and a gap further in the future goes
		// negative and falls through to the MM-dd label.
		days = (end.getTimeInMillis() - start.getTimeInMillis())
				/ (24 * 60 * 60 * 1000);
		String date = "";
		if (days == 0) {
			date = "今天";
		} else 	if (days == 1) {
			date = "昨天";
		} else 	if (days == 2) {
			date = "前天";
		}else{
			date = getFormatStringByDate(timeStart);
		}

		return date;
	}

	/**
	 * 取date输出MM-dd格式字符串
	 * 
	 * @param date
	 *            Date
	 * @return String
	 */
	@SuppressLint("SimpleDateFormat")
	private static String getFormatStringByDate(Date date) {
		if (date == null) {
			return "";
		} else {
			SimpleDateFormat simpleFormat;
			simpleFormat = new SimpleDateFormat("MM-dd");
			return simpleFormat.format(date);
		}
	}

	/*
	 * 将时间串转为日期格式
	 */
	@SuppressLint("SimpleDateFormat")
	private static Date millisToDate(String millis) throws Exception {
		Date date = null;
		// A dash selects the yyyy-MM-dd form; anything else must be a count of milliseconds, or
		// parseLong throws.
		if (millis.contains("-")) {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			date = formatter.parse(millis);
		} else {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(Long.parseLong(millis));
			date = c.getTime();
		}
		return date;

	}

	@SuppressLint("SimpleDateFormat")
	public static long getNowMin() {

		Date now = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
		String hehe = format.format(now);
		// The digits run from year down to minute, so a later minute is always a larger number,
		// and twelve digits fit in a long.
		return Long.parseLong(hehe);

	}
	
	  /**
		 * 0 正常，1 没开始，2 过期
		 * @param timeStart
		 * @param timeEnd
		 * @return
		 */
		public static int check(String timeStart, String timeEnd) {
			
	         // Not-started is checked first, so a window whose start lies in the future returns 1
	         // even if its end has also passed.
	         long shijiancuo=Long.parseLong(TimeUtils.format(timeStart, "yyyy-MM-dd HH:mm", "yyyyMMddHHmm"));
			if(shijiancuo>getNowMin()){
				
				return 1;
				
			}
			
			 shijiancuo=Long.parseLong(TimeUtils.format(timeEnd, "yyyy-MM-dd HH:mm", "yyyyMMddHHmm"));
			// The end minute itself still counts as open; the result is 2 only once the current
			// minute is past it.
			if(shijiancuo<getNowMin()){
				
				return 2;
				
			}
			
		
			return 0;
			
		}
		
		
		/**
		 * 拷贝数据库到sdcard
		 */
		public static void copyBigDataToSD(Activity activity) {
			if (new File(Constants.PATH + "callHomeDB.db").exists()) {
				
				// An existing but empty file is replaced with a fresh copy, and a non-empty file
				// is left as it is.
				if( new File(Constants.PATH + "callHomeDB.db").exists()&&new File(Constants.PATH + "callHomeDB.db").length()==0){
					new File(Constants.PATH + "callHomeDB.db").delete();
					  try {
                          OutputStream myOutput = new FileOutputStream(Constants.PATH+"callHomeDB.db");
                          InputStream myInput = activity.getAssets().open("callHomeDB.db");
                          // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                          byte[] buffer = new byte[1024];
                          int length = myInput.read(buffer);
                          while (length > 0) {
                                  myOutput.write(buffer, 0, length);
                                  length = myInput.read(buffer);
                          }
                          myOutput.flush();
                          myInput.close();
                          myOutput.close();
                   } catch (Exception e) {
                          e.printStackTrace();
                  }
				}
				return;
			}
			try {
				OutputStream myOutput = new FileOutputStream(Constants.PATH
						+ "callHomeDB.db");
				InputStream myInput = activity.getAssets().open("callHomeDB.db");
				byte[] buffer = new byte[1024];
				int length = myInput.read(buffer);
				while (length > 0) {
					myOutput.write(buffer, 0, length);
					length = myInput.read(buffer);
				}
				myOutput.flush();
				myInput.close();
				myOutput.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		

}
