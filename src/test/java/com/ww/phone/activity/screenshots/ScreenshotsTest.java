/*
 * Walks ScreenshotsActivity through its four grid items. Each item goes from an input screen to a
 * show screen, checked through the text the show screen displays. The start helper checks which
 * activity was launched and builds it from that same intent, so extras carry through. forResult
 * plays the host-and-child round trip by hand. Other tests cover the sign-in and membership gates
 * on paid items, the agreement flag "xy_jietu", the amount and time checks on the input screens,
 * and a tap on the contacts header.
 */
package com.ww.phone.activity.screenshots;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ww.core.util.SharedHelper;
import com.ww.core.widget.wheel.DateAndTimePickActivity;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.lxr.LxrActivity;
import com.ww.phone.activity.screenshots.hongbao.WechatHongBaoInputActivity;
import com.ww.phone.activity.screenshots.hongbao.WechatHongBaoShowActivity;
import com.ww.phone.activity.screenshots.lingqian.WechatLingQianInputActivity;
import com.ww.phone.activity.screenshots.lingqian.WechatLingQianShowActivity;
import com.ww.phone.activity.screenshots.tixian.WechatTiXianInputActivity;
import com.ww.phone.activity.screenshots.tixian.WechatTiXianShowActivity;
import com.ww.phone.activity.screenshots.transfer.WechatTransferInputActivity;
import com.ww.phone.activity.screenshots.transfer.WechatTransferShowActivity;
import com.ww.phone.activity.user.LoginActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotsTest {
	@Rule
	public Cloud cloud = new Cloud();

	/**
	 * Fails unless the next started activity is c. Building from that intent keeps every extra the
	 * caller set.
	 */
	private static <T extends Activity> T start(Activity from, Class<T> c) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** Starts c for a result from host's click on id, lets act run it, hands its result back. */
	private static <T extends Activity> void forResult(Activity host, int id, Class<T> c, java.util.function.Consumer<T> act) {
		host.findViewById(id).performClick();
		Intent req = shadowOf(host).getNextStartedActivity();
		T child = Robolectric.buildActivity(c, req).setup().get();
		act.accept(child);
		shadowOf(host).receiveResult(req, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	/**
	 * When the agreement dialog is showing, pressing ok dismisses it; this is the step that stores
	 * "true" under xy_jietu.
	 */
	private ScreenshotsActivity open() {
		ScreenshotsActivity s = Robolectric.buildActivity(ScreenshotsActivity.class).setup().get();
		if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
			ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		return s;
	}

	/**
	 * Item id equals position, which is what the grid listener receives.
	 */
	private static void item(ScreenshotsActivity s, int i) {
		((GridView) s.findViewById(R.id.grid)).performItemClick(null, i, i);
	}

	@Test
	public void screenshots() {
		user("li", true);
		ScreenshotsActivity s = open();
		assertEquals("true", new SharedHelper(s).getValue("xy_jietu"));

		item(s, 0);
		Activity in = start(s, WechatLingQianInputActivity.class);
		// An amount of 88 must be shown as ￥88.00, with two decimals.
		type(in, R.id.jine, "88");
		in.findViewById(R.id.ok).performClick();
		assertEquals("￥88.00", text(start(in, WechatLingQianShowActivity.class), R.id.jine));

		item(s, 1);
		in = start(s, WechatTiXianInputActivity.class);
		type(in, R.id.jine, "500");
		in.findViewById(R.id.xzyh).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 1, 1);
		type(in, R.id.wh, "1234");
		in.findViewById(R.id.ok).performClick();
		Activity show = start(in, WechatTiXianShowActivity.class);
		assertEquals("中国建设银行 尾号1234 ￥500.00", text(show, R.id.yinhang) + " " + text(show, R.id.weihao) + " " + text(show, R.id.jine));

		item(s, 2);
		in = start(s, WechatHongBaoInputActivity.class);
		// Picking contact row 2 must return "阿杰" to the name field through onActivityResult.
		forResult(in, R.id.renyuan, LxrActivity.class, l -> ((ListView) l.findViewById(R.id.listView)).performItemClick(null, 2, 2));
		assertEquals("阿杰", text(in, R.id.name));
		type(in, R.id.hbje, "200");
		in.findViewById(R.id.ok).performClick();
		show = start(in, WechatHongBaoShowActivity.class);
		// The greeting line is filled in by default because none was typed.
		assertEquals("阿杰 200.00 恭喜发财，万事如意！", text(show, R.id.name) + " " + text(show, R.id.hbje) + " " + text(show, R.id.gxfc));

		item(s, 3);
		in = start(s, WechatTransferInputActivity.class);
		type(in, R.id.jine, "20");
		// Both pickers are confirmed with their defaults, so the two times are equal, which passes
		// the rule checked in inputRules.
		forResult(in, R.id.zzsj, DateAndTimePickActivity.class, p -> p.findViewById(R.id.set).performClick());
		forResult(in, R.id.sqsj, DateAndTimePickActivity.class, p -> p.findViewById(R.id.set).performClick());
		in.findViewById(R.id.ok).performClick();
		show = start(in, WechatTransferShowActivity.class);
		assertEquals("￥ 20.00", text(show, R.id.jine));
		// The show screen prefixes the input's transfer time with its label.
		assertEquals("转账时间：" + text(in, R.id.zzsj), text(show, R.id.zzsj));
	}

	@Test
	public void paidItemsNeedSignInThenMembership() {
		// No user is signed in here, so the paid item 1 leads to LoginActivity.
		ScreenshotsActivity s = open();
		item(s, 1);
		assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

		Cloud.open(1);
		user("li", false);
		item(s, 3);
		// A user created with false starts nothing and gets the upgrade dialog.
		assertNull(shadowOf(s).getNextStartedActivity());
		Dialog pay = ShadowDialog.getLatestDialog();
		assertEquals("去升级", ((TextView) pay.findViewById(R.id.ok)).getText().toString());

		// Clearing the flag makes the next screen show the agreement again. Cancel must leave the
		// flag empty.
		new SharedHelper(s).setValue("xy_jietu", "");
		Robolectric.buildActivity(ScreenshotsActivity.class).setup();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		assertEquals("", new SharedHelper(s).getValue("xy_jietu"));
	}

	@Test
	public void inputRules() {
		Activity hb = Robolectric.buildActivity(WechatHongBaoInputActivity.class).setup().get();
		type(hb, R.id.name, "阿杰");
		// 201 is refused with the 200 limit; the main test shows that 200 itself passes.
		type(hb, R.id.hbje, "201");
		hb.findViewById(R.id.ok).performClick();
		assertEquals("红包金额不能大于200", ShadowToast.getTextOfLatestToast());

		Activity zz = Robolectric.buildActivity(WechatTransferInputActivity.class).setup().get();
		type(zz, R.id.jine, "20");
		type(zz, R.id.zzsj, "2024-05-01 10:00");
		// The receive time is one minute earlier than the transfer time, so the screen refuses it
		// and starts nothing.
		type(zz, R.id.sqsj, "2024-05-01 09:59");
		zz.findViewById(R.id.ok).performClick();
		assertEquals("收钱时间不能早于转账时间", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(zz).getNextStartedActivity());
	}

	@Test
	public void aTapOnTheContactsHeaderPicksNoOne() {
		LxrActivity l = Robolectric.buildActivity(LxrActivity.class).setup().get();
		ListView list = (ListView) l.findViewById(R.id.listView);
		long t = SystemClock.uptimeMillis();
		for (int a : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, a, 10, 5, 0));
		// A second of looper time lets any delayed click run. A screen that is not finishing means
		// no contact was returned.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(l.isFinishing());
	}
}
