/*
 * Full-screen popup anchored at the bottom with three choices for picking an image. All three
 * buttons share one caller-supplied click listener, which distinguishes them by view id.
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
 * 选择图片弹窗
 * 
 */
public class PopupSelectImage extends PopupWindow {

	private Activity mContext;
	private TextView zxj, xc, quxiao;

	/**
	 * 拍照，相册
	 * 
	 * @param context
	 * @param listener
	 */
	public PopupSelectImage(Activity context, View.OnClickListener listener) {
		mContext = context;
		// The window takes focus and touch input. It fills the whole screen, with the bantouming
		// drawable behind the inflated content.
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.bantouming));

		View view = LayoutInflater.from(mContext).inflate(
				R.layout.topic_popup_select_image, null);
		setContentView(view);

		zxj = (TextView) view.findViewById(R.id.zxj);
		xc = (TextView) view.findViewById(R.id.xc);
		quxiao = (TextView) view.findViewById(R.id.quxiao);

		// The ids zxj, xc and quxiao all reach the same listener. The popup does not dismiss
		// itself on these clicks.
		zxj.setOnClickListener(listener);
		xc.setOnClickListener(listener);
		quxiao.setOnClickListener(listener);
	}

	/**
	 * 显示
	 */
	public void show() {
		showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0,
				0);
	}
}
