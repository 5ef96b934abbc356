/*
 * Requests Tencent ads of three kinds and places them in the caller's Activity. The banner methods
 * build a BannerView, attach it to the given RelativeLayout and load it, calling the empty
 * myBanner hook when no ad comes back. showSpot loads a single cached InterstitialAD and shows it
 * once received, with mySpot as the no-ad hook. For native ads, loadAD creates the AQuery helper
 * and a NativeAD that reports back to this object; onADLoaded stores the first returned item in
 * adItem, and showAD binds it to the view ids. loadAD must run before the native callbacks,
 * because they use the AQuery field it sets.
 */
package com.ww.tx.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;
import com.ww.tx.R;

import java.util.List;

/**
 * 类名 TxUtil.java</br>
 * 类描述 腾讯广告 BannerAd,InterstitialAd,NativeAd </br>
 */
public class TxUtil implements NativeAD.NativeAdListener {
	/**
	 * View helper bound to the Activity of the latest loadAD call; it stays null until loadAD
	 * runs.
	 */
	protected AQuery $;
	private NativeADDataRef adItem;
	/**
	 * One interstitial shared by every showSpot call, created on first use by getIAD.
	 */
	public InterstitialAD iad;
	private NativeAD nativeAD;

	public void showBanner(final Activity context,
			final RelativeLayout adviewLayout) {
		showBanner(context, adviewLayout, context.getString(R.string.tx_appid),
				context.getString(R.string.tx_bannerid));
	}

	public void showBanner(final Activity context,
			final RelativeLayout adviewLayout, String appid, String bannerid) {
		BannerView bv = new BannerView(context, ADSize.BANNER, appid, bannerid);
		bv.setRefresh(30);
		bv.setADListener(new AbstractBannerADListener() {
			@Override
			public void onADReceiv() {
				adviewLayout.setVisibility(View.VISIBLE);
				Log.i("AD_DEMO", "ONBannerReceive");
			}

			@Override
			public void onNoAD(AdError arg0) {
				// Visibility is changed only on receive, so the layout keeps whatever visibility
				// it had before this fallback.
				myBanner(context, adviewLayout);
				Log.i("AD_DEMO", "LoadInterstitialAd Fail:" + arg0.getErrorCode() + "=====" + arg0.getErrorMsg());
			}
		});
		adviewLayout.addView(bv);
		bv.loadAD();
	}

	/**
	 * 需手动添加banner
	 * 
	 * @param context
	 * @param adviewLayout
	 */
	public BannerView shouDongShowBanner(final Activity context,
			final RelativeLayout adviewLayout, String appid, String bannerid) {
		BannerView bv = new BannerView(context, ADSize.BANNER, appid, bannerid);
		bv.setRefresh(30);
		bv.setADListener(new AbstractBannerADListener() {
			@Override
			public void onADReceiv() {
				adviewLayout.setVisibility(View.VISIBLE);
				Log.i("AD_DEMO", "ONBannerReceive");
			}

			@Override
			public void onNoAD(AdError arg0) {
				myBanner(context, adviewLayout);
				Log.i("AD_DEMO", "LoadInterstitialAd Fail:" + arg0.getErrorCode() + "=====" + arg0.getErrorMsg());
			}
		});
		// Unlike showBanner, the banner is sized to fill the layout, and the view is returned to
		// the caller.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		adviewLayout.addView(bv, lp);
		return bv;
	}

	/**
	 * 广点通请求Banner失败内部实现
	 * 
	 * @param context
	 * @param adviewLayout
	 */
	public void myBanner(final Activity context,
			final RelativeLayout adviewLayout) {
	}

	/**
	 * 插屏
	 * 
	 * @param context
	 */
	public void showSpot(final Activity context) {
		showSpot(context, context.getString(R.string.tx_appid),
				context.getString(R.string.tx_spotid));
	}

	public void showSpot(final Activity context, String appid, String spotid) {
		// The listener is replaced on each call, so the no-ad fallback uses the context from the
		// latest call.
		getIAD(context, appid, spotid).setADListener(
				new AbstractInterstitialADListener() {
					@Override
					public void onNoAD(AdError arg0) {
						mySpot(context);
						Log.i("AD_DEMO", "LoadInterstitialAd Fail:" + arg0.getErrorCode() + "=====" + arg0.getErrorMsg());
					}

					@Override
					public void onADReceive() {
						Log.i("AD_DEMO", "onADReceive");
						iad.show();
					}
				});
		// Reads the field directly; getIAD has just assigned it.
		iad.loadAD();
	}

	/**
	 * 广点通请求插屏失败
	 * 
	 * @param context
	 */
	public void mySpot(final Activity context) {
	}

	private InterstitialAD getIAD(final Activity context, String appid,
			String spotid) {
		// Once the ad exists, appid and spotid from later calls are not used.
		if (iad == null) {
			iad = new InterstitialAD(context, appid, spotid);
		}
		return iad;
	}

	// NativeAd
	/**
	 * 初始化界面并拉取原生广告数据
	 */
	public void loadAD(final Activity activity) {
		$ = new AQuery(activity);
		if (nativeAD == null) {
			nativeAD = new NativeAD(activity,
					activity.getString(R.string.tx_appid),
					activity.getString(R.string.tx_nativeid), this);
		}
		// Requests a single native ad; onADLoaded keeps only the first item in any case.
		int count = 1;
		nativeAD.loadAD(count);
		// If no ad has been stored yet, showAD returns without binding anything. Because adItem
		// persists between loads, a later loadAD shows the previously stored item until a new one
		// arrives.
		showAD(activity);
	}

	/**
	 * 通过调用SDK内部重写的onExposured函数将原生广告进行曝光上报。
	 * 
	 */
	public void showAD(final Activity activity) {
		// 广告数据尚未加载时无内容可展示
		if (adItem == null) {
			return;
		}
		$.id(R.id.img_logo).image(adItem.getIconUrl(), false, true);
		$.id(R.id.img_poster).image(adItem.getImgUrl(), false, true);
		$.id(R.id.text_name).text(adItem.getTitle());
		$.id(R.id.text_desc).text(adItem.getDesc());
		$.id(R.id.btn_download).text(getADButtonText());
		// Reports the exposure against the container looked up in the activity, after the views
		// are filled.
		adItem.onExposured(activity.findViewById(R.id.nativeADContainer));
		$.id(R.id.btn_download).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adItem.onClicked(v);
			}
		});
	}

	private String getADButtonText() {
		String buttonText;
		if (adItem == null) {
			buttonText = "……";
		} else if (!adItem.isAPP()) {
			buttonText = "查看详情";
		} else {
			// Maps the app status code to a label. For example, status 4 with progress 35 gives
			// 下载中35%, and with progress 0 it gives just 下载中; unlisted codes fall back to the
			// details label.
			switch (adItem.getAPPStatus()) {
			case 0:
				buttonText = "点击下载";
				break;
			case 1:
				buttonText = "点击启动";
				break;
			case 2:
				buttonText = "点击更新";
				break;
			case 4:
				buttonText = (adItem.getProgress() > 0) ? "下载中"
						+ adItem.getProgress() + "%" : "下载中";
				break;
			case 8:
				buttonText = "下载完成";
				break;
			case 16:
				buttonText = "下载失败,点击重试";
				break;
			default:
				buttonText = "查看详情";
			}
		}
		return buttonText;
	}

	@Override
	public void onADLoaded(List<NativeADDataRef> arg0) {
		// An empty list leaves any earlier adItem in place and does not change the showNative
		// button.
		if (arg0.size() > 0) {
			adItem = arg0.get(0);
			$.id(R.id.showNative).enabled(true);
		} else {
			Log.i("AD_DEMO", "NOADReturn");
		}
	}

	@Override
	public void onADStatusChanged(NativeADDataRef arg0) {
		// Refreshes only the button label from the stored adItem; the item passed in is not read.
		$.id(R.id.btn_download).text(getADButtonText());
	}

	@Override
	public void onADError(NativeADDataRef arg0, AdError arg1) {
		Log.i("AD_DEMO", "onADError:" + arg1.getErrorCode() + "=====" + arg1.getErrorMsg());

	}

	@Override
	public void onNoAD(AdError arg0) {
		Log.i("AD_DEMO", "ONNoAD:" + arg0.getErrorCode() + "=====" + arg0.getErrorMsg());
	}
}
