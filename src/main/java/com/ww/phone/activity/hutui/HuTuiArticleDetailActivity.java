package com.ww.phone.activity.hutui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.BroadcastUtil;
import com.ww.phone.R;
import com.ww.phone.bean.T_HuTuiArticle;
import com.ww.phone.bean.T_HuTuiTask;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.JsUtils;

/**
 * 待我转发: shows the other party's article; a share closes my side of the task (type "fqr" or
 * "cjr") and records the promotion as T_HuTuiArticle.
 */
public class HuTuiArticleDetailActivity extends MyActivity {

	private ShareAction mShareAction;
	/** The article's h5 page; an article saved as a file (no h5) is reached through its share link. */
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_detail);
		setTitle(getIntent().getStringExtra("title"));
		WebView web = (WebView) findViewById(R.id.webView);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient());
		url = getIntent().getStringExtra("url");
		if (url == null)
			url = JsUtils.getShareUrl(this, getIntent().getStringExtra("idArticle"));
		web.loadUrl(url);
		mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
				SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setShareboardclickCallback(new ShareBoardlistener() {
			@Override
			public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
				UMWeb web = new UMWeb(url);
				web.setTitle(getIntent().getStringExtra("title"));
				web.setThumb(new UMImage(HuTuiArticleDetailActivity.this, getIntent().getStringExtra("image")));
				web.setDescription(getIntent().getStringExtra("title"));
				new ShareAction(HuTuiArticleDetailActivity.this).withMedia(web).setPlatform(share_media)
						.setCallback(shareListener).share();
			}
		});
		findViewById(R.id.fx).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mShareAction.open();
			}
		});
	}

	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			if (!platform.name().equals("WEIXIN_FAVORITE")) {
				Toast.makeText(HuTuiArticleDetailActivity.this, "分享成功啦", Toast.LENGTH_SHORT).show();
				finishTask();
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			showMessage("分享失败，请重试");
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
		}
	};

	/**
	 * Sets my share flag on the task, then saves the record 效果统计 lists and tells 待我转发 to reload.
	 */
	private void finishTask() {
		T_HuTuiTask task = new T_HuTuiTask();
		if ("fqr".equals(getIntent().getStringExtra("type"))) {
			task.setFqrsffx("1");
		} else {
			task.setCjrsffx("1");
		}
		task.update(getIntent().getStringExtra("objectId"), new UpdateListener() {
			@Override
			public void done(BmobException e) {
				if (e != null) {
					showMessage("系统错误，请重试");
					return;
				}
				T_MyArticle article = new T_MyArticle();
				article.setObjectId(getIntent().getStringExtra("idArticle"));
				T_User user = new T_User();
				user.setObjectId(getIntent().getStringExtra("userId"));
				T_HuTuiArticle t = new T_HuTuiArticle();
				t.setArticle(article);
				t.setUser(user);
				t.setPusher(BmobUser.getCurrentUser(T_User.class));
				t.setYdcs(0);
				t.save(new SaveListener<String>() {
					@Override
					public void done(String objectId, BmobException e) {
						BroadcastUtil.sendBroadcast(HuTuiArticleDetailActivity.this, "wddb");
						finish();
					}
				});
			}
		});
	}
}
