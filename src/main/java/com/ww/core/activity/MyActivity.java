/*
 * Base activity that registers itself with the application's activity manager when created and
 * reports pause and resume to the MobclickAgent analytics agent. It also offers helpers for a
 * shared title bar (title text, back button, right-side image or text button, refresh spinner),
 * plus message and progress dialogs. Permissions follow one path: checkAndRequestPermission either
 * calls doPermissions at once or asks the system, and onRequestPermissionsResult calls
 * doPermissions only when everything was granted. Subclasses put their permission-dependent work
 * in doPermissions, which does nothing here.
 */
package com.ww.core.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.ww.core.R;
import com.ww.core.util.ProgressDialogUtil;
import com.ww.core.widget.dialog.MsgDialog;

import java.util.ArrayList;
import java.util.List;

public class MyActivity extends Activity {
	private ProgressBar refresh;
	private MyApplication cApplication = null;// 包含数据和操作管理Activity
	public ImageButton right;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cApplication = (MyApplication) getApplication();
		// The cast requires the manifest to declare MyApplication as the application class, or it
		// throws ClassCastException; pushActivity also needs onCreate of the application to have
		// set the manager.
		cApplication.getActivityManager().pushActivity(this);
	}

	public void setTitle(String title) {
		// The title is parsed as HTML, so tags are rendered and bare '<' or '&' are interpreted.
		// The two try blocks are separate, so a layout without a title view still gets its back
		// button wired; a missing view ends in an ignored exception.
		try {
			TextView textView = (TextView) findViewById(R.id.title);
			textView.setText(Html.fromHtml(title));
		} catch (Exception e) {
		}
		try {

			findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Goes through back() so subclasses can override it; by default it just
					// finishes.
					back();
				}
			});
		} catch (Exception e) {
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getApplicationContext());
	}

	@Override
	public void onResume() {
		// The analytics resume call runs before super.onResume, while the pause call runs after
		// super.onPause.
		MobclickAgent.onResume(getApplicationContext());
		super.onResume();
	}

	@Override
	public void setTitle(int title) {
		// Routes resource titles through setTitle(String) above, so they get the same HTML
		// rendering and back-button wiring.
		setTitle(getReString(title));
	}

	public void setRightButton(int image, View.OnClickListener click) {
		try {
			// Kept in the public field right so callers can change the button later; it stays null
			// if this was never called.
			right = (ImageButton) findViewById(R.id.right);
			right.setImageResource(image);
			right.setVisibility(View.VISIBLE);
			right.setOnClickListener(click);
		} catch (Exception e) {
		}

	}

	public void setRightText(String text, View.OnClickListener click) {
		try {
			TextView right_txt = (TextView) findViewById(R.id.right_txt);
			right_txt.setText(text);
			right_txt.setVisibility(View.VISIBLE);
			right_txt.setOnClickListener(click);
		} catch (Exception e) {
		}

	}

	public void back() {
		finish();
	}

	public void showMessage(String string) {
		MsgDialog.show(MyActivity.this, string);
	}

	public String getReString(int id) {
		return getResources().getString(id);
	}

	public void showMessage(int id) {
		MsgDialog.show(MyActivity.this, id);
	}

	public void showServerError() {
		showMessage(getResources().getString(R.string.server_error));
	}

	public void onAutoRefresh() {
		// The layout must contain a ProgressBar with id refresh, because unlike the title helpers
		// there is no exception guard here.
		refresh = (ProgressBar) findViewById(R.id.refresh);
		refresh.setVisibility(View.VISIBLE);
	}

	public void completeAutoRefresh() {
		refresh = (ProgressBar) findViewById(R.id.refresh);
		refresh.setVisibility(View.GONE);
	}

	/**
	 * 显示进度条
	 */
	public void showProgressDialog(String message) {
		ProgressDialogUtil.getIntence(MyActivity.this).onLoading(message);
	}
	/**
	 * 显示进度条
	 */
	public void showProgressDialog() {
		// Uses an empty message for callers that want the spinner without text.
		ProgressDialogUtil.getIntence(MyActivity.this).onLoading("");
	}
	/**
	 * 隐藏进度条
	 */
	public void hideProgressDialog() {
		ProgressDialogUtil.getIntence(MyActivity.this).dismissDialog();
	}

	/**
	 * 检查当前手机权限并申请
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void checkAndRequestPermission(String[] permissions) {
		// Collects only the permissions not yet granted; checkSelfPermission needs API 23, hence
		// @TargetApi.
		List<String> lackedPermission = new ArrayList<String>();
		for (int i = 0; i < permissions.length; i++) {
			if (!(checkSelfPermission(permissions[i]) == PackageManager.PERMISSION_GRANTED)) {
				lackedPermission.add(permissions[i]);
			}
		}
		// 权限都已经有了，不需要申请权限
		if (lackedPermission.size() == 0) {
			doPermissions();
		} else {
			// 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			// 1024 is the request code that onRequestPermissionsResult matches.
			requestPermissions(requestPermissions, 1024);
		}

	}

	/**
	 * 检测申请权限是否成功
	 */
	private boolean hasAllPermissionsGranted(int[] grantResults) {
		// An empty results array returns true.
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 权限监听回调函数
	 */
	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any other request code, or any single denial, takes the else branch. That branch shows a
		// long toast, opens this package's system app-details settings, and finishes the activity.
		if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
			doPermissions();
		} else {
			Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Hook for subclasses. It runs right away when nothing is missing, otherwise after a full
	 * grant.
	 */
	public void doPermissions() {

	}
}
