/*
 * Screen that offers three QR-code actions, picked by the id of the tapped view. One opens a
 * further activity. One decodes a code from a gallery photo. One runs a camera scan through
 * QRCodeManager. Decoded text moves on to the next activity as the "str" extra. Camera results
 * come back through onActivityResult, which must hand them to QRCodeManager. Otherwise the scan
 * listener set in myclick never fires. Analytics page tracking starts in onResume and ends in
 * onPause.
 */
package com.ww.phone.activity.ewm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.zxing.Result;
import com.umeng.analytics.MobclickAgent;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.activity.ewm.lib.OnQRCodeListener;
import com.ww.phone.activity.ewm.lib.QRCodeManager;
import com.ww.phone.activity.ewm.lib.decode.DecodeBitmap;
import com.ww.phone.activity.ewm.runtimepermissions.PermissionsManager;
import com.ww.phone.activity.ewm.runtimepermissions.PermissionsResultAction;
import com.ww.phone.activity.main.http.AccessHttp;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.GalleryFinalInit;

import java.util.List;

public class EwmMainActivity extends MyActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ewm_main);

		final View contentView = findViewById(android.R.id.content);
		
		
		AndroidBug54971Workaround.assistActivity(contentView);

		
		// The screen title comes from the launching intent's "title" extra.
		this.setTitle(this.getIntent().getStringExtra("title"));
		
		new AdvUtils().showOpenBannerAd(this);
		
		AccessHttp.save("ewm");
		
	}

	
	/**
	 * Branches on the view id. Ids other than the three checked do nothing.
	 */
	public void myclick(View view){
	
		if(view.getId()==R.id.scewm){
			Intent intent  = new Intent(EwmMainActivity.this,EwmScActivity.class);
			EwmMainActivity.this.startActivity(intent);
		}else if(view.getId()==R.id.mhewm){
	
			GalleryFinalInit.init();

			// Single-pick gallery with request code 2. Failure and cancellation reach the empty
			// onHanlderFailure, so nothing happens.
			GalleryFinal.openGallerySingle(2, new GalleryFinal.OnHanlderResultCallback() {
				@Override
				public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
					try{
						// Only one photo can be picked, so index 0 is the choice. An empty list
						// throws, and the catch below just prints the trace.
						String photoPath=resultList.get(0).getPhotoPath();

						final Result result = DecodeBitmap.scanningImage(photoPath);
						// A null result means no QR code was found in the image, so the user gets
						// a toast and stays here.
						if (result == null) {
							Toast.makeText(EwmMainActivity.this, getString(R.string.jwstr_pic_no_qrcode), Toast.LENGTH_SHORT).show();
						} else {
							// The raw decode result is converted to a string and passed through
							// parseReuslt before going to EwmMhActivity.
							String text=DecodeBitmap.parseReuslt(result.toString());
							Intent intent = new Intent(EwmMainActivity.this, EwmMhActivity.class);
							intent.putExtra("str", text);
							startActivity(intent);
						}
						
					}catch(Exception e){
						e.printStackTrace();	
					}
				}

				@Override
				public void onHanlderFailure(int requestCode, String errorMsg) {
				
				}

			});

		}else if(view.getId()==R.id.sys){

			// Request type 0 starts the camera scan. The result arrives through onActivityResult
			// below, then this listener's onCompleted.
			QRCodeManager.getInstance().with(this).setReqeustType(0).scanningQRCode(new OnQRCodeListener() {

				@Override
				public void onCompleted(String result) {
					Intent intent = new Intent(EwmMainActivity.this,EwmYlActivity.class);
					intent.putExtra("str", result);
					startActivity(intent);				
				}

				@Override
				public void onError(Throwable errorMsg) {
					// Scan errors are shown as a message. Cancel and manual callbacks are left
					// empty.
					showMessage(errorMsg.toString());

				}

				@Override
				public void onCancel() {

				}
				@Override
				public void onManual(int requestCode, int resultCode, Intent data) {

				}
			});

		}

	}



	private void requestPermission(){

		//申请清单中声明的所有权限
		PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
			// Both callbacks are empty, so granting or denying a permission changes nothing here.
			@Override
			public void onGranted() {
			}

			@Override
			public void onDenied(String permission) {
			}
		});
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//将扫码结果交给QRCodeManager处理
		QRCodeManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause for the two calls to
		// pair up.
		MobclickAgent.onPageStart("二维码");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("二维码");
		MobclickAgent.onPause(this);
	}

}
