// Stand-in for JPush's Android client SDK (cn.jpush.android.api.JPushInterface). No push service:
// init registers this device with the in-process stand-in push cloud (cn.jpush.api.JPushClient),
// the tags are kept in the app's preferences, and a push or local notification is delivered as
// JPush delivers it: a tray notification plus the NOTIFICATION_RECEIVED broadcast to the app, and
// NOTIFICATION_OPENED when the notification is tapped. Action and extra names are JPush's own.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
	public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

	private static final String TAG = "JPush";
	private static final String PREFS = "jpush_standin";
	private static Context device;

	public static void init(Context context) {
		device = context.getApplicationContext();
	}

	public static void setTags(Context context, int sequence, Set<String> tags) {
		Set<String> valid = new HashSet<String>();
		for (String t : tags) {
			if (t != null && t.length() > 0) {
				valid.add(t);
			}
		}
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet("tags", valid).apply();
		Log.i(TAG, "setTags " + sequence + ": " + valid);
	}

	public static void addLocalNotification(Context context, JPushLocalNotification n) {
		deliver(context.getApplicationContext(), n.getTitle(), n.getContent(), null);
	}

	/** Stand-in internal: the device's tags, or null when init was never called (no device registered). */
	public static Set<String> deviceTags() {
		if (device == null) {
			return null;
		}
		return device.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet("tags", new HashSet<String>());
	}

	/** Stand-in internal: hands a push to this device on its main thread, as the JPush service does. */
	public static void deliverToDevice(String title, String alert, String extras) {
		deliver(device, title, alert, extras);
	}

	private static void deliver(final Context c, final String title, final String alert, final String extras) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				int id = (int) (System.currentTimeMillis() & 0x7fffffff);
				Intent received = pushIntent(c, ACTION_NOTIFICATION_RECEIVED, id, title, alert, extras);
				Intent opened = pushIntent(c, ACTION_NOTIFICATION_OPENED, id, title, alert, extras);
				NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
				Notification.Builder b;
				if (Build.VERSION.SDK_INT >= 26) {
					nm.createNotificationChannel(new NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_DEFAULT));
					b = new Notification.Builder(c, TAG);
				} else {
					b = new Notification.Builder(c);
				}
				b.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title).setContentText(alert)
						.setAutoCancel(true).setContentIntent(PendingIntent.getBroadcast(c, id, opened,
								PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
				nm.notify(id, b.build());
				c.sendBroadcast(received);
			}
		});
	}

	private static Intent pushIntent(Context c, String action, int id, String title, String alert, String extras) {
		Intent i = new Intent(action);
		i.addCategory(c.getPackageName());
		i.setPackage(c.getPackageName());
		i.putExtra(EXTRA_NOTIFICATION_ID, id);
		i.putExtra(EXTRA_NOTIFICATION_TITLE, title);
		i.putExtra(EXTRA_ALERT, alert);
		i.putExtra(EXTRA_EXTRA, extras == null ? "{}" : extras);
		return i;
	}
}
