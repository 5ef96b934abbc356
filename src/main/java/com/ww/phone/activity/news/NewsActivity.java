/*
 * Shows a paged news list in an XListView and opens a detail screen for a tapped row. The list
 * starts with fixed entries from NewsDBHelper.getLocalNewsList, and pull-to-refresh or load-more
 * fetches pages from NewsHttp on a background thread. That worker replaces or extends the shared
 * list field according to pageNo, then posts message 1 to the handler, which rebinds the adapter
 * on the UI thread and stops the list's indicators. pageNo is shared state: update resets it to 1
 * and onLoadMore increments it before getList reads it.
 */
package com.ww.phone.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.listview.XListView;
import com.ww.phone.R;
import com.ww.phone.activity.news.adapter.NewsAdapter;
import com.ww.phone.activity.news.db.NewsDBHelper;
import com.ww.phone.activity.news.entity.News;
import com.ww.phone.activity.news.http.NewsHttp;

import java.util.List;

/**
 * 新闻列表
 */
public class NewsActivity extends MyActivity implements XListView.IXListViewListener {

    private NewsAdapter newsAdapter;

    private XListView listView;

    /**
     * One-based page index read by the worker in getList: 1 replaces the list, any higher value
     * appends to it.
     */
    private int pageNo = 1;

    /**
     * Data shown by the adapter and read by the click listener; replaced as a whole on page 1 and
     * extended on later pages.
     */
    private List<News> list;

    private ImageView kong;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setContentView(R.layout.notice_main);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        setTitle("微商资讯");

        findViewById(R.id.back).setVisibility(View.GONE);
        listView = (XListView) findViewById(R.id.listView);

        // Load-more is enabled, but the footer and header stay hidden until the list shows them
        // during a pull.
        listView.setPullLoadEnable(true);
        listView.hideFooter();
        listView.hideHeader();
        listView.setXListViewListener(this);

        kong= (ImageView) findViewById(R.id.kong);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转网页
                if(StringUtils.isNotEmpty(list.get(position - 1).getUrl())){
                    Intent intent=new Intent(NewsActivity.this, NewsDetailActivity.class);
                    intent.putExtra("title",newsAdapter.getItem(position -1).getTitle());
                    intent.putExtra("url",newsAdapter.getItem(position -1).getUrl());
                    startActivity(intent);
                }

            }
        });

        // Seeds the list with fixed in-memory entries so the screen has rows before any network
        // fetch.
        list=new NewsDBHelper(this).getLocalNewsList();

        setAdapter();

    }

    // 更新
    public void update() {
        // Without a network connection nothing happens: pageNo and the list keep their current
        // values.
        if (DeviceUtil.checkNet2(this)) {
            pageNo = 1;
            getList();
        }

    }

    @Override
    public void onRefresh() {
        update();
    }

    @Override
    public void onLoadMore() {
        // With a network connection the page advances before fetching, e.g. from 1 to 2, so
        // getList appends page 2; otherwise the footer indicator is stopped at once.
        if (DeviceUtil.checkNet(this)) {
            pageNo++;
            getList();
        } else {
            listView.stopLoadMore();
        }
    }

    @Override
    public void stopLoad() {}

    /**
     * 获取列表
     */
    @Override
    public void getList() {
        // The blocking network call runs off the UI thread; only the handler touches views
        // afterwards.
        new Thread(new Runnable() {

            @Override
            public void run() {

                List<News> page = NewsHttp.getList(NewsActivity.this,
                        pageNo);
                // Page 1 replaces the list, e.g. after a refresh; later pages are added to the end
                // of what is already shown.
                if (pageNo == 1) {
                    list = page;
                } else {
                    list.addAll(page);
                }
                // Message 1 moves the view update back to the UI thread.
                handler.sendEmptyMessage(1);
            }
        }).start();
    }




    /**
     * Created in a field initializer while the activity is built on the main thread, so
     * handleMessage runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows rows when there are any; an empty list is hidden and, if online, a
                // progress dialog is shown before update starts a page-1 fetch.
                case 0:
                    if (list.size() > 0) {
                        setAdapter();
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.GONE);
                        if(DeviceUtil.checkNet2(NewsActivity.this)){
                            showProgressDialog();
                        }

                    }
                    update();
                    break;
                // An empty result keeps the current visibility; the progress dialog and both pull
                // indicators are always cleared.
                case 1:
                    if (list.size() > 0) {
                        setAdapter();
                        listView.setVisibility(View.VISIBLE);

                    }

                    hideProgressDialog();

                    listView.stopLoadMore();
                    listView.stopRefresh();
                    break;
            }
        }
    };

    /**
     * 适配器刷新数据
     */
    private void setAdapter() {

        // The first call creates and attaches the adapter; later calls hand it the current list
        // and notify it to redraw.
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapter(this, list);
            listView.setAdapter(newsAdapter);
        } else {
            newsAdapter.setData(list);
            newsAdapter.notifyDataSetChanged();
        }
        // Only ever makes the list visible here; hiding is done by the handler.
        if (list.size() > 0) {
            listView.setVisibility(View.VISIBLE);

        }

    }


}
