// Stand-in for xUtils 2 BitmapUtils: loads a file path or http(s) URL off the main thread and shows it on the view.
package com.lidroid.xutils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

public class BitmapUtils {
	private static final int MAX_SIDE = 1024;
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, 32L * 1024 * 1024)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	/** The latest URL asked for each view, so a recycled list row shows only its own picture. */
	private static final Map<View, String> PENDING = new WeakHashMap<View, String>();

	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	private int loadingRes;
	private int failedRes;

	public BitmapUtils(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public BitmapUtils configDefaultLoadingImage(int resId) {
		loadingRes = resId;
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		failedRes = resId;
		return this;
	}

	public void clearMemoryCache() {
		CACHE.evictAll();
	}

	public void display(final View view, final String url) {
		if (view == null) {
			return;
		}
		synchronized (PENDING) {
			PENDING.put(view, url);
		}
		if (url == null || url.length() == 0) {
			showRes(view, failedRes);
			return;
		}
		Bitmap cached = CACHE.get(url);
		if (cached != null) {
			show(view, cached);
			return;
		}
		showRes(view, loadingRes);
		POOL.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				if (bitmap != null) {
					CACHE.put(url, bitmap);
				}
				main.post(new Runnable() {
					@Override
					public void run() {
						synchronized (PENDING) {
							if (!url.equals(PENDING.get(view))) {
								return;
							}
						}
						if (bitmap != null) {
							show(view, bitmap);
						} else {
							showRes(view, failedRes);
						}
					}
				});
			}
		});
	}

	private static Bitmap load(String url) {
		try {
			byte[] data;
			if (url.startsWith("http://") || url.startsWith("https://")) {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(30000);
				InputStream in = conn.getInputStream();
				try {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[8192];
					int n;
					while ((n = in.read(buf)) > 0) {
						out.write(buf, 0, n);
					}
					data = out.toByteArray();
				} finally {
					in.close();
					conn.disconnect();
				}
			} else {
				String path = url.startsWith("file://") ? url.substring(7) : url;
				data = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
			}
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, opts);
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = 1;
			while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > MAX_SIDE) {
				opts.inSampleSize *= 2;
			}
			return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		} catch (Exception e) {
			android.util.Log.w("BitmapUtils", "load failed: " + url + " " + e);
			return null;
		}
	}

	private void show(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
		}
	}

	private void showRes(View view, int resId) {
		if (resId == 0) {
			return;
		}
		if (view instanceof ImageView) {
			((ImageView) view).setImageResource(resId);
		} else {
			view.setBackgroundResource(resId);
		}
	}
}
