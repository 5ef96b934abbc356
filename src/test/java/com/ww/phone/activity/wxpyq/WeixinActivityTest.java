/*
 * Checks who may place an ad in WeixinOtherActivity. The bottom slot depends on today's
 * T_MyArticle and T_QianDao rows for the signed-in user, and the top slot depends on membership.
 * Each tap builds a fresh activity through click, so every check reads the backend state saved
 * just before it.
 */
package com.ww.phone.activity.wxpyq;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ww.core.util.TimeUtils;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.adv.MyAdvListActivity;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_QianDao;
import com.ww.phone.bean.T_User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WeixinActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	/**
	 * A new activity is built on every call, so rows saved between calls are seen; idle lets the
	 * click's work finish before the caller inspects what was started.
	 */
	private WeixinOtherActivity click(int slot) {
		WeixinOtherActivity a = Robolectric.buildActivity(WeixinOtherActivity.class,
				new Intent().putExtra("url", "http://127.0.0.1:1/x")).setup().get();
		a.findViewById(slot).performClick();
		idle();
		return a;
	}

	@Test
	public void secondBottomAdOfTheDayNeedsTodaysCheckIn() {
		T_User u = user("u", false);
		T_MyArticle t = new T_MyArticle();
		t.setUserId(u.getObjectId());
		t.setDate(TimeUtils.getToday());
		save(t);
		// With one article already dated today and no check-in, the tap starts nothing and shows a
		// dialog instead.
		assertNull(shadowOf(click(R.id.addbottom)).getNextStartedActivity());
		assertNotNull(ShadowDialog.getLatestDialog());

		T_QianDao q = new T_QianDao();
		q.setDate(TimeUtils.getToday());
		q.setUser(u.getObjectId());
		save(q);
		assertEquals(MyAdvListActivity.class.getName(),
				shadowOf(click(R.id.addbottom)).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void topAdIsForMembersOnly() {
		user("u", false);
		assertNull(shadowOf(click(R.id.addtop)).getNextStartedActivity());
		// The second user differs from the first only in the true flag, and that alone lets the
		// top slot open MyAdvListActivity.
		user("vip", true);
		assertEquals(MyAdvListActivity.class.getName(),
				shadowOf(click(R.id.addtop)).getNextStartedActivity().getComponent().getClassName());
	}
}
