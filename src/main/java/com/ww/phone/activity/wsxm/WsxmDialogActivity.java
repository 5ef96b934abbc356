/*
 * Offers to install a partner APK. The "type" extra picks the icon, label and texts, and the
 * download button either installs a file already present or first downloads it from the "url"
 * extra. The file sits in the app's external GDTDOWNLOAD directory, named by the "name" extra, so
 * the existence check, the rename and the install all depend on that one path. Installing ends the
 * activity, and the close and img views just finish it.
 */
package com.ww.phone.activity.wsxm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.phone.R;

import java.io.File;

@SuppressLint("JavascriptInterface")
public class WsxmDialogActivity extends MyActivity {

	Button xiazai;
	TextView title,desc;
	ImageView icon;
	private String path,type;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wsxm_dialog);
		xiazai = (Button) findViewById(R.id.xiazai);
		// With name "a.apk", path is the GDTDOWNLOAD directory followed by "/a.apk", and the
		// download writes to path plus ".tmp" beside it.
		path = getExternalFilesDir("GDTDOWNLOAD") + "/" + getIntent().getStringExtra("name");
		type = getIntent().getStringExtra("type");
		
		icon = (ImageView) findViewById(R.id.icon);
		title = (TextView) findViewById(R.id.title);
		desc = (TextView) findViewById(R.id.desc);
		ImageView labelImage = (ImageView) findViewById(R.id.image);
		
		// findViewById returns null if the layout has no close view; the empty catch lets the
		// screen open anyway, without that button.
		try {
	        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					WsxmDialogActivity.this.finish();
				}
	        });
        } catch (Exception e) {
        }
		
		// Any type other than "wxdk" or "wdm", including a missing extra, falls through to the
		// default branding.
		if ("wxdk".equals(type)) {
			icon.setImageResource(R.drawable.wxdk_icon);
			labelImage.setBackgroundResource(R.drawable.ic_wsks_label_wxdk);
			title.setText("该功能需要安装微信多开APP");
			desc.setText("该服务由合作伙伴‘微信多开’APP提供");
		} else if("wdm".equals(type)) {
			icon.setImageResource(R.drawable.icon_wdm);
			labelImage.setBackgroundResource(R.drawable.ic_wdm_label_wxdk);
			title.setText("该功能需要安装微多猫APP");
			desc.setText("该服务由合作伙伴‘微多猫’APP提供");
		} else {
			icon.setImageResource(R.drawable.ic_wsks_logo);
			labelImage.setBackgroundResource(R.drawable.ic_wsks_label);
			title.setText("该功能需要安装微商小蜜APP");
			desc.setText("该服务由合作伙伴‘微商小蜜’APP提供");
		}
		
		xiazai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An existing file at path skips the network entirely and installs straight away.
				if (new File(path).exists()) {
					anzhaung();
				} else {
					WsxmUtils.save("xiazai");
					xiazai.setText("下载中...");
					HttpUtils httpUtils = new HttpUtils();
					System.out.println(getIntent().getStringExtra("url"));
					// The download goes to a temporary file and takes the final name only when
					// complete, so a broken download never counts as the package.
					httpUtils.download(getIntent().getStringExtra("url"),path+".tmp", new RequestCallBack<File>() {
						
						@Override
						public void onFailure(HttpException error, String msg) {
							// After a failure the button reads as a retry; tapping it runs this
							// same handler again and starts a new download.
							xiazai.setText("重新下载");
						}
						
						@Override
						public void onLoading(long total, long current,boolean isUploading) {
							// Multiplying before dividing keeps integer precision: 512000 of
							// 2048000 bytes gives 51200000 / 2048000 = 25, shown as "25%".
							xiazai.setText(current * 100 / total + "%");
						}

						@Override
						public void onSuccess(ResponseInfo<File> responseInfo) {
							responseInfo.result.renameTo(new File(path));
							anzhaung();
						}

					});
				}
			}
		});
		
		findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				WsxmDialogActivity.this.finish();
			}
		});
		// Recorded every time the dialog is created, whether or not a button is used.
		WsxmUtils.save("bg");
		
	}

	private void anzhaung() {
		// Passes the app's file provider authority together with the path, then finishes the
		// dialog once installApk returns.
		DeviceUtil.installApk(getApplicationContext(), path, "com.ww.phone.fileprovider");
		this.finish();
	}
}
