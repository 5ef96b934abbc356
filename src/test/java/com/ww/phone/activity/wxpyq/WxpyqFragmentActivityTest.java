/*
 * Exercises WxpyqFragmentActivity's category list over a LocalRestServer. Rows of the nested
 * T_Article shape are saved, and the tests check which rows the first tab lists and in what order,
 * what a tap passes to WeixinOtherActivity, and how a second page is merged. They also check that
 * the loading dialog is dismissed. Each test stops its server in finally, or at the point where it
 * needs the backend gone.
 */
package com.ww.phone.activity.wxpyq;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;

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

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WxpyqFragmentActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	/** A backend T_Article row. */
	static class T_Article extends BmobObject {
		String title, type, url, time, gzh;
		int px;

		T_Article(String type, int px, String time) {
			this.title = type + px;
			this.type = type;
			this.px = px;
			this.time = time;
			this.url = "http://127.0.0.1:1/" + px;
		}
	}

	@Test
	public void categoryListsItsArticlesNewestFirstAndTapOpensTheReader() throws Exception {
		LocalRestServer server = LocalRestServer.start();
		try {
			save(new T_Article("推荐", 1, "2020-01-01"));
			save(new T_Article("推荐", 3, "2020-01-02"));
			// This row is dated in the future and, together with the 情感 row from another category,
			// is left out: the list expects exactly two items.
			save(new T_Article("推荐", 2, "2099-01-01"));
			save(new T_Article("情感", 4, "2020-01-01"));
			WxpyqFragmentActivity a = Robolectric.buildActivity(WxpyqFragmentActivity.class,
					new Intent().putExtra("title", "朋友圈广告植入")).setup().get();
			final ListView list = (ListView) a.findViewById(R.id.listView);
			await(() -> list.getAdapter() != null && adapter(a, R.id.listView).getCount() == 2);
			ListAdapter ad = adapter(a, R.id.listView);
			// Newest first: 推荐3, dated 2020-01-02, comes before 推荐1, dated 2020-01-01.
			assertEquals("推荐3", ((com.ww.phone.activity.main.entity.T_Article) ad.getItem(0)).getTitle());
			assertEquals("推荐1", ((com.ww.phone.activity.main.entity.T_Article) ad.getItem(1)).getTitle());

			// Position 1 opens the adapter's item 0, 推荐3, as the url and time asserted below show.
			list.performItemClick(null, 1, 0);
			Intent it = shadowOf(a).getNextStartedActivity();
			assertEquals(WeixinOtherActivity.class.getName(), it.getComponent().getClassName());
			assertEquals("http://127.0.0.1:1/3", it.getStringExtra("url"));
			assertEquals("2020-01-02", it.getStringExtra("time"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void aFurtherPageJoinsTheListOnTheMainThread() throws Exception {
		LocalRestServer server = LocalRestServer.start();
		try {
			for (int px = 1; px <= 21; px++)
				save(new T_Article("推荐", px, "2020-01-01"));
			WxpyqFragmentActivity a = Robolectric.buildActivity(WxpyqFragmentActivity.class).setup().get();
			await(() -> ((ListView) a.findViewById(R.id.listView)).getAdapter() != null
					&& adapter(a, R.id.listView).getCount() == 20);
			ViewPager pager = (ViewPager) a.findViewById(R.id.mViewPager);
			((WxpyqFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)).onLoadMore();
			// Waits up to 500 times 10 ms until the next page has posted work to the main looper,
			// which happens while the test thread sleeps.
			for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
				Thread.sleep(10);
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
		// The first pass sees a running but empty backend; after stop, the second pass sees a
		// failing one, and both must dismiss the dialog.
		loadingEnds();
		server.stop();
		loadingEnds();
	}

	private void loadingEnds() throws Exception {
		// The reset ensures the dialog checked is the one this activity shows, not one left from
		// the earlier pass.
		ShadowDialog.reset();
		Robolectric.buildActivity(WxpyqFragmentActivity.class).setup();
		await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
