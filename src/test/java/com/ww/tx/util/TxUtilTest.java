package com.ww.tx.util;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TxUtilTest {

	@Test
	public void bannerAndSpotGetNoAdAndFallBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout adview = new RelativeLayout(activity);
		adview.setVisibility(View.GONE);
		final List<String> fallbacks = new ArrayList<String>();
		TxUtil tx = new TxUtil() {
			@Override
			public void myBanner(Activity context, RelativeLayout adviewLayout) {
				super.myBanner(context, adviewLayout);
				fallbacks.add("banner");
			}

			@Override
			public void mySpot(Activity context) {
				super.mySpot(context);
				fallbacks.add("spot");
			}
		};
		tx.showBanner(activity, adview);
		tx.showSpot(activity);
		idle();
		assertTrue(adview.getChildAt(0) instanceof BannerView);
		assertEquals(View.GONE, adview.getVisibility());
		assertEquals("[banner, spot]", fallbacks.toString());
	}
}
