/*
 * Collects a withdrawal amount, a bank chosen from a radio-list dialog, and a card tail number,
 * then opens the withdrawal detail screen with them as extras. The bank list comes from the banks
 * string-array resource.
 */
package com.ww.phone.activity.screenshots.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.widget.dialog.ListRadioDialog;
import com.ww.phone.R;
import com.ww.phone.util.AdvUtils;

public class WechatTiXianInputActivity extends MyActivity {

	EditText jine;
	TextView xzyh;
	EditText weihao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wechat_tixian_input);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle(getIntent().getStringExtra("title"));
		
		jine=(EditText) findViewById(R.id.jine);
		xzyh=(TextView) findViewById(R.id.xzyh);
		weihao=(EditText) findViewById(R.id.wh);
		
		new AdvUtils().showBannerAd(this);
		
		Button ok=(Button) findViewById(R.id.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the bank and the tail number are required; the amount is not checked. If
				// either required field is empty, tapping confirm does nothing and shows no
				// message.
				if (xzyh.getText().length()>0 && weihao.getText().length()>0) {
					Intent in=new Intent(WechatTiXianInputActivity.this, WechatTiXianShowActivity.class);
					in.putExtra("jine", jine.getText().toString());
					in.putExtra("yinhang", xzyh.getText().toString());
					in.putExtra("weihao",weihao.getText().toString());
					
					startActivity(in);
				}
			}
		});
		
		xzyh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final  ListRadioDialog l=new  ListRadioDialog(WechatTiXianInputActivity.this);
				// The array is final so the item listener can map the clicked position back to its
				// bank name.
				final String[] items=getResources().getStringArray(R.array.banks);
				l.show(items, new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The dialog is closed first, then the chosen bank name is written into
						// the field that the confirm check reads.
						l.cancel();
						xzyh.setText(items[position]);
					}
				});
			}
		});
	}
}
