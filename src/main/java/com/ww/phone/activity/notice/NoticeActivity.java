/*
 * Lists notices from a local cache and refreshes them from the network. onCreate reads the cached
 * notices on a worker thread, then the handler shows them or the empty-state image and calls
 * update for fresh data through NoticeHttp. Network results come back to the same handler: what 1
 * replaces the list and what 2 appends a further page. Pull-to-refresh calls update again, while
 * load-more passes the last notice's time to NoticeHttp. A batch shorter than 20 hides the footer,
 * and tapping a notice that has a url opens it in WebActivity.
 */
package com.ww.phone.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ww.core.activity.MyActivity;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.listview.XListView;
import com.ww.phone.R;
import com.ww.phone.activity.notice.adapter.NoticeAdapter;
import com.ww.phone.activity.notice.db.NoticeDBHelper;
import com.ww.phone.activity.notice.entity.Notice;
import com.ww.phone.activity.notice.http.NoticeHttp;
import com.ww.phone.util.AdvUtils;

import java.util.List;

public class NoticeActivity  extends MyActivity implements XListView.IXListViewListener{
    
    
    private XListView listView;
    /**
     * Assigned by the worker thread in onCreate, replaced on message 1 and extended on message 2;
     * setAdapter hands it to the adapter.
     */
    private List<Notice> list;
    private NoticeAdapter noticeAdapter;
    /**
     * Empty-state image, shown instead of the list whenever the list is empty.
     */
    private ImageView kong;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.notice_main);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        setTitle(getIntent().getStringExtra("title"));
        listView = (XListView) findViewById(R.id.listView);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.hideFooter();
        kong = (ImageView) findViewById(R.id.kong);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id){
                // Positions are offset by one, so position 1 maps to list index 0; notices without
                // a url do nothing when tapped.
                if (StringUtils.isNotEmpty(list.get(position - 1).getUrl())) {
                    Intent intent =new Intent(NoticeActivity.this,WebActivity.class);
                    intent.putExtra("title","详情");
                    intent.putExtra("url",list.get(position - 1).getUrl());
                    startActivity(intent);
                }
            }
        });
        // The database read runs off the main thread, and message 0 hands control back so views
        // are only touched in handleMessage.
        new Thread(new Runnable() {

            @Override
            public void run() {
                list = new NoticeDBHelper(NoticeActivity.this).getNoticeList();
                handler.sendEmptyMessage(0);
            }
        }).start();
        new AdvUtils().showBannerAd(this);
    }
    
    /**
     * Created as a field while the activity is constructed, so its messages are handled on the
     * main thread.
     */
    private Handler handler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
           switch (msg.what) {
            case 0 :
                // getNoticeList always returns a list, so size() is safe here even when the cache
                // is empty.
                if (list.size() > 0) {
                    setAdapter();
                    listView.setVisibility(View.VISIBLE);
                    kong.setVisibility(View.GONE);
                }
                else {
                    listView.setVisibility(View.GONE);
                    kong.setVisibility(View.VISIBLE);
                    if(DeviceUtil.checkNet2(NoticeActivity.this)){
                        // The progress dialog appears only with an empty cache and a network
                        // connection; case 1 hides it.
                        showProgressDialog();
                    }
                }
                // update runs even when cached notices are shown, so the cache is refreshed on
                // every open.
                update();
                break;
                
                
                
            case 1:
                // A refresh result replaces the whole list rather than merging with it.
                list =  (List<Notice>)msg.obj;
                if (list.size() > 0) {
                    setAdapter();
                    listView.setVisibility(View.VISIBLE);
                    kong.setVisibility(View.GONE);
                }
                else {
                    listView.setVisibility(View.GONE);
                    kong.setVisibility(View.VISIBLE);
                }
                // Fewer than 20 notices means there is no further page, so load-more is hidden.
                if (list.size() < 20) {
                    listView.hideFooter();
                }
                
                
                hideProgressDialog();
                listView.stopRefresh();
                
                break;
                
              
            case 2: 
                
                List<Notice> page = (List<Notice>) msg.obj;
                if (page.size() < 20) {
                    listView.hideFooter();
                }
                // The page is appended to the current list and the adapter is then given the list
                // again.
                list.addAll(page);
                setAdapter();
                listView.stopLoadMore();
                break;
            default:
                break;
            }
        };
        
        
    };
    
    public void update() {
        if (DeviceUtil.checkNet2(NoticeActivity.this)) {
            NoticeHttp.getList(NoticeActivity.this, null, handler);
        }
        else {
            // Without a network, the refresh indicator is stopped so the pull-to-refresh gesture
            // ends.
            listView.stopRefresh();
        }
    }
    @Override
    public void stopLoad() {
        
    }
    @Override
    public void onRefresh() {
        update();
        
    }
    @Override
    public void onLoadMore() {
        if (DeviceUtil.checkNet(NoticeActivity.this)) {
            // The time of the last, oldest shown notice is passed so NoticeHttp can fetch the next
            // batch; results arrive as message 2.
            NoticeHttp.getList(NoticeActivity.this, list.get(list.size() - 1).getTime(), handler);
        }
        else {
            listView.stopLoadMore();
        }
        
    }


    @Override
    public void getList() {
        
        
    }
    
    /**
     * Builds the adapter once; later calls pass the current list to it and notify the view.
     */
    private void setAdapter() {
        if (noticeAdapter == null) {
            noticeAdapter = new NoticeAdapter(this, list);
            listView.setAdapter(noticeAdapter);
        }
        else {
            noticeAdapter.setData(list);
            noticeAdapter.notifyDataSetChanged();
        }
        
    }
}
