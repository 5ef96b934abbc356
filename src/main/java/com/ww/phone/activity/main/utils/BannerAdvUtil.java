/*
 * Sets up the home-page banner carousel on the CycleViewPager fragment and routes banner clicks.
 * onCreate must run first because it stores the activity and finds the fragment, and initViewPager
 * uses both. The click listener uses the clicked position to open either ZfblhbActivity or a
 * WebActivity page whose URL comes from the "h5adv" entry in ValueDBHelper.
 */
package com.ww.phone.activity.main.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.ww.core.activity.WebActivity;
import com.ww.core.widget.viewpage.slide.ADInfo;
import com.ww.core.widget.viewpage.slide.CycleViewPager;
import com.ww.core.widget.viewpage.slide.ViewFactory;
import com.ww.phone.R;
import com.ww.phone.activity.main.ZfblhbActivity;
import com.ww.phone.activity.main.db.ValueDBHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BannerAdvUtil {

	private List<ImageView> views = new ArrayList<ImageView>();
	private List<ADInfo> infos = new ArrayList<ADInfo>();
	private CycleViewPager bannerViewPager;
	private Activity mContext;

	public void onCreate(Activity mContext) {
		this.mContext = mContext;
		bannerViewPager = (CycleViewPager) mContext.getFragmentManager().findFragmentById(R.id.fragment_banner_viewpager_content);
		initViewPager();
	}

	/**
	 * @Description: 初始化ViewPager
	 */
	public void initViewPager() {
		// Both lists are cleared first, so calling this again rebuilds the banner instead of
		// adding to it.
		infos.clear();
		views.clear();
		 // Two ADInfo entries with contents "0" and "1" stand for the two banner targets; their
		 // url is left empty because clicks are routed by position.
		 for (int i = 0; i < 2; i++) {
			 ADInfo info = new ADInfo();
		 info.setUrl("");
		 info.setContent(i+"");
		 infos.add(info);
		 }

		ImageView zfb_banner = ViewFactory.getImageView(mContext,
				R.drawable.zfb_banner);
		zfb_banner.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// The four views alternate the two drawables, listed twice, and the same zfb_banner view
		// object is added in both of its slots.
		views.add(ViewFactory.getImageView(mContext, R.drawable.wangyegg));
		views.add(zfb_banner);
		views.add(ViewFactory.getImageView(mContext, R.drawable.wangyegg));
		views.add(zfb_banner);
		
		bannerViewPager.setCycle(true);
		bannerViewPager.setData(views, infos, mAdCycleViewListener);
		bannerViewPager.setWheel(true);
		// With wheel enabled, the banner advances every 6000 ms.
		bannerViewPager.setTime(6000);
		bannerViewPager.setIndicatorCenter();
	}

	// 轮播图点击
	private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

		@Override
		public void onImageClick(ADInfo info, int position, View imageView) {
			if (bannerViewPager.isCycle()) {
				// The position is shifted down by one before a target is chosen, so position 1
				// opens ZfblhbActivity, position 2 opens the web page, and any other position does
				// nothing.
				checkSlideDetail(position - 1);
			}

		}
	};

	private void checkSlideDetail(int index) {
		if (index == 0) {
			Intent intent = new Intent(mContext, ZfblhbActivity.class);
			mContext.startActivity(intent);
		} else if (index == 1) {
			Intent intent = new Intent(mContext, WebActivity.class);
			intent.putExtra("title", "福利");
			intent.putExtra("url",
					new ValueDBHelper(mContext).getValueByKey("h5adv")
							.getValue());
			mContext.startActivity(intent);
		}
	}
}
