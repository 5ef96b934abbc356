/*
 * Builds a styled membership prompt with the given title and message and three buttons. Check-in
 * opens ShareActivity, membership opens WeiDianActivity, and cancel only closes. The membership
 * button is hidden unless UserUtils.checkOpen allows it.
 */
package com.ww.phone.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ww.phone.R;
import com.ww.phone.activity.share.ShareActivity;
import com.ww.phone.activity.user.WeiDianActivity;
import com.ww.phone.util.UserUtils;

/**
 * 会员提示：去签到或开通会员
 */
public class HuiYuanDialog {
	/**
	 * Each show() replaces this field, and the click listeners cancel whichever dialog it holds
	 * when they run.
	 */
	private Dialog dlg;
	private Activity context;

	public HuiYuanDialog(Activity context) {
		this.context = context;
	}

	public void show(String title, String msg) {
		dlg = new Dialog(context, R.style.MyDialog);
		// The dialog is shown before its window content is set, so the title, content and buttons
		// are looked up on the shown window.
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.huiyuan_dialog_alert);
		((TextView) window.findViewById(R.id.title)).setText(title);
		((TextView) window.findViewById(R.id.content)).setText(msg);
		window.findViewById(R.id.qiandao).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog is cancelled before the next screen starts, so it does not stay over
				// the caller.
				dlg.cancel();
				context.startActivity(new Intent(context, ShareActivity.class));
			}
		});
		View huiyuan = window.findViewById(R.id.huiyuan);
		// 审核模式下不显示付费入口
		huiyuan.setVisibility(UserUtils.checkOpen(context) ? View.VISIBLE : View.GONE);
		huiyuan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dlg.cancel();
				context.startActivity(new Intent(context, WeiDianActivity.class));
			}
		});
		window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dlg.cancel();
			}
		});
	}
}
