/*
 * Edits an ad template that arrives as HTML in the "html" intent extra and saves the result to the
 * signed-in user's ad records. The title and subtitle fields are prefilled from the elements with
 * ids "biaoti" and "fubiaoti". Each keystroke in those fields writes the new text back into the
 * preview HTML held by content. Picking an image points the "tupian" element at the local file for
 * preview. Tapping build uploads that file, swaps in the returned URL, and saves only the elements
 * with class "RankEditor". The content view holds the HTML being edited, and each step re-parses
 * it with Jsoup.
 */
package com.ww.phone.activity.adv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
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

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class AdvEditActivity extends MyActivity {
	private CleanEditText text,subtext;
	private Button build;
	private TextView image;
	private RelativeLayout biaoti, fubiaoti;
	private DetailView content;
	/**
	 * html is the template as received, and title and subtitle hold the prefilled values. src is
	 * the local path of the picked image; it stays null until one is chosen, and build refuses to
	 * run without it.
	 */
	private String html, title, subtitle,src;
	private Activity mContext;
	private LinearLayout loading;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.adv_edit);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		mContext=this;
		GalleryFinalInit.init();
		loading = (LinearLayout) findViewById(R.id.loading);
		text = (CleanEditText) findViewById(R.id.text);
		subtext = (CleanEditText) findViewById(R.id.subtext);
		build = (Button) findViewById(R.id.build);
		image = (TextView) findViewById(R.id.image);
		content = (DetailView) findViewById(R.id.content);
		biaoti = (RelativeLayout ) findViewById(R.id.bt);
		fubiaoti = (RelativeLayout) findViewById(R.id.fbt);

		html = getIntent().getStringExtra("html");
		content.setText(html);
		// This runs before the text watchers are attached, so prefilling the fields does not also
		// rewrite the preview.
		loadTitlesFromHtml();
		setTitle("广告编辑");
		new AdvUtils().showBannerAd(this);
		text.addTextChangedListener(watcher);
		subtext.addTextChangedListener(subWatcher);
		build.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// An image is required; without one nothing is uploaded and the loading view is
				// not shown.
				if (StringUtils.isEmpty(src))
				{
					showMessage("请添加图片");
				}
				else
				{
					loading.setVisibility(View.VISIBLE);
					// success and onExist both continue with the remote URL, so a file already on
					// the server is reused the same way as a new upload. The loading view is
					// hidden as soon as the upload ends, while the save started from upload()
					// still runs in the background.
					UploadFileTask uploadFileTask = new UploadFileTask(new UploadCallBack(){
						@Override
						public void success(String url)
						{
							upload(url);
							loading.setVisibility(View.GONE);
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
							upload(url);
							loading.setVisibility(View.GONE);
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
						// Only the first picked photo is used.
						src=resultList.get(0).getPhotoPath();
						try
						{
							Document doc=Jsoup.parse(content.getText().toString());
							if (doc.getElementById("tupian") != null && src != null)
							{
								doc.getElementById("tupian").attr("src", "file://" + src);
								content.setText(doc.toString());
							}
						}

						catch (Exception ee)
						{
							ee.printStackTrace();
						}
					}

					@Override
					public void onHanlderFailure(int requestCode, String errorMsg)
					{
					}
				});
			}
			});
	}
	/**
	 * Called before the gallery opens, it hides the soft keyboard for both text fields.
	 */
	private void hideKeyboard()
	{
		InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(text.getWindowToken(),0);
		imm.hideSoftInputFromWindow(subtext.getWindowToken(),0);
	}
	/**
	 * Puts the uploaded URL into the "tupian" element and saves the outer HTML of every element
	 * with class "RankEditor", not the whole parsed document. If the template has no "tupian"
	 * element nothing is saved, and parse errors are only printed.
	 */
	private void upload(String url)
	{
		try
		{
			Document doc=Jsoup.parse(content.getText().toString());
			if (doc.getElementById("tupian") != null)
			{
				doc.getElementById("tupian").attr("src", url);
				save(doc.getElementsByClass("RankEditor").toString());
			}
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
		}
	}
	/**
	 * Each field's row is made visible only when the template contains the matching element; rows
	 * for missing elements keep the visibility the layout gave them.
	 */
	private void loadTitlesFromHtml()
	{
		try
		{
			Document doc=Jsoup.parse(html);
			if (doc.getElementById("biaoti") != null)
			{
				title = doc.getElementById("biaoti").text();
				text.setText(title);
				biaoti.setVisibility(View.VISIBLE);
			}
			if (doc.getElementById("fubiaoti") != null)
			{
				subtitle = doc.getElementById("fubiaoti").text();
				subtext.setText(subtitle);
				fubiaoti.setVisibility(View.VISIBLE);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * On each change this re-parses the whole preview and sets the "biaoti" element's text, which
	 * Jsoup escapes, so typed tags appear literally rather than as markup.
	 */
	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			try
			{
				Document doc=Jsoup.parse(content.getText().toString());
				if (doc.getElementById("biaoti") != null)
				{
					doc.getElementById("biaoti").text(text.getText().toString());
					content.setText(doc.toString());
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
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

	/**
	 * Same as the title watcher, but it copies the subtitle field into the "fubiaoti" element.
	 */
	private TextWatcher subWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			try
			{
				Document doc=Jsoup.parse(content.getText().toString());
				if (doc.getElementById("fubiaoti") != null)
				{
					doc.getElementById("fubiaoti").text(subtext.getText().toString());
					content.setText(doc.toString());
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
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
	/**
	 * Does nothing when no user is signed in. On success, the template list is refreshed by
	 * broadcast and both screens close; a failed save is reported. The loading view is hidden
	 * whether or not the save failed.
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
							// The "refresh" broadcast reaches the template list's receiver, which
							// fetches the list again from the server.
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
	}
}
