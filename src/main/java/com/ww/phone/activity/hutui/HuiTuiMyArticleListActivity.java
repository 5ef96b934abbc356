/*
 * Lets the user pick from their own articles. getList() asks MyArticleHttp for the list and passes
 * the activity's handler. Handler code 1 then fills or refreshes the adapter, shows a "no data"
 * dialog when the list is empty and hides the loading view. Tapping a row opens that article's H5
 * link in WebActivity.
 */
package com.ww.phone.activity.hutui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ww.core.activity.MyActivity;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;
import com.ww.phone.activity.adv.http.MyArticleHttp;
import com.ww.phone.activity.hutui.adapter.HuTuiMyArticleAdapter;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.util.AdvUtils;

import java.util.List;

/**
 * 选择文章
 */
public class HuiTuiMyArticleListActivity extends MyActivity {

    private ListView listView; // 列表
    private LinearLayout loading;

    // 内容信息
    private HuTuiMyArticleAdapter starAdapter;
    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_mylist);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        mContext = this;

        setTitle("选择文章");
        listView = (ListView) findViewById(R.id.listView);
        findViewById(R.id.top).setVisibility(View.GONE);

        loading = (LinearLayout) findViewById(R.id.loading);

        // 帖子列表点击监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, WebActivity.class);
                // A plain ListView with no header row, so position indexes the adapter directly.
                intent.putExtra("url", starAdapter.getItem(position).getH5());
                intent.putExtra("title", starAdapter.getItem(position).getTitle());
                startActivity(intent);
            }
        });

        getList();

        //广告加载
        new AdvUtils().showBannerAd(this);
    }


    /**
     * 消息处理
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<T_MyArticle> list = (List<T_MyArticle>) msg.obj;
                    // The adapter is created on the first result and only has its data replaced
                    // after that, so listView keeps the same adapter.
                    if (starAdapter == null) {
                        starAdapter = new HuTuiMyArticleAdapter(mContext, list);
                        listView.setAdapter(starAdapter);
                    } else {
                        starAdapter.setData(list);

                        starAdapter.notifyDataSetChanged();
                    }

                    if (list.size() == 0) {
                        MsgDialog.show(mContext, "暂无数据");
                    }
                    loading.setVisibility(View.GONE);
                    break;
            }
        }

    };

    public void getList() {
        // With no network neither the request nor the loading view is started, and the list stays
        // empty.
        if (DeviceUtil.checkNet2(this)) {
            loading.setVisibility(View.VISIBLE);
            MyArticleHttp.getMyList(handler);
        }
    }
}
