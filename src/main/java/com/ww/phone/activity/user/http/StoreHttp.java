/*
 * Saves and deletes T_Store records on the server and reports each outcome to the user with a
 * dialog; a successful delete also sends a "store" broadcast.
 */
package com.ww.phone.activity.user.http;

import android.app.Activity;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.util.BroadcastUtil;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.bean.T_Store;
import com.ww.phone.bean.T_User;

public class StoreHttp {

	static public void save(final Activity activity,T_Store t) {
		// With no logged-in user nothing is saved and no dialog appears. The record's userId is
		// taken from the current user.
		if(BmobUser.getCurrentUser(T_User.class)!=null){
			t.setUserId(BmobUser.getCurrentUser(T_User.class).getObjectId());
			t.save(new SaveListener<String>() {
	
				@Override
				public void done(String objectid, BmobException e) {
					if (e == null) {
						MsgDialog.show(activity, "收藏成功");
					} else if (e.getErrorCode() == 401) {
						MsgDialog.show(activity, "您已收藏成功过本文");
					} else {
						MsgDialog.show(activity, "收藏失败");
					}
				}
			});
		}
	}

	static public void delete(final Activity activity, String objectid) {
		T_Store t = new T_Store();
		t.delete(objectid, new UpdateListener() {

			@Override
			public void done(BmobException e) {
				if (e == null) {
					MsgDialog.show(activity, "删除成功");
					// The "store" broadcast is sent only after a confirmed delete, letting
					// listeners refresh.
					BroadcastUtil.sendBroadcast(activity, "store");
				} else {
					MsgDialog.show(activity, "删除失败");
				}
			}
		});
	}

}
