/*
 * Tests daily check-in on ShareActivity. The first tap on the jifen view extends the signed-in
 * user's end date by one day. A second tap on the same day only shows the already-checked-in toast
 * and leaves the date as it was.
 */
package com.ww.phone.activity.share;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.ww.core.util.TimeUtils;
import com.ww.phone.activity.Cloud;
import com.ww.phone.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	@Test
	public void shareChecksInOncePerDayForOneDay() {
		String today = TimeUtils.getToday();
		user("u", TimeUtils.getAfterDate(today, 2));
		Activity s = Robolectric.buildActivity(ShareActivity.class).setup().get();
		s.findViewById(R.id.jifen).performClick();
		idle();
		// The user's end date started two days ahead, so one check-in moves it to today plus
		// three.
		assertEquals(TimeUtils.getAfterDate(today, 3), me().getEndDate());
		s.findViewById(R.id.jifen).performClick();
		idle();
		assertEquals("您今天已经签过到了", ShadowToast.getTextOfLatestToast());
		assertEquals(TimeUtils.getAfterDate(today, 3), me().getEndDate());
	}
}
