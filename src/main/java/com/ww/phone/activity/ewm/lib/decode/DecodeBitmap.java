/*
 * Reads a QR code from an image file: scanningImage runs decode twice on one Options object, first
 * for the size only, then for a reduced bitmap whose pixels pass through a HybridBinarizer into
 * ZXing's QRCodeReader. parseReuslt separately repairs the decoded text.
 */
package com.ww.phone.activity.ewm.lib.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 识别图片中的二维码
 */
public class DecodeBitmap {

	/**
	 * 图片中没有可识别的二维码时返回 null
	 */
	public static Result scanningImage(String path) {
		// Bounds-only pass: it fills outWidth and outHeight and returns no bitmap, so its return
		// value is ignored.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(path, options);
		// 大图按比例缩小到边长约 1000 像素
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1000);
		// Example: 4000x3000 gives 4000/1000 = 4 and a 1000x750 bitmap, while up to 1999 pixels on
		// the long side gives 1. Clearing the flag is what makes this second call return pixels.
		options.inJustDecodeBounds = false;
		Bitmap bitmap = decode(path, options);
		// null here means the file could not be opened or read as an image.
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		Map<DecodeHintType, Object> hints = new HashMap<DecodeHintType, Object>();
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		// Finding no code and any other decoder exception all end as null.
		try {
			return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
		} catch (Exception e) {
			return null;
		}
	}

	private static Bitmap decode(String path, BitmapFactory.Options options) {
		try {
			FileInputStream in = new FileInputStream(path);
			try {
				return BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 按 ISO-8859-1 误读的 UTF-8 文字还原，其余原样返回
	 */
	public static String parseReuslt(String result) {
		try {
			// canEncode is true only when every char fits in one ISO-8859-1 byte, so getBytes
			// recovers the original bytes. Example: "Ã©" becomes bytes C3 A9, read as UTF-8 "é";
			// if the bytes are not valid UTF-8, a U+FFFD appears and the input is returned. Plain
			// ASCII passes unchanged.
			if (Charset.forName("ISO-8859-1").newEncoder().canEncode(result)) {
				String utf8 = new String(result.getBytes("ISO-8859-1"), "UTF-8");
				if (!utf8.contains("\uFFFD")) {
					return utf8;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
