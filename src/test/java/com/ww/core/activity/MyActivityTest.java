/*
 * Checks that MyActivity's auto-refresh hooks toggle the progress bar with the R.id.refresh id in
 * the screen's own layout.
 */
package com.ww.core.activity;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ww.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

	/**
	 * A minimal subclass whose only view is a ProgressBar carrying the id the base class looks up.
	 */
	public static class RefreshingActivity extends MyActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			FrameLayout root = new FrameLayout(this);
			ProgressBar bar = new ProgressBar(this);
			bar.setId(R.id.refresh);
			// The bar starts GONE, so the VISIBLE check below can only pass if onAutoRefresh shows
			// it.
			bar.setVisibility(View.GONE);
			root.addView(bar);
			setContentView(root);
		}
	}

	@Test
	public void autoRefreshShowsAndHidesTheScreensProgressBar() {
		RefreshingActivity a = Robolectric.buildActivity(RefreshingActivity.class).setup().get();
		View bar = a.findViewById(R.id.refresh);
		a.onAutoRefresh();
		assertEquals(View.VISIBLE, bar.getVisibility());
		// completeAutoRefresh must undo the change, returning the bar to GONE.
		a.completeAutoRefresh();
		assertEquals(View.GONE, bar.getVisibility());
	}
}
