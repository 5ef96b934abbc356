/*
 * Tests what happens when a slide on MainActivity is tapped. Each case stores one slide in the
 * local table and has SlideUtil build the slide view from it. It then clicks that view and returns
 * the next activity that was started, or null when the tap started nothing. The slide's content is
 * a comma-separated list of key=value pairs that picks the action.
 */
package com.ww.phone.activity.main.utils;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.main.MainActivity;
import com.ww.phone.activity.main.MftyActivity;
import com.ww.phone.activity.main.db.SlideDBHelper;
import com.ww.phone.activity.main.entity.Slide;
import com.ww.phone.activity.user.LoginActivity;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideUtilTest {
	@Rule
	public Cloud cloud = new Cloud();

	/**
	 * Same as the three-argument form, with no link URL.
	 */
	private Intent tap(String content, String needLogin) {
		return tap(content, needLogin, null);
	}

	private Intent tap(String content, String needLogin, String url) {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		Slide s = new Slide();
		s.setId("s1");
		s.setType("main");
		// The image points at an unreachable local address, so the tests never depend on a real
		// picture.
		s.setImage("http://127.0.0.1:1/s.png");
		s.setTitle("活动");
		s.setContent(content);
		s.setUrl(url);
		s.setNeedLogin(needLogin);
		// The row must be in the table before initSlide reads it, or there is nothing to tap.
		new SlideDBHelper(a).insert(Collections.singletonList(s));
		new SlideUtil(a).initSlide();
		a.findViewById(R.id.gradient).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void slideContentCopiesAndOpensAnAppOrStartsTheNamedScreen() {
		// The package named here is not installed. The test only checks that the copy value still
		// reaches the clipboard.
		tap("package=com.none.app,copy=wx123", "false");
		ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("wx123", cm.getText().toString());
		// An "activity" key starts that class by name, and the other pairs, here "title", travel
		// along as string extras.
		Intent it = tap("activity=com.ww.phone.activity.main.MftyActivity,title=送会员", "false");
		assertEquals(MftyActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("送会员", it.getStringExtra("title"));
	}

	@Test
	public void slideWithAnAppLinkOpensIt() {
		// With null content and a URL set, the tap opens the URL through a plain VIEW intent.
		Intent it = tap(null, "false", "market://details?id=com.none.app");
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals("market://details?id=com.none.app", it.getDataString());
	}

	@Test
	public void slideThatNeedsLoginSendsAGuestToSignIn() {
		// No user is signed in, so needLogin "true" sends the tap to LoginActivity and not to the
		// named screen.
		Intent it = tap("activity=com.ww.phone.activity.main.MftyActivity", "true");
		assertEquals(LoginActivity.class.getName(), it.getComponent().getClassName());
	}
}
