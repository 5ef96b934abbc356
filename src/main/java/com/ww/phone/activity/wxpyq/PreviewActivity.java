/*
 * Shows an article with an HTML block inserted before a marker string, then lets the user save it
 * as an uploaded HTML page or share it through the Umeng share board. onCreate reads the intent
 * extras and starts getDetail, whose background thread builds the merged text and hands it to
 * handler for display. Saving runs upload(false) and then save. Sharing first requires that no
 * mutual-promotion tasks are pending. check then reuses an article already saved for this user and
 * mark, or runs upload(true) and save. uMWeb and objectId, set by check or save, feed the share
 * board and CustomShareListener.
 */
package com.ww.phone.activity.wxpyq;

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
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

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
import com.ww.phone.util.upload.UploadCallBack;
import com.ww.phone.util.upload.UploadFileTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 预览
 */
public class PreviewActivity extends MyActivity {

	private DetailView content;
	private TextView bc, fx;
	private LinearLayout loading;
	/**
	 * filepath is Constants.PATH plus mark plus ".html"; every upload rewrites this one file.
	 */
	private String news, html, mark, filepath, location, objectId;
	private ShareAction mShareAction;
	private UMShareListener mShareListener;
	/**
	 * Link the share board publishes; check or save sets it before calling mShareAction.open, and
	 * the board callback reads it.
	 */
	private String uMWeb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_preview);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle(getIntent().getStringExtra("title"));
		fx = (TextView) findViewById(R.id.fx);
		bc = (TextView) findViewById(R.id.bc);
		loading = (LinearLayout) findViewById(R.id.loading);
		mark = getIntent().getStringExtra("mark");
		filepath = Constants.PATH + mark + ".html";
		// A file left from an earlier preview of the same mark is removed.
		if (new File(filepath).exists()) {
			new File(filepath).delete();
		}
		html = getIntent().getStringExtra("html");

		FileUtil.saveFile(Constants.PATH + "/gg.txt", html);

		location = getIntent().getStringExtra("location");
		content = (DetailView) findViewById(R.id.content);
		getDetail();
		initPlatforms();
		bc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loading.setVisibility(View.VISIBLE);
				upload(false);
			}
		});
		fx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Sharing goes on only when HuTuiHttp.check counts 0. A nonzero count sends the
				// user to tab 2 of HuTuiTabActivity. A query error is only logged, so the tap then
				// has no visible effect.
				HuTuiHttp.check(new CountListener() {
					@Override
					public void done(Integer integer, BmobException e) {
						if (e == null) {
							if (integer.intValue() == 0) {
								check();
							} else {
								showMessage("您有互推任务没有完成，请先完成互推任务");
								Intent intent = new Intent(PreviewActivity.this, HuTuiTabActivity.class);
								intent.putExtra("tab", 2);
								startActivity(intent);
							}
						} else {
							Logger.info(e.getErrorCode() + "---" + e.getMessage());
						}
					}
				});
			}
		});
		//初始化自定义的回调
		mShareListener = new CustomShareListener(this);
		//创建ShareAction
		mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setShareboardclickCallback(new ShareBoardlistener() {
			@Override
			public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
				// The share card uses the intent's title as both title and description, and its
				// image extra as the thumbnail.
				UMWeb web = new UMWeb(uMWeb);
				web.setTitle(getIntent().getStringExtra("title"));
				web.setThumb(new UMImage(PreviewActivity.this, getIntent().getStringExtra("image")));
				web.setDescription(getIntent().getStringExtra("title"));
				new ShareAction(PreviewActivity.this).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
			}
		});
	}

	/**
	 * 得到文章详细
	 */
	private void getDetail() {
		// Without network nothing is loaded and the content view stays empty.
		if (DeviceUtil.checkNet(PreviewActivity.this)) {
			loading.setVisibility(View.VISIBLE);
			new Thread(new Runnable() {
				@Override
				public void run() {
					news = getIntent().getStringExtra("content");
					System.out.println("------------" + news);
					// "top" selects the top marker; any other location, including null, selects
					// the bottom one. The HTML goes before every occurrence of the marker, e.g.
					// content "a<M>b" with marker "<M>" and html "<ad/>" becomes "a<ad/><M>b".
					if ("top".equals(location)) {
						String temp = new ValueDBHelper(PreviewActivity.this).getValueByKey("adv_localtion_top").getValue();
						news = news.replace(temp, html + temp);
						handler.sendEmptyMessage(1);
					} else {
						String temp = new ValueDBHelper(PreviewActivity.this).getValueByKey("adv_localtion_bottom").getValue();
						news = news.replace(temp, html + temp);
						handler.sendEmptyMessage(1);
					}
				}
			}).start();
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Runs on the main thread; the text set here is what upload later reads back
					// from content.
					content.setText(news);
					FileUtil.saveFile(Constants.PATH + "/news.txt", news);
					loading.setVisibility(View.GONE);
					break;
			}
		}
	};

	/**
	 * 初始化平台
	 */
	private void initPlatforms() {
		ArrayList<SnsPlatform> platforms = new ArrayList<SnsPlatform>();
		SHARE_MEDIA displaylist[] = {SHARE_MEDIA.QQ};
		for (int i = 0; i < displaylist.length; i++) {
			if (!displaylist[i].toString().equals(SHARE_MEDIA.GENERIC.toString())) {
				platforms.add(displaylist[i].toSnsPlatform());
			}
		}
	}

	/**
	 * 需要重写的方法
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on to UMShareAPI so that shares returning through another app's screen
		// reach the share callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Closes the share board when the configuration changes, for example on rotation.
		mShareAction.close();
	}

	/**
	 * 最后需要释放资源
	 **/
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the UMShareAPI instance held for this activity.
		UMShareAPI.get(this).release();
	}

	/**
	 * 分享
	 */
	private class CustomShareListener implements UMShareListener {

		private WeakReference<PreviewActivity> mActivity;

		private CustomShareListener(PreviewActivity activity) {
			mActivity = new WeakReference<PreviewActivity>(activity);
		}

		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			// A WeChat favorite only shows a toast and is not counted as a share.
			if (platform.name().equals("WEIXIN_FAVORITE")) {
				Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
			} else {
				// The listed platforms get no success handling; for all others a toast and an ad
				// popup are shown and the share is recorded.
				if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
					Toast.makeText(mActivity.get(), "分享成功啦", Toast.LENGTH_SHORT).show();
					new AdvUtils().showAdPopw(PreviewActivity.this);
					// objectId holds the id of the saved article, found by check or made by save.
					MyArticleHttp.update(objectId);
				}
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// Errors are only logged, and only for platforms outside the same exclusion list; the
			// user sees nothing.
			if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
				if (t != null) {
					Log.d("throw", "throw:" + t.getMessage());
				}
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {

		}
	}

	/**
	 * 查找已保存的文章，没有则上传
	 */
	private void check() {
		// Matches T_MyArticle rows on both the current user's objectId and this mark, so a user
		// must be logged in for this query.
		if (DeviceUtil.checkNet(PreviewActivity.this)) {
			loading.setVisibility(View.VISIBLE);
			BmobQuery<T_MyArticle> bq = new BmobQuery<T_MyArticle>();
			Logger.info("check==================objectId  " + BmobUser.getCurrentUser(T_User.class).getObjectId());
			bq.addWhereEqualTo("userId", BmobUser.getCurrentUser(T_User.class).getObjectId());
			bq.addWhereEqualTo("mark", mark);
			bq.findObjects(new FindListener<T_MyArticle>() {
				@Override
				public void done(List<T_MyArticle> object, BmobException e) {
					if (e == null) {
						// An existing row is reused: its h5 link and id feed the share board and
						// nothing is uploaded. No match and a failed query both fall back to a
						// fresh upload that shares afterwards.
						if (object.size() > 0) {
							loading.setVisibility(View.GONE);
							uMWeb = object.get(0).getH5();
							objectId = object.get(0).getObjectId();
							mShareAction.open();
						} else {
							upload(true);
						}
					} else {
						upload(true);
					}
				}
			});
		}
	}

	private void upload(final boolean isShare) {
		// The page file is rebuilt from the current view content on each upload.
		if (new File(filepath).exists()) {
			new File(filepath).delete();
		}
		// A new UUID replaces every "objectId" placeholder in the page and is stored on the saved
		// row, tying the page to its record; "sharetongji" placeholders take the locally stored
		// value under that key.
		final String uuid = UUID.randomUUID().toString();
		String nr = content.getText().replace("sharetongji", new ValueDBHelper(this).getValueByKey("sharetongji").getValue()).replace("objectId", uuid);
		FileUtil.saveFile(filepath, nr);
		// A fresh upload and an already existing file both go on to save with the returned URL;
		// only onFail stops here and hides the loading view.
		UploadFileTask uploadFileTask = new UploadFileTask(new UploadCallBack() {
			@Override
			public void success(String url) {
				save(url, uuid, isShare);
			}

			@Override
			public void onFail() {
				loading.setVisibility(View.GONE);
				showMessage("分享失败，请重试");
			}

			@Override
			public void onExist(String url) {
				save(url, uuid, isShare);
			}
		});
		uploadFileTask.execute(filepath);
	}

	/**
	 * Creates a new T_MyArticle for the current user with today's date and read and click counts
	 * starting at 0.
	 */
	private void save(final String url, String uuid, final boolean isShare) {
		T_MyArticle t = new T_MyArticle();
		t.setUserId(BmobUser.getCurrentUser(T_User.class).getObjectId());
		t.setUser(BmobUser.getCurrentUser(T_User.class));
		t.setMark(mark);
		t.setH5(url);
		t.setImage(getIntent().getStringExtra("image"));
		t.setTitle(getIntent().getStringExtra("title"));
		t.setType(getIntent().getStringExtra("type"));
		t.setUuid(uuid);
		t.setYdcs(0);
		t.setDjcs(0);
		t.setDate(TimeUtils.getToday());
		t.save(new SaveListener<String>() {
			@Override
			public void done(String id, BmobException e) {
				objectId = id;
				// With isShare, success opens the share board on the uploaded URL. Without it,
				// success and error code 401 both report as saved, and other errors are logged and
				// reported as failures.
				if (isShare) {
					if (e == null) {
						uMWeb = url;
						mShareAction.open();
					} else {
						showMessage("分享失败，请重试");
					}
				} else {
					if (e == null) {
						showMessage("保存成功");
					} else {
						if (e.getErrorCode() == 401) {
							showMessage("保存成功");
						} else {
							Logger.info(e.getErrorCode() + "------================-----" + e.getMessage());
							showMessage("保存失败，请重试");
						}
					}
				}
				// Hides the loading view in every outcome, share or save.
				loading.setVisibility(View.GONE);
			}
		});
	}
}
