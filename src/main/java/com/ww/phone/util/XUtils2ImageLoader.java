/*
 * Adapts GalleryFinal's ImageLoader interface to a single xUtils BitmapUtils instance, so every
 * picture the gallery requests goes through that one loader and its cache.
 */
package com.ww.phone.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.ImageLoader;

import com.lidroid.xutils.BitmapUtils;

/**
 * GalleryFinal 图片加载，用 xUtils 的 BitmapUtils
 */
public class XUtils2ImageLoader implements ImageLoader {

	private BitmapUtils bitmapUtils;

	public XUtils2ImageLoader(Context context) {
		bitmapUtils = new BitmapUtils(context);
	}

	@Override
	public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
		// The requested width, height and activity are ignored; only the path and target view
		// reach BitmapUtils.
		bitmapUtils.display(imageView, path);
	}

	@Override
	public void clearMemoryCache() {
		bitmapUtils.clearMemoryCache();
	}
}
