/*
 * Lists tasks whose cjr is the current user, whatever their zt, with a single query made on
 * creation. There is no receiver, so the list refreshes only when the Activity is created again.
 * setAdapter builds or refreshes the adapter and toggles the empty view.
 */
package com.ww.phone.activity.hutui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.phone.R;
import com.ww.phone.activity.hutui.adapter.HuTuiWdsqAdapter;
import com.ww.phone.bean.T_HuTuiTask;
import com.ww.phone.bean.T_User;

import java.util.List;

/**
 * 我的申请
 */
public class HuTuiWdsqActivity extends MyActivity {
    private Activity context;
    private ListView listView;
    private LinearLayout loading, empty;
    private HuTuiWdsqAdapter huTuiWdsqAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hutui_wdsq);
        this.context = this;
        listView = (ListView) findViewById(R.id.listView);
        loading = (LinearLayout) findViewById(R.id.loading);
        empty = (LinearLayout) findViewById(R.id.empty);
        getList();
    }


    /**
     * Reuses the adapter after the first call. An empty list shows the empty view, and both paths
     * hide loading.
     */
    private void setAdapter(List<T_HuTuiTask> list) {
        if (huTuiWdsqAdapter == null) {
            huTuiWdsqAdapter = new HuTuiWdsqAdapter(context, list);
            listView.setAdapter(huTuiWdsqAdapter);
        } else {
            huTuiWdsqAdapter.setData(list);
            huTuiWdsqAdapter.notifyDataSetChanged();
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
        loading.setVisibility(View.VISIBLE);
        BmobQuery<T_HuTuiTask> bq = new BmobQuery<T_HuTuiTask>();
        // Sorts by zt ascending, then newest first within each zt. Tasks with zt "0" therefore
        // come before those with "1", and each group runs newest first.
        bq.order("zt,-createdAt");
        bq.setLimit(500);
        bq.include("fqr,fqrArticle,cjrArticle,cjr");
        // Unlike the other task lists there is no zt filter, so tasks in every state are returned,
        // up to the 500 limit.
        bq.addWhereEqualTo("cjr", BmobUser.getCurrentUser(T_User.class));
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

}
