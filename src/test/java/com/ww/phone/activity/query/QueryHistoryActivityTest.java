/*
 * Tests the query flow against a local HttpServer. QueryHistoryActivity loads hot words from the
 * server named by "taskUrl" and passes a typed word to QueryActivity as "key". QueryActivity
 * fetches the /weixinwap result page, parses its list items and opens WeixinOtherActivity on a
 * tap. The second test checks that a key with reserved characters reaches the server whole. The
 * proxy is set only while QueryActivity fetches and is cleared in finally along with stopping the
 * server.
 */
package com.ww.phone.activity.query;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.ww.phone.R;
import com.ww.phone.activity.Pages;
import com.ww.phone.activity.wxpyq.WeixinOtherActivity;

import java.net.URLDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueryHistoryActivityTest {

	@Test
	public void hotWordsComeFromTheServerAndATypedWordIsSearchedAndOpened() throws Exception {
		// One path serves hot words as JSON and the other serves a result list, one li per result.
		HttpServer s = Pages.serve("/wsfxlq/hotword", "{\"results\":[{\"title\":\"热词\"}]}", "/weixinwap",
				"<ul class=\"pic-list\"><li><a href=\"http://127.0.0.1:1/x\"><img src=\"http://img/?url=http://127.0.0.1:1/i.png\"></a>"
						+ "<p>结果</p><span class=\"s2\" data-sourcename=\"号\"></span><span class=\"s3\" data-lastmodified=\"1500000000\"></span></li></ul>");
		// Points the hot-word request at this server's root.
		values("taskUrl", Pages.url(s, ""));
		try {
			final QueryHistoryActivity h = Robolectric.buildActivity(QueryHistoryActivity.class).setup().get();
			await(() -> adapter(h, R.id.listView).getCount() == 1);
			// Each list item is just the hot word's title string.
			assertEquals("热词", adapter(h, R.id.listView).getItem(0));
			((EditText) h.findViewById(R.id.query)).setText("wx");
			// right_txt starts the search, carrying the typed text as the key extra.
			h.findViewById(R.id.right_txt).performClick();
			Intent q = shadowOf(h).getNextStartedActivity();
			assertEquals("wx", q.getStringExtra("key"));

			Pages.proxy(s);
			final QueryActivity a = Robolectric.buildActivity(QueryActivity.class, q).setup().get();
			final ListView list = (ListView) a.findViewById(R.id.listView);
			await(() -> list.getAdapter() != null);
			// The tap passes the li's link as url and its p text as title, and the source is
			// always "搜索".
			list.performItemClick(null, 0, 0);
			Intent r = shadowOf(a).getNextStartedActivity();
			assertEquals(WeixinOtherActivity.class.getName(), r.getComponent().getClassName());
			assertEquals("http://127.0.0.1:1/x", r.getStringExtra("url"));
			assertEquals("结果", r.getStringExtra("title"));
			assertEquals("搜索", r.getStringExtra("source"));
		} finally {
			Pages.proxy(null);
			s.stop(0);
		}
	}

	@Test
	public void aKeyWithSpacesAndSignsIsSearchedWhole() throws Exception {
		final String[] query = new String[1];
		HttpServer s = Pages.serve();
		// The handler only records the raw query string and sends an empty 200 reply.
		s.createContext("/weixinwap", ex -> {
			query[0] = ex.getRequestURI().getRawQuery();
			ex.sendResponseHeaders(200, 0);
			ex.close();
		});
		Pages.proxy(s);
		try {
			Robolectric.buildActivity(QueryActivity.class, new Intent().putExtra("key", "面膜 a&b#c 50%")).setup();
			await(() -> query[0] != null);
			// The first &-separated parameter must be query= and decode back to the exact key. An
			// unencoded &, # or % would split or corrupt it.
			assertEquals("面膜 a&b#c 50%", URLDecoder.decode(query[0].split("&")[0].substring("query=".length()), "UTF-8"));
		} finally {
			Pages.proxy(null);
			s.stop(0);
		}
	}
}
