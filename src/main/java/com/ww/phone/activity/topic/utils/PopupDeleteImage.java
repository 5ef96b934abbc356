/*
 * Full-screen popup anchored at the bottom that offers delete and cancel for an image. Both
 * buttons report to one click listener supplied by the caller, which tells them apart by view id.
 */
package com.ww.phone.activity.topic.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ww.phone.R;

/**
 * 删除图片弹窗
 * 
 */
public class PopupDeleteImage extends PopupWindow {

	private Activity mContext;
	private TextView delete, cancel;

	/**
	 * 删除，取消
	 * 
	 * @param context
	 * @param listener
	 */
	public PopupDeleteImage(Activity context, View.OnClickListener listener) {
		mContext = context;
		// The window takes focus and touch input. It fills the whole screen, with the bantouming
		// drawable as its background.
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.bantouming));

		View view = LayoutInflater.from(mContext).inflate(
				R.layout.topic_popup_delete_image, null);
		setContentView(view);

		delete = (TextView) view.findViewById(R.id.id_delete_btn);
		cancel = (TextView) view.findViewById(R.id.quxiao);

		// The ids id_delete_btn and quxiao both reach the same listener. The popup does not
		// dismiss itself on these clicks.
		delete.setOnClickListener(listener);
		cancel.setOnClickListener(listener);
	}

	/**
	 * 显示
	 */
	public void show() {
		showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0,
				0);
	}
}
