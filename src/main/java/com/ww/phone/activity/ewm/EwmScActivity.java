/*
 * Collects the QR text and an optional logo photo, then opens EwmYlActivity with them as the "str"
 * and "path" extras. Tapping the photo opens the gallery with request code 2, keeps the first
 * picked file's path and displays it in the photo view. If nothing is picked, path stays null and
 * the preview builds a QR without a logo.
 */
package com.ww.phone.activity.ewm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.GalleryFinalInit;

import java.util.List;

public class EwmScActivity extends MyActivity {
	EditText info;
	ImageView photo;
	private String path;//图片路径
	private static int IMAGE_HALFWIDTH = 50;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ewm_sc);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle("二维码生成");
		info=(EditText) findViewById(R.id.info);
		photo=(ImageView) findViewById(R.id.photo);

		GalleryFinalInit.initEditAndCropSquare();
		new AdvUtils().showOpenBannerAd(this);

		findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Empty text stops here with a prompt, so EwmYlActivity only ever receives a
				// non-empty str from this screen.
				if(info.getText().length()==0){
					showMessage("请填写二维码内容");
					return ;
				}
				Intent in = new Intent(EwmScActivity.this, EwmYlActivity.class);
				in.putExtra("path", path);
				in.putExtra("str", info.getText().toString());
				startActivity(in);
			}
		});

		photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				GalleryFinal.openGallerySingle(2, new GalleryFinal.OnHanlderResultCallback() {
					@Override
					public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
						// A later pick replaces the earlier path; a failed pick keeps it.
						path=resultList.get(0).getPhotoPath();

						BitmapUtils bitmapUtils=new BitmapUtils(EwmScActivity.this);
						bitmapUtils.display(photo, path);

					}

					@Override
					public void onHanlderFailure(int requestCode, String errorMsg) {

					}
				});
			}
		});
	}

}
