package com.ww.phone.activity.news;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.ww.phone.R;
import com.ww.phone.activity.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

	@Test
	public void builtInNewsOpensAndItsTextIsFetchedAndShown() throws Exception {
		NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
		assertEquals(10, adapter(a, R.id.listView).getCount());
		((ListView) a.findViewById(R.id.listView)).performItemClick(null, 1, 0);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), it.getComponent().getClassName());

		HttpServer s = Pages.serve("/", "<div class=\"nrtext\"><p>资讯正文</p><img src=\"a.png\"></div>");
		Pages.proxy(s);
		try {
			NewsDetailActivity d = Robolectric.buildActivity(NewsDetailActivity.class, it).setup().get();
			final WebView w = (WebView) d.findViewById(R.id.content);
			await(() -> shadowOf(w).getLastLoadData() != null);
			String html = shadowOf(w).getLastLoadData().data;
			assertTrue(html, html.contains("<p>资讯正文</p>") && html.contains("<img width=100% src=\"a.png\">"));
		} finally {
			Pages.proxy(null);
			s.stop(0);
		}
	}
}
