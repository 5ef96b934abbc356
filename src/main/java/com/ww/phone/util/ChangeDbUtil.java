/*
 * Opens ChangeDbActivity and returns false when the stored migration version is equal to or above
 * the app version code, and otherwise returns true. For example, a stored 12 with version code 10
 * opens the screen.
 */
package com.ww.phone.util;

import android.content.Context;
import android.content.Intent;

import com.ww.core.util.DeviceUtil;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.dialog.ChangeDbActivity;

public class ChangeDbUtil {

	/**
	 * 是否数据迁移
	 */
	public static boolean check(Context context) {

		String shujuqianyibanben = new ValueDBHelper(context).getValueByKey(
				"shujuqianyibanben").getValue();
		// Integer.parseInt throws if the stored value is missing or not numeric.
		if (Integer.parseInt(shujuqianyibanben) >= DeviceUtil
				.getVersionCode(context)) {
			Intent intent = new Intent(context, ChangeDbActivity.class);
			context.startActivity(intent);
			return false;
		}
		
		return true;

	}
}
