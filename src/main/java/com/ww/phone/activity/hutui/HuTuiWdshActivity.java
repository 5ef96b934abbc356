/*
 * Lists tasks in zt "0" whose fqr is the current user, newest first, and reloads them whenever a
 * "wdsh" broadcast arrives. onCreate binds the views, loads once and registers receiver. getList
 * queries Bmob asynchronously and passes the result to setAdapter, which creates or refreshes the
 * adapter and shows the empty view for an empty list. onDestroy unregisters the receiver
 * registered in onCreate.
 */
package com.ww.phone.activity.hutui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.phone.R;
import com.ww.phone.activity.hutui.adapter.HuTuiWdshAdapter;
import com.ww.phone.bean.T_HuTuiTask;
import com.ww.phone.bean.T_User;

import java.util.List;

/**
 * 我的审核
 */
public class HuTuiWdshActivity extends MyActivity {


    private Activity context;
    private ListView listView;
    private LinearLayout loading, empty;
    private HuTuiWdshAdapter huTuiWdshAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hutui_wdsq);
        this.context = this;
        listView = (ListView) findViewById(R.id.listView);
        loading = (LinearLayout) findViewById(R.id.loading);
        empty = (LinearLayout) findViewById(R.id.empty);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        getList();
        BroadcastUtil.registerReceiver(this, receiver
                , new String[]{"wdsh"});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }


    /**
     * The first call creates and attaches the adapter; later calls replace its data and notify the
     * list, so the same adapter is reused.
     */
    private void setAdapter(List<T_HuTuiTask> list) {
        if (huTuiWdshAdapter == null) {
            huTuiWdshAdapter = new HuTuiWdshAdapter(context, list);
            listView.setAdapter(huTuiWdshAdapter);
        } else {
            huTuiWdshAdapter.setData(list);
            huTuiWdshAdapter.notifyDataSetChanged();
        }
        if (list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        loading.setVisibility(View.GONE);
    }

    public void getList() {
        if (!DeviceUtil.checkNet(this))
            return;
        // Shown here and hidden only in setAdapter, after a successful query.
        loading.setVisibility(View.VISIBLE);
        BmobQuery<T_HuTuiTask> bq = new BmobQuery<T_HuTuiTask>();
        // The minus sign sorts createdAt descending; at most 500 tasks come back in one call.
        bq.order("-createdAt");
        bq.setLimit(500);
        // Returns the fqr, fqrArticle, cjrArticle and cjr pointers as full objects rather than
        // bare references.
        bq.include("fqr,fqrArticle,cjrArticle,cjr");
        bq.addWhereEqualTo("zt", "0");
        bq.addWhereEqualTo("fqr", BmobUser.getCurrentUser(T_User.class));
        bq.findObjects(new FindListener<T_HuTuiTask>() {
            @Override
            public void done(List<T_HuTuiTask> object, BmobException ee) {
                if (ee == null)
                    setAdapter(object);
                else
                    showMessage("系统错误，请重试");
            }
        });
    }


    /**
     * Only the "wdsh" action triggers a reload, matching the single action registered in onCreate.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("wdsh"))
                getList();
        }
    };

}
