/*
 * Collects the details of a red-packet screen: a contact picked from another screen, an amount and
 * an optional greeting. Tapping the photo row or the name opens the contact picker with request
 * code 1, and onActivityResult stores the returned photo path and name. The confirm button checks
 * the inputs in a fixed order and bundles them into an Intent for the show screen. If this screen
 * was opened with a "from" extra, it hands that Intent back to its caller as the result. Otherwise
 * it starts the show screen directly.
 */
package com.ww.phone.activity.screenshots.hongbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.activity.lxr.LxrActivity;
import com.ww.phone.util.AdvUtils;

public class WechatHongBaoInputActivity extends MyActivity {

	private LinearLayout renyuan;
	private ImageView photo;
	private TextView name;
	private EditText hbje;
	private EditText gxfc;
	/**
	 * Default greeting, replaced only when the greeting box holds text when confirm is tapped.
	 */
	private String zhufuyu="恭喜发财，万事如意！";
	/**
	 * Photo path from the picker; stays null until a contact is chosen, and the show screen then
	 * skips loading an image.
	 */
	private String touxiang;
	private BitmapUtils bitmapUtils;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wechat_hongbao_input);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle(getIntent().getStringExtra("title"));
		
		bitmapUtils=new BitmapUtils(this);
		
		renyuan=(LinearLayout) findViewById(R.id.renyuan);
		photo=(ImageView) findViewById(R.id.photo);
		name=(TextView) findViewById(R.id.name);
		hbje=(EditText) findViewById(R.id.hbje);
		gxfc=(EditText) findViewById(R.id.gxfc);
		
		Button ok=(Button) findViewById(R.id.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The checks run in order: contact, then an empty amount, then the limit, so a
				// message always names the first failing field.
				if (name.getText().length()==0 ) {
					showMessage("请选择联系人");
				} else if (hbje.getText().length()==0) {
					showMessage("请输入红包金额");
				} else  if (Integer.parseInt(hbje.getText().toString())>200) {
					showMessage("红包金额不能大于200");
				} else {
					Intent in=new Intent(WechatHongBaoInputActivity.this, WechatHongBaoShowActivity.class);
					if (gxfc.getText().length()>0) {
						zhufuyu=gxfc.getText().toString();
					}
					in.putExtra("photo", touxiang); 
					in.putExtra("name", name.getText().toString());
					in.putExtra("hbje", hbje.getText().toString());
					in.putExtra("gxfc", zhufuyu);
					// A "from" extra means a caller is waiting for a result, so the Intent is
					// returned with RESULT_OK and this screen closes instead of opening the show
					// screen.
					if (getIntent().getStringExtra("from")!=null) {
						setResult(RESULT_OK, in);
						finish();
					} else {
						startActivity(in);
					}
				}
			}
		});
		
		renyuan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(WechatHongBaoInputActivity.this, LxrActivity.class);
				startActivityForResult(in, 1);
			}
		});
		// The name view opens the same picker as the row, with the same request code, so both are
		// handled by one case below.
		name.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(WechatHongBaoInputActivity.this, LxrActivity.class);
				startActivityForResult(in, 1);
			}
		});
		
		new AdvUtils().showBannerAd(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (resultCode==RESULT_OK) {
				// The picker returns the photo under "zp"; it is kept so it can be forwarded as
				// "photo" when confirm is tapped.
				touxiang=data.getStringExtra("zp");
				name.setText(data.getStringExtra("name"));
				bitmapUtils.display(photo, touxiang);
			}
			break;

		default:
			break;
		}
	}
	
}
