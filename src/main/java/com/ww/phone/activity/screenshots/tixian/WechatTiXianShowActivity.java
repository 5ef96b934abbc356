/*
 * Shows a withdrawal detail page from the "jine", "yinhang" and "weihao" extras. It hides the back
 * and bar views, then shows a pop-up ad.
 */
package com.ww.phone.activity.screenshots.tixian;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ww.core.activity.MyActivity;
import com.ww.phone.R;
import com.ww.phone.util.AdvUtils;

public class WechatTiXianShowActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wechat_tixian_show);
		setTitle("提现详情");
		
		// The back and bar views from the layout are hidden, so this page shows without them.
		findViewById(R.id.back).setVisibility(View.GONE);
		findViewById(R.id.bar).setVisibility(View.GONE);
		
		TextView yinhang=(TextView) findViewById(R.id.yinhang);
		TextView weihao=(TextView) findViewById(R.id.weihao);
		TextView jine=(TextView) findViewById(R.id.jine);
		// The amount gets a currency sign and a fixed ".00", so "100" shows as "￥100.00".
		jine.setText("￥"+getIntent().getStringExtra("jine")+".00");
		
		yinhang.setText(getIntent().getStringExtra("yinhang"));
		// The tail number is shown after a fixed "尾号" label, so "1234" becomes "尾号1234".
		weihao.setText("尾号"+getIntent().getStringExtra("weihao"));
		
		new AdvUtils().showAdPopw(this);
	}
	
	
}
