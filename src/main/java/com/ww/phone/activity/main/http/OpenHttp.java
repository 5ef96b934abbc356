/*
 * Looks up the server-side open status for this app build and caches it locally. getValue queries
 * T_OPEN by version code and by the channel that getChannel reads from manifest metadata, then
 * stores the status in SharedHelper under the version code as its key.
 */
package com.ww.phone.activity.main.http;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.phone.bean.T_OPEN;

import java.util.List;

public class OpenHttp {

	public static void getValue(final Activity activity) {
		BmobQuery<T_OPEN> bq = new BmobQuery<T_OPEN>();
		// Both filters must match, so each version and channel pair has its own row; setLimit(1)
		// keeps only the first match.
		bq.addWhereEqualTo("versionCode", DeviceUtil.getVersionCode(activity));
		bq.addWhereEqualTo("versionTag", getChannel(activity));
		bq.setLimit(1);
		bq.findObjects(new FindListener<T_OPEN>() {

			@Override
			public void done(List<T_OPEN> object, BmobException e) {
				// On a query error nothing is written, so the value from an earlier run stays in
				// place.
				if (e == null) {
					if (object.size() > 0) {
						new SharedHelper(activity)
								.setInt(DeviceUtil.getVersionCode(activity)
										+ "", object.get(0).getStatus());
					} else {
						// No matching row counts as status 1.
						new SharedHelper(activity).setInt(
								DeviceUtil.getVersionCode(activity) + "", 1);
					}
				}
			}
		});
	}

	/**
	 * 获取渠道名称
	 * 
	 * @param ctx
	 */
	public static String getChannel(Context ctx) {
		String channel = "";
		try {
			ApplicationInfo appInfo = ctx.getPackageManager()
					.getApplicationInfo(ctx.getPackageName(),
							PackageManager.GET_META_DATA);
			// Reads the MARKET_CHANNEL meta-data entry from the manifest; "yyb" is used only when
			// the package lookup itself fails.
			channel = appInfo.metaData.getString("MARKET_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			channel = "yyb";
		}
		return channel;
	}
}
