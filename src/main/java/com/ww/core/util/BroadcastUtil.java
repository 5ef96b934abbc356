/*
 * Sends and receives broadcasts limited to this app.
 */
package com.ww.core.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 应用内广播: action 可用逗号连接多个 ("user,xyh")
 */
public class BroadcastUtil {

	public static void sendBroadcast(Context context, String action) {
		sendBroadcast(context, action, new Intent());
	}

	public static void sendBroadcast(Context context, String action, Intent extras) {
		// An action of "user, xyh" yields two broadcasts, user and xyh, each carrying a copy of
		// extras.
		for (String a : action.split(",")) {
			Intent intent = new Intent(extras);
			intent.setAction(a.trim());
			// Setting the package restricts delivery to this app's receivers.
			intent.setPackage(context.getPackageName());
			context.sendBroadcast(intent);
		}
	}

	public static void registerReceiver(Context context, BroadcastReceiver receiver, String... actions) {
		IntentFilter filter = new IntentFilter();
		for (String a : actions) {
			filter.addAction(a);
		}
		// From API 33 on, the receiver is registered as not exported, so other apps cannot reach
		// it.
		if (Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}
}
