/*
 * Checks the signed-in user's list of saved ads and the checks before making a new one. Rows are
 * saved through Cloud before the screen is built, and the screen's state is read from its adapter,
 * the table and its result intent.
 */
package com.ww.phone.activity.adv;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.bean.T_MyAdv;
import com.ww.phone.bean.T_User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyAdvListActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	static T_MyAdv adv(T_User u, String html) {
		T_MyAdv a = new T_MyAdv();
		a.setUserId(u.getObjectId());
		a.setHtml(html);
		return save(a);
	}

	@Test
	public void myAdsUseReturnsHtmlAndDeleteAfterConfirming() {
		// This ad is saved under another user and must not appear, so the list shows 2.
		adv(user("other", false), "<p>other</p>");
		T_User me = user("me", false);
		adv(me, "<p>a</p>");
		adv(me, "<p>b</p>");
		MyAdvListActivity a = Robolectric.buildActivity(MyAdvListActivity.class).setup().get();
		idle();
		assertEquals(2, adapter(a, R.id.listView).getCount());

		click(a, R.id.listView, 0, R.id.sc);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		idle();
		assertEquals(1, adapter(a, R.id.listView).getCount());
		// Deleting one of two rows still leaves 2 in the table: the other user's ad and the one
		// that is left.
		assertEquals(2, count(T_MyAdv.class));

		T_MyAdv left = (T_MyAdv) adapter(a, R.id.listView).getItem(0);
		// Using an ad finishes the screen with RESULT_OK and its HTML in the "html" extra.
		click(a, R.id.listView, 0, R.id.sy);
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(left.getHtml(), shadowOf(a).getResultIntent().getStringExtra("html"));
	}

	@Test
	public void newAdNeedsSignInAndABoundPhone() {
		MyAdvListActivity a = Robolectric.buildActivity(MyAdvListActivity.class).setup().get();
		a.findViewById(R.id.right_txt).performClick();
		assertEquals(".activity.user.LoginActivity", next(a));
		T_User u = profile("p", false);
		// Without a phone number, the new-ad button leads to UserSjhmActivity instead of the
		// template list.
		u.setMobilePhoneNumber(null);
		signUp(u);
		a.findViewById(R.id.right_txt).performClick();
		assertEquals(".activity.user.UserSjhmActivity", next(a));
		user("q", false);
		a.findViewById(R.id.right_txt).performClick();
		assertEquals(".activity.adv.MoudelListActivity", next(a));
	}
}
