/*
 * Builds the JPush request body on the calling thread, then sends it from a new background thread
 * so the caller never waits on the network. The caller gets no result back, and a failure in
 * either step is only logged.
 */
package com.ww.phone.util;

import android.content.Context;
import android.util.Log;

import cn.jpush.api.JPushClient;

import com.ww.phone.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a JPush notification to one user, addressed by tag: "admin" or the user's objectId (the tag
 * PushUtils.setTag gives the user's device). The extra "moudel" tells JPushReceiver which screen
 * to open.
 */
public class PushHttp {

	private static final String MASTER_SECRET = "local";

	public static void push2User(final Context context, String target, String title, String content, String moudel) {
		final String payload;
		try {
			JSONObject android = new JSONObject();
			android.put("alert", content);
			android.put("title", title);
			android.put("extras", new JSONObject().put("moudel", moudel));
			// The finished body has the shape
			// {"platform":"android","audience":{"tag":[target]},"notification":{"android":{alert,
			// title, extras}}}, so only Android devices carrying the tag target are addressed.
			JSONObject p = new JSONObject();
			p.put("platform", "android");
			p.put("audience", new JSONObject().put("tag", new JSONArray().put(target)));
			p.put("notification", new JSONObject().put("android", android));
			payload = p.toString();
		} catch (Exception e) {
			Log.e("PushHttp", "push2User", e);
			// If building the JSON throws, nothing is sent and no thread is started.
			return;
		}
		// The thread keeps a reference to context until the send returns or fails.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					new JPushClient(MASTER_SECRET, context.getString(R.string.jpush_key)).sendPush(payload);
				} catch (Exception e) {
					Log.e("PushHttp", "push2User", e);
				}
			}
		}).start();
	}
}
