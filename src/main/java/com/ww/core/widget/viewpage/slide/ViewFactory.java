/*
 * Creates carousel ImageViews stretched with FIT_XY to fill the page, one from a drawable resource
 * and one whose image xUtils BitmapUtils loads from a url, with a new BitmapUtils made on each
 * call.
 */
package com.ww.core.widget.viewpage.slide;

import android.content.Context;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

/**
 * 轮播图的 ImageView
 */
public class ViewFactory {

	public static ImageView getImageView(Context context, String url) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		new BitmapUtils(context).display(imageView, url);
		return imageView;
	}

	public static ImageView getImageView(Context context, int res) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(res);
		return imageView;
	}
}
