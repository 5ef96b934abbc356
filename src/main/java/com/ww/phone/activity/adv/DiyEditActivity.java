/*
 * Builds a custom ad from a caption, an image, an optional link, a text color and an image width,
 * and saves it as HTML to the signed-in user's ad records. Each input change calls setAdv, which
 * rebuilds the whole preview from the current fields through getAdv instead of editing existing
 * HTML. Tapping build checks the inputs and uploads the picked image. It then builds the same HTML
 * with the uploaded URL in place of the local path and passes it to save. The preview and the
 * saved version both read the color and width from shared fields.
 */
package com.ww.phone.activity.adv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.Logger;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.DetailView;
import com.ww.core.widget.edittext.CleanEditText;
import com.ww.phone.R;
import com.ww.phone.bean.T_MyAdv;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.GalleryFinalInit;
import com.ww.phone.util.upload.UploadCallBack;
import com.ww.phone.util.upload.UploadFileTask;
import com.ww.phone.widget.ColorPickerDialog;

import java.util.List;

public class DiyEditActivity extends MyActivity
{
	private CleanEditText text,href;
	private Button build;
	private TextView image;
	private DetailView content;
	private String src;
	private Activity mContext;
	private LinearLayout loading;
	/**
	 * A #RRGGBB string placed in the caption's inline style; it starts as black and changes only
	 * through the color picker.
	 */
	private String textColor="#000000";
	/**
	 * Image width as a percentage of its container, kept between 50 and 100 in steps of 10 by the
	 * plus and minus buttons.
	 */
	private int width=100;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.adv_diy);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		mContext=this;
		GalleryFinalInit.initEdit();
		loading = (LinearLayout) findViewById(R.id.loading);

		text = (CleanEditText) findViewById(R.id.text);
		href = (CleanEditText) findViewById(R.id.href);
		build = (Button) findViewById(R.id.build);
		image = (TextView) findViewById(R.id.image);

		content = (DetailView) findViewById(R.id.content);
		// The starting preview is the "html" extra as given; the first setAdv call replaces it
		// with generated HTML.
		content.setText(getIntent().getStringExtra("html"));
		
		setTitle("广告编辑");
		new AdvUtils().showBannerAd(this);
		// Only the caption field is watched, so link edits reach the preview at the next rebuild
		// triggered by another input.
		text.addTextChangedListener(watcher);
		hideKeyboard();
		build.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (StringUtils.isEmpty(src))
				{
					showMessage("请添加图片");
				}
				else if (StringUtils.isNotEmpty(href.getText().toString()) && !href.getText().toString().startsWith("http"))
				{
					showMessage("图片链接地址必须以http开头");
				}
				else
				{
					loading.setVisibility(View.VISIBLE);
					UploadFileTask uploadFileTask = new UploadFileTask(new UploadCallBack(){
							@Override
							public void success(String url)
							{
								 // Text is HTML-escaped before newlines become <br>, so typed
								 // markup shows literally while line breaks survive. For example,
								 // "a<b", newline, "c" gives "a&lt;b<br>c".
								 String adv=getAdv(
									 TextUtils.htmlEncode(text.getText().toString()).replace("\n","<br>"),
									 textColor,
									 url,
									 href.getText().toString(),
									 width);
								// Unlike the template editor, the loading view stays visible here
								// until save gets a result or finds no signed-in user.
								save(adv);
							}

							@Override
							public void onFail()
							{
								showMessage("上传失败");
								loading.setVisibility(View.GONE);
							}

							@Override
							public void onExist(String url)
							{
								String adv=getAdv(
									 TextUtils.htmlEncode(text.getText().toString()).replace("\n","<br>"),
									 textColor,
									 url,
									 href.getText().toString(),
									 width);
								save(adv);
							}
						});
					uploadFileTask.execute(src);
				}
			}
		});
		image.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					hideKeyboard();
					GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback(){

							@Override
							public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList)
							{
								src=resultList.get(0).getPhotoPath();
								setAdv();
							}

							@Override
							public void onHanlderFailure(int requestCode, String errorMsg)
							{
							}
						});
				}
			});
		findViewById(R.id.color).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					ColorPickerDialog d=new ColorPickerDialog(mContext, text.getTextColors().getDefaultColor(), "颜色选择器", new ColorPickerDialog.OnColorChangedListener(){

							@Override
							public void colorChanged(int newcolor)
							{
								text.setTextColor(newcolor);
								// For an opaque color 0xFF3366CC, format gives "#FF3366CC",
								// substring(3) leaves "3366CC", and textColor becomes "#3366CC".
								String temp=String.format("#%X", newcolor);
								// drop the alpha digits, keep #RRGGBB
								textColor="#"+temp.substring(3,temp.length());
								setAdv();
							}
						});
					d.show();
				}
			});
		findViewById(R.id.jia).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					// Width grows by 10 up to 100: 90 becomes 100, and 100 stays 100.
					if(width>=100)width=100;
					else width=width+10;
					setAdv();
				}
		});
		findViewById(R.id.jian).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				// Width shrinks by 10 down to 50: 60 becomes 50, and 50 stays 50.
				if(width<=50)width=50;
				else width=width-10;
				setAdv();
			}
		});
	}

	private void hideKeyboard()
	{
		InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(text.getWindowToken(),0);
		imm.hideSoftInputFromWindow(href.getWindowToken(),0);
	}

	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			setAdv();
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}
		@Override
		public void afterTextChanged(Editable s)
		{
		}
	};

	private void setAdv()
	{
		String temp=src;
		if (StringUtils.isNotEmpty(src))
		{
			temp = "file://" + src;
		}
		Logger.info("=================" + temp);
		 String adv=getAdv(
			 TextUtils.htmlEncode(text.getText().toString()).replace("\n","<br>"),
			 textColor,
			 temp,
			 href.getText().toString(),
			 width);
		content.setText(adv);
	}
	
	/**
	 * Returns a white block with the centered caption above the image, and wraps the image in a
	 * link only when href is non-empty. src and href are HTML-encoded before they go into
	 * single-quoted attributes. width is written as a percentage, so 80 gives width='80%'. The
	 * caption is inserted as passed, so callers encode it first.
	 */
	private String getAdv(String text,String textColor, String src,String href,int width){
		StringBuffer sb=new StringBuffer();
		sb.append("<div style='background-color: white;'>");
		sb.append("<p align='center' style='padding-bottom:10px;color: "+textColor+";'>"+text+" </p>");
		sb.append("<div id='qrcode_1' style='text-align:center; width:100%; '>");
		String srcAttr=src==null?null:TextUtils.htmlEncode(src);
		if(StringUtils.isNotEmpty(href)){
			sb.append("\t<a href='"+TextUtils.htmlEncode(href)+"'>");
			sb.append("\t<img width='"+width+"%' src='"+srcAttr+"'>");
			sb.append("</a>");
		}
		else{
			sb.append("\t<img width='"+width+"%' src='"+srcAttr+"'>");
		}
		sb.append("</div>");
		sb.append("</div>");
		return sb.toString();
	}
	/**
	 * Same save flow as the template editor. It saves nothing when no user is signed in; the
	 * loading view is hidden either way, and a failed save is reported.
	 */
	public void save(String html)
	{
		if(BmobUser.getCurrentUser(T_User.class)!=null){
			T_MyAdv advBean=new T_MyAdv();
			advBean.setHtml(html);
			advBean.setUserId(BmobUser.getCurrentUser(T_User.class).getObjectId());
			advBean.save(new SaveListener<String>(){
					@Override
					public void done(String objectid, BmobException e)
					{
						if(e==null){
							new AdvUtils().showAdPopw(mContext);
							BroadcastUtil.sendBroadcast(mContext,"refresh");
							MoudelListActivity._instance.finish();
							finish();
						}
						else{
							showMessage("保存失败，请重试");
						}
						loading.setVisibility(View.GONE);
					}
			});
		}
		else{
			loading.setVisibility(View.GONE);
		}
	}
}
