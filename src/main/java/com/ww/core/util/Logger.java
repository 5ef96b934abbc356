/*
 * Thin wrapper over android.util.Log using one tag; a null message is logged as "null".
 */
package com.ww.core.util;

import android.util.Log;

public class Logger {
	private static final String TAG = "ww";

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void error(String msg, Exception e) {
		Log.e(TAG, String.valueOf(msg), e);
	}
}
