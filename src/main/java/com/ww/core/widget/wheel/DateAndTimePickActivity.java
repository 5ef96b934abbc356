/*
 * Lets the user pick a date and time on five NumberPickers preset to now, keeps the day picker's
 * range matched to the chosen year and month, and on the set button returns the formatted value;
 * cancel returns RESULT_CANCELED with no data.
 */
package com.ww.core.widget.wheel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.ww.core.R;
import com.ww.core.activity.MyActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择日期和时间, 以 RESULT_OK 返回 extra date ("yyyy-MM-dd HH:mm", TimeUtils.DATE_TIME)
 */
public class DateAndTimePickActivity extends MyActivity {
	private NumberPicker year, month, day, hour, minute;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_dateandtime);
		Calendar c = Calendar.getInstance();
		// Years span ten either side of the current one.
		year = picker(R.id.year, c.get(Calendar.YEAR) - 10, c.get(Calendar.YEAR) + 10, c.get(Calendar.YEAR));
		// Calendar months are 0-based while the picker shows 1 to 12.
		month = picker(R.id.month, 1, 12, c.get(Calendar.MONTH) + 1);
		// The initial day range follows the current month.
		day = picker(R.id.day, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH));
		hour = picker(R.id.hour, 0, 23, c.get(Calendar.HOUR_OF_DAY));
		minute = picker(R.id.minute, 0, 59, c.get(Calendar.MINUTE));
		NumberPicker.OnValueChangeListener monthDays = new NumberPicker.OnValueChangeListener() {
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				Calendar m = Calendar.getInstance();
				// Clearing and using day 1 makes getActualMaximum depend only on year and month:
				// February 2024 gives 29, February 2023 gives 28; a day above the new maximum is
				// lowered by NumberPicker.
				m.clear();
				m.set(year.getValue(), month.getValue() - 1, 1);
				day.setMaxValue(m.getActualMaximum(Calendar.DAY_OF_MONTH));
			}
		};
		year.setOnValueChangedListener(monthDays);
		month.setOnValueChangedListener(monthDays);

		findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent data = new Intent();
				// A fixed locale keeps the digits ASCII; zero padding gives e.g. 2024-03-05 09:07.
				data.putExtra("date", String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year.getValue(),
						month.getValue(), day.getValue(), hour.getValue(), minute.getValue()));
				setResult(RESULT_OK, data);
				finish();
			}
		});
		findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	/**
	 * Min and max are set before the value so it lands in range.
	 */
	private NumberPicker picker(int id, int min, int max, int value) {
		NumberPicker p = (NumberPicker) findViewById(id);
		p.setMinValue(min);
		p.setMaxValue(max);
		p.setValue(value);
		return p;
	}
}
