/*
 * Date helpers working on text dates in yyyy-MM-dd or yyyy-MM-dd HH:mm form. Each call builds its
 * own SimpleDateFormat, so no formatter is shared between threads. A parse failure is logged and
 * answered with a harmless value: the input string, zero or false. Relative-day labels are
 * produced by DateUtils.getDate.
 */
package com.ww.core.util;

import com.ww.phone.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
	public static final String DATE = "yyyy-MM-dd";
	/** 时间选择器返回的格式, comparedTime 按此解析 */
	public static final String DATE_TIME = "yyyy-MM-dd HH:mm";

	private static SimpleDateFormat sdf(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA);
	}

	public static String getToday() {
		return sdf(DATE).format(new Date());
	}

	public static String getNowyear() {
		return sdf("yyyy").format(new Date());
	}

	/**
	 * date(yyyy-MM-dd) 之后 days 天的日期
	 */
	public static String getAfterDate(String date, int days) {
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(sdf(DATE).parse(date));
			// Calendar rolls over month and year ends, e.g. the 28th of a 28-day February plus 2
			// gives the 2nd of March.
			c.add(Calendar.DAY_OF_MONTH, days);
			return sdf(DATE).format(c.getTime());
		} catch (ParseException e) {
			Logger.error("getAfterDate " + date, e);
			// The unparsed input is returned as is.
			return date;
		}
	}

	/**
	 * 前一天
	 */
	public static String getBeforDay(String date) {
		return getAfterDate(date, -1);
	}

	/**
	 * 两日期(yyyy-MM-dd)相差的天数, end 晚于 start 为正
	 */
	public static long getDaysBetween(String start, String end) {
		try {
			long s = sdf(DATE).parse(start).getTime();
			long e = sdf(DATE).parse(end).getTime();
			// Rounding absorbs days of 23 or 25 hours around daylight-saving changes, e.g. 23 h is
			// 0.958 days, which rounds to 1.
			return Math.round((e - s) / (24 * 60 * 60 * 1000d));
		} catch (ParseException e) {
			Logger.error("getDaysBetween", e);
			return 0;
		}
	}

	public static String format(String src, String inFormat, String outFormat) {
		try {
			return sdf(outFormat).format(sdf(inFormat).parse(src));
		} catch (ParseException e) {
			Logger.error("format " + src, e);
			return src;
		}
	}

	/**
	 * 时间戳(毫秒) 显示为 今天/昨天/前天/MM-dd
	 */
	public static String getdays(long millis) {
		return DateUtils.getDate(String.valueOf(millis));
	}

	/**
	 * createdAt(yyyy-MM-dd HH:mm:ss) 显示为 今天/昨天/前天/MM-dd 加 HH:mm
	 */
	public static String formatDateTime(String createdAt) {
		// Null, blank or values shorter than yyyy-MM-dd HH:mm are returned unchanged, with null
		// returned as "".
		if (StringUtils.isEmpty(createdAt) || createdAt.length() < 16) {
			return StringUtils.checkEmpty(createdAt);
		}
		// Characters 0 to 10 are the date and 11 to 16 the HH:mm part, e.g. a time of 08:30:45
		// appears as " 08:30".
		return DateUtils.getDate(createdAt.substring(0, 10)) + " " + createdAt.substring(11, 16);
	}

	/**
	 * end 不早于 start 时为 true (格式 yyyy-MM-dd HH:mm)
	 */
	public static boolean comparedTime(String start, String end) {
		try {
			// Equal times give true; only an end strictly before start gives false.
			return !sdf(DATE_TIME).parse(end).before(sdf(DATE_TIME).parse(start));
		} catch (ParseException e) {
			Logger.error("comparedTime", e);
			return false;
		}
	}
}
