/*
 * Shows the current user's tasks in zt "1" whose own side flag is "0", fetched from Bmob into a
 * ListView. onCreate binds the views, calls getList and registers receiver. getList shows the
 * loading view and runs an asynchronous OR query. It hands the result to setAdapter, which builds
 * or refreshes the adapter and toggles the empty view. A "wddb" broadcast reruns getList, and
 * onDestroy unregisters the receiver.
 */
package com.ww.phone.activity.hutui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.ww.phone.activity.hutui.adapter.HuTuiWddbAdapter;
import com.ww.phone.bean.T_HuTuiTask;
import com.ww.phone.bean.T_User;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的待办
 */
public class HuTuiWddbActivity extends MyActivity {


    /**
     * Kept so code inside anonymous callbacks can pass the Activity to the adapter, where this
     * would mean the listener.
     */
    private Activity context;
    private ListView listView;
    private LinearLayout loading, empty;
    private HuTuiWddbAdapter huTuiWddbAdapter;

    /**
     * Loads the list once, then registers for "wddb" broadcasts so that any later "wddb" broadcast
     * reloads it until the screen is destroyed.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared with the other hutui lists and must provide listView, loading and
        // empty.
        setContentView(R.layout.hutui_wdsq);
        this.context = this;
        listView = (ListView) findViewById(R.id.listView);
        loading = (LinearLayout) findViewById(R.id.loading);
        empty = (LinearLayout) findViewById(R.id.empty);

        getList();
        BroadcastUtil.registerReceiver(this, receiver
                , new String[]{"wddb"});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the Activity.
        unregisterReceiver(receiver);
    }


    /**
     * Creates the adapter on the first result and afterwards only swaps its data, so every reload
     * reuses one adapter. It expects a non-null list, and an empty one shows the empty view.
     */
    private void setAdapter(List<T_HuTuiTask> list) {
        if (huTuiWddbAdapter == null) {
            huTuiWddbAdapter = new HuTuiWddbAdapter(context, list);
            listView.setAdapter(huTuiWddbAdapter);
        } else {
            huTuiWddbAdapter.setData(list);
            huTuiWddbAdapter.notifyDataSetChanged();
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
        BmobQuery<T_HuTuiTask> q1 = new BmobQuery<T_HuTuiTask>();
        // First branch matches tasks where the current user is fqr and fqrsffx is "0"; the second
        // branch mirrors it for cjr and cjrsffx.
        q1.addWhereEqualTo("fqr", BmobUser.getCurrentUser(T_User.class));
        q1.addWhereEqualTo("fqrsffx", "0");
        BmobQuery<T_HuTuiTask> q2 = new BmobQuery<T_HuTuiTask>();
        q2.addWhereEqualTo("cjr", BmobUser.getCurrentUser(T_User.class));
        q2.addWhereEqualTo("cjrsffx", "0");
        List<BmobQuery<T_HuTuiTask>> queries = new ArrayList<BmobQuery<T_HuTuiTask>>();
        queries.add(q1);
        queries.add(q2);
        BmobQuery<T_HuTuiTask> mainQuery = new BmobQuery<T_HuTuiTask>();
        mainQuery.or(queries);
        mainQuery.include("fqr,cjr,fqrArticle,cjrArticle");
        // Applies alongside the OR. For example, a task where the user is cjr with cjrsffx "0" is
        // listed only if its zt is also "1".
        mainQuery.addWhereEqualTo("zt", "1");
        mainQuery.findObjects(new FindListener<T_HuTuiTask>() {
            @Override
            public void done(List<T_HuTuiTask> object, BmobException e) {
                if (e == null)
                    setAdapter(object);
                else
                    showMessage("系统错误，请重试");
            }
        });
    }


    /**
     * Created with the instance, before onCreate runs, so it already exists when it is registered
     * there.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("wddb"))
                getList();
        }
    };

}
