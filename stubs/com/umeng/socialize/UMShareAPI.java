// Stand-in for Umeng share SDK's UMShareAPI: sign-in answers with this device's identity.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());

	private UMShareAPI(Context context) {
		this.context = context.getApplicationContext();
	}

	public static UMShareAPI get(Context context) {
		return new UMShareAPI(context);
	}

	/** Answers later, on the main thread, with openid (ANDROID_ID), name and an empty picture URL. */
	public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
		final Map<String, String> data = new HashMap<String, String>();
		String id = deviceId();
		data.put("openid", id);
		data.put("uid", id);
		data.put("name", "用户" + id.substring(Math.max(0, id.length() - 4)));
		data.put("profile_image_url", "");
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onStart(platform);
				listener.onComplete(platform, 2, data);
			}
		});
	}

	public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
		if (listener != null) {
			main.post(new Runnable() {
				@Override
				public void run() {
					listener.onComplete(platform, 1, new HashMap<String, String>());
				}
			});
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// no platform screen is opened, so no result is waited for
	}

	public void release() {
		// nothing is held between calls
	}

	private String deviceId() {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (id == null || id.length() == 0) {
			// no ANDROID_ID: a random id kept for this installation
			SharedPreferences sp = context.getSharedPreferences("umeng_stub", Context.MODE_PRIVATE);
			id = sp.getString("device_id", null);
			if (id == null) {
				id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
				sp.edit().putString("device_id", id).commit();
			}
		}
		return id;
	}
}
