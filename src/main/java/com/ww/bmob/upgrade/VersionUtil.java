/*
 * Looks up the newest release row for the installed app on Bmob and offers it in a dialog.
 * Confirming downloads the APK with xUtils into internal storage and starts installation. Two
 * static fields are shared across calls. dialog is the dialog from the latest check, which
 * receives download progress and is cancelled before install. canDownload stops repeat taps from
 * starting parallel downloads until the current one fails or succeeds.
 */
package com.ww.bmob.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ww.bmob.R;
import com.ww.bmob.entity.T_VERSION;
import com.ww.bmob.upgrade.util.TagUtils;
import com.ww.core.activity.MyApplication;
import com.ww.core.util.DeviceUtil;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.core.widget.dialog.MsgDialog;

import java.io.File;
import java.util.List;

public class VersionUtil {
	public static String T_VERSION = "T_VERSION";
	public static final String ROW_CODE = "ROW_CODE";
	public static final String ROW_NAME = "ROW_NAME";
	public static final String ROW_INFO = "ROW_INFO";
	public static final String ROW_FILE_URL = "ROW_FILE_URL";
	/**
	 * Each check replaces this reference, so download progress and the final cancel go to
	 * whichever dialog was created last.
	 */
	static AlertDialog dialog;

	/**
	 * 检查版本
	 * 
	 * @param activity
	 * @param tipIfLatest
	 *            已是最新版本时是否提示
	 */
	public static void checkVersion(final Context activity,
			final boolean tipIfLatest) {
		BmobQuery<T_VERSION> bq = new BmobQuery<T_VERSION>();
		// The match is strictly greater than the installed code; with ordering by descending code
		// and a limit of 1 it keeps the newest. Example: installed 12, rows 12, 13 and 15 gives
		// 15.
		bq.addWhereGreaterThan(ROW_CODE, getVersionCode(activity));
		// Only rows whose TAG equals the manifest channel are considered, so each channel gets its
		// own releases.
		bq.addWhereEqualTo("TAG", TagUtils.getVersionTag(activity));
		bq.order("-ROW_CODE");
		bq.setLimit(1);
		try {
			bq.findObjects(new FindListener<T_VERSION>() {
				@Override
				public void done(List<T_VERSION> bmobObjectLists, BmobException e) {
					if (e == null) {
						if (bmobObjectLists.size() > 0) {
							final T_VERSION v = bmobObjectLists.get(0);
							dialog = new AlertDialog(activity);
							String title = activity
									.getString(R.string.findversion) + v.getROW_NAME() + ")";
							String content = v.getROW_INFO();
							// Only the exact string "true" marks a forced update; null or any
							// other value gives an optional one, and the literal-first equals
							// cannot throw on null.
							if ("true".equals(v.getForce())) {
								content = v.getROW_INFO() + "。本次更新为强制更新，不更新将无法使用";
							}
							dialog.version(
									title,
									content,
									"下载",
									v.getForce(),
									new View.OnClickListener() {

										@Override
										public void onClick(View view) {
											// Cleared here and set again only by the download
											// callbacks, so taps during a running download are
											// ignored.
											if (canDownload) {
												canDownload = false;
												if (v.getUrl() != null)
													download(activity, v.getUrl(),
															v.getROW_NAME()
																	+ ".apk");
												else
													MsgDialog.show(activity, "下载失败");
											}
										}
									},
									new View.OnClickListener() {

										@Override
										public void onClick(View view) {
											// Declining a forced update exits all activities and
											// kills the process, so the old version cannot keep
											// running. This cast requires the Context passed in to
											// be an Activity.
											if ("true".equals(v.getForce())) {
												MyApplication application = (MyApplication) ((Activity) activity)
														.getApplication();
												MyApplication.exitAll();
												android.os.Process.killProcess(android.os.Process
														.myPid());
												// 结束掉当前进程
											} else
												dialog.cancel();
										}
									});
						} else if (tipIfLatest) {
							Toast.makeText(activity, "您已经是最新版本", Toast.LENGTH_SHORT)
									.show();
						}
					} else {
						Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
					}
				}
			});
		} catch (Exception e) {
			Log.d("bmob", "查询错误: " + e.getMessage());
		}
	}


	/**
	 * Same flow as checkVersion, but also filters on the installed package name, and shows a plain
	 * dialog with no force handling or decline action.
	 */
	public static void checkOpenVersion(final Context activity,
			final boolean tipIfLatest) {
		BmobQuery<T_VERSION> bq = new BmobQuery<T_VERSION>();
		bq.addWhereGreaterThan(ROW_CODE, getVersionCode(activity));
		bq.addWhereEqualTo("TAG", TagUtils.getVersionTag(activity));
		bq.addWhereEqualTo("PKG", getPackage(activity));
		bq.order("-ROW_CODE");
		bq.setLimit(1);
		try {
			bq.findObjects(new FindListener<T_VERSION>() {
				@Override
				public void done(List<T_VERSION> bmobObjectLists, BmobException e) {
					if (e == null) {
						if (bmobObjectLists.size() > 0) {
							final T_VERSION v = bmobObjectLists.get(0);
							dialog = new AlertDialog(activity);
							dialog.show(
									activity.getString(R.string.findversion)
											+ v.getROW_NAME() + ")",
									v.getROW_INFO(),
									"下载",
									new View.OnClickListener() {

										@Override
										public void onClick(View view) {
											if (canDownload) {
												canDownload = false;
												if (v.getUrl() != null)
													download(activity, v.getUrl(),
															v.getROW_NAME()
																	+ ".apk");
												else
													MsgDialog.show(activity, "下载失败");
											}
										}
									});
						} else if (tipIfLatest) {
							Toast.makeText(activity, "您已经是最新版本", Toast.LENGTH_SHORT)
									.show();
						}
					} else {
						Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
					}
				}
			});
		} catch (Exception e) {
			Log.d("bmob", "查询错误: " + e.getMessage());
		}
	}

	/**
	 * Returns 0 if the lookup fails, which makes every row with a positive code count as newer.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			// 获取软件版本号
			PackageManager manager = context.getPackageManager();
			PackageInfo packInfo = manager.getPackageInfo(
					context.getPackageName(), 0);
			versionCode = packInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	public static String getPackage(Context context) {
		PackageInfo pi=null;
		try {
			PackageManager pm = context.getPackageManager();
			 pi = pm.getPackageInfo(context.getPackageName(),
					0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Null when the package lookup threw.
		return pi == null ? null : pi.packageName;
	}
	static boolean canDownload = true;
	static void download(final Context context, String url, String name) {
		HttpUtils httpUtils = new HttpUtils();
		// Files go under the app's internal files directory in GDTDOWNLOAD, overwriting any
		// earlier file with the same release name.
		final String path = context.getFilesDir() + "/GDTDOWNLOAD/" + name;
		httpUtils.download(url, path, new RequestCallBack<File>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				// 允许再次点击下载
				canDownload = true;
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

				// Skips updates when the size is unknown, which also avoids dividing by zero.
				// Example: 512 of 2048 bytes gives 25.
				if (total > 0) {
					dialog.setMax(100);
					dialog.setProgress((current * 100) / total);
				}
			}

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				// Reset before installing so the dialog's download button works again if
				// installation is abandoned.
				canDownload = true;
				anzhaung(context, path);
			}

		});
	}

	private static void anzhaung(Context context, String path) {
		dialog.cancel();
		// Passes a fixed FileProvider authority, which must match the provider declared by the
		// host app.
		DeviceUtil.installApk(context, path, "com.ww.phone.fileprovider");
	}
}
