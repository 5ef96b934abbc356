/*
 * Wraps the JPush calls made for the activity the helper is built with.
 */
package com.ww.util.push;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import java.util.HashSet;
import java.util.Set;

/**
 * Push for the signed-in user: the user's objectId is this device's JPush tag, so a push sent to
 * that tag (PushHttp.push2User) reaches the user; send shows a notice on this device only.
 */
public class PushUtils {

	private Activity activity;

	public PushUtils(Activity activity) {
		this.activity = activity;
	}

	public void setTag(String objectId) {
		// The set holds only the given objectId, so this device is tagged with exactly that one
		// value by this call.
		Set<String> tags = new HashSet<String>();
		tags.add(objectId);
		// The 1 is the sequence number JPush passes back with the tag-setting result.
		JPushInterface.setTags(activity, 1, tags);
	}

	public void send(String title, String content) {
		// This is a local notification, built and shown on this device without a server round
		// trip.
		JPushLocalNotification n = new JPushLocalNotification();
		n.setTitle(title);
		n.setContent(content);
		JPushInterface.addLocalNotification(activity, n);
	}
}
