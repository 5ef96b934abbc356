package com.ww.core.widget.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ww.core.R;
import com.ww.phone.activity.screenshots.transfer.WechatTransferInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Follows a date-time pick from WechatTransferInputActivity through DateAndTimePickActivity and
 * back. Clicking the zzsj field starts the picker for a result, the picked year, month, day, hour
 * and minute are returned as one "yyyy-MM-dd HH:mm" string, and the caller writes that string into
 * the field.
 */
@RunWith(RobolectricTestRunner.class)
public class DateAndTimePickActivityTest {

	/**
	 * NumberPicker.setValue changes the value without user input, which stands in for scrolling
	 * the wheel.
	 */
	private static void pick(Activity a, int id, int value) {
		((NumberPicker) a.findViewById(id)).setValue(value);
	}

	@Test
	public void returnsPickedDateTimeToCaller() {
		WechatTransferInputActivity caller = Robolectric.buildActivity(WechatTransferInputActivity.class).setup().get();
		TextView zzsj = (TextView) caller.findViewById(com.ww.phone.R.id.zzsj);
		zzsj.performClick();
		// The click must have started an activity for a result, and this captures the intent it
		// used.
		ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
		assertEquals(DateAndTimePickActivity.class.getName(), asked.intent.getComponent().getClassName());

		// The picker is built from the caller's own intent, so any extras the caller sends reach
		// it.
		DateAndTimePickActivity picker = Robolectric.buildActivity(DateAndTimePickActivity.class, asked.intent).setup().get();
		// One above the minimum keeps the year inside the picker's range, whatever range it
		// builds.
		int year = ((NumberPicker) picker.findViewById(R.id.year)).getMinValue() + 1;
		pick(picker, R.id.year, year);
		pick(picker, R.id.month, 3);
		pick(picker, R.id.day, 7);
		pick(picker, R.id.hour, 9);
		pick(picker, R.id.minute, 5);
		picker.findViewById(R.id.set).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		// Single-digit month, day, hour and minute come back zero-padded, for example month 3
		// becomes "03" and minute 5 becomes "05".
		String expected = year + "-03-07 09:05";
		assertEquals(expected, result.getStringExtra("date"));
		// The picker's result is delivered back to the caller by hand, which must then write the
		// string into zzsj.
		shadowOf(caller).receiveResult(asked.intent, Activity.RESULT_OK, result);
		assertEquals(expected, zzsj.getText().toString());
	}
}
