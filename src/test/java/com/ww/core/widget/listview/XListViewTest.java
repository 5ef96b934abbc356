/*
 * Builds an XListView with a caller header and a two-item adapter. It checks that the list's own
 * refresh header stays collapsed at position 0 ahead of the caller's header, and that clicking the
 * footer calls onLoadMore once per load and never while pull-load is disabled.
 */
package com.ww.core.widget.listview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

	@Test
	public void headerRowStaysAtPositionZeroCollapsedAndFooterLoadsMoreOnlyWhileEnabled() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = new XListView(a);
		final List<String> calls = new ArrayList<String>();
		list.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {
				calls.add("refresh");
			}

			public void onLoadMore() {
				calls.add("more");
			}

			public void stopLoad() {
			}

			public void getList() {
			}
		});
		// Pull-load is enabled before the adapter is set, so the footer row is present.
		list.setPullLoadEnable(true);
		TextView own = new TextView(a);
		list.addHeaderView(own);
		list.setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		a.setContentView(list);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// Two headers: the list's own refresh header plus the one added above, so adapter items
		// start at position 2.
		assertEquals(2, list.getHeaderViewsCount());
		// The refresh header takes no space until it is pulled.
		assertEquals(0, list.getChildAt(0).getHeight());
		assertEquals(own, list.getAdapter().getView(1, null, list));
		assertEquals("a", list.getItemAtPosition(2));

		android.view.View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
		// The second click comes while the first load is still running, so it must not call
		// onLoadMore again.
		footer.performClick();
		footer.performClick();
		// stopLoadMore ends the load. Disabling pull-load afterwards means the third click must
		// also be ignored, which leaves exactly one "more".
		list.stopLoadMore();
		list.setPullLoadEnable(false);
		footer.performClick();
		assertEquals("[more]", calls.toString());
	}
}
