/*
 * Process-wide state for the app. onCreate publishes a static instance as a global Context,
 * configures the analytics agent, fetches the activity manager that MyActivity pushes onto, and
 * registers the crash handler. A separate static list, filled by add and walked by exitAll, is a
 * second activity registry. An in-memory map and an initData flag let screens share values for the
 * life of the process.
 */
package com.ww.core.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.ww.core.util.CrashHandler;
import com.ww.core.util.MyActivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {
	public static MyApplication instance;
	/**
	 * Only add() fills this list and nothing here removes entries, so finished activities stay
	 * listed.
	 */
	static ArrayList<Activity> mActivities = new ArrayList<>();
	
	private boolean initData;
	private Map<String, Object> map = new HashMap<String, Object>();
	private MyActivityManager activityManager = null;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// Set first so getContext works even if a later step throws; the catch only prints the
			// trace.
			instance = this;
			MobclickAgent.setDebugMode(true);
			MobclickAgent.openActivityDurationTrack(false);
			
			// If an earlier call throws, this line is skipped and activityManager stays null.
			activityManager = MyActivityManager.getScreenManager();
			initCrashHandler();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static Context getContext() {
		return instance;
	}

	/**
	 * A plain unsynchronized HashMap: an unknown key gives null, and setMap with an existing key
	 * replaces its value.
	 */
	public Object getMap(String type) {
		return map.get(type);
	}
	public void setMap(String type, Object obj) {
		map.put(type, obj);
	}
	public boolean isInitData() {
		return initData;
	}

	public void setInitData(boolean initData) {
		this.initData = initData;
	}

	public  void putActivity(){
		
	}

	public static void exitAll() {
		// Finishes every listed activity but does not clear the list.
		for (Activity activity : mActivities) {
			activity.finish();
		}
	}

	public static void add(Activity a) {
		mActivities.add(a);
	}
	public MyActivityManager getActivityManager() {
		return activityManager;
	}

	public void setActivityManager(MyActivityManager activityManager) {
		this.activityManager = activityManager;
	}

	public void initCrashHandler() {
		// 注册崩溃捕获信息
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());
	}
}
