// Stand-in for Tencent GDT ads NativeAD: loading always answers onNoAD.
package com.qq.e.ads.nativ;

import java.util.List;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class NativeAD {
	public interface NativeAdListener {
		void onADLoaded(List<NativeADDataRef> list);

		void onADStatusChanged(NativeADDataRef ad);

		void onADError(NativeADDataRef ad, AdError error);

		void onNoAD(AdError error);
	}

	private final NativeAdListener listener;

	public NativeAD(Activity activity, String appId, String posId, NativeAdListener listener) {
		this.listener = listener;
	}

	public void loadAD(int count) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onNoAD(AdError.noAd());
			}
		});
	}
}
