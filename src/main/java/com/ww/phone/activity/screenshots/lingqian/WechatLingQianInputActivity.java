/*
 * Reads a balance amount and opens the balance detail screen with it under the "jine" key. A
 * banner ad is shown below the form.
 */
package com.ww.phone.activity.screenshots.lingqian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.util.AdvUtils;

public class WechatLingQianInputActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wechat_lingqian_input);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle(getIntent().getStringExtra("title"));
		final EditText jine=(EditText) findViewById(R.id.jine);
		Button ok=(Button) findViewById(R.id.ok);
		
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(WechatLingQianInputActivity.this, WechatLingQianShowActivity.class);
				// The text is sent without any check, so the show screen prints whatever was
				// typed, including an empty value.
				in.putExtra("jine", jine.getText().toString());
				startActivity(in);
			}
		});
		
		new AdvUtils().showBannerAd(this);
	}
}
