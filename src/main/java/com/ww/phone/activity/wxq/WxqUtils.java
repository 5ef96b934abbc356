/*
 * Static helpers for one group record. detail copies the record's fields into Intent extras and
 * starts WxqDetailActivity, with type passed through as an extra. openWx puts the given ID on the
 * clipboard, shows a message and launches the com.tencent.mm package through DeviceUtil.openApk.
 */
package com.ww.phone.activity.wxq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.ww.core.util.DeviceUtil;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.bean.T_WXQ;

import java.util.HashMap;

@SuppressLint("NewApi")
public class WxqUtils {

	public static void detail(Activity context, T_WXQ wxq, String type) {
		Intent intent = new Intent(context, WxqDetailActivity.class);
		intent.putExtra("title", wxq.getTitle());
		intent.putExtra("desc", wxq.getDesc());
		intent.putExtra("photo", wxq.getImage());
		intent.putExtra("qzwxh", wxq.getWxh());
		intent.putExtra("objectId", wxq.getObjectId());
		// The "owner" extra is null when the record has no user, so code that reads it must accept
		// null.
		intent.putExtra("owner", wxq.getUser() == null ? null : wxq.getUser().getObjectId());
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	public static void openWx(Activity context, String wxh) {
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(wxh);
		MsgDialog.show(context, "已成功复制群主微信号");
		DeviceUtil.openApk(context, "com.tencent.mm", new HashMap<>());
	}
}
