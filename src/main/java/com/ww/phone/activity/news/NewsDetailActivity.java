/*
 * Shows one news article in a WebView using the title and url extras that NewsActivity puts on the
 * intent. getDetail shows a progress dialog, fetches the article's HTML through NewsHttp on a
 * worker thread and posts message 0. The handler then renders the HTML or shows an error, and
 * hides the dialog in both cases. A banner ad is also shown once the fetch has started.
 */
package com.ww.phone.activity.news;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.webkit.WebView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.activity.news.http.NewsHttp;
import com.ww.phone.util.AdvUtils;

public class NewsDetailActivity extends MyActivity {


    private WebView content;
    /**
     * HTML from NewsHttp.getDetail, written by the worker thread and read by the handler; null
     * means the fetch failed.
     */
    private String news;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setContentView(R.layout.news_detail);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));

        setTitle(getIntent().getStringExtra("title"));

        content= (WebView) findViewById(R.id.content);
        getDetail();


        new AdvUtils().showBannerAd(this);
    }


    public void getDetail(){
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The url extra is read inside the worker, so it must be on the launching intent.
                news = NewsHttp.getDetail(NewsDetailActivity.this, getIntent().getStringExtra("url"));
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * Created on the main thread, so the WebView is updated on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if(news!=null){
                        // With a null base URL the page loads as about:blank, so relative links
                        // and images in the HTML do not resolve against the article's site.
                        content.loadDataWithBaseURL(null, news, "text/html", "utf-8", null);
                    }else{
                        // The dialog is hidden whether or not content loaded.
                        showMessage("获取详情失败，请重试");
                    }
                    hideProgressDialog();
                    break;

            }
        }
    };


}
