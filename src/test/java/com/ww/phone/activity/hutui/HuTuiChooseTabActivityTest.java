/*
 * Tests the screen where a user applies to another user's promotion by picking one article from
 * each side on two tabs. The first test walks through the validation toasts. It then checks that
 * submitting finishes the screen, stores a T_HuTuiTask with zt 0 linking both users and both
 * articles, and delivers a push whose extras name the htsh module. The second test checks that
 * destroying the screen unregisters its htxz receiver. tabHost() runs before each build, and the
 * child tabs are reached through the local activity manager as tab0 and tab1.
 */
package com.ww.phone.activity.hutui;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.ww.core.util.TimeUtils;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.bean.T_HuTui;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_User;
import com.ww.util.push.PushUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HuTuiChooseTabActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	@Test
	public void applyingNeedsBothPicksThenSavesTheTaskAndPushesTheOtherUser() throws Exception {
		T_User li = user("li", false);
		T_MyArticle theirs = article(li, "l");
		T_HuTui h = new T_HuTui();
		h.setArticle(theirs);
		h.setUser(li);
		// An end date 15 days ahead keeps the promotion current.
		h.setEndDate(TimeUtils.getAfterDate(TimeUtils.getToday(), 15));
		save(h);
		T_User me = user("me", false);
		T_MyArticle mine = article(me, "m");
		tabHost();
		final HuTuiChooseTabActivity a = Robolectric.buildActivity(HuTuiChooseTabActivity.class,
				new Intent().putExtra("userId", li.getObjectId())).setup().get();
		idle();
		a.findViewById(R.id.addbottom).performClick();
		// Submitting with nothing picked is rejected by the toast that asks for the other side's
		// article.
		assertEquals("请选择对方的文章", ShadowToast.getTextOfLatestToast());

		// Tab 0 lists the other user's articles, and the row's hutui button records that pick.
		click(a.getLocalActivityManager().getActivity("tab0"), R.id.listView, 0, R.id.hutui);
		a.findViewById(R.id.addbottom).performClick();
		assertEquals("请选择自己的文章", ShadowToast.getTextOfLatestToast());
		// Switching to tab 1 and idling lets its article list load before its row is clicked.
		a.setCurrentTab(1);
		idle();
		click(a.getLocalActivityManager().getActivity("tab1"), R.id.listView, 0, R.id.hutui);
		// Tagging this device with li's id means the push addressed to li is received here, which
		// the notification wait below depends on.
		new PushUtils(a).setTag(li.getObjectId());
		a.findViewById(R.id.addbottom).performClick();
		idle();
		assertTrue(a.isFinishing());
		JsonObject task = rows("T_HuTuiTask").get(0);
		assertEquals("0", task.get("zt").getAsString());
		// cjr is the applicant and fqr is the promotion owner. Each is paired with its own article
		// field, cjrArticle and fqrArticle.
		assertEquals(me.getObjectId(), task.getAsJsonObject("cjr").get("objectId").getAsString());
		assertEquals(li.getObjectId(), task.getAsJsonObject("fqr").get("objectId").getAsString());
		assertEquals(theirs.getObjectId(), task.getAsJsonObject("fqrArticle").get("objectId").getAsString());
		assertEquals(mine.getObjectId(), task.getAsJsonObject("cjrArticle").get("objectId").getAsString());

		final NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
		// Delivery is asynchronous, so await polls until a notification is posted before the last
		// broadcast is read.
		await(() -> shadowOf(nm).size() > 0);
		List<Intent> sent = shadowOf(app()).getBroadcastIntents();
		Intent push = sent.get(sent.size() - 1);
		assertEquals("htsh", new JSONObject(push.getStringExtra(JPushInterface.EXTRA_EXTRA)).getString("moudel"));
	}

	@Test
	public void closingTheScreenStopsListeningForPicks() {
		tabHost();
		// setup followed by destroy covers the whole lifecycle. The userId need not match any row.
		Robolectric.buildActivity(HuTuiChooseTabActivity.class, new Intent().putExtra("userId", "x")).setup().destroy();
		assertFalse(shadowOf(app()).hasReceiverForIntent(new Intent("htxz")));
	}

}
