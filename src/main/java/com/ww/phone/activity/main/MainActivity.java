/*
 * MainActivity is the home screen. On creation it refreshes server configuration and caches all
 * T_VALUE rows locally as JSON. It then builds the feature grid and starts the banner, notice
 * count, marquee, friend, slide and promotion helpers, and finally checks for a new version. The
 * grid contents depend on UserUtils.checkOpen: a closed state gives a short four-item menu, and an
 * open state gives eight items plus a possible HongBaoActivity popup. Grid taps pass through
 * getItemClickListener, which decides between a login redirect, a WsxmUtils.checkApk call or a
 * plain activity start. The back key is taken over to show an exit dialog.
 */
package com.ww.phone.activity.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;

import com.ww.bmob.upgrade.VersionUtil;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.phone.R;
import com.ww.phone.activity.adv.MyAdvListActivity;
import com.ww.phone.activity.ewm.EwmMainActivity;
import com.ww.phone.activity.friend.FriendActivity;
import com.ww.phone.activity.hutui.HuTuiingActivity;
import com.ww.phone.activity.main.adapter.MoudelAdapter;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.activity.main.entity.Moudel;
import com.ww.phone.activity.main.http.OpenHttp;
import com.ww.phone.activity.main.utils.BannerAdvUtil;
import com.ww.phone.activity.main.utils.FriendUtil;
import com.ww.phone.activity.main.utils.MarqueeUtil;
import com.ww.phone.activity.main.utils.SlideUtil;
import com.ww.phone.activity.main.utils.WdmUtil;
import com.ww.phone.activity.main.utils.WsxmUtil;
import com.ww.phone.activity.main.utils.WsxyUtil;
import com.ww.phone.activity.notice.NoticeActivity;
import com.ww.phone.activity.notice.http.NoticeHttp;
import com.ww.phone.activity.phone.InsertActivity;
import com.ww.phone.activity.screenshots.ScreenshotsActivity;
import com.ww.phone.activity.share.ShareActivity;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.activity.video.VideoActivity;
import com.ww.phone.activity.wsxm.WsxmUtils;
import com.ww.phone.activity.wxpyq.WxpyqFragmentActivity;
import com.ww.phone.activity.wxq.WxqMainActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_VALUE;
import com.ww.phone.util.UserUtils;
import com.ww.phone.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MainActivity extends MyActivity {

    private Activity mContext;
    private MyGridView gridView;
    private List<Moudel> list = new ArrayList<>();
    private ScrollView gdt;
    private T_User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        mContext = this;
        // 服务器配置：审核开关与 T_VALUE 配置缓存
        OpenHttp.getValue(mContext);
        // This fetches up to 500 T_VALUE rows in one request. On success the whole list is stored
        // as JSON under "t_value"; on error nothing is written.
        BmobQuery<T_VALUE> query = new BmobQuery<T_VALUE>();
        query.setLimit(500);
        query.findObjects(new FindListener<T_VALUE>() {
            @Override
            public void done(List<T_VALUE> values, BmobException e) {
                if (e == null) {
                    new LocalDBHelper(mContext).setValue("t_value", new Gson().toJson(values));
                }
            }
        });
        // The same checkOpen test in getMoudel also chooses which menu is built, so the qtt view
        // and the menu always follow one flag.
        if (!UserUtils.checkOpen(MainActivity.this)) {
            findViewById(R.id.qtt).setVisibility(View.GONE);
        }
        gdt = (ScrollView) findViewById(R.id.gdt);
        gridView = (MyGridView) findViewById(R.id.zygn);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is built from this same list, so the grid position indexes it
                // directly.
                getItemClickListener(list.get(position));
            }
        });
        /**
         * 标题栏 通知公告 右侧按钮点击事件
         */
        setRightButton(R.drawable.main_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NoticeActivity.class);
                intent.putExtra("title", "通知公告");
                startActivity(intent);
            }
        });
        // 应用功能
        getLocal();
        // 初始化焦点图并请求数据
        BannerAdvUtil adv=new BannerAdvUtil();
        // The helpers below each load their own data asynchronously. Their order only sets the
        // order in which requests start.
        adv.onCreate(mContext);
        // 请求要闻条数
        NoticeHttp.getCount(mContext);
        // 信息滚动条
        MarqueeUtil m=new MarqueeUtil(this);
        m.getList();
        // 好友数据
        FriendUtil friend=new FriendUtil(MainActivity.this);
        friend.friend();
        // 初始化幻灯片
        SlideUtil slide = new SlideUtil(mContext);
        slide.initSlide();
        slide.getSlideList();
        WdmUtil wdmUtil = new WdmUtil(mContext);
        wdmUtil.show();
        WsxmUtil wsxmUtil = new WsxmUtil(mContext);
        wsxmUtil.show();
        WsxyUtil wsxyUtil = new WsxyUtil(mContext);
        wsxyUtil.show();
        // 检查版本
        VersionUtil.checkVersion(MainActivity.this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity is not finished directly and the
        // dialog decides instead.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            new AlertDialog(mContext).exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getLocal() {
        // The list must be filled before the adapter is created. The list is only ever appended
        // to, so calling this twice would duplicate every entry.
        getMoudel(MainActivity.this);
        gridView.setAdapter(new MoudelAdapter(mContext, list));
        // This resets the outer scroll view to the top after the grid is filled.
        gdt.scrollTo(0, 0);
    }

    public void getMoudel(Context context) {
        // The closed state gets a reduced four-item menu with no popup check. The open state gets
        // two rows of four and may launch the popup.
        if (!UserUtils.checkOpen(MainActivity.this)) {
            list.add(new Moudel(R.drawable.qz, "微商学院", VideoActivity.class, false));
            list.add(new Moudel(R.drawable.invite_qrcode, "生成二维码", EwmMainActivity.class, false));
            list.add(new Moudel(R.drawable.wdgg, "我的广告", MyAdvListActivity.class, false));
            // Only the MftyActivity entries pass true for needLogin, so only they are gated behind
            // login.
            list.add(new Moudel(R.drawable.qdshy, "送会员", MftyActivity.class, true));
        } else {
            // 第一行
            list.add(new Moudel(R.drawable.jqjf, "精准散粉", InsertActivity.class, false));
            list.add(new Moudel(R.drawable.btn_share_wx_circle_normal, "朋友圈广告植入", "在朋友圈", WxpyqFragmentActivity.class, false));
            list.add(new Moudel(R.drawable.htdt, "朋友圈互推", "加入微信群", HuTuiingActivity.class, false));
            list.add(new Moudel(R.drawable.jyjt, "微商交易截图", "加入微信群", ScreenshotsActivity.class, false));
            // 第二行
            list.add(new Moudel(R.drawable.qz, "加入微信群", "加入微信群", WxqMainActivity.class, false));
            list.add(new Moudel(R.drawable.invite_qrcode, "生成二维码", "加入微信群", EwmMainActivity.class, false));
            list.add(new Moudel(R.drawable.xxqf, "赚零花钱", "加入微信群", EwmMainActivity.class, false));
            list.add(new Moudel(R.drawable.icon14, "免费会员", MftyActivity.class, true));
            // 红包弹窗有内容且本次更新尚未展示过时弹出
            T_VALUE hongbao = new ValueDBHelper(context).getValueByKey("main_dialog");
            // The popup opens only when the record has a value and its updatedAt differs from the
            // one HongBaoActivity saved. For example, a saved "A" against a record "A" shows
            // nothing; after the server updates the record to "B", the popup shows again.
            if (hongbao != null && StringUtils.isNotEmpty(hongbao.getValue()) && !hongbao.getUpdatedAt().equals(new SharedHelper(mContext).getValue("hongbao_getUpdatedAt") + "")) {
                Intent intent = new Intent(mContext, HongBaoActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * This handles taps on the gdmp and qiandao views; any other id does nothing.
     */
    public void myclick(View view) {
        if (view.getId() == R.id.gdmp) {
            Intent intent = new Intent(mContext, FriendActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.qiandao) {
            Intent intent = new Intent(mContext, ShareActivity.class);
            startActivity(intent);
        }
    }

    private void getItemClickListener(Moudel mudel) {
        // The user is read again on every tap, so a login completed in LoginActivity takes effect
        // without recreating this screen.
        user = BmobUser.getCurrentUser(T_User.class);// 为了根据功能判断是否需要登录，再这里再获取一次用户信息
        if (mudel.isNeedLogin()) {
            if (user == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                Intent intent = new Intent(mContext, mudel.getActivity());
                intent.putExtra("title", mudel.getName());
                startActivity(intent);
            }
        } else if ("一键转发".equals(mudel.getName())||"附近加粉".equals(mudel.getName())||"清理死粉".equals(mudel.getName())) {
            // These names skip the module's own activity and go to WsxmUtils.checkApk with a key.
            // For example, "赚零花钱" is registered with EwmMainActivity but goes to checkApk with
            // "qtt".
            WsxmUtils.checkApk(mContext, "wsxm");
        }else if("微信多开".equals(mudel.getName())){
            WsxmUtils.checkApk(mContext, "wxdk");
        } else if ("赚零花钱".equals(mudel.getName())) {
            WsxmUtils.checkApk(mContext, "qtt");
        } else {
            // This is the default path: it opens the module's activity and passes its name as the
            // title extra.
            Intent intent = new Intent(mContext, mudel.getActivity());
            intent.putExtra("title", mudel.getName());
            startActivity(intent);
            // Only an entry named "发布广告" gets the opening animation; every other entry uses the
            // default transition.
            if ("发布广告".equals(mudel.getName())) {
                overridePendingTransition(R.anim.activity_open, 0);
            }
        }
    }
}
