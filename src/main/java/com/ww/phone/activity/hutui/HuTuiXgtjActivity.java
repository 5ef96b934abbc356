/*
 * Lists T_HuTuiArticle records linked to the current user either as user or as pusher, loaded once
 * in onCreate. getList builds an OR of two queries, fetches asynchronously, and hands the list to
 * setAdapter. setAdapter creates or refreshes the adapter and shows the empty view when nothing
 * matched.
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
import com.ww.phone.activity.hutui.adapter.HuTuiXgtjAdapter;
import com.ww.phone.bean.T_HuTuiArticle;
import com.ww.phone.bean.T_User;

import java.util.ArrayList;
import java.util.List;

public class HuTuiXgtjActivity extends MyActivity {


    private Activity context;
    private ListView listView;
    private LinearLayout loading, empty;
    private HuTuiXgtjAdapter huTuiXgtjAdapter;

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
     * The first result creates and attaches the adapter; later calls only replace its data, and
     * loading is hidden either way.
     */
    private void setAdapter(List<T_HuTuiArticle> list) {
        if (huTuiXgtjAdapter == null) {
            huTuiXgtjAdapter = new HuTuiXgtjAdapter(context, list);
            listView.setAdapter(huTuiXgtjAdapter);
        } else {
            huTuiXgtjAdapter.setData(list);
            huTuiXgtjAdapter.notifyDataSetChanged();
        }
        if (list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        loading.setVisibility(View.GONE);
    }

    public void getList() {
        // Returns before showing the loading view when the network check fails, so nothing is
        // queried.
        if (!DeviceUtil.checkNet(this))
            return;
        loading.setVisibility(View.VISIBLE);
        BmobQuery<T_HuTuiArticle> bm1 = new BmobQuery<T_HuTuiArticle>();
        // Each branch matches one role, and the OR returns an article if the current user holds
        // either. For example, an article whose pusher is the user but whose user is someone else
        // is included.
        bm1.addWhereEqualTo("user", BmobUser.getCurrentUser(T_User.class));
        BmobQuery<T_HuTuiArticle> bm2 = new BmobQuery<T_HuTuiArticle>();
        bm2.addWhereEqualTo("pusher", BmobUser.getCurrentUser(T_User.class));
        List<BmobQuery<T_HuTuiArticle>> queries = new ArrayList<BmobQuery<T_HuTuiArticle>>();
        queries.add(bm1);
        queries.add(bm2);
        BmobQuery<T_HuTuiArticle> mainQuery = new BmobQuery<T_HuTuiArticle>();
        mainQuery.or(queries);
        // Returns user, pusher and article as full objects instead of bare pointers; no order or
        // limit is set on this query.
        mainQuery.include("user,pusher,article");
        mainQuery.findObjects(new FindListener<T_HuTuiArticle>() {
            @Override
            public void done(List<T_HuTuiArticle> object, BmobException e) {
                if (e == null)
                    setAdapter(object);
                else
                    showMessage("系统错误，请重试");
            }
        });
    }

}
