/*
 * Starts WebActivity with url and title extras. It checks that the title view shows the title,
 * that the WebView loads the url, and that the back control finishes the activity.
 */
package com.ww.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ww.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	@Test
	public void opensUrlWithTitleAndBackCloses() {
		// WebActivity reads "url" and "title" from the starting intent.
		Intent in = new Intent().putExtra("url", "file:///android_asset/about.html").putExtra("title", "关于");
		WebActivity a = Robolectric.buildActivity(WebActivity.class, in).setup().get();
		assertEquals("关于", ((TextView) a.findViewById(R.id.title)).getText().toString());
		// Robolectric's WebView shadow records the last URL passed to it, standing in for real
		// page loading.
		assertEquals("file:///android_asset/about.html",
				shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}
}
