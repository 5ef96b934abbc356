/*
 * Checks TimeUtils' string-based date helpers: day arithmetic across month, year and leap-day
 * boundaries, signed day differences, pattern reformatting, picker-time comparison and relative
 * "今天/昨天" labels.
 */
package com.ww.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

	@Test
	public void dateArithmeticCrossesMonthsYearsAndLeapDays() {
		// Adding two days to the end of a leap February passes through the 29th before reaching
		// March 1.
		assertEquals("2024-03-01", TimeUtils.getAfterDate("2024-02-28", 2));
		assertEquals("2025-01-10", TimeUtils.getAfterDate("2024-12-31", 10));
		assertEquals("2024-02-29", TimeUtils.getBeforDay("2024-03-01"));
		// A whole leap year counts 366 days.
		assertEquals(366, TimeUtils.getDaysBetween("2024-01-01", "2025-01-01"));
		// The difference is signed, so an end before the start gives -1.
		assertEquals(-1, TimeUtils.getDaysBetween("2017-10-25", "2017-10-24"));
		assertEquals("2017-10-24", TimeUtils.format("2017-10-24 08:30:00", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
	}

	@Test
	public void comparedTimeAcceptsSameOrLaterPickerTimes() {
		// Equal times count as acceptable, so the comparison is "same or later".
		assertTrue(TimeUtils.comparedTime("2024-03-07 09:05", "2024-03-07 09:05"));
		assertTrue(TimeUtils.comparedTime("2024-03-07 09:05", "2024-03-08 00:00"));
		assertFalse(TimeUtils.comparedTime("2024-03-07 09:05", "2024-03-07 09:04"));
		// An empty first time yields false instead of matching.
		assertFalse(TimeUtils.comparedTime("", "2024-03-07 09:04"));
	}

	@Test
	public void createdAtShowsRelativeDayAndTime() {
		// Only hours and minutes follow the label, so the seconds are dropped.
		assertEquals("今天 08:30", TimeUtils.formatDateTime(TimeUtils.getToday() + " 08:30:15"));
		assertEquals("昨天 23:59", TimeUtils.formatDateTime(TimeUtils.getBeforDay(TimeUtils.getToday()) + " 23:59:00"));
		// getdays works from milliseconds, and the current instant falls on "today".
		assertEquals("今天", TimeUtils.getdays(System.currentTimeMillis()));
	}
}
