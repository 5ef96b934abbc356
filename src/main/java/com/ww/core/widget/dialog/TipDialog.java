/*
 * One-button tip dialog. The single-argument show closes the dialog when the button is clicked.
 * With a custom listener the dialog stays open until that listener calls cancel. Each show
 * replaces the remembered dialog.
 */
package com.ww.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ww.core.R;

/**
 * 单按钮提示框
 */
public class TipDialog {
	private Activity context;
	private Dialog dlg;

	public TipDialog(Activity context) {
		this.context = context;
	}

	public void show(String tip) {
		show(tip, new View.OnClickListener() {
			public void onClick(View v) {
				cancel();
			}
		});
	}

	public void show(String tip, View.OnClickListener click) {
		dlg = new Dialog(context, R.style.MyDialog);
		dlg.setContentView(R.layout.core_dialog_tip);
		((TextView) dlg.findViewById(R.id.tip)).setText(tip);
		dlg.findViewById(R.id.but).setOnClickListener(click);
		dlg.show();
	}

	public void cancel() {
		if (dlg != null) {
			dlg.cancel();
		}
	}
}
