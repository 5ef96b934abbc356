/*
 * Drives DiyActivity against a local page served by Pages: the test types the page address into
 * R.id.wangzhi, clicks R.id.queding, and checks either the result handed back to the caller or the
 * failure toast. Neither test uses the Cloud rule, and each stops its server in finally so the
 * port is freed even when an assertion fails.
 */
package com.ww.phone.activity.wxpyq;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.ww.phone.R;
import com.ww.phone.activity.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiyActivityTest {

	@Test
	public void typedAddressGivesBackItsTitleAndFirstImage() throws Exception {
		HttpServer s = Pages.serve("/d", "<html><head><title>网页标题</title></head><body><img src=\"http://127.0.0.1:1/p.png\"></body></html>");
		try {
			final DiyActivity a = Robolectric.buildActivity(DiyActivity.class).setup().get();
			((EditText) a.findViewById(R.id.wangzhi)).setText(Pages.url(s, "/d"));
			a.findViewById(R.id.queding).performClick();
			// The page is fetched after the click, so the test waits until the activity is
			// finishing before it reads the result intent.
			await(() -> a.isFinishing());
			Intent r = shadowOf(a).getResultIntent();
			assertEquals("网页标题", r.getStringExtra("title"));
			// The src of the page's img tag comes back unchanged as the image extra.
			assertEquals("http://127.0.0.1:1/p.png", r.getStringExtra("image"));
		} finally {
			s.stop(0);
		}
	}

	@Test
	public void aPageWithoutATitleIsReportedAndTheDialogEnds() throws Exception {
		HttpServer s = Pages.serve("/d", "<html><body>无标题</body></html>");
		try {
			final DiyActivity a = Robolectric.buildActivity(DiyActivity.class).setup().get();
			((EditText) a.findViewById(R.id.wangzhi)).setText(Pages.url(s, "/d"));
			a.findViewById(R.id.queding).performClick();
			await(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("获取数据失败，请稍后重试", ShadowToast.getTextOfLatestToast());
			// A page with no title ends in the toast, and the progress dialog must already be
			// dismissed by then.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			s.stop(0);
		}
	}
}
