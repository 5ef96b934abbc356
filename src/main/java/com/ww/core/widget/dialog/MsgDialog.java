/*
 * Short toast messages; the resource-id overload resolves the string first.
 */
package com.ww.core.widget.dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * 简短提示, 任何 Context 都可用 (Application、广播接收器)
 */
public class MsgDialog {

	public static void show(Context context, String msg) {
		// Using the application context keeps the toast from holding the calling activity.
		Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int resId) {
		show(context, context.getString(resId));
	}
}
