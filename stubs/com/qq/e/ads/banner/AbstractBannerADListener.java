// Stand-in for Tencent GDT ads AbstractBannerADListener.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {
	public void onADReceiv() {
	}

	public abstract void onNoAD(AdError error);
}
