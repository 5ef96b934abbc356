/*
 * Writes a bitmap as PNG in two ways that share write. One writes into an "ewm" folder under
 * Constants.PATH, announces the file to the media scanner and confirms with a toast. The other
 * writes into the app cache as the only ewm_ file and returns its path.
 */
package com.ww.phone.activity.ewm.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.ww.phone.util.Constants;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 二维码图片保存
 */
public class QRCodeFileUtils {

	/**
	 * 保存到手机相册目录并提示
	 */
	public static void saveBitmapFile(Context context, Bitmap bitmap) {
		File file = new File(Constants.PATH + "ewm/", System.currentTimeMillis() + ".png");
		if (write(file, bitmap)) {
			// Asks the media scanner to index the new file so galleries can list it.
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			Toast.makeText(context, "已保存到" + file.getPath(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 存为临时图片（换名，旧的删掉），返回路径，失败返回 null
	 */
	public static String saveBitmap(Context context, Bitmap bitmap) {
		File dir = context.getCacheDir();
		File[] old = dir.listFiles();
		for (int i = 0; old != null && i < old.length; i++) {
			if (old[i].getName().startsWith("ewm_")) {
				old[i].delete();
			}
		}
		File file = new File(dir, "ewm_" + System.currentTimeMillis() + ".png");
		return write(file, bitmap) ? file.getPath() : null;
	}

	private static boolean write(File file, Bitmap bitmap) {
		// A folder that could not be made shows up as an exception from FileOutputStream, and so
		// as false.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality of 100 has no effect; compress returns false if
			// encoding fails.
			boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return ok;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
