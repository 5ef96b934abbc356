/*
 * Tests the promotion hall. The hall lists unexpired T_HuTuiZoom entries newest first, in pages of
 * 20. A tap leads to login, a toast refusing a self-application, a membership dialog or the
 * article picker. zoom seeds an entry ending the given number of days from today, hall opens the
 * screen after its first load, and tap clicks a row.
 */
package com.ww.phone.activity.hutui;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import cn.bmob.v3.BmobUser;

import com.ww.core.util.TimeUtils;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.bean.T_HuTui;
import com.ww.phone.bean.T_HuTuiZoom;
import com.ww.phone.bean.T_User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HuTuiingActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	/**
	 * Negative days give an entry that has already expired, which the hall must leave out.
	 */
	static void zoom(T_User u, int days) {
		T_HuTuiZoom z = new T_HuTuiZoom();
		z.setUser(u);
		z.setEndDate(TimeUtils.getAfterDate(TimeUtils.getToday(), days));
		save(z);
	}

	static HuTuiingActivity hall() {
		HuTuiingActivity a = Robolectric.buildActivity(HuTuiingActivity.class).setup().get();
		idle();
		return a;
	}

	static void tap(HuTuiingActivity a, int row) {
		((ListView) a.findViewById(R.id.listView)).performItemClick(null, row + 1, 0);
		idle();
	}

	@Test
	public void hallListsLivePromotersNewestFirstAndOpensTheApplication() throws Exception {
		zoom(user("old", false), -1);
		zoom(user("li", false), 15);
		// The pause is longer than a second, so me's entry gets a later creation time and sorts
		// first.
		Thread.sleep(1100);
		T_User me = user("me", false);
		zoom(me, 15);
		// Logged out, a tap must send the user to login.
		BmobUser.logOut();
		HuTuiingActivity a = hall();
		assertEquals(2, adapter(a, R.id.listView).getCount());
		assertEquals("me", ((T_HuTuiZoom) adapter(a, R.id.listView).getItem(0)).getUser().getNick());

		tap(a, 0);
		assertEquals(".activity.user.LoginActivity", next(a));
		login("me");
		tap(a, 0);
		assertEquals("不能申请自己发布的互推", ShadowToast.getTextOfLatestToast());
		// Row 1 is li's entry, which belongs to another user, so the tap opens the picker.
		tap(a, 1);
		assertEquals(".activity.hutui.HuTuiChooseTabActivity", next(a));
	}

	@Test
	public void pagesOf20AndTheVipGateAfterFiveListings() {
		T_User li = user("li", false);
		for (int i = 0; i < 21; i++)
			zoom(li, 15);
		T_User me = user("me", false);
		// Six T_HuTui listings by me exceed the limit of five for non-members. A tap therefore
		// shows a dialog and starts nothing until member(me) runs.
		for (int i = 0; i < 6; i++) {
			T_HuTui h = new T_HuTui();
			h.setUser(me);
			save(h);
		}
		HuTuiingActivity a = hall();
		// 21 live entries give a full first page of 20 and one more on load-more.
		assertEquals(20, adapter(a, R.id.listView).getCount());
		a.onLoadMore();
		idle();
		assertEquals(21, adapter(a, R.id.listView).getCount());

		tap(a, 0);
		assertNull(next(a));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		member(me);
		tap(a, 0);
		assertEquals(".activity.hutui.HuTuiChooseTabActivity", next(a));
	}

	@Test
	public void aFailedLoadMoreAsksForTheSamePageAgain() {
		T_User li = user("li", false);
		for (int i = 0; i < 21; i++)
			zoom(li, 15);
		HuTuiingActivity a = hall();
		// A failed load-more must not advance the page, so the next load-more fetches the same
		// page and the list ends at 21.
		cloud.failing("T_HuTuiZoom", () -> {
			a.onLoadMore();
			idle();
		});
		a.onLoadMore();
		idle();
		assertEquals(21, adapter(a, R.id.listView).getCount());
	}

}
