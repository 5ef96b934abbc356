/*
 * Loads an article page into a WebView and offers a share board for four platforms; picking one
 * shares a web link to the same url with the intent's title and image, and a successful result
 * calls shared. The intent extras title, url, image and objectId drive everything, and subclasses
 * can change the id source and the after-share step through articleId and shared.
 */
package com.ww.phone.activity.adv;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.ww.core.activity.MyActivity;
import com.ww.phone.R;
import com.ww.phone.activity.adv.http.MyArticleHttp;
import com.ww.phone.util.JsUtils;

/**
 * Shows one of my articles; a share raises its read count.
 */
public class MyArticleDetailActivity extends MyActivity {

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
		// A plain WebViewClient keeps link navigation inside this WebView.
		web.setWebViewClient(new WebViewClient());
		url = getIntent().getStringExtra("url");
		// With no url extra, the page comes from the article id.
		if (url == null)
			url = JsUtils.getShareUrl(this, articleId());
		web.loadUrl(url);
		mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
				SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setShareboardclickCallback(new ShareBoardlistener() {
			@Override
			public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
				// url is set in onCreate before the board can open, so the shared link is the page
				// that was loaded.
				UMWeb web = new UMWeb(url);
				web.setTitle(getIntent().getStringExtra("title"));
				web.setThumb(new UMImage(MyArticleDetailActivity.this, getIntent().getStringExtra("image")));
				// The title doubles as the description.
				web.setDescription(getIntent().getStringExtra("title"));
				new ShareAction(MyArticleDetailActivity.this).withMedia(web).setPlatform(share_media)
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
			// A WEIXIN_FAVORITE result shows nothing and is not counted as a share.
			if (!platform.name().equals("WEIXIN_FAVORITE")) {
				Toast.makeText(MyArticleDetailActivity.this, "分享成功啦", Toast.LENGTH_SHORT).show();
				shared();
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

	/** The shown article's objectId. */
	protected String articleId() {
		return getIntent().getStringExtra("objectId");
	}

	/** After a successful share: my article counts the reads it brings. */
	protected void shared() {
		MyArticleHttp.update(articleId());
	}
}
