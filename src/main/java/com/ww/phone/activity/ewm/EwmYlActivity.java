/*
 * Builds an 800x800 QR preview for the "str" extra, using the image at "path" as the centre logo
 * when that extra is set. The add button saves the bitmap through QRCodeFileUtils and shows an ad.
 * The mh button passes only str on to EwmMhActivity, which starts again from a QR without a logo.
 */
package com.ww.phone.activity.ewm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.activity.ewm.lib.QRCodeManager;
import com.ww.phone.activity.ewm.utils.QRCodeFileUtils;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.GalleryFinalInit;

import java.io.FileInputStream;
import java.io.IOException;

public class EwmYlActivity extends MyActivity {
	private ImageView photo;
	private String str;//二维码内容
	private String path;//中间图标路径
	private Bitmap bitmap;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ewm_yl);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle("二维码生成");
		photo=(ImageView) findViewById(R.id.photo);
		GalleryFinalInit.initEditAndCropSquare();

		str=getIntent().getStringExtra("str");
		path=getIntent().getStringExtra("path");

		new AdvUtils().showOpenBannerAd(this);

		// If opening or closing the logo file throws an IOException, the exception is printed,
		// bitmap stays null and photo is given null.
		if(path!=null){
			try{
				FileInputStream fis = new FileInputStream(path);
				Bitmap logo = BitmapFactory.decodeStream(fis);
				fis.close();
				bitmap= QRCodeManager.getInstance().createQRCode(str, 800, 800,logo);

			}catch (IOException e){
				e.printStackTrace();
			}
		}else{
			bitmap= QRCodeManager.getInstance().createQRCode(str, 800, 800);
		}
		photo.setImageBitmap(bitmap);

		findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Saves the same bitmap that photo displays.
				QRCodeFileUtils.saveBitmapFile(EwmYlActivity.this, bitmap);
				new AdvUtils().showSpot(EwmYlActivity.this);
			}
		});
		findViewById(R.id.mh).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent in = new Intent(EwmYlActivity.this, EwmMhActivity.class);
				in.putExtra("str", str);
				startActivity(in);
			}
		});
	}

}
