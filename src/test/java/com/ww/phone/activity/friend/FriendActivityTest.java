/*
 * Drives the fans screen under Robolectric against the Cloud rule's backend. It covers listing
 * fans, the add button that registers the current user as a fan, opening a fan's card to copy its
 * id, the sign-in and profile gates on adding, and retrying after a failed page load. Each test
 * seeds rows first, builds the activity, then calls idle so queued backend callbacks reach the UI
 * before any assertion.
 */
package com.ww.phone.activity.friend;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import cn.bmob.v3.BmobUser;

import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.user.OtherUserActivity;
import com.ww.phone.bean.T_Fans;
import com.ww.phone.bean.T_User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	@Test
	public void fansListAddMeAndCopyWechatId() {
		T_Fans fans = new T_Fans();
		fans.setUser(user("li", false));
		save(fans);
		// Created after the fan row, so it is not listed. The add click below yields a second
		// T_Fans row, so this user acts as the signed-in one.
		user("wang", false);
		FriendActivity a = Robolectric.buildActivity(FriendActivity.class).setup().get();
		idle();
		assertEquals(1, adapter(a, R.id.wxq).getCount());

		a.findViewById(R.id.add).performClick();
		idle();
		assertEquals(2, count(T_Fans.class));

		// Row 0 is li's entry. Its add button starts the card screen, carrying the weixinhao extra
		// that the clipboard assertion checks.
		click(a, R.id.wxq, 0, R.id.add);
		Intent card = shadowOf(a).getNextStartedActivity();
		assertEquals("wx_li", card.getStringExtra("weixinhao"));
		OtherUserActivity o = Robolectric.buildActivity(OtherUserActivity.class, card).setup().get();
		o.findViewById(R.id.ok).performClick();
		ClipboardManager cm = (ClipboardManager) o.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("wx_li", cm.getText().toString());
	}

	@Test
	public void addMeNeedsSignInAndAFullProfile() {
		FriendActivity a = Robolectric.buildActivity(FriendActivity.class).setup().get();
		a.findViewById(R.id.add).performClick();
		// With no user signed in, add routes to the login screen and saves nothing.
		assertEquals(".activity.user.LoginActivity", next(a));
		T_User u = profile("zhao", false);
		// Clearing the id leaves the profile incomplete. The second click therefore goes to the
		// profile editor and writes no fan row.
		u.setWxh(null);
		signUp(u);
		a.findViewById(R.id.add).performClick();
		idle();
		assertEquals(".activity.user.UserUpdateActivity", next(a));
		assertEquals(0, count(T_Fans.class));
	}

	@Test
	public void aFailedLoadMoreAsksForTheSamePageAgain() {
		// 21 rows leave exactly one row beyond the first page, so only load-more can bring the
		// count to 21.
		for (int i = 0; i < 21; i++) {
			T_Fans fans = new T_Fans();
			fans.setUser(user("u" + i, false));
			save(fans);
		}
		FriendActivity a = Robolectric.buildActivity(FriendActivity.class).setup().get();
		idle();
		// Load-more runs while T_Fans queries fail. The retry after the block must request that
		// same page again, so the list ends at 21 with no gap or duplicate.
		cloud.failing("T_Fans", () -> {
			a.onLoadMore();
			idle();
		});
		a.onLoadMore();
		idle();
		assertEquals(21, adapter(a, R.id.wxq).getCount());
	}

}
