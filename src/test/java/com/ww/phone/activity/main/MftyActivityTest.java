/*
 * Tests the free membership screen, whose rows each grant membership in a different way. Before
 * each test a signed-in user and a tggzh value are set up, and tap finds a row by title and clicks
 * it. The follow row copies the value and opens the messaging app, and the review row opens
 * FActivity. The partner app row grants 31 days of membership once when the app is installed, or
 * opens its store page when it is absent.
 */
package com.ww.phone.activity.main;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.ww.core.util.TimeUtils;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.main.entity.Mfty;
import com.ww.phone.activity.setting.FActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_WenZhang;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MftyActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	private MftyActivity a;

	@Before
	public void signedIn() {
		// tggzh holds the account id that the follow row copies.
		values("tggzh", "wstool");
		T_User u = new T_User();
		u.setUsername("li");
		u.setPassword("pw");
		signUp(u);
		a = Robolectric.buildActivity(MftyActivity.class, new Intent().putExtra("title", "免费会员")).setup().get();
	}

	/**
	 * Clicks every row whose title matches, then idles so any backend update completes.
	 */
	private void tap(String title) {
		ListView list = (ListView) a.findViewById(R.id.listView);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (title.equals(((Mfty) list.getAdapter().getItem(i)).getTitle())) {
				list.performItemClick(null, i, i);
			}
		}
		idle();
	}

	@Test
	public void followReviewAndPartnerAppGiveTheirWays() {
		install("com.tencent.mm");
		tap("关注微信公众号");
		ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("wstool", cm.getText().toString());
		assertEquals("com.tencent.mm", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
		tap("好评送会员");
		assertEquals(FActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		install("com.fanlitao.fanli");
		tap("安装返利淘");
		// The grant sets the user's end date 31 days after today.
		idle();
		String end = TimeUtils.getAfterDate(TimeUtils.getToday(), 31);
		assertEquals(end, me().getEndDate());
		// A second claim is refused and leaves the end date unchanged.
		tap("安装返利淘");
		assertEquals("您已经领取过会员了，不可重复领取", ShadowToast.getTextOfLatestToast());
		assertEquals(end, me().getEndDate());
	}

	@Test
	public void partnerAppNotInstalledOpensItsStorePage() {
		tap("安装返利淘");
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals("https://sj.qq.com/myapp/detail.htm?apkName=com.fanlitao.fanli", it.getStringExtra("url"));
		// No T_WenZhang row is written when the app is missing.
		assertEquals(0, count(T_WenZhang.class));
	}
}
