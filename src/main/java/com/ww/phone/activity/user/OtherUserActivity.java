/*
 * Displays another user's profile from intent extras: nickname, avatar, description, the ewm image
 * and weixinhao. onCreate reads every extra into fields before initView wires the clicks and
 * setInfo fills the views, and both depend on that order. Tapping the avatar or the ewm image
 * opens PhotoExpolorActivity on a one-item list. The ok button copies weixinhao to the clipboard
 * and launches an app by package name. A banner ad is set up last.
 */
package com.ww.phone.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.core.activity.image.Photo;
import com.ww.core.activity.image.PhotoExpolorActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;
import com.ww.phone.util.AdvUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherUserActivity extends MyActivity {

	private LinearLayout tx;
	private ImageView photo, wxewm;
	private Activity context;
	private String image,nicheng,weixinhao,ewm,grjj;
	private TextView nc_txt,desc;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_other);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		context = this;

		image=getIntent().getStringExtra("image");
		nicheng=getIntent().getStringExtra("nicheng");
		weixinhao=getIntent().getStringExtra("weixinhao");
		ewm=getIntent().getStringExtra("ewm");
		grjj=getIntent().getStringExtra("grjj");
		
		setTitle("用户信息");
		
		initView();
		setInfo();
		
		AdvUtils utils = new AdvUtils();
		utils.showBannerAd(this);
	}

	@SuppressLint("NewApi")
	public void initView() {
		nc_txt=(TextView)findViewById(R.id.nc_txt);
		tx = (LinearLayout) findViewById(R.id.tx);
		photo = (ImageView) findViewById(R.id.photo);
		wxewm = (ImageView) findViewById(R.id.ewm);
		desc = (TextView) findViewById(R.id.desc);
		
		tx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This handler has no emptiness check, so the viewer receives whatever image
				// holds.
				Intent intent = new Intent(context,PhotoExpolorActivity.class);
				List<Photo> photos = new ArrayList<Photo>();
				Photo p = new Photo();
				p.setImage(image);
				p.setName("");
				photos.add(p);
				// The viewer gets an Object array built from the one-item list, and index 0
				// selects that photo.
				intent.putExtra("photos",photos.toArray());
				intent.putExtra("index", 0);
				startActivity(intent);
			}
		});
		wxewm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty ewm makes the tap do nothing.
				if (StringUtils.isNotEmpty(ewm)) {
					Intent intent = new Intent(context, PhotoExpolorActivity.class);
					List<Photo> photos = new ArrayList<Photo>();
					Photo p = new Photo();
					p.setImage(ewm);
					p.setName("");
					photos.add(p);
					intent.putExtra("photos", photos.toArray());
					intent.putExtra("index", 0);
					startActivity(intent);
				}
			}
		});
		findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copy and launch happen only when weixinhao is set. Otherwise a message is shown
				// and nothing is copied.
				if (StringUtils.isNotEmpty(weixinhao)) {
					ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText(weixinhao);
					MsgDialog.show(context, "已成功复制微信号");
					DeviceUtil.openApk(context, "com.tencent.mm", new HashMap<>());
				}else {
					showMessage("TA没有填微信号，不能添加好友");
				}
			}
		});
	}
	
	private void setInfo(){
		// An empty nickname leaves the layout's own text in place.
		if (StringUtils.isNotEmpty(nicheng)){
			nc_txt.setText(nicheng);
		}
		
		// The description falls back to fixed text when grjj is empty.
		if (StringUtils.isNotEmpty(grjj)) {
			desc.setText(grjj);
		}else {
			desc.setText("TA什么也没有写");
		}
		
		// Each image loads only when its value is non-empty; otherwise the view keeps what the
		// layout gives it.
		if (StringUtils.isNotEmpty(image)) {
			new BitmapUtils(context).display(photo, image);
		}
		
		if (StringUtils.isNotEmpty(ewm)) {
			new BitmapUtils(context).display(wxewm, ewm);
		}
	}
	
}
