/*
 * Tests NoticeActivity against notice rows seeded into the Cloud backend. The screen shows only
 * rows for "all", newest first, and caches them in NoticeDBHelper. A tap on a notice with a URL
 * opens WebActivity. A pull-up at the end of a full page of 20 fetches the rest, and a pull-down
 * with no network stops the header spinner. Gestures are sent as raw MotionEvents with one shared
 * down time so the list treats them as a single drag.
 */
package com.ww.phone.activity.notice;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.bmob.v3.BmobObject;

import com.ww.core.activity.WebActivity;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.notice.db.NoticeDBHelper;
import com.ww.phone.activity.notice.entity.Notice;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	/** A backend notice row. */
	static class T_Notice extends BmobObject {
		String userId, content, time, url;

		T_Notice(String userId, String content, String time, String url) {
			this.userId = userId;
			this.content = content;
			this.time = time;
			this.url = url;
		}
	}

	@Test
	public void noticesShowNewestFirstAreCachedAndALinkOpens() throws Exception {
		// Two rows target "all" and one targets another user. Only the first two may appear,
		// ordered by time with the later one first.
		save(new T_Notice("all", "旧", "2020-01-01 10:00:00", null));
		save(new T_Notice("all", "新", "2020-01-02 10:00:00", "http://127.0.0.1:1/n"));
		save(new T_Notice("someone", "别人的", "2020-01-03 10:00:00", null));
		final NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class,
				new Intent().putExtra("title", "通知公告")).setup().get();
		await(() -> ((ListView) a.findViewById(R.id.listView)).getAdapter() != null);
		assertEquals(2, adapter(a, R.id.listView).getCount());
		assertEquals("新", ((Notice) adapter(a, R.id.listView).getItem(0)).getContent());
		// Both shown notices are also written to the local cache.
		assertEquals(2, new NoticeDBHelper(a).getNoticeList().size());

		((ListView) a.findViewById(R.id.listView)).performItemClick(null, 1, 0);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("http://127.0.0.1:1/n", it.getStringExtra("url"));
	}

	@Test
	public void aPullUpAtTheEndOfAFullPageLoadsTheNextPage() throws Exception {
		// 25 rows, one per day, so n25 is the newest and n1 the oldest.
		for (int i = 1; i <= 25; i++)
			save(new T_Notice("all", "n" + i, String.format("2020-01-%02d 10:00:00", i), null));
		final NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.listView);
		await(() -> list.getAdapter() != null);
		// Only the first page of 20 is loaded at start.
		assertEquals(20, adapter(a, R.id.listView).getCount());

		// The last row must be visible, or the pull-up would not count as being at the end.
		list.setSelection(list.getCount() - 1);
		idle();
		assertEquals(list.getCount() - 1, list.getLastVisiblePosition());
		long t = SystemClock.uptimeMillis();
		// Down at y=400, then up to 280, makes a 120-pixel upward drag at x=100, which is a
		// pull-up.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 400 }, { MotionEvent.ACTION_MOVE, 340 },
				{ MotionEvent.ACTION_MOVE, 280 }, { MotionEvent.ACTION_UP, 280 } })
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
		await(() -> adapter(a, R.id.listView).getCount() == 25);
		assertEquals(25, adapter(a, R.id.listView).getCount());
		// After the second page, the oldest notice, n1, sits at the last index, 24.
		assertEquals("n1", ((Notice) adapter(a, R.id.listView).getItem(24)).getContent());
	}

	@Test
	public void aPullDownWithoutANetworkEndsTheRefresh() throws Exception {
		Notice n = new Notice();
		n.setId("n1");
		n.setContent("已存");
		n.setTime("2020-01-01 10:00:00");
		// A cached notice gives the list something to show while offline.
		new NoticeDBHelper(app()).insertNotice(Collections.singletonList(n));
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing all networks and setting a null active network makes the activity see no
		// connection.
		shadowOf(cm).clearAllNetworks();
		shadowOf(cm).setActiveNetworkInfo(null);
		final NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.listView);
		await(() -> list.getAdapter() != null);
		long t = SystemClock.uptimeMillis();
		// Dragging down from y=100 to 700 pulls the header 600 pixels, past its refresh point.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 100 }, { MotionEvent.ACTION_MOVE, 700 } })
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
		// idle() lets the list handle the move before the release, so the UP event finds the
		// header already pulled.
		idle();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
		idle();
		// An invisible progress bar shows the refresh ended even though no fetch could run.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.xlistview_header_progressbar).getVisibility());
	}
}
