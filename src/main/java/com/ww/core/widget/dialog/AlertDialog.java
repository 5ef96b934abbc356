/*
 * Builds small dialogs from one shared layout that holds a title, a content text, an ok button, a
 * cancel button and a progress bar. Each method fills those views and wires the buttons its own
 * way. Every show, tip, version and exit method replaces dlg with a new Dialog, while share reuses
 * the existing one, and cancel closes whatever dlg refers to. Only version looks up the progress
 * bar, so setMax and setProgress act only after a version dialog exists.
 */
package com.ww.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ww.core.R;
import com.ww.core.activity.MyApplication;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;

/**
 * 自定义简单AlertDialog
 */

public class AlertDialog {
	private Dialog dlg;
	/**
	 * Assigned only in version and stays null otherwise, which is why both progress methods check
	 * it first.
	 */
	ProgressBar progressbar;
	private Context context;

	public void setMax(int max) {
		// Makes the bar visible as well as setting its range, and does nothing until a version
		// dialog has been built.
		if (progressbar != null) {
			progressbar.setVisibility(View.VISIBLE);
			progressbar.setMax(max);
		}

	}

	public void setProgress(long progress) {
		if (progressbar != null) {
			// The long is narrowed to int, so values above Integer.MAX_VALUE wrap around.
			progressbar.setProgress((int)progress);
		}

	}

	/**
	 * Only stores the context; no dialog exists until a show, tip, version, share or exit method
	 * runs.
	 */
	public AlertDialog(Context context) {
		this.context = context;
	}

	public AlertDialog(Context context, boolean b) {
		this.context = context;
	}

	// 普通带按钮对话框
	public void show(String title, String content, OnClickListener okClick) {
		dlg = new Dialog(context, R.style.MyDialog);
		// The dialog is shown first and its window gets the layout afterward. Every findViewById
		// below depends on setContentView having run, so keep that call ahead of the lookups.
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.core_dialog_alert);
		TextView titleView = (TextView) window.findViewById(R.id.title);
		titleView.setText(title);
		TextView contentView = (TextView) window.findViewById(R.id.content);
		// Only this variant renders the content as HTML, and it passes the content through
		// StringUtils.checkEmpty before fromHtml.
		contentView.setText(Html.fromHtml(StringUtils.checkEmpty(content))); // 解析HTML
		Button ok = (Button) window.findViewById(R.id.ok);
		ok.setOnClickListener(okClick);
		Button cancel = (Button) window.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// This reads the dlg field when clicked, not a captured local, so if a later call
				// has replaced dlg it closes the newer dialog.
				dlg.cancel();
			}
		});
	}

	/**
	 * clickTxt - [确定] 按钮的显示内容
	 */
	public void show(String title, String content, String clickTxt,
			OnClickListener okClick) {
		dlg = new Dialog(context, R.style.MyDialog);
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.core_dialog_alert);
		TextView titleView = (TextView) window.findViewById(R.id.title);
		titleView.setText(title);
		TextView contentView = (TextView) window.findViewById(R.id.content);
		contentView.setText(content);
		Button ok = (Button) window.findViewById(R.id.ok);
		ok.setText(clickTxt);
		ok.setOnClickListener(okClick);
		Button cancel = (Button) window.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dlg.cancel();
			}
		});
	}
	
	public void version(String title, String content, String clickTxt,
			String force,OnClickListener okClick,OnClickListener cancelClick) {
		dlg = new Dialog(context, R.style.MyDialog);
		// Only the exact string "true" forces the update. The dialog then ignores back-press and
		// outside-touch cancelling, and the cancel button is relabelled below. Null or any other
		// text keeps both defaults.
		if("true".equals(force)){
			dlg.setCancelable(false);
		}
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.core_dialog_alert);
		TextView titleView = (TextView) window.findViewById(R.id.title);
		titleView.setText(title);
		TextView contentView = (TextView) window.findViewById(R.id.content);
		// This is the only assignment of the progress bar field, and it enables setMax and
		// setProgress for this dialog.
		progressbar = (ProgressBar) window.findViewById(R.id.progressbar);
		contentView.setText(content);
		Button ok = (Button) window.findViewById(R.id.ok);
		ok.setText(clickTxt);
		ok.setOnClickListener(okClick);
		Button cancel = (Button) window.findViewById(R.id.cancel);
		// The cancel button gets only the caller's listener, and no close action is added here, so
		// any closing is up to that listener.
		cancel.setOnClickListener(cancelClick);
		if ("true".equals(force)){
			cancel.setText("退出");
		}
	}

	/**
	 * clickTxt - [确定] 按钮的显示内容
	 */
	public void show(String title, String content, String clickTxt,
			OnClickListener okClick,OnClickListener cancelClick) {
		dlg = new Dialog(context, R.style.MyDialog);
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.core_dialog_alert);
		TextView titleView = (TextView) window.findViewById(R.id.title);
		titleView.setText(title);
		TextView contentView = (TextView) window.findViewById(R.id.content);
		contentView.setText(content);
		Button ok = (Button) window.findViewById(R.id.ok);
		ok.setText(clickTxt);
		ok.setOnClickListener(okClick);
		Button cancel = (Button) window.findViewById(R.id.cancel);
		cancel.setOnClickListener(cancelClick);
	}

	// 分享对话框, 复用已有的Dialog
	public void share(String title, String content,
			OnClickListener okClick, OnClickListener cancelClick) {
		// Reuses the earlier Dialog if any method has built one, showing the same instance again
		// with its content view reset.
		if (dlg == null) {
			dlg = new Dialog(context, R.style.MyDialog);
		}
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.core_dialog_alert);
		TextView titleView = (TextView) window.findViewById(R.id.title);
		titleView.setText(title);
		TextView contentView = (TextView) window.findViewById(R.id.content);
		contentView.setText(content);
		Button ok = (Button) window.findViewById(R.id.ok);
		ok.setText(context.getString(R.string.share));
		ok.setOnClickListener(okClick);
		Button cancel = (Button) window.findViewById(R.id.cancel);
		cancel.setOnClickListener(cancelClick);
	}

	// 提示对话框,只有一个按钮
	public void tip(String title, String content) {
		dlg = new Dialog(context, R.style.MyDialog);
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.core_dialog_alert);
		TextView titleView = (TextView) window.findViewById(R.id.title);
		titleView.setText(title);
		TextView contentView = (TextView) window.findViewById(R.id.content);
		contentView.setText(content);
		Button ok = (Button) window.findViewById(R.id.ok);
		// Hiding ok leaves cancel as the single button, labelled with the iknow string and closing
		// the dialog itself.
		ok.setVisibility(View.GONE);
		Button cancel = (Button) window.findViewById(R.id.cancel);
		cancel.setText(context.getString(R.string.iknow));
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dlg.cancel();
			}
		});
	}

	// 提示对话框,只有一个按钮
	public void tip(String title, String content, OnClickListener okClick) {
		dlg = new Dialog(context, R.style.MyDialog);
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.core_dialog_alert);
		TextView titleView = (TextView) window.findViewById(R.id.title);
		titleView.setText(title);
		TextView contentView = (TextView) window.findViewById(R.id.content);
		contentView.setText(content);
		Button ok = (Button) window.findViewById(R.id.ok);
		ok.setVisibility(View.GONE);
		Button cancel = (Button) window.findViewById(R.id.cancel);
		cancel.setText(context.getString(R.string.iknow));
		// The caller's listener takes the place of the built-in close, so it must dismiss the
		// dialog if that is wanted.
		cancel.setOnClickListener(okClick);
	}

	// 提示对话框,只有一个按钮
		public void tip(String title, String content,String clickTxt, OnClickListener okClick) {
			dlg = new Dialog(context, R.style.MyDialog);
			dlg.show();
			Window window = dlg.getWindow();
			window.setContentView(R.layout.core_dialog_alert);
			TextView titleView = (TextView) window.findViewById(R.id.title);
			titleView.setText(title);
			TextView contentView = (TextView) window.findViewById(R.id.content);
			contentView.setText(content);
			Button ok = (Button) window.findViewById(R.id.ok);
			ok.setVisibility(View.GONE);
			Button cancel = (Button) window.findViewById(R.id.cancel);
			cancel.setText(context.getString(R.string.iknow));
			cancel.setOnClickListener(okClick);
			// Overrides the iknow label set just above, so the caller's clickTxt is what shows.
			cancel.setText(clickTxt);
		}

	public void exitApp() {
		dlg = new Dialog(context, R.style.MyDialog);
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.core_dialog_alert);
		TextView title = (TextView) window.findViewById(R.id.title);
		TextView content = (TextView) window.findViewById(R.id.content);
		title.setText(context.getResources().getString(R.string.app_name));
		content.setText(context.getResources().getString(R.string.exit));
		Button ok = (Button) window.findViewById(R.id.ok);
		ok.setText(context.getString(R.string.tuichu));
		ok.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Casts the context to Activity, so the dialog must have been built from an
				// Activity or this click throws ClassCastException.
				MyApplication application = (MyApplication) ((Activity) context)
						.getApplication();
				// Runs the static exitAll, then kills the current process by its own pid.
				MyApplication.exitAll();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});

		Button cancel = (Button) window.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Calls this class's cancel, which closes whatever dialog dlg refers to at click
				// time.
				cancel();
			}
		});
	}

	@SuppressWarnings("deprecation")
	public void exitApp2(OnClickListener click) {

		dlg = new Dialog(context, R.style.MyDialog);
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.core_dialog_alert);

		TextView title = (TextView) window.findViewById(R.id.title);
		TextView content = (TextView) window.findViewById(R.id.content);
		title.setText(context.getResources().getString(R.string.app_name));
		// 显示次数超过5次后才显示退出提示文字
		int num = new SharedHelper(context).getInt("dialog_num");
		// While the stored dialog_num count is 5 or less, the content keeps its layout text and
		// the count goes up. Reading 5 writes 6, and the next call reads 6, shows the exit text
		// and stops counting.
		if (num > 5) {
			content.setText(context.getResources().getString(R.string.exit));

		} else {
			new SharedHelper(context).setInt("dialog_num", num + 1);

		}

		Button ok = (Button) window.findViewById(R.id.ok);
		ok.setText(context.getString(R.string.tuichu)); // 退出
		// The caller's listener decides what exiting means here, while the no-argument overload
		// kills the process instead.
		ok.setOnClickListener(click);
		Button cancel = (Button) window.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				cancel();
			}
		});
	}

	@SuppressWarnings("deprecation")
	public void exitApp2() {

		dlg = new Dialog(context, R.style.MyDialog);
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.core_dialog_alert);

		TextView title = (TextView) window.findViewById(R.id.title);
		TextView content = (TextView) window.findViewById(R.id.content);
		title.setText(context.getResources().getString(R.string.app_name));
		// 显示次数超过5次后才显示退出提示文字
		int num = new SharedHelper(context).getInt("dialog_num");
		// Uses the same dialog_num key and threshold as the overload above, so calls to either
		// overload advance one shared count.
		if (num > 5) {
			content.setText(context.getResources().getString(R.string.exit));

		} else {
			new SharedHelper(context).setInt("dialog_num", num + 1);

		}

		Button ok = (Button) window.findViewById(R.id.ok);
		ok.setText(context.getString(R.string.tuichu)); // 退出
		ok.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				MyApplication application = (MyApplication) ((Activity) context)
						.getApplication();
				MyApplication.exitAll();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		Button cancel = (Button) window.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				cancel();
			}
		});
	}

	public void show(String title, String content, final OnClickListener ok,
			OnClickListener cancel) {
		dlg = new Dialog(context, R.style.MyDialog);
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.core_dialog_alert);
		TextView titleView = (TextView) window.findViewById(R.id.title);
		titleView.setText(title);
		TextView contentView = (TextView) window.findViewById(R.id.content);
		contentView.setText(content);
		Button ok_btn = (Button) window.findViewById(R.id.ok);
		ok_btn.setOnClickListener(ok);
		Button cancel_btn = (Button) window.findViewById(R.id.cancel);
		cancel_btn.setOnClickListener(cancel);
	}

	// 带2按钮对话框, okText - [确定] 按钮的显示内容，cancelTxt - [取消] 按钮的显示内容
	public void show(String title, String content, String okText,
			String cancelTxt, final OnClickListener okClick,
			final OnClickListener cancelClick) {
		dlg = new Dialog(context, R.style.MyDialog);
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.core_dialog_alert);
		TextView titleView = (TextView) window.findViewById(R.id.title);
		titleView.setText(title);
		TextView contentView = (TextView) window.findViewById(R.id.content);
		contentView.setText(content);
		Button ok = (Button) window.findViewById(R.id.ok);
		ok.setText(okText);
		ok.setOnClickListener(okClick);
		Button cancel = (Button) window.findViewById(R.id.cancel);
		cancel.setText(cancelTxt);
		cancel.setOnClickListener(cancelClick);
	}

	public void cancel() {
		// Before any dialog has been built, dlg is null and this does nothing. Otherwise the
		// cancelled dialog stays referenced, and share can show it again.
		if (dlg != null) {
			dlg.cancel();
		}
	}
}
