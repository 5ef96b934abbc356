/*
 * Tests the tabbed task screen. Tab 1 reviews incoming applications, tab 2 lists approved tasks
 * still to be shared, tab 3 shows the results, and tab 0 shows the applicant's own requests. A
 * task's zt moves from 0 (pending) to 1 (approved) or 2 (refused). Sharing sets that side's shared
 * flag and records a T_HuTuiArticle. The static helpers open the screen on a given tab or switch
 * tabs, idling after each so the tab's list has loaded.
 */
package com.ww.phone.activity.hutui;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.bean.T_HuTuiTask;
import com.ww.phone.bean.T_User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HuTuiTabActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	@Before
	public void backend() {
		tabHost();
	}

	/**
	 * Opens on the tab given as the tab extra and drains queued loads, so the current tab already
	 * holds its rows when returned.
	 */
	static HuTuiTabActivity tabs(int tab) {
		HuTuiTabActivity a = Robolectric.buildActivity(HuTuiTabActivity.class, new Intent().putExtra("tab", tab))
				.setup().get();
		idle();
		return a;
	}

	/**
	 * Child activities are keyed tab0, tab1 and so on. Switching and idling first lets the target
	 * tab load before it is looked up.
	 */
	static Activity tab(HuTuiTabActivity a, int tab) {
		a.setCurrentTab(tab);
		idle();
		return a.getLocalActivityManager().getActivity("tab" + tab);
	}

	@Test
	public void approveShareAndSeeTheEffect() {
		T_User li = user("li", false);
		T_User me = user("me", false);
		// li applies to me's promotion, pending. me was created last and acts as the reviewer.
		T_HuTuiTask t = task(li, me, "0");
		HuTuiTabActivity a = tabs(1);
		Activity review = a.getLocalActivityManager().getActivity("tab1");
		assertEquals(1, adapter(review, R.id.listView).getCount());
		// Approving sets zt to 1 and drops the row from the review list.
		click(review, R.id.listView, 0, R.id.tongguo);
		assertEquals("1", rows("T_HuTuiTask").get(0).get("zt").getAsString());
		assertEquals(0, adapter(review, R.id.listView).getCount());

		Activity share = tab(a, 2);
		assertEquals(1, adapter(share, R.id.listView).getCount());
		// Sharing from tab 2 opens the detail screen as the fqr side, pointed at the applicant's
		// article.
		click(share, R.id.listView, 0, R.id.fx);
		Intent open = shadowOf(share).getNextStartedActivity();
		assertEquals("fqr", open.getStringExtra("type"));
		assertEquals(t.getCjrArticle().getObjectId(), open.getStringExtra("idArticle"));
		HuTuiArticleDetailActivity d = Robolectric.buildActivity(HuTuiArticleDetailActivity.class, open).setup().get();
		// Sharing flips only this side's flag: fqrsffx becomes 1 while cjrsffx stays 0. A
		// T_HuTuiArticle row records me as pusher of li's article.
		d.findViewById(R.id.fx).performClick();
		idle();
		JsonObject task = rows("T_HuTuiTask").get(0);
		assertEquals("1", task.get("fqrsffx").getAsString());
		assertEquals("0", task.get("cjrsffx").getAsString());
		JsonObject done = rows("T_HuTuiArticle").get(0);
		assertEquals(me.getObjectId(), done.getAsJsonObject("pusher").get("objectId").getAsString());
		assertEquals(li.getObjectId(), done.getAsJsonObject("user").get("objectId").getAsString());
		// The task leaves tab 2 once my side has shared, even though the applicant has not.
		assertEquals(0, adapter(share, R.id.listView).getCount());

		Activity effect = tab(a, 3);
		// Tab 3 lists the shared article by its title.
		assertEquals("cli", ((TextView) adapter(effect, R.id.listView).getView(0, null, null).findViewById(R.id.title))
				.getText().toString());
	}

	@Test
	public void refusingAndTheApplicantsStates() {
		T_User li = user("li", false);
		T_User me = user("me", false);
		task(li, me, "0");
		// Refusing from the review tab sets zt to 2.
		click(tabs(1).getLocalActivityManager().getActivity("tab1"), R.id.listView, 0, R.id.jujue);
		assertEquals("2", rows("T_HuTuiTask").get(0).get("zt").getAsString());
		// Signed in as the applicant, tab 0 lists the request with the status text for a refused
		// task.
		login("li");
		Activity mine = tabs(0).getLocalActivityManager().getActivity("tab0");
		assertEquals("拒绝", ((TextView) adapter(mine, R.id.listView).getView(0, null, null).findViewById(R.id.zt))
				.getText().toString());
	}

	@Test
	public void aTaskWithoutTheOtherArticleOpensNothingAndClosingStopsTheReloads() {
		T_User li = user("li", false);
		T_User me = user("me", false);
		// Built by hand without a cjrArticle, so the share button on tab 2 has no article to open
		// and starts nothing.
		T_HuTuiTask t = new T_HuTuiTask();
		t.setCjr(li);
		t.setFqr(me);
		t.setFqrArticle(article(me, "f"));
		t.setCjrsffx("0");
		t.setFqrsffx("0");
		t.setZt("1");
		save(t);
		ActivityController<HuTuiTabActivity> c = Robolectric.buildActivity(HuTuiTabActivity.class,
				new Intent().putExtra("tab", 2)).setup();
		idle();
		Activity share = c.get().getLocalActivityManager().getActivity("tab2");
		click(share, R.id.listView, 0, R.id.fx);
		assertNull(shadowOf(share).getNextStartedActivity());

		// Tab 1 is visited too before destroy, so destroying must unregister both the wddb and the
		// wdsh receivers.
		tab(c.get(), 1);
		c.destroy();
		assertFalse(shadowOf(app()).hasReceiverForIntent(new Intent("wddb")));
		assertFalse(shadowOf(app()).hasReceiverForIntent(new Intent("wdsh")));
	}

}
