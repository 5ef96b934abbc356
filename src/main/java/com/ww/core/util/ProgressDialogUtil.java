/*
 * The shared instance keeps the latest Context given to getIntence, so each onLoading call should
 * follow a getIntence call with the showing activity. dismissDialog can then run from anywhere. A
 * dialog opened by one activity is closed before another activity shows its own.
 */
package com.ww.core.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ww.core.R;

/**
 * 加载框(单例): 由一个界面打开, 可由任意 Context 关闭
 */
public class ProgressDialogUtil {
	private static ProgressDialogUtil instance;
	private Context context;
	private Dialog dialog;
	private Context owner;

	private ProgressDialogUtil() {
	}

	public static synchronized ProgressDialogUtil getIntence(Context context) {
		if (instance == null) {
			instance = new ProgressDialogUtil();
		}
		// Overwritten on every call: after getIntence with a non-activity context, the next
		// onLoading does nothing.
		instance.context = context;
		return instance;
	}

	public void onLoading(String msg) {
		// 只有界面能显示对话框
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return;
		}
		if (dialog != null && owner != context) {
			dismissDialog();
		}
		// A dialog already showing for this owner is reused, and only its text changes.
		if (dialog == null || !dialog.isShowing()) {
			owner = context;
			dialog = new Dialog(context, R.style.progressDialog);
			dialog.setContentView(R.layout.core_loading);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		TextView title = (TextView) dialog.findViewById(R.id.oaprogresstitle);
		title.setText(msg);
	}

	public void dismissDialog() {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				// 所属界面已关闭
			}
			// Cleared even if dismiss threw, so the next onLoading builds a fresh dialog.
			dialog = null;
			owner = null;
		}
	}
}
