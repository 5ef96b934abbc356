/*
 * Sets up process-wide services at startup: Bmob with the app id resource, JPush, and an
 * ApkReceiver registered for package-added broadcasts for the life of the process.
 */
package com.ww.phone.activity;

import android.content.Intent;
import android.content.IntentFilter;

import cn.bmob.v3.Bmob;
import cn.jpush.android.api.JPushInterface;

import com.ww.core.activity.MyApplication;
import com.ww.phone.R;
import com.ww.phone.util.ApkReceiver;

public class MsspApplication extends MyApplication {

	public static String payChannel;

	@Override
	public void onCreate() {
		super.onCreate();
		Bmob.initialize(this, getString(R.string.bmob_appid));
		JPushInterface.init(this);
		// 安装应用的广播只送给运行时注册的接收器 (Android 8+)
		IntentFilter installs = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		// Package broadcasts carry a package: data URI, so the filter needs this scheme to match
		// them.
		installs.addDataScheme("package");
		registerReceiver(new ApkReceiver(), installs);
	}
}
