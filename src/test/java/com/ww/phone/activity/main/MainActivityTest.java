/*
 * Tests the home screen against the Cloud backend. It covers the function grid in normal and
 * review modes, where grid entries lead, the banner and marquee, server-driven sections, the
 * notice counter, the red packet popup and the back-key prompt. The helpers seed T_VALUE rows,
 * start the screen after its first loads, read grid entry names and click grid cells. The local
 * click and next take precedence over Cloud's versions for MainActivity arguments, and this next
 * returns the Intent itself.
 */
package com.ww.phone.activity.main;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ww.core.activity.WebActivity;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.hutui.HuTuiingActivity;
import com.ww.phone.activity.notice.NoticeActivity;
import com.ww.phone.activity.notice.entity.T_Notice;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.activity.user.OtherUserActivity;
import com.ww.phone.bean.T_Fans;
import com.ww.phone.bean.T_OPEN;
import com.ww.phone.bean.T_Slide;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_VALUE;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	/**
	 * Saves a key, value and desc row and returns what save gives back.
	 */
	static T_VALUE value(String key, String value, String desc) {
		T_VALUE v = new T_VALUE();
		v.setKey(key);
		v.setValue(value);
		v.setDesc(desc);
		return save(v);
	}

	static MainActivity start() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return a;
	}

	/**
	 * Reads the Moudel names in adapter order, so a whole grid can be compared as one list string.
	 */
	static List<String> names(MainActivity a) {
		GridView grid = (GridView) a.findViewById(R.id.zygn);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			names.add(((com.ww.phone.activity.main.entity.Moudel) grid.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	/**
	 * Passes position as both the position and the id arguments.
	 */
	static void click(MainActivity a, int grid, int position) {
		GridView g = (GridView) a.findViewById(grid);
		g.performItemClick(null, position, position);
	}

	static Intent next(MainActivity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void startShowsTheFullModuleGrid() {
		MainActivity a = start();
		assertEquals("[精准散粉, 朋友圈广告植入, 朋友圈互推, 微商交易截图, 加入微信群, 生成二维码, 赚零花钱, 免费会员]",
				names(a).toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.qtt).getVisibility());
	}

	@Test
	public void reviewStatusFromTOpenShowsTheReviewGrid() {
		T_OPEN open = new T_OPEN();
		open.setStatus(2);
		open.setVersionCode(1);
		open.setVersionTag("official");
		save(open);
		// Only the second launch is checked, so the status loaded during the first launch has
		// taken effect, as in the popup tests below.
		start();
		MainActivity a = start();
		// Status 2 swaps in the four-entry review grid, hides qtt and renames the wxfz section
		// title.
		assertEquals("[微商学院, 生成二维码, 我的广告, 送会员]", names(a).toString());
		assertEquals(View.GONE, a.findViewById(R.id.qtt).getVisibility());
		assertEquals("互推", ((TextView) a.findViewById(R.id.wxfztitle)).getText().toString());
	}

	@Test
	public void gridEntryOpensItsScreenLoginOrTheHelperApp() {
		MainActivity a = start();
		// Entry 2 opens the hall with its grid name as the title.
		click(a, R.id.zygn, 2);
		Intent it = next(a);
		assertEquals(HuTuiingActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("朋友圈互推", it.getStringExtra("title"));
		// Entry 7 needs sign-in, so with no user it opens login.
		click(a, R.id.zygn, 7);
		assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
		// Once the helper app is installed, entry 6 launches that app's component directly.
		ComponentName qtt = install("com.jifen.qukan");
		click(a, R.id.zygn, 6);
		assertEquals(qtt, next(a).getComponent());
	}

	@Test
	public void bannerSlidesOpenTheAlipayPageAndTheH5AdAndTheMarqueeRuns() {
		// The h5adv value supplies the link for the banner slide at index 2.
		value("h5adv", "http://127.0.0.1:1/h5", null);
		MainActivity a = start();
		ViewPager banner = (ViewPager) a.findViewById(R.id.viewPager);
		banner.getChildAt(0).performClick();
		assertEquals(ZfblhbActivity.class.getName(), next(a).getComponent().getClassName());
		banner.setCurrentItem(2);
		banner.getChildAt(0).performClick();
		Intent web = next(a);
		assertEquals("福利", web.getStringExtra("title"));
		assertEquals("http://127.0.0.1:1/h5", web.getStringExtra("url"));
		// Once running, the marquee text starts with its fixed greeting.
		assertTrue(((TextView) a.findViewById(R.id.days)).getText().toString().startsWith("恭喜"));
	}

	@Test
	public void homeSectionsShowServerRowsAndOpenTheirTargets() throws Exception {
		T_User u = new T_User();
		u.setUsername("wang");
		u.setPassword("pw");
		u.setNick("小王");
		// The signed-up user becomes a fan row with its nickname, then logs out so the home screen
		// loads as a guest.
		signUp(u);
		T_Fans fans = new T_Fans();
		fans.setUser(u);
		save(fans);
		cn.bmob.v3.BmobUser.logOut();
		T_Slide slide = new T_Slide();
		slide.setType("main");
		slide.setTitle("活动");
		slide.setImg("http://127.0.0.1:1/s.png");
		slide.setUrl("http://127.0.0.1:1/slide");
		slide.setOpen(1);
		slide.setPx(1);
		save(slide);
		MainActivity a = start();
		// The slide banner gets its click listener only after the T_Slide query returns, so await
		// polls for it instead of relying on one idle.
		await(() -> a.findViewById(R.id.gradient).hasOnClickListeners());
		// The first mingpian card is wang's and opens that user's card with nicheng set to the
		// nickname.
		click(a, R.id.mingpian, 0);
		Intent card = next(a);
		assertEquals(OtherUserActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("小王", card.getStringExtra("nicheng"));
		a.findViewById(R.id.gradient).performClick();
		Intent web = next(a);
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://127.0.0.1:1/slide", web.getStringExtra("url"));
		assertEquals(4, ((GridView) a.findViewById(R.id.cjrm)).getAdapter().getCount());
		assertEquals(4, ((GridView) a.findViewById(R.id.wxfz)).getAdapter().getCount());
		click(a, R.id.wsxy, 0);
		// wsxy entry 0 carries a fixed desc in its intent.
		assertEquals("云微商终极版张老师公开课", next(a).getStringExtra("desc"));
	}

	@Test
	public void redPacketPopupShowsOncePerUpdateAndActsOnItsDesc() {
		T_VALUE hb = new T_VALUE();
		hb.setKey("main_dialog");
		hb.setValue("领红包");
		hb.setSize("600_800");
		hb.setDesc("url=http://127.0.0.1:1/hb");
		save(hb);
		// The first launch only loads the main_dialog row and starts nothing. The second launch
		// shows the popup. After the popup is acted on, a third launch starts nothing because that
		// update has been seen.
		assertNull(next(start()));
		MainActivity a = start();
		Intent popup = next(a);
		assertEquals(HongBaoActivity.class.getName(), popup.getComponent().getClassName());
		HongBaoActivity h = Robolectric.buildActivity(HongBaoActivity.class, popup).setup().get();
		h.findViewById(R.id.bg).performClick();
		assertEquals("http://127.0.0.1:1/hb", shadowOf(h).getNextStartedActivity().getStringExtra("url"));
		// After acting on its desc, the popup finishes itself.
		assertTrue(h.isFinishing());
		assertNull(next(start()));
	}

	@Test
	public void aSwitchedOffPopupRowIsIgnored() {
		T_VALUE hb = new T_VALUE();
		hb.setKey("main_dialog");
		hb.setValue("领红包");
		// open set to false suppresses the popup even on the second launch.
		hb.setOpen("false");
		save(hb);
		start();
		assertNull(next(start()));
	}

	@Test
	public void noticesButtonOpensNoticesAndShowsTheCount() {
		T_Notice n = new T_Notice();
		// A notice addressed to all counts for every user, so the badge shows 1.
		n.setUserId("all");
		n.setContent("新功能上线");
		n.setTime("2024-01-01 10:00:00");
		save(n);
		MainActivity a = start();
		assertNull(a.findViewById(R.id.back)); // the first screen has no back arrow
		TextView count = (TextView) a.findViewById(R.id.count);
		assertEquals("1", count.getText().toString());
		assertEquals(View.VISIBLE, count.getVisibility());
		a.findViewById(R.id.right).performClick();
		Intent it = next(a);
		assertEquals(NoticeActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("通知公告", it.getStringExtra("title"));
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity a = start();
		// onKeyDown consumes back and shows a confirm dialog, leaving the screen running.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(!a.isFinishing());
	}
}
