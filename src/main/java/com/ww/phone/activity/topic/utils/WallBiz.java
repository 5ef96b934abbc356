/*
 * Does picture work off the main thread: compressImage shrinks the given files and postImage
 * uploads them, each on its own new thread. The results are posted back through a main-looper
 * Handler. Callers get a list of compressed paths or a map from path to upload answer.
 * compressToTempFile also works alone, synchronously.
 */
package com.ww.phone.activity.topic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.ww.phone.util.upload.UploadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Compresses pictures before upload, off the main thread; listeners are answered on the main
 * thread.
 */
public class WallBiz implements IPhotoBiz {

	/** Longest side of a compressed picture, in pixels. */
	private static final int MAX_SIDE = 1280;

	/**
	 * Bound to the main looper, so listeners run on the main thread whatever thread called.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public WallBiz(Context context) {
	}

	@Override
	public void compressImage(final List<String> imagePath, final OnCompressListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<String> list = new ArrayList<String>();
				for (String path : imagePath) {
					// Missing files are dropped, so the result can be shorter than imagePath and
					// its indexes need not line up.
					if (new File(path).exists()) {
						list.add(compressToTempFile(path));
					}
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The code is always 0 and the message always empty.
						listener.onCompressed(0, "", list);
					}
				});
			}
		}).start();
	}

	@Override
	public void postImage(final String url, final List<String> imagePath, final OnRequestSendListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Map<String, String> params = new HashMap<String, String>();
				for (String path : imagePath) {
					// Uploads run one after another. Each answer from UploadUtils is keyed by its
					// local path, so a repeated path keeps only the last answer.
					params.put(path, UploadUtils.uploadFile(new File(path), url));
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.OnRequestSend(0, "", params);
					}
				});
			}
		}).start();
	}

	/**
	 * Scales the picture down to at most MAX_SIDE pixels a side and writes it as a JPEG into a
	 * temporary file; answers that file's path, or the given path when it can't be decoded.
	 */
	public static String compressToTempFile(String srcPath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, opts);
		int sampleSize = 1;
		// Halving until the longest side fits: 4000x3000 tries 1, 2, then 4, giving about
		// 1000x750. If the bounds could not be read, the sizes stay non-positive and the loop does
		// not run.
		while (Math.max(opts.outWidth, opts.outHeight) / sampleSize > MAX_SIDE) {
			sampleSize *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
		if (bitmap == null) {
			// An undecodable file is passed on unchanged.
			return srcPath;
		}
		try {
			// A fresh temp file per call, named with prefix "wall".
			File file = File.createTempFile("wall", ".jpg");
			FileOutputStream fos = new FileOutputStream(file);
			// JPEG at quality 80.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			return srcPath;
		}
	}
}
