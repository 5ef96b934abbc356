/*
 * Shows a red-packet detail page built only from Intent extras: the contact name, the photo, the
 * amount and the greeting. A pop-up ad is shown after the views are filled.
 */
package com.ww.phone.activity.screenshots.hongbao;

import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.phone.R;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.widget.MyImageviews;

public class WechatHongBaoShowActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wechat_hongbao_show);
		setTitle("红包详情");
		
		TextView name=(TextView) findViewById(R.id.name);
		TextView hbje=(TextView) findViewById(R.id.hbje);
		TextView gxfc=(TextView) findViewById(R.id.gxfc);
		MyImageviews touxiang=(MyImageviews) findViewById(R.id.photo);
		
		// The photo loads only when the extra is present, so the layout's default image stays when
		// no photo was passed.
		if (getIntent().getStringExtra("photo")!=null) {
			new BitmapUtils(this).display(touxiang,getIntent().getStringExtra("photo"));
		}
		name.setText(getIntent().getStringExtra("name"));
		// The amount arrives as a whole-number string, so "88" is shown as "88.00".
		hbje.setText(getIntent().getStringExtra("hbje")+".00");
		gxfc.setText(getIntent().getStringExtra("gxfc"));
		new AdvUtils().showAdPopw(this);
	}
	
	
}
