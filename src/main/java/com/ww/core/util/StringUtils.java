/*
 * String emptiness checks and a dp-to-pixel conversion.
 */
package com.ww.core.util;

import android.content.Context;

public class StringUtils {

	public static boolean isNotEmpty(String str) {
		// Blank strings such as "  " count as empty.
		return str != null && str.trim().length() > 0;
	}

	public static boolean isEmpty(String str) {
		return !isNotEmpty(str);
	}

	/**
	 * null 转为 ""
	 */
	public static String checkEmpty(String str) {
		return str == null ? "" : str;
	}

	public static int dip2px(Context context, int dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dip * scale + 0.5f);
	}
}
