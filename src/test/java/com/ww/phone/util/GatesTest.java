/*
 * Checks the membership and ad gates in VIPUtils, AdvUtils and UserUtils as the signed-in user and
 * the open() mode change. vip resets got to 0, asks VIPUtils.check to send what 7 to the handler
 * and returns what arrived. A result of 7 means the check passed, and 0 means the handler was
 * never called.
 */
package com.ww.phone.util;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.ww.core.util.TimeUtils;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.activity.user.StatusActivity;
import com.ww.phone.activity.user.UserSjhmActivity;
import com.ww.phone.bean.T_User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GatesTest {
	@Rule
	public Cloud cloud = new Cloud();
	final String today = TimeUtils.getToday();
	final int[] got = { 0 };
	final Handler handler = new Handler() {
		public void handleMessage(Message m) {
			got[0] = m.what;
		}
	};

	private int vip(Activity a) {
		got[0] = 0;
		VIPUtils.check(a, "要会员", handler, 7);
		idle();
		return got[0];
	}

	private String next(Activity a) {
		android.content.Intent i = shadowOf(a).getNextStartedActivity();
		// Returns null when nothing was started, so assertNull can show that a gate opened no
		// screen.
		return i == null ? null : i.getComponent().getClassName();
	}

	@Test
	public void membershipGates() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		AdvUtils adv = new AdvUtils();
		// guest
		VIPUtils.check(a, "要会员", handler, 7);
		assertEquals(LoginActivity.class.getName(), next(a));
		assertTrue(adv.checAdv(a));
		assertTrue(adv.checUser(a, null));
		// member
		user("m", TimeUtils.getAfterDate(today, 3));
		assertEquals(7, vip(a));
		assertFalse(adv.checAdv(a));
		assertTrue(adv.checUser(a, null));
		// expired: the offer, ads on
		user("e", TimeUtils.getAfterDate(today, -1));
		assertEquals(0, vip(a));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(adv.checAdv(a));
		assertFalse(adv.checUser(a, null));
		UserUtils.toStatusActivity(a, null);
		assertNull(next(a));
		// review mode 2: no ads, no payment prompt
		open(2);
		ShadowDialog.reset();
		assertEquals(0, vip(a));
		UserUtils.toStatusActivity(a, null);
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(next(a));
		assertFalse(adv.checAdv(a));
		// review mode 0 lets the VIP check through
		open(0);
		assertEquals(7, vip(a));
		// a member goes to the statistics
		user("m2", today);
		UserUtils.toStatusActivity(a, null);
		assertEquals(StatusActivity.class.getName(), next(a));
	}

	@Test
	public void addEndDateStartsFromTheLaterOfTodayAndEndDate() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// With an end date in the past, the first 5 days count from today and the second 5 from
		// the new end date, giving today plus 10.
		user("e", "2001-01-01");
		UserUtils.addEndDate(a, 5);
		idle();
		assertEquals(TimeUtils.getAfterDate(today, 5), me().getEndDate());
		UserUtils.addEndDate(a, 5);
		idle();
		assertEquals(TimeUtils.getAfterDate(today, 10), me().getEndDate());
		assertEquals("false", me().getXyh());
	}

	@Test
	public void checkMobileAsksForAVerifiedNumber() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		assertFalse(UserUtils.checkMobile(a));
		assertEquals(LoginActivity.class.getName(), next(a));
		T_User u = user("u", today);
		// A signed-in user without a phone number is sent to UserSjhmActivity.
		assertFalse(UserUtils.checkMobile(a));
		assertEquals(UserSjhmActivity.class.getName(), next(a));
		u.setMobilePhoneNumber("13800000000");
		update(u);
		assertTrue(UserUtils.checkMobile(a));
	}
}
