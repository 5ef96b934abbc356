/*
 * Reacts to package-install broadcasts for two fixed package names. Installing the first records
 * an install row with the device IMEI and, if someone is logged in, the user. Installing the
 * second gives a logged-in user 31 extra membership days, once per user. It looks for a T_WenZhang
 * row for that package and user, and only when none exists does it save one and extend the end
 * date after the save succeeds. Errors from either call end silently.
 */
package com.ww.phone.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.ww.core.util.DeviceUtil;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_By_5;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_WenZhang;

import java.util.List;

/**
 * 安装应用 监听广播
 */
public class ApkReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {

		if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {

			// The data string has the form package:name, so removing the prefix leaves the
			// installed package name.
			String apkname = intent.getDataString().replace("package:", "");

			String tuixing = "com.jx.wsxm";
			if (apkname != null && apkname.trim().equals(tuixing.trim())) {
				save(context);
			} else if (apkname != null && "com.fanlitao.fanli".equals(apkname.trim())) {
				if (BmobUser.getCurrentUser(T_User.class) == null) {
					// A receiver context is not an activity, so the new-task flag is needed to
					// start LoginActivity from here.
					context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					MsgDialog.show(context, "请您先登录");
					return;
				}

				BmobQuery<T_WenZhang> query = new BmobQuery<T_WenZhang>();
				query.addWhereEqualTo("packageName", "com.fanlitao.fanli");
				query.addWhereEqualTo("user", BmobUser.getCurrentUser(T_User.class).getObjectId());
				query.findObjects(new FindListener<T_WenZhang>() {
					@Override
					public void done(List<T_WenZhang> object, BmobException e) {
						if (e == null) {
							// An existing row means the reward was already claimed.
							if (object.size() > 0) {
								MsgDialog.show(context, "您已经领取过会员了，不可重复领取");
							} else {
								// 记录领取，保证每个用户只能领取一次
								T_WenZhang row = new T_WenZhang();
								row.setPackageName("com.fanlitao.fanli");
								row.setUser(BmobUser.getCurrentUser(T_User.class).getObjectId());
								row.save(new SaveListener<String>() {
									@Override
									public void done(String objectId, BmobException e) {
										if (e == null) {
											// Membership is extended only after the claim row is
											// stored, so a failed save grants nothing.
											UserUtils.addEndDate(context, 31);
											MsgDialog.show(context, "您已成功领取一个月的会员");
										}
									}
								});
							}

						}
					}
				});
			}

		}
	}

	public void save(Context context) {
		// 保存到数据库
		final T_By_5 p = new T_By_5();

		p.setImie(DeviceUtil.getIMEI(context));

		T_User bmobUser = BmobUser.getCurrentUser(T_User.class);
		if (bmobUser != null) {
			p.setUser(bmobUser);
		}
		p.setType("anzhuang");
		// The result is ignored, and a failed save is not retried.
		p.save(new SaveListener<String>() {

			@Override
			public void done(String objectid, BmobException e) {
			}
		});
	}

}
