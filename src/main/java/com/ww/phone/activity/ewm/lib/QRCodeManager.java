/*
 * Gives one shared entry point to QR work, delegating to a single ZxingStrategy: with sets the
 * activity that launches the scan, scanningQRCode stores the listener and launches it, and that
 * activity must forward its onActivityResult here for the result to reach the listener. Because
 * the instance and its strategy are shared, the latest activity and listener replace earlier ones,
 * and the request type stays set for later scans.
 */
package com.ww.phone.activity.ewm.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * 二维码管理：生成二维码；扫码交给手机上的扫码应用，结果经 onActivityResult 回到监听
 */
public class QRCodeManager {

	private static QRCodeManager manager;
	private ZxingStrategy strategy = new ZxingStrategy();
	private int reqeustType;

	/**
	 * Created lazily under the class lock, so concurrent first calls get one instance.
	 */
	public static synchronized QRCodeManager getInstance() {
		if (manager == null) {
			manager = new QRCodeManager();
		}
		return manager;
	}

	public QRCodeManager with(Activity activity) {
		strategy.activity = activity;
		return this;
	}

	/**
	 * 0 由监听的 onCompleted/onCancel/onError 接收结果，其他值原样交给 onManual
	 */
	public QRCodeManager setReqeustType(int reqeustType) {
		this.reqeustType = reqeustType;
		return this;
	}

	public void scanningQRCode(OnQRCodeListener listener) {
		strategy.listener = listener;
		strategy.scanning(reqeustType);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		strategy.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * No logo and black modules.
	 */
	public Bitmap createQRCode(String content, int width, int height) {
		return strategy.encode(content, width, height, null, 0);
	}

	public Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
		return strategy.encode(content, width, height, logo, 0);
	}

	/**
	 * color 为 0 时用黑色
	 */
	public Bitmap createQRCode(String content, int width, int height, Bitmap logo, int color) {
		return strategy.encode(content, width, height, logo, color);
	}
}
