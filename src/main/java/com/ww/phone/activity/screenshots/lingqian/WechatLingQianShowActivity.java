/*
 * Shows a balance detail page whose amount comes from the "jine" extra, with a right-hand title
 * action.
 */
package com.ww.phone.activity.screenshots.lingqian;

import android.os.Bundle;
import android.widget.TextView;

import com.ww.core.activity.MyActivity;
import com.ww.phone.R;
import com.ww.phone.util.AdvUtils;

public class WechatLingQianShowActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wechat_lingqian_show);
		setTitle("交易详情");
		
		TextView jine=(TextView) findViewById(R.id.jine);
		// The amount gets a currency sign and a fixed ".00", so "50" shows as "￥50.00".
		jine.setText("￥"+getIntent().getStringExtra("jine")+".00");
		
		setRightText("零钱明细", null);
		
		new AdvUtils().showAdPopw(this);
	}
}
