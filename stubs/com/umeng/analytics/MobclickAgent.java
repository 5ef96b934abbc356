// Stand-in for Umeng analytics MobclickAgent: nothing is counted or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void openActivityDurationTrack(boolean track) {
	}
}
