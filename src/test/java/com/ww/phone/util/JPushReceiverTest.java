/*
 * Feeds JPushReceiver notification-opened intents and checks which screen each JSON extra leads
 * to. opened builds the intent with a fixed alert and the given extra, calls onReceive directly
 * and returns the next activity the application was asked to start, or null.
 */
package com.ww.phone.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.ww.phone.activity.notice.NoticeActivity;
import com.ww.phone.activity.wxpyq.WeixinOtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Intent opened(String extra) {
		Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
		push.putExtra("cn.jpush.android.ALERT", "今日推荐");
		push.putExtra(JPushInterface.EXTRA_EXTRA, extra);
		new JPushReceiver().onReceive(app, push);
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void openedNewsNotificationOpensTheArticle() {
		// For moudel news, the alert becomes the title, url and gzh come from the JSON, and source
		// is set to 推送.
		Intent it = opened("{\"moudel\":\"news\",\"url\":\"http://127.0.0.1:1/a\",\"gzh\":\"微商号\"}");
		assertEquals(WeixinOtherActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("今日推荐", it.getStringExtra("title"));
		assertEquals("http://127.0.0.1:1/a", it.getStringExtra("url"));
		assertEquals("推送", it.getStringExtra("source"));
		assertEquals("微商号", it.getStringExtra("gzh"));
	}

	@Test
	public void otherModulesRouteToTheirScreens() {
		// htsh leads to a screen with tab 1, notice leads to NoticeActivity, and ddsh starts no
		// activity at all.
		assertEquals(1, opened("{\"moudel\":\"htsh\"}").getIntExtra("tab", -1));
		assertEquals(NoticeActivity.class.getName(), opened("{\"moudel\":\"notice\"}").getComponent().getClassName());
		assertEquals(null, opened("{\"moudel\":\"ddsh\"}"));
	}
}
