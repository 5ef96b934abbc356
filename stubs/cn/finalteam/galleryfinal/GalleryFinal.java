// Stand-in for GalleryFinal: picks pictures through the device's own picker (PhotoPickActivity).
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
	public interface OnHanlderResultCallback {
		void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

		void onHanlderFailure(int requestCode, String errorMsg);
	}

	private static CoreConfig config;
	private static OnHanlderResultCallback pending;

	public static void init(CoreConfig coreConfig) {
		config = coreConfig;
	}

	public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
		open(requestCode, 1, null, callback);
	}

	public static void openGalleryMuti(int requestCode, int maxSize, ArrayList<String> selected,
			OnHanlderResultCallback callback) {
		open(requestCode, maxSize, selected, callback);
	}

	private static void open(int requestCode, int max, ArrayList<String> selected, OnHanlderResultCallback callback) {
		if (config == null || config.context == null) {
			if (callback != null) {
				callback.onHanlderFailure(requestCode, "GalleryFinal not initialised");
			}
			return;
		}
		pending = callback;
		Context context = config.context;
		Intent intent = new Intent(context, PhotoPickActivity.class);
		intent.putExtra(PhotoPickActivity.EXTRA_REQUEST, requestCode);
		intent.putExtra(PhotoPickActivity.EXTRA_MAX, max);
		if (selected != null) {
			intent.putStringArrayListExtra(PhotoPickActivity.EXTRA_SELECTED, selected);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Hands the result to the callback of the last open call, once. */
	static OnHanlderResultCallback takeCallback() {
		OnHanlderResultCallback cb = pending;
		pending = null;
		return cb;
	}
}
