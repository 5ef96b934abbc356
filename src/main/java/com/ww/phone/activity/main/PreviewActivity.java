/*
 * Previews an article with an HTML snippet inserted and lets the user save it or share it.
 * getDetail builds the preview text on a background thread and message 1 shows it in the
 * DetailView. Save runs upload(false); share first needs a zero count from HuTuiHttp.check, then
 * check() reuses an existing T_MyArticle for this user and mark or else runs upload(true). upload
 * writes the page to a local file, uploads it as a BmobFile, saves a T_MyArticle record, and then
 * reports the save or sets uMWeb and opens the share board. CustomShareListener reacts to share
 * results and updates the record through objectId.
 */
package com.ww.phone.activity.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadFileListener;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.FileUtil;
import com.ww.core.util.Logger;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.DetailView;
import com.ww.phone.R;
import com.ww.phone.activity.adv.http.MyArticleHttp;
import com.ww.phone.activity.hutui.HuTuiTabActivity;
import com.ww.phone.activity.hutui.http.HuTuiHttp;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.Constants;
import com.ww.phone.util.JsUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PreviewActivity extends MyActivity {

	private DetailView content;
	private String news;
	private String mark;
	private String location;
	private TextView fx,bc;
	private String html,objectId;
	private String filepath;
	private LinearLayout loading;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_preview);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle(getIntent().getStringExtra("title"));
		fx=(TextView) findViewById(R.id.fx);
		bc=(TextView) findViewById(R.id.bc);
		loading=(LinearLayout) findViewById(R.id.loading);
		mark=getIntent().getStringExtra("mark");
		// The file path depends only on mark, so every upload of the same mark reuses one file.
		filepath=Constants.PATH+mark+".html";
		html=getIntent().getStringExtra("html");
		location=getIntent().getStringExtra("location");
		content=(DetailView) findViewById(R.id.content);
		getDetail();
		initPlatforms();

		bc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loading.setVisibility(View.VISIBLE);
				upload(false);
			}
		});
		fx.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Sharing goes ahead only when the count is 0; any other count sends the user to
				// tab 2 of HuTuiTabActivity, and an error is only logged.
				HuTuiHttp.check(new CountListener() {
					@Override
					public void done(Integer count, BmobException e) {
						if(e==null){
							if(count==0){
								check();
							}else{
								showMessage("您有互推任务没有完成，请先完成互推任务");
								Intent intent=new Intent(PreviewActivity.this,HuTuiTabActivity.class);
								intent.putExtra("tab", 2);
								startActivity(intent);
							}
						}else{
							Logger.info(e.getErrorCode()+"---"+e.getMessage());
						}
					}});
			}
		});
		mShareListener = new CustomShareListener(this);
		mShareAction = new ShareAction(this).setDisplayList( 
				SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,
				SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
				.setShareboardclickCallback(new ShareBoardlistener() {	
					@Override
					public void onclick(SnsPlatform snsPlatform,
										SHARE_MEDIA share_media) {
						// The board opens only after check() or upload() has set uMWeb, so the
						// link here is the one for the current record.
						UMWeb web = new UMWeb(uMWeb);
						web.setTitle(getIntent().getStringExtra("title"));//标题
						web.setThumb(new UMImage(PreviewActivity.this, getIntent().getStringExtra("image")));  //缩略图
						web.setDescription(getIntent().getStringExtra("title"));//描述

						new ShareAction(PreviewActivity.this).withMedia(web)
								.setPlatform(share_media)
								.setCallback(mShareListener)
								.share();
					}
				});
	}
	Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					content.setText(news);
					loading.setVisibility(View.GONE);
					break;

				default:
					break;
			}
		};
	};

	private void getDetail(){
		// With no network nothing is loaded and the loading bar is never shown.
		if(DeviceUtil.checkNet(this)){
			loading.setVisibility(View.VISIBLE);
			new Thread(new Runnable() {

				@Override
				public void run() {
					news = getIntent().getStringExtra("content");
					System.out.println("------------"+news);
					String temp="";
					// Location "top" picks the top marker; any other value, null included, picks
					// the bottom one. Replace puts html before each occurrence of the marker: with
					// marker "<m>" and html "<ad>", "a<m>b" becomes "a<ad><m>b".
					if("top".equals(location)){
						temp=new ValueDBHelper(PreviewActivity.this).getValueByKey("adv_localtion_top").getValue();
						news=news.replace(temp, html+temp);
						handler.sendEmptyMessage(1);
					}else{
						temp=new ValueDBHelper(PreviewActivity.this).getValueByKey("adv_localtion_bottom").getValue();
						news=news.replace(temp, html+temp);
						handler.sendEmptyMessage(1);
					}
				}
			}).start();
		}
	}

	private UMShareListener mShareListener;
	private ShareAction mShareAction;
	private void initPlatforms(){
		ArrayList<SnsPlatform> platforms = new ArrayList<SnsPlatform>();
		SHARE_MEDIA[] list= {
				SHARE_MEDIA.QQ
		};
		for(SHARE_MEDIA e:list){
			if(!e.toString().equals(SHARE_MEDIA.GENERIC.toString())){
				platforms.add(e.toSnsPlatform());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The open share board is closed when the configuration changes.
		mShareAction.close();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the share API's hold on this activity when it is destroyed.
		UMShareAPI.get(this).release();

	}
	/**
	 * The first record matching the current user and mark is reused, so the same article is not
	 * uploaded again; no match or a query error falls through to upload(true).
	 */
	private void check(){
		if(DeviceUtil.checkNet(this)){
			loading.setVisibility(View.VISIBLE);
			BmobQuery<T_MyArticle> bq=new BmobQuery<T_MyArticle>();
			Logger.info("check==================objectId  "+BmobUser.getCurrentUser(T_User.class).getObjectId());
			bq.addWhereEqualTo("userId", BmobUser.getCurrentUser(T_User.class).getObjectId());
			bq.addWhereEqualTo("mark", mark);
			bq.findObjects(new FindListener<T_MyArticle>() {

				@Override
				public void done(List<T_MyArticle> object, BmobException ee) {
					if(ee==null){
						if(object.size()>0){
							loading.setVisibility(View.GONE);
							uMWeb = JsUtils.getShareUrl(PreviewActivity.this,object.get(0).getObjectId());
							objectId=object.get(0).getObjectId();
							mShareAction.open();
						}else{
							upload(true);
						}
					}else{
						upload(true);
					}
				}
			});
		}
	}
	private String uMWeb;
	private void upload(final boolean isShare){
		// Any earlier file for this mark is removed before the new content is written.
		if(new File(filepath).exists()){
			new File(filepath).delete();
		}
		final String uuid=UUID.randomUUID().toString();
		// The "sharetongji" placeholder takes the stored value, and each literal "objectId"
		// becomes a fresh UUID; the same UUID is saved in the record, tying the uploaded page to
		// it.
		String nr = content.getText().replace("sharetongji", new ValueDBHelper(PreviewActivity.this).getValueByKey("sharetongji").getValue()).replace("objectId",uuid);
		FileUtil.saveFile(filepath, nr);
		final BmobFile bmobFile=new BmobFile(new File(filepath));
		bmobFile.upload(new UploadFileListener() {

			@Override
			public void done(BmobException e) {
				if(e==null){
					T_MyArticle article=new T_MyArticle();
					article.setUserId(BmobUser.getCurrentUser(T_User.class).getObjectId());
					article.setUser(BmobUser.getCurrentUser(T_User.class));
					article.setMark(mark);
					article.setHtml(bmobFile);
					article.setImage(getIntent().getStringExtra("image"));
					article.setTitle(getIntent().getStringExtra("title"));
					article.setType(getIntent().getStringExtra("type"));
					article.setUuid(uuid);
					// The two counters start at zero for a new record.
					article.setYdcs(0);
					article.setDjcs(0);
					article.setDate(TimeUtils.getToday());
					article.save(new SaveListener<String>() {
						@Override
						public void done(final String objectid, final BmobException e) {
							// The id is kept for CustomShareListener, which passes it to
							// MyArticleHttp.update after a successful share.
							objectId=objectid;
							if(isShare){
								if(e==null){
									uMWeb = JsUtils.getShareUrl(PreviewActivity.this,objectid);
									mShareAction.open();
								}else{
									showMessage("分享失败，请重试");
								}
							}else{
								if(e==null){
									showMessage("保存成功");
								}else if(e.getErrorCode()==401){
									showMessage("保存成功");
								}else{
									Logger.info(e.getErrorCode()+"------================-----"+e.getMessage());
									showMessage("保存失败，请重试");
								}
							}
							// The loading bar is hidden after every save outcome; the
							// upload-failure branch below hides it too.
							loading.setVisibility(View.GONE);
						}
					});

				}else{
					loading.setVisibility(View.GONE);
					showMessage("分享失败，请重试");
				}
			}
		});
	}

	/**
	 * The listener holds the activity through a WeakReference, so it does not keep the activity
	 * reachable; get() returns null once the activity is collected.
	 */
	private class CustomShareListener implements UMShareListener {

		private WeakReference<PreviewActivity> mActivity;

		private CustomShareListener(PreviewActivity activity) {
			mActivity = new WeakReference<PreviewActivity>(activity);
		}

		@Override
		public void onStart(SHARE_MEDIA platform) {
			//分享开始的回调
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {

			// A WEIXIN_FAVORITE result shows only its own toast. Platforms in the exclusion list
			// get nothing, and any other platform gets the success toast, the ad popup and the
			// record update.
			if(platform.name().equals("WEIXIN_FAVORITE")){
				Toast.makeText(mActivity.get(),platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
			}else{
				if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
						&& platform != SHARE_MEDIA.EMAIL
						&& platform != SHARE_MEDIA.FLICKR
						&& platform != SHARE_MEDIA.FOURSQUARE
						&& platform != SHARE_MEDIA.TUMBLR
						&& platform != SHARE_MEDIA.POCKET
						&& platform != SHARE_MEDIA.PINTEREST

						&& platform != SHARE_MEDIA.INSTAGRAM
						&& platform != SHARE_MEDIA.GOOGLEPLUS
						&& platform != SHARE_MEDIA.YNOTE
						&& platform != SHARE_MEDIA.EVERNOTE) {
					Toast.makeText(mActivity.get(), "分享成功啦", Toast.LENGTH_SHORT).show();
					new AdvUtils().showAdPopw(PreviewActivity.this);
					MyArticleHttp.update(objectId);
				}
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// Errors are logged only for platforms outside the same exclusion list, and only when
			// a throwable is given.
			if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
					&& platform != SHARE_MEDIA.EMAIL
					&& platform != SHARE_MEDIA.FLICKR
					&& platform != SHARE_MEDIA.FOURSQUARE
					&& platform != SHARE_MEDIA.TUMBLR
					&& platform != SHARE_MEDIA.POCKET
					&& platform != SHARE_MEDIA.PINTEREST

					&& platform != SHARE_MEDIA.INSTAGRAM
					&& platform != SHARE_MEDIA.GOOGLEPLUS
					&& platform != SHARE_MEDIA.YNOTE
					&& platform != SHARE_MEDIA.EVERNOTE) {
				if(t!=null){
					Log.d("throw", "throw:" + t.getMessage());
				}
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
		}
	}
}
