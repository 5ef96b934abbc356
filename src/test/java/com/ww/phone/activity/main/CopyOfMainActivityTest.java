/*
 * Checks that the older home screen builds its ten-entry function grid and that an entry starts
 * its screen with the entry's label as the title extra.
 */
package com.ww.phone.activity.main;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.ewm.EwmMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CopyOfMainActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	@Test
	public void oldHomeOpensWithItsGridAndItsEntriesOpenTheirScreens() {
		CopyOfMainActivity a = Robolectric.buildActivity(CopyOfMainActivity.class).setup().get();
		// idle lets queued loads settle before the grid is read.
		idle();
		GridView grid = (GridView) a.findViewById(R.id.zygn);
		assertEquals(10, grid.getAdapter().getCount());
		// Entry 7 opens the QR code screen, passing 7 as both the position and the id.
		grid.performItemClick(null, 7, 7);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(EwmMainActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("二维码", it.getStringExtra("title"));
	}
}
