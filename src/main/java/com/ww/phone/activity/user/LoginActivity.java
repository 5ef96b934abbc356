/*
 * Runs a one-shot third-party sign-in. With network and the QQ app present, onCreate asks
 * UMShareAPI for the QQ platform profile. authListener then turns the returned map into a T_User
 * and passes it to UserHttp.login. No network, a missing app or a cancel closes the activity,
 * while an error only shows a message. onActivityResult forwards results to UMShareAPI, because
 * the profile reply arrives through it.
 */
package com.ww.phone.activity.user;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.Logger;
import com.ww.phone.activity.user.http.UserHttp;
import com.ww.phone.bean.T_User;

import java.util.Map;
import java.util.Set;

/**
 * 登录
 * 
 */
public class LoginActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (DeviceUtil.checkNet(this)) {
			if (checkPackageInstalled("com.tencent.mobileqq")) {
				UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
			}else {
				showMessage("请先安装QQ");
				finish();
			}
		} else {
			finish();
		}
	}

	private boolean checkPackageInstalled(String packageName) {
		try {
			// Flags 0 asks for no extra details; only existence matters, and a missing package is
			// signalled by NameNotFoundException.
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * qq登录
	 */
	public UMAuthListener authListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			T_User user=new T_User();
			Set<String> set=data.keySet();
			// Only openid, name and profile_image_url are read: openid becomes the username, name
			// the nick and profile_image_url the avatar. A key absent from the map leaves its
			// field unset.
			for (String key:set){
				if ("openid".equals(key)) {
					String openid=data.get(key);
					user.setUsername(openid);
				}else if ("name".equals(key)) {
					String name=data.get(key);
					user.setNick(name);
				}else if ("profile_image_url".equals(key)) {
					String avatar=data.get(key);
					user.setAvatar(avatar);
				}
			}
			UserHttp.login(user,LoginActivity.this);
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			showMessage("登录失败，请重试");
			Logger.info(t.getMessage() + "===========5555555555");
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			finish();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.info("onActivityResult====================");
		// The SDK receives the sign-in screen's result through this call, which is how
		// authListener gets invoked.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases what the SDK holds for this activity once it is destroyed.
		UMShareAPI.get(this).release();
	}
	
	
}
