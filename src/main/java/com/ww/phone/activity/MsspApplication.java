package com.ww.phone.activity;

import cn.bmob.v3.Bmob;
import cn.jpush.android.api.JPushInterface;

import com.ww.core.activity.MyApplication;
import com.ww.phone.R;

public class MsspApplication extends MyApplication {

	public static String payChannel;

	@Override
	public void onCreate() {
		super.onCreate();
		Bmob.initialize(this, getString(R.string.bmob_appid));
		JPushInterface.init(this);
	}
}
