/*
 * Process-wide singleton that keeps pushed activities on a stack. Nothing here removes them, so
 * every entry stays referenced.
 */
package com.ww.core.util;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理打开的 Activity
 */
public class MyActivityManager {
	private static MyActivityManager instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	private MyActivityManager() {
	}

	public static synchronized MyActivityManager getScreenManager() {
		if (instance == null) {
			instance = new MyActivityManager();
		}
		return instance;
	}

	public void pushActivity(Activity activity) {
		activityStack.add(activity);
	}
}
