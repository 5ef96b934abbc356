/*
 * Opens one of several companion apps chosen by a type key. If that app isn't installed, it looks
 * up a download link on the Bmob backend and hands it to WsxmDialogActivity. checkApk picks the
 * package and falls through to getDownloadUrl, which queries T_FILE_TEMP rows by package name and
 * uses checkTime to pick the row for the current hour before calling to. The "qtt" type never
 * downloads; it opens a WebActivity page instead. save separately stores a T_By_5 row with the
 * given type.
 */
package com.ww.phone.activity.wsxm;

import android.content.Context;
import android.content.Intent;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.ww.core.activity.WebActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.bean.T_By_5;
import com.ww.phone.bean.T_FILE_TEMP;
import com.ww.phone.bean.T_VALUE;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WsxmUtils {

	public static void save(final String type) {
		T_By_5 t = new T_By_5();
		t.setType(type);
		t.save(new SaveListener<String>() {

			// The save outcome, success or error, is discarded.
			@Override
			public void done(String objectid, BmobException e) {

			}
		});
	}

	public static void checkApk(final Context context, final String type) {
		// Each known type maps to one package; any other type, including null, falls to the last
		// branch.
		if ("wxdk".equals(type)) {
			if (DeviceUtil.checkApk(context, "com.boly.wxmultopen")) {
				DeviceUtil.openApk(context, "com.boly.wxmultopen", new HashMap<String, String>());
			} else {
				getDownloadUrl(context, type);
			}
		} else if ("wdm".equals(type)) {
			if (DeviceUtil.checkApk(context, "com.leyou.wscat")) {
				DeviceUtil.openApk(context, "com.leyou.wscat", new HashMap<String, String>());
			} else {
				getDownloadUrl(context, type);
			}
		} else if ("qtt".equals(type)) {
			if (DeviceUtil.checkApk(context, "com.jifen.qukan")) {
				DeviceUtil.openApk(context, "com.jifen.qukan", new HashMap<String, String>());
			} else {
				Intent intent = new Intent(context, WebActivity.class);
				intent.putExtra("title", "阅读赚钱");
				// A URL stored locally under key "qtt" overrides the built-in landing page;
				// without that row the fixed address is used.
				T_VALUE qtt = new ValueDBHelper(context).getValue("qtt");
				if (qtt != null) {
					intent.putExtra("url", qtt.getValue());
				} else {
					intent.putExtra("url", "http://landing.example/page.html");
				}
				context.startActivity(intent);
			}
		} else {
			if (DeviceUtil.checkApk(context, "com.jx.wsxm")) {
				DeviceUtil.openApk(context, "com.jx.wsxm", new HashMap<String, String>());
			} else {
				getDownloadUrl(context, type);
			}
		}
	}

	public static void to(final Context context, String url, String name, String type) {
		Intent intent = new Intent(context, WsxmDialogActivity.class);
		intent.putExtra("url", url);
		// Hyphens, spaces and colons are stripped from the file name, so a value like "a-b
		// c:d.apk" becomes "abcd.apk".
		intent.putExtra("name", name.replaceAll("-", "").replaceAll(" ", "").replaceAll(":", ""));
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	public static void getDownloadUrl(final Context context, final String type) {
		// Mirrors the package mapping in checkApk; any type other than the two listed uses the
		// default package.
		String packageName = "com.jx.wsxm";
		if ("wxdk".equals(type)) {
			packageName = "com.boly.wxmultopen";
		} else if ("wdm".equals(type)) {
			packageName = "com.leyou.wscat";
		}
		BmobQuery<T_FILE_TEMP> bq = new BmobQuery<T_FILE_TEMP>();
		// At most two rows are fetched, and checkTime chooses among them.
		bq.setLimit(2);
		bq.addWhereEqualTo("packageName", packageName);
		bq.findObjects(new FindListener<T_FILE_TEMP>() {
			@Override
			public void done(List<T_FILE_TEMP> object, BmobException e) {
				// The three messages tell the failures apart: 1 means no row matches the current
				// hour, 2 means the query returned no rows, 3 means the query itself failed.
				if (e == null) {
					if (object.size() > 0) {
						T_FILE_TEMP file = checkTime(context, object);
						if (file == null) {
							MsgDialog.show(context, "下载失败，请稍后重试1");
						} else {
							// A matching row with an empty URL ends here with nothing shown.
							if (StringUtils.isNotEmpty(file.getUrl())) {
								to(context, file.getUrl(), file.getUpdatedAt() + ".apk", type);
							}
						}
					} else {
						MsgDialog.show(context, "下载失败，请稍后重试2");
					}
				} else {
					MsgDialog.show(context, "下载失败，请稍后重试3");
				}
			}
		});
	}

	/**
	 * Returns the first row whose time string contains the current two-digit hour, or null when
	 * none does or the list is empty; at 09:15 the hour is "09", so a row whose time is "08,09,10"
	 * is chosen.
	 */
	public static T_FILE_TEMP checkTime(final Context context, List<T_FILE_TEMP> object) {
		Date now = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
		String hour = dateFormat.format(now);
		for (T_FILE_TEMP file : object) {
			if (file.getTime().contains(hour)) {
				return file;
			}
		}
		return null;
	}
}
