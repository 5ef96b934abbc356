/*
 * Interstitial screen started by AdvUtils.mySpot. It loads the picture named by the img extra into
 * the text view. Tapping img closes the screen with a fade. Tapping text opens the url extra in
 * WebActivity and closes the screen.
 */
package com.ww.phone.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.core.activity.WebActivity;
import com.ww.phone.R;

/**
 * 插屏
 */
public class SpotDialog extends MyActivity implements View.OnClickListener {

	private ImageView text, img;
	private Activity mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_spot);

		mContext = this;

		img = (ImageView) findViewById(R.id.img);
		text = (ImageView) findViewById(R.id.text);

		BitmapUtils bitmap = new BitmapUtils(this);
		bitmap.display(text, getIntent().getStringExtra("img"));

		text.setOnClickListener(this);
		img.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img) {
			finish();
			overridePendingTransition(R.anim.fade_out, 0);
		} else if (v.getId() == R.id.text) {
			Intent about = new Intent(mContext, WebActivity.class);
			about.putExtra("title", "商品详情");
			about.putExtra("url", getIntent().getStringExtra("url"));
			startActivity(about);
			// Finishes after starting the web page, so coming back from it skips this ad screen.
			finish();
		}
	}

}
