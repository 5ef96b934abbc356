// Stand-in for Tencent GDT ads AbstractInterstitialADListener.
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {
	public void onADReceive() {
	}

	public abstract void onNoAD(AdError error);
}
