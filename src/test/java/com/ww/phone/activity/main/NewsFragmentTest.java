/*
 * Tests the news list fragment against a LocalRestServer. It covers the first page of 20 articles,
 * a further page that arrives asynchronously through the main looper, and dismissal of the loading
 * dialog when the first page is empty or the server is down. show attaches the fragment, with a
 * text argument, to a bare FragmentActivity and runs the transaction at once.
 */
package com.ww.phone.activity.main;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.LocalRestServer;

import com.ww.phone.R;
import com.ww.phone.activity.Cloud;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
	@Rule
	public Cloud cloud = new Cloud();

	/** A backend T_Article row. */
	static class T_Article extends BmobObject {
		String title, type, url, image;
		int px;

		/**
		 * Title and url are derived from px, so type 推荐 with px 3 gives the title 推荐3 and a url
		 * ending in /3. The image is empty.
		 */
		T_Article(String type, int px) {
			this.title = type + px;
			this.type = type;
			this.px = px;
			this.url = "http://127.0.0.1:1/" + px;
			this.image = "";
		}
	}

	private NewsFragment show(FragmentActivity a) {
		NewsFragment f = new NewsFragment();
		Bundle b = new Bundle();
		b.putString("text", "推荐");
		f.setArguments(b);
		a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
		// Executing pending transactions at once makes the fragment's view exist before show
		// returns.
		a.getSupportFragmentManager().executePendingTransactions();
		return f;
	}

	@Test
	public void aFurtherPageJoinsTheListOnTheMainThread() throws Exception {
		LocalRestServer server = LocalRestServer.start();
		try {
			// 21 rows of the 推荐 type fill one 20-row page and leave one over.
			for (int px = 1; px <= 21; px++)
				save(new T_Article("推荐", px));
			FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
			NewsFragment f = show(a);
			await(() -> a.findViewById(R.id.listView) != null && adapter(a, R.id.listView) != null
					&& adapter(a, R.id.listView).getCount() == 20);
			f.onLoadMore();
			// Waits up to about five seconds, in 10 ms steps, for the load to post something to
			// the main looper, without running that message.
			for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
				Thread.sleep(10);
			// Nothing posted has run yet, so the list still holds 20.
			assertEquals(20, adapter(a, R.id.listView).getCount());
			// The page is posted before the message that refreshes the adapter.
			await(() -> adapter(a, R.id.listView).getCount() == 21);
			assertEquals(21, adapter(a, R.id.listView).getCount());
		} finally {
			server.stop();
		}
	}

	@Test
	public void anEmptyOrFailedFirstPageLetsGoOfTheLoadingDialog() throws Exception {
		LocalRestServer server = LocalRestServer.start();
		// Runs first with the server up but holding no rows, then with it stopped so the request
		// fails.
		loadingEnds();
		server.stop();
		loadingEnds();
	}

	private void loadingEnds() throws Exception {
		// The reset ensures the latest dialog is the one this fragment shows, not one left from
		// the previous run.
		ShadowDialog.reset();
		show(Robolectric.buildActivity(FragmentActivity.class).setup().get());
		await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
