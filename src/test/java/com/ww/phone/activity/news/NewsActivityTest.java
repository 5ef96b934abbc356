/*
 * Tests the news list and detail screens against a local HttpServer from Pages. The first test
 * opens one of the ten built-in items. It then checks that the detail page's nrtext block is
 * loaded into the WebView with its images stretched to full width. The second test serves a page
 * without that block and expects the cached text to stay in place and a retry toast to appear.
 * Every test stops its server, and clears the proxy if it set one, in finally, so later tests are
 * not routed to a dead server.
 */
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
import com.ww.phone.activity.news.db.NewsDBHelper;
import com.ww.phone.activity.news.entity.News;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

	@Test
	public void builtInNewsOpensAndItsTextIsFetchedAndShown() throws Exception {
		NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
		// Ten rows show before any network call, so these are the built-in items.
		assertEquals(10, adapter(a, R.id.listView).getCount());
		((ListView) a.findViewById(R.id.listView)).performItemClick(null, 1, 0);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), it.getComponent().getClassName());

		// Any path returns this snippet, so whatever URL the started intent carries gets it.
		HttpServer s = Pages.serve("/", "<div class=\"nrtext\"><p>资讯正文</p><img src=\"a.png\"></div>");
		Pages.proxy(s);
		try {
			NewsDetailActivity d = Robolectric.buildActivity(NewsDetailActivity.class, it).setup().get();
			final WebView w = (WebView) d.findViewById(R.id.content);
			// The detail page loads its HTML asynchronously, so the test waits until
			// loadDataWithBaseURL has been called.
			await(() -> shadowOf(w).getLastLoadDataWithBaseURL() != null);
			String html = shadowOf(w).getLastLoadDataWithBaseURL().data;
			// The img tag must come back rewritten with width=100%, while the paragraph stays as
			// it was.
			assertTrue(html, html.contains("<p>资讯正文</p>") && html.contains("<img width=100% src=\"a.png\">"));
		} finally {
			Pages.proxy(null);
			s.stop(0);
		}
	}

	@Test
	public void aDetailPageWithoutItsTextKeepsTheStoredTextAndAsksForARetry() throws Exception {
		// The page has no "nrtext" div, so nothing can be taken from it.
		HttpServer s = Pages.serve("/n", "<div class=\"other\">改版</div>");
		String url = Pages.url(s, "/n");
		News n = new News();
		n.setUrl(url);
		n.setTitle("资讯");
		new NewsDBHelper(app()).insertTable(Collections.singletonList(n));
		// Stored text is put in place first so the test can prove that a failed fetch does not
		// overwrite it.
		new NewsDBHelper(app()).updateNews(url, "<p>旧正文</p>");
		try {
			Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("url", url)).setup();
			await(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("获取详情失败，请重试", ShadowToast.getTextOfLatestToast());
			// getNewsById, keyed by the URL, still returns the old paragraph.
			assertEquals("<p>旧正文</p>", new NewsDBHelper(app()).getNewsById(url));
		} finally {
			s.stop(0);
		}
	}
}
