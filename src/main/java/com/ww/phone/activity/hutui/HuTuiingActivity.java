/*
 * Shows a paged list of mutual-promotion entries (T_HuTuiZoom) under a slide carousel, starting
 * from a cached JSON copy and then loading from the network through HuTuiHttp. All async results
 * and follow-up actions come back through one Handler keyed by message code: 1 is a loaded page, 2
 * a failed load, 3 opens HuTuiChooseTabActivity and 4 an empty result. pageNo is the shared state:
 * onRefresh resets it, onLoadMore raises it, and the handler reads it to choose between replacing
 * and appending. Tapping an entry needs a logged-in user who does not own it, then check() counts
 * that user's own T_HuTui records before code 3 is sent.
 */
package com.ww.phone.activity.hutui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.ww.core.activity.MyActivity;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.listview.ListViewUtil;
import com.ww.core.widget.listview.XListView;
import com.ww.core.widget.viewpage.slide.ADInfo;
import com.ww.core.widget.viewpage.slide.CycleViewPager;
import com.ww.core.widget.viewpage.slide.ViewFactory;
import com.ww.phone.R;
import com.ww.phone.activity.adv.MyArticleListActivity;
import com.ww.phone.activity.hutui.adapter.HuTuiingAdapter;
import com.ww.phone.activity.hutui.http.HuTuiHttp;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.activity.main.db.SlideDBHelper;
import com.ww.phone.activity.main.entity.Slide;
import com.ww.phone.activity.main.http.AccessHttp;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_HuTui;
import com.ww.phone.bean.T_HuTuiZoom;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.VIPUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class HuTuiingActivity extends MyActivity implements XListView.IXListViewListener {

    // 内容容器
    private LinearLayout loading;
    private ScrollView gdt;
    private XListView listView;
    private List<T_HuTuiZoom> list;
    private HuTuiingAdapter huTuiingAdapter;
    private LinearLayout title_bg;
    private LinearLayout empty;
    private Activity context;
    private SharedHelper sharedHelper;
    /**
     * One-based page number sent with each request; page 1 replaces the list and is the only page
     * written to the local cache.
     */
    private int pageNo = 1; // 页码
    /**
     * Owner of the most recently tapped entry, stored before check() starts so that the
     * asynchronous code 3 can put it in the intent.
     */
    private String userId;

    private CycleViewPager cycleViewPager;//轮播图组件
    /**
     * Ends up holding two more images than infos: a copy of the last slide at the front and a copy
     * of the first at the end, so the cyclic pager can wrap.
     */
    private List<ImageView> views = new ArrayList<ImageView>();//轮播图列表
    private List<ADInfo> infos = new ArrayList<ADInfo>();
    private List<Slide> slideList;//轮播图数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hutui_ing);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        context = this;
        sharedHelper = new SharedHelper(this);

        setTitle(getIntent().getStringExtra("title"));

        gdt = (ScrollView) findViewById(R.id.gdt);
        listView = (XListView) findViewById(R.id.listView);
        listView.hideHeader();
        listView.hideFooter();
        cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        empty = (LinearLayout) findViewById(R.id.empty);
        title_bg = (LinearLayout) findViewById(R.id.title_bg);
        title_bg.setBackgroundResource(R.drawable.hutui_ing_title);
        // 滑动监听
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        loading = (LinearLayout) findViewById(R.id.loading);

        // 帖子列表点击监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                T_User user = BmobUser.getCurrentUser(T_User.class);
                if (user == null) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Subtracts one from position to skip the list's header row before indexing
                    // the adapter.
                    userId = huTuiingAdapter.getItem(position - 1).getUser().getObjectId();
                    if (!userId.equals(BmobUser.getCurrentUser(T_User.class)
                            .getObjectId())) {
                        check();
                    } else {
                        showMessage("不能申请自己发布的互推");
                    }
                }
            }
        });

        //广告加载
        new AdvUtils().showBannerAd(this);

        // 上传
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T_User user = BmobUser.getCurrentUser(T_User.class);
                if (user == null) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent intent = new Intent(context, MyArticleListActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        //互推缓存
        String htdt = new LocalDBHelper(context).getValue("htzoom");
        if (htdt != null) {
            Gson gson = new Gson();
            list = gson.fromJson(htdt, new TypeToken<List<T_HuTuiZoom>>() {
            }.getType());
            setAdapter();
            if (DeviceUtil.checkNet(context)) {
                getList();
            }
        } else {
            list = new ArrayList<T_HuTuiZoom>();
            setAdapter();
            if (DeviceUtil.checkNet(context)) {
                loading.setVisibility(View.VISIBLE);
                getList();
            }
        }

        //轮播图加载
        initViewPager();

        //记录
        AccessHttp.save("htdt");


    }

    /**
     * Counts the T_HuTui rows whose user is the current user, then either sends code 3 straight
     * away or hands the same handler and code to VIPUtils.check. Without a network connection
     * nothing happens and no message is shown.
     */
    public void check() {
        if (DeviceUtil.checkNet(context)) {

            BmobQuery<T_HuTui> mainQuery = new BmobQuery<T_HuTui>();
            mainQuery.addWhereEqualTo("user", BmobUser.getCurrentUser(T_User.class));
            mainQuery.count(T_HuTui.class, new CountListener() {

                @Override
                public void done(Integer arg0, BmobException arg1) {
                    if (arg1 == null) {
                        // Five or fewer records go straight through, six or more need the member
                        // check; for example a count of 5 sends code 3 and a count of 6 calls
                        // VIPUtils.check.
                        if (arg0 <= 5) {
                            handler.sendEmptyMessage(3);
                        } else {
                            VIPUtils.check(context, "互推功能需要会员才可以使用", handler, 3);
                        }
                    } else {
                        showMessage("系统错误，请重试");
                    }
                }

            });


        }
    }


    @Override
    public void onRefresh() {
        if (DeviceUtil.checkNet(this)) {
            // Refresh always restarts from page 1, so handler code 1 replaces the whole list
            // instead of appending to it.
            pageNo = 1;
            getList();
        } else {
            listView.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (DeviceUtil.checkNet(this)) {
            // The page number is raised before the request, so a page that loads appends and
            // handler code 2 steps it back if the load fails.
            pageNo++;
            getList();
        } else {
            listView.stopLoadMore();
        }
    }

    @Override
    public void stopLoad() {

    }


    /**
     * 消息处理
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // Codes 1, 2 and 4 are the list results; code 0 rebuilds the carousel and code 3 opens
            // the chooser for userId; any other code is ignored.
            switch (msg.what) {
                case 0:
                    initViewPager();
                    break;
                case 1:// 获取列表成功
                    List<T_HuTuiZoom> temp = (List<T_HuTuiZoom>) msg.obj;

                    // Only page 1 is cached, and only when it has items, so an empty response
                    // never overwrites an earlier cached page.
                    if (pageNo == 1) {
                        list = temp;

                        // 缓存一页
                        if (temp.size() > 0) {
                            Gson gson = new Gson();
                            new LocalDBHelper(context).setValue("htzoom",
                                    gson.toJson(temp));
                        }
                    } else {
                        list.addAll(temp);
                    }

                    // 全部加载完
                    if (temp.size() < 20) {
                        listView.hideFooter();
                    }

                    if (list.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                    } else {
                        empty.setVisibility(View.GONE);
                    }
                    setAdapter();

                    break;
                case 2:// 获取列表失败
                    // The failed page is asked for again by the next load-more.
                    if (pageNo > 1)
                        pageNo--;
                    listView.hideFooter();
                    loading.setVisibility(View.GONE);
                    showMessage("获取数据失败，请重试");
                    break;
                case 3:

                    Intent intent = new Intent();
                    intent.setClass(context, HuTuiChooseTabActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);

                    break;
                // An empty result clears the list whatever pageNo is and shows the empty view.
                case 4:// 列表为空
                    listView.hideFooter();
                    list = new ArrayList<T_HuTuiZoom>();
                    empty.setVisibility(View.VISIBLE);
                    setAdapter();
                    loading.setVisibility(View.GONE);
                    break;
            }

        }

    };


    /**
     * 获取数据
     */
    @Override
    public void getList() {
        if (DeviceUtil.checkNet(context)) {
            HuTuiHttp.getList(context, pageNo, handler);
        }
    }


    /**
     * Builds the adapter on the first call and afterwards only swaps its data, so the same adapter
     * lives for the whole activity. Every data change ends here, which is why the height, scroll
     * position, pull spinners and loading view are all reset at this point.
     */
    private void setAdapter() {
        if (huTuiingAdapter == null) {

            huTuiingAdapter = new HuTuiingAdapter(context, list);
            listView.setAdapter(huTuiingAdapter);
        } else {
            huTuiingAdapter.setData(list);
            huTuiingAdapter.notifyDataSetChanged();
        }
        // The list sits inside a ScrollView, so its height is recomputed from its children after
        // each data change.
        ListViewUtil.setListViewHeightBasedOnChildren(listView);
        // Runs after every update, including load-more, so the page always jumps back to the top.
        gdt.scrollTo(0, 0);
        listView.stopRefresh();
        listView.stopLoadMore();
        loading.setVisibility(View.GONE);
    }

    /**
     * 轮播图点击监听
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            // Clicks are handled only when cycling is on; subtracting one turns the clicked
            // position into a slideList index.
            if (cycleViewPager.isCycle()) {
                toSlideDetail(position - 1);
            }
        }

    };

    /**
     * Rebuilds the carousel from the local "hutui" slides. Both lists are cleared first so that
     * calling it again through handler code 0 does not duplicate images, and an empty table leaves
     * the pager as it was. For example slides A, B, C give infos A, B, C and views C, A, B, C, A.
     */
    public void initViewPager() {
        infos.clear();
        views.clear();

        slideList = new SlideDBHelper(context).getSlideList("hutui");
        if (slideList.size() > 0) {
            // 轮播数据
            for (int i = 0; i < slideList.size(); i++) {
                ADInfo info = new ADInfo();
                info.setUrl(slideList.get(i).getImage());
                info.setContent(slideList.get(i).getTitle());
                infos.add(info);
            }
            // 将最后一个ImageView添加进来
            views.add(ViewFactory.getImageView(this, infos.get(infos.size() - 1).getUrl()));

            // 将循环的图片View存入集合
            for (int i = 0; i < infos.size(); i++) {
                views.add(ViewFactory.getImageView(this, infos.get(i).getUrl()));
            }

            // 将第一个ImageView添加进来
            views.add(ViewFactory.getImageView(this, infos.get(0).getUrl()));
            // 设置循环，在调用setData方法前调用
            cycleViewPager.setCycle(true);
            // 加载数据
            cycleViewPager.setData(views, infos, mAdCycleViewListener);
            // 设置轮播
            cycleViewPager.setWheel(true);
            // 设置轮播时间
            cycleViewPager.setTime(5000);
            // 设置圆点指示图标组居中显示
            cycleViewPager.setIndicatorCenter();
        }
    }

    /**
     * Sends users who are not logged in to the login screen. A slide with an empty URL is read as
     * comma-separated key=value pairs, where the key "activity" sets the target class name and
     * every other pair becomes a string extra. For example "activity=X,id=7" starts class X with
     * the extra id set to "7". Each pair needs text after its '='. A slide with a URL opens that
     * URL in WebActivity.
     */
    private void toSlideDetail(int index) {
        T_User user = BmobUser.getCurrentUser(T_User.class);
        if (user == null) {
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            if (!StringUtils.isNotEmpty(slideList.get(index).getUrl())) {

                String[] str = slideList.get(index).getContent().split(",");
                Intent intent = new Intent();
                intent.putExtra("title", slideList.get(index).getTitle());
                intent.putExtra("url", slideList.get(index).getUrl());

                for (int i = 0; i < str.length; i++) {
                    String key = str[i].split("=")[0];
                    String value = str[i].split("=")[1];
                    if ("activity".equals(key)) {
                        intent.setClassName(context, value);
                    } else {
                        intent.putExtra(key, value);
                    }
                }
                startActivity(intent);
            } else {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", slideList.get(index).getTitle());
                intent.putExtra("url", slideList.get(index).getUrl());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking is started here and ended in onPause, so each visible period is
        // recorded as one visit.
        MobclickAgent.onPageStart("互推");
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("互推");
        MobclickAgent.onPause(this);
    }
}
