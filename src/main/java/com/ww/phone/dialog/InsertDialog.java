/*
 * Full-screen popup shown at the bottom of the activity window, with two modes: a prompt with a
 * title, text, OK and cancel, and a progress bar with a counter. show() switches to prompt mode,
 * setMax() switches to progress mode and resets it, and setProgress() advances it. dismiss()
 * always restores prompt mode, so the next show() starts as a prompt. The caller supplies the OK
 * action on each show().
 */
package com.ww.phone.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ww.phone.R;

/**
 * 弹出框，可切换为进度显示
 */
public class InsertDialog extends PopupWindow {

	private Activity context;

	LinearLayout top, progressBar_bg;
	ProgressBar progressBar;
	TextView num, title, contentView;
	Button ok, cancel;

	@SuppressLint("InflateParams")
	public InsertDialog(final Activity context) {
		super();
		this.context = context;

		// With a background drawable set, these let a tap outside the content or the back key
		// close the popup.
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.bantouming));

		// 获取视图
		View window = LayoutInflater.from(context).inflate(
				R.layout.dialog_insert, null);
		setContentView(window);

		top = (LinearLayout) window.findViewById(R.id.top);
		progressBar_bg = (LinearLayout) window
				.findViewById(R.id.progressBar_bg);
		progressBar = (ProgressBar) window.findViewById(R.id.progressBar);
		num = (TextView) window.findViewById(R.id.num);
		title = (TextView) window.findViewById(R.id.title);
		contentView = (TextView) window.findViewById(R.id.content);
		ok = (Button) window.findViewById(R.id.ok);
		cancel = (Button) window.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void show(String bt, String content, View.OnClickListener okClick) {
		title.setText(bt);
		contentView.setText(content);
		ok.setOnClickListener(okClick);

		top.setVisibility(View.VISIBLE);
		progressBar_bg.setVisibility(View.GONE);
		showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	public void setMax(int max) {

		progressBar.setMax(max);

		progressBar.setProgress(0);
		// Starts the counter at 0/max; setProgress then shows one more than the index it is given.
		num.setText("0" + "/" + max);

		top.setVisibility(View.GONE);
		progressBar_bg.setVisibility(View.VISIBLE);
	}

	public void setProgress(int progress, String txt) {
		progressBar.setProgress(progress);
		// Shows the item number, not the index: progress 4 with max 10 gives txt followed by 5/10.
		num.setText(txt + (progress + 1) + "/" + progressBar.getMax());
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Returns to prompt mode, since setMax may have left the progress panel visible.
		top.setVisibility(View.VISIBLE);
		progressBar_bg.setVisibility(View.GONE);
	}

}
