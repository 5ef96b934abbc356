/*
 * Applies one shared typeface from assets/fonts/tang_gbk.ttf to text views, loading it once from
 * the application context and caching it. createThumbnail returns either the original path or the
 * path of a new half-size JPEG written beside it.
 */
package com.ww.phone.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ww.core.activity.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 字体
 */
public class FontUtils {

	/**
	 * Shared by both setTxt overloads; whichever runs first creates it.
	 */
	private static Typeface tf;

	public static void setTxt(TextView txt, String title) {
		if (tf == null) {
			AssetManager mgr = MyApplication.getContext().getAssets();
			tf = Typeface.createFromAsset(mgr, "fonts/tang_gbk.ttf");

		}

		txt.setTypeface(tf);
		txt.setText(title);

	}

	public static void setTxt(TextView txt) {

		if (tf == null) {
			AssetManager mgr = MyApplication.getContext().getAssets();
			tf = Typeface.createFromAsset(mgr, "fonts/tang_gbk.ttf");
		}
		txt.setTypeface(tf);

	}

	public static String createThumbnail(String filepath) {

		// 获得文件
		File file = new File(filepath);
		// 文件大小
		long size = file.length() / 1024;
		// Files of 800 KB or less are returned unchanged; size is in whole kilobytes, so 800.9 KB
		// still counts as 800.
		if (size > 800) {
			BitmapFactory.Options newOpts = new BitmapFactory.Options();
			// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
			newOpts.inJustDecodeBounds = true;
			newOpts.inPreferredConfig = Bitmap.Config.RGB_565;// 表示16位位图 565代表对应三原色占的位数

			// With inJustDecodeBounds set, this decode only fills outWidth and outHeight and
			// returns no bitmap.
			Bitmap bitmap = BitmapFactory.decodeFile(filepath, newOpts);
			newOpts.inJustDecodeBounds = false;
			int w = newOpts.outWidth;
			int h = newOpts.outHeight;
			// 想要缩放的目标尺寸
			float hh = h / 2;
			float ww = w / 2;
			// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
			int be = 1;// be=1表示不缩放
			if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
				be = (int) (newOpts.outWidth / ww);
			} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
				be = (int) (newOpts.outHeight / hh);
			}
			// A sample size of 2 decodes at half width and half height, e.g. 4000x3000 becomes
			// 2000x1500.
			newOpts.inSampleSize = 2;// 设置缩放比例

			bitmap = BitmapFactory.decodeFile(filepath, newOpts);

			try {

				// The copy goes in the same folder with new added before the name, e.g. /a/b.jpg
				// becomes /a/newb.jpg; on an IOException the original path is returned.
				String newFilePath = new File(filepath).getParentFile().getAbsolutePath() + "/new"
						+ new File(filepath).getName();
				FileOutputStream fos = new FileOutputStream(new File(newFilePath));
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.close();
				filepath = newFilePath;

			} catch (IOException e) {

				e.printStackTrace();
			}

		}

		return filepath;

	}
}
