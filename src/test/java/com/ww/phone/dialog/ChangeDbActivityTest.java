/*
 * Opens ChangeDbActivity under the Cloud rule and checks that it shows the bundled
 * shujuqianyi.html page and ignores the back key. It also checks that its R.id.addbottom button
 * runs an update check which reports no newer version.
 */
package com.ww.phone.dialog;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.ww.phone.R;
import com.ww.phone.activity.Cloud;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeDbActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	@Test
	public void showsTheMigrationPageBlocksBackAndChecksForAnUpdate() {
		ChangeDbActivity a = Robolectric.buildActivity(ChangeDbActivity.class).setup().get();
		WebView web = (WebView) a.findViewById(R.id.webview);
		assertEquals("file:///android_asset/shujuqianyi.html", shadowOf(web).getLastLoadedUrl());
		// Both the down and the up event are sent, since back handling may act on either; the
		// activity must still not be finishing.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(a.isFinishing());
		a.findViewById(R.id.addbottom).performClick();
		idle();
		assertEquals("您已经是最新版本", ShadowToast.getTextOfLatestToast());
	}
}
