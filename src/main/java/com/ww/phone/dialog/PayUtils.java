/*
 * Static helpers for membership prompts and money rounding: toPrice shows an upgrade dialog whose
 * button opens WeiDianActivity, and getMoney/getPoint round amounts.
 */
package com.ww.phone.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.phone.activity.user.WeiDianActivity;

import java.text.DecimalFormat;

public class PayUtils {

	/**
	 * 跳转到价格界面
	 */
	public static void toPrice(Context activity) {
		toPrice(activity, "您的会员已过期");
	}

	/**
	 * 跳转到价格界面
	 */
	public static void toPrice(final Context activity, String tip) {
		SharedHelper h = new SharedHelper(activity);
		int value = h.getInt(DeviceUtil.getVersionCode(activity) + "");
		// A stored value of 0 or 2 under the current version-code key suppresses the prompt
		// entirely.
		if (value == 0 || value == 2)
			return;

		final AlertDialog alert = new AlertDialog(activity);
		alert.show("温馨提示", tip, "去升级", new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				alert.cancel();
				Intent mianze = new Intent(activity, WeiDianActivity.class);
				activity.startActivity(mianze);
			}
		});

	}

	/**
	 * 保留一位小数
	 */
	public static double getMoney(double money) {
		DecimalFormat df = new DecimalFormat("######0.0");
		// Rounds to one decimal through the pattern, e.g. 3.14 becomes 3.1, then parses the text
		// back into a double.
		return Double.parseDouble(df.format(money));

	}

	public static int getPoint(double money) {

		// The cast binds before the multiply, so 3.14 rounds to 3.1, truncates to 3, and yields
		// 60.
		return (int) getMoney(money) * 20;
	}

}
