package com.ww.phone.util;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.ww.phone.activity.hutui.HuTuiTabActivity;
import com.ww.util.push.PushUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushHttpTest {

	@Test
	public void pushToThisDevicesTagReachesJPushReceiver() throws Exception {
		Application app = app();
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		new PushUtils(activity).setTag("u1");
		PushHttp.push2User(app, "u1", "审核提醒", "您的互推申请已通过", "htsq");
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		await(() -> shadowOf(nm).size() > 0);
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent received = sent.get(sent.size() - 1);
		assertEquals(JPushInterface.ACTION_NOTIFICATION_RECEIVED, received.getAction());
		assertEquals("htsq", new JSONObject(received.getStringExtra(JPushInterface.EXTRA_EXTRA)).getString("moudel"));
		boolean toReceiver = false;
		for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(received)) {
			toReceiver |= r instanceof JPushReceiver;
		}
		assertTrue(toReceiver);
		// Tapping the notification sends NOTIFICATION_OPENED; JPushReceiver opens the request tab.
		shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
		idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(HuTuiTabActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(0, started.getIntExtra("tab", -1));
	}
}
