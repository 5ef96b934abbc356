/*
 * Scans by starting an external scan activity under REQUEST_CODE and routing its SCAN_RESULT to
 * the stored listener, and generates codes by encoding text with QRCodeWriter into a bitmap with
 * an optional centred logo. The listener is cleared before every callback, so each scan reports at
 * most once and later results are dropped.
 */
package com.ww.phone.activity.ewm.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * zxing 生成二维码；扫码调用扫码应用（com.google.zxing.client.android.SCAN），取回 SCAN_RESULT
 */
class ZxingStrategy extends IQRCodeStrategy {

	/**
	 * Marks this strategy's scans in onActivityResult.
	 */
	static final int REQUEST_CODE = 0x0e3a;

	Activity activity;
	OnQRCodeListener listener;
	private int key;

	@Override
	void scanning(int key) {
		this.key = key;
		Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
		try {
			activity.startActivityForResult(intent, REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			// No app handles the scan action: the listener gets onError at once instead of waiting
			// for a result.
			OnQRCodeListener l = listener;
			listener = null;
			l.onError(e);
		}
	}

	@Override
	Bitmap createQRCode(String content, int widthAndHeith, int key) {
		// Square code; the key argument plays no part in encoding.
		return encode(content, widthAndHeith, widthAndHeith, null, 0);
	}

	@Override
	Bitmap createQRCode(String content, int widthAndHeith, int key, Bitmap logo) {
		return encode(content, widthAndHeith, widthAndHeith, logo, 0);
	}

	@Override
	void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 只处理本次扫码的结果，每次扫码只回调一次
		if (requestCode != REQUEST_CODE || listener == null) {
			return;
		}
		OnQRCodeListener l = listener;
		listener = null;
		String text = data == null ? null : data.getStringExtra("SCAN_RESULT");
		// Any non-zero key hands over the raw result, whatever the result code.
		if (key != 0) {
			l.onManual(requestCode, resultCode, data);
		} else if (resultCode == Activity.RESULT_OK && text != null) {
			l.onCompleted(text);
		} else if (resultCode == Activity.RESULT_CANCELED) {
			l.onCancel();
		} else {
			// Also reached when OK arrives without SCAN_RESULT.
			l.onError(new IllegalStateException("扫描失败"));
		}
	}

	Bitmap encode(String content, int width, int height, Bitmap logo, int color) {
		try {
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			// Highest error correction and a one-module quiet zone.
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			hints.put(EncodeHintType.MARGIN, 1);
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
			// Color 0 means black, so a fully transparent color cannot be requested.
			int dark = color == 0 ? Color.BLACK : color;
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Row-major: with width 200, pixel (3, 2) goes to index 2 * 200 + 3 = 403.
					pixels[y * width + x] = matrix.get(x, y) ? dark : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			if (logo != null) {
				// 中间图标占边长的五分之一，H 级纠错可容
				int s = Math.min(width, height) / 5;
				// Example: 500x400 gives s = 80 and the logo is scaled into the rectangle from
				// (210, 160) to (290, 240).
				new Canvas(bitmap).drawBitmap(logo, null,
						new Rect((width - s) / 2, (height - s) / 2, (width + s) / 2, (height + s) / 2), null);
			}
			return bitmap;
		} catch (Exception e) {
			// Any exception during encoding returns null, so callers must check the result.
			e.printStackTrace();
			return null;
		}
	}
}
