/*
 * Builds the personal-centre screen from three parts: a header filled from the current Bmob user,
 * a grid of module entries and an auto-rotating banner pager. setUserInfo() runs at creation and
 * again on every "user" broadcast, which the nickname and WeChat-ID editors send through
 * BroadcastUtil after saving. Grid and header clicks are routed by module name or view id, and
 * entries that need an account send logged-out users to LoginActivity. A background thread
 * advances a shared page index every two seconds and posts it to a main-thread Handler that turns
 * the pager; onDestroy stops that loop and unregisters the receiver. The back key opens an exit
 * dialog instead of closing the screen.
 */
package com.ww.phone.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.core.widget.viewpage.ViewPagerAdapter;
import com.ww.phone.R;
import com.ww.phone.activity.adv.MyAdvListActivity;
import com.ww.phone.activity.adv.MyArticleListActivity;
import com.ww.phone.activity.hutui.HuTuiTabActivity;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.activity.main.entity.Moudel;
import com.ww.phone.activity.notice.NoticeActivity;
import com.ww.phone.activity.setting.SettingActivity;
import com.ww.phone.activity.user.adapter.UserMoudelAdapter;
import com.ww.phone.activity.user.http.UserHttp;
import com.ww.phone.activity.wsxm.WsxmUtils;
import com.ww.phone.activity.wxq.WxqMyListActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_VALUE;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.widget.MyGridView;
import com.ww.phone.widget.MyImageviews;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 *
 */
@SuppressLint("NewApi")
public class UserCenterActivity extends MyActivity {

    /**
     * The activity itself, kept as a Context for the intents, helpers and dialogs created inside
     * listeners.
     */
    private Activity context;
    private TextView fbgg_txt, ljyd_txt, fbtz_txt, wxh, yue, nick;
    private MyImageviews photo;
    private MyGridView listView;
    private T_User user;
    private UserMoudelAdapter userMoudelAdapter;
    /**
     * Shared by reference: getMoudel appends to this same object and returns it, the adapter is
     * built over it, and the grid's fallback branch indexes into it, so its order must match the
     * adapter's items.
     */
    private List<Moudel> list = new ArrayList<Moudel>();

    private List<View> views = new ArrayList<View>();
    private ViewPager advPager = null;

    /**
     * Registered for the "user" action in onCreate; it refreshes the header so edits made on other
     * screens show up on return.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("user")) {
                setUserInfo();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center);
        setTitle("个人中心");
        context = this;
        initView();
        setUserInfo();
        list = getMoudel(this);
        // userMoudelAdapter is still null in onCreate, so this creates the adapter over the same list
        // object.
        if (userMoudelAdapter == null) {
            userMoudelAdapter = new UserMoudelAdapter(context, list);
            listView.setAdapter(userMoudelAdapter);
        } else {
            userMoudelAdapter.setData(list);
            userMoudelAdapter.notifyDataSetChanged();
        }
        BroadcastUtil.registerReceiver(this, receiver, new String[] { "user" });
        // A per-version integer flag read from SharedHelper, keyed by the app version code as a
        // string. Values 0 and 2 hide the qtt entry here and also change the last grid module in
        // getMoudel.
        SharedHelper h = new SharedHelper(context);
        int value = h.getInt(DeviceUtil.getVersionCode(context) + "");
        if (value == 0 || value == 2) {
            findViewById(R.id.qtt).setVisibility(View.GONE);
        }

        // Runs last because the banner needs advPager, which initView looks up.
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        // Ends the banner thread and the "user" receiver with the screen.
        isContinue = false;
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Re-reads the current user on each call instead of trusting the cached field. When logged in,
     * the WeChat line falls back to a prompt, the expiry text falls back to 已过期, the avatar loads
     * only when a URL exists, and UserHttp fetches the three counters into their text views. When
     * logged out, every field is reset to placeholders and zeros.
     */
    private void setUserInfo() {
        user = BmobUser.getCurrentUser(T_User.class);
        if (user != null) {
            nick.setText(user.getNick());
            if (StringUtils.isNotEmpty(user.getWxh())) {
                wxh.setText("微信号:" + user.getWxh());
            } else {
                wxh.setText("点击完善信息");
            }
            if (StringUtils.isNotEmpty(user.getEndDate())) {
                yue.setText(user.getEndDate());
            } else {
                yue.setText("已过期");
            }
            if (StringUtils.isNotEmpty(user.getAvatar())) {
                new BitmapUtils(this).display(photo, user.getAvatar());
            }
            UserHttp.num_wdfx(context, fbgg_txt);
            UserHttp.num_ylcs(context, ljyd_txt);
            UserHttp.num_topic(context, fbtz_txt);
        } else {
            photo.setImageResource(R.drawable.photo);
            nick.setText("点击登录");
            yue.setText("0");
            ljyd_txt.setText("0");
            fbtz_txt.setText("0");
            fbgg_txt.setText("0");
            wxh.setText("");
        }
    }

    private void initView() {
        advPager = (ViewPager) findViewById(R.id.pager);
        fbgg_txt = (TextView) findViewById(R.id.fbgg_txt);
        ljyd_txt = (TextView) findViewById(R.id.ljyd_txt);
        fbtz_txt = (TextView) findViewById(R.id.fbtz_txt);
        wxh = (TextView) findViewById(R.id.wxh);
        yue = (TextView) findViewById(R.id.yue);
        nick = (TextView) findViewById(R.id.nick);
        photo = (MyImageviews) findViewById(R.id.photo);
        listView = (MyGridView) findViewById(R.id.grid);
        // Items are matched by display name, in order. A login-required item with no user opens
        // login before any name check. Named items open a QQ chat, the market page, a web page or
        // sharing. Anything else launches the module's own activity, with its name passed as the
        // title.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                user = BmobUser.getCurrentUser(T_User.class);
                if (userMoudelAdapter.getItem(i).isNeedLogin() && user == null) {
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    startActivity(loginIntent);
                } else if ("客服中心".equals(userMoudelAdapter.getItem(i).getName())) {
                    // 打开 QQ 在线客服会话
                    Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1&src_type=web&web_src=support.example");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if ("鼓励一下".equals(userMoudelAdapter.getItem(i).getName())) {
                    DeviceUtil.toMarket(context);
                } else if ("帮助中心".equals(userMoudelAdapter.getItem(i).getName())) {
                    Intent webIntent = new Intent(context, WebActivity.class);
                    webIntent.putExtra("title", "帮助中心");
                    webIntent.putExtra("url", getUrl(context, "webs/pages/help.html"));
                    startActivity(webIntent);
                } else if ("常见问题".equals(userMoudelAdapter.getItem(i).getName())) {
                    Intent webIntent = new Intent(context, WebActivity.class);
                    webIntent.putExtra("title", "常见问题");
                    webIntent.putExtra("url", getUrl(context, "webs/pages/faq.html"));
                    startActivity(webIntent);
                } else if ("福利中心".equals(userMoudelAdapter.getItem(i).getName())) {
                    Intent webIntent = new Intent(context, WebActivity.class);
                    webIntent.putExtra("title", "福利中心");
                    webIntent.putExtra("url", getUrl(context, "fuli"));
                    startActivity(webIntent);
                } else if ("分享好友".equals(userMoudelAdapter.getItem(i).getName())) {
                    share();
                } else {
                    // list.get(i) lines up with the clicked item only because the adapter was
                    // built over this same list.
                    Intent moduleIntent = new Intent(context, list.get(i).getActivity());
                    moduleIntent.putExtra("title", list.get(i).getName());
                    startActivity(moduleIntent);
                }
            }
        });
    }

    /**
     * Routes header and shortcut clicks by view id. wdht and wdsq both open tab 0 of
     * HuTuiTabActivity, while dwsh, wddb and xgtj open tabs 1, 2 and 3, each behind checkLogin.
     */
    public void myclick(View view) {
        user = BmobUser.getCurrentUser(T_User.class);
        if (view.getId() == R.id.xxzx) {
            Intent intent = new Intent(context, NoticeActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.nick || view.getId() == R.id.photo) {
            if (checkLogin()) {
                Intent intent = new Intent(context, UserUpdateActivity.class);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.yue || view.getId() == R.id.yue_text) {
            // Uses the user field refreshed at the top of this method instead of calling
            // checkLogin, with the same effect.
            if (user == null) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                Intent intent = new Intent(context, WeiDianActivity.class);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.wdht) {
            toOrder(0);
        } else if (view.getId() == R.id.wdsq) {
            toOrder(0);
        } else if (view.getId() == R.id.dwsh) {
            toOrder(1);
        } else if (view.getId() == R.id.wddb) {
            toOrder(2);
        } else if (view.getId() == R.id.xgtj) {
            toOrder(3);
        } else if (view.getId() == R.id.sz) {
            Intent intent = new Intent(context, SettingActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.toqtt) {
            WsxmUtils.checkApk(context, "qtt");
        }
    }

    private void toOrder(int type) {
        if (checkLogin()) {
            Intent intent = new Intent(context, HuTuiTabActivity.class);
            intent.putExtra("tab", type);
            startActivity(intent);
        }
    }

    /**
     * Refreshes the cached user; when nobody is logged in it starts LoginActivity and returns
     * false so callers skip their own navigation.
     */
    private boolean checkLogin() {
        user = BmobUser.getCurrentUser(T_User.class);
        boolean login = true;
        if (user == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
            login = false;
        }
        return login;
    }

    /**************************************************
     *
     * 获取我的模块
     *
     *************************************************/
    public List<Moudel> getMoudel(Context context) {


        // Appends seven fixed modules to the field list. With a flag of 0 or 2 a complaint entry
        // goes at the end, giving eight; otherwise 我的订单 is inserted at index 0 and the others
        // shift down by one. Entries are only ever added, never cleared, so it is called once,
        // from onCreate.
        list.add(new Moudel(R.drawable.wdwz, "我的文章", MyArticleListActivity.class));
        list.add(new Moudel(R.drawable.wdq, "我的群", WxqMyListActivity.class));
        list.add(new Moudel(R.drawable.wdgg, "我的广告", MyAdvListActivity.class));
        list.add(new Moudel(R.drawable.wdht, "我的互推", HuTuiTabActivity.class));
        list.add(new Moudel(R.drawable.bgtj, "曝光统计", StatusActivity.class));
        list.add(new Moudel(R.drawable.wdsc, "我的收藏", StoreActivity.class));
        list.add(new Moudel(R.drawable.lljl, "浏览记录", HistoryActivity.class));

        SharedHelper h = new SharedHelper(context);
        int value = h.getInt(DeviceUtil.getVersionCode(context) + "");
        if (value == 0 || value == 2) {
            list.add(new Moudel(R.drawable.qz, "我要吐槽", WeiDianActivity.class));
        } else {
            list.add(0, new Moudel(R.drawable.ab6, "我的订单", TransactionActivity.class));
        }
        return list;
    }

    private void share() {
        try {
            // Reads the "share" value, parses it as JSON and reads the title, content, url and
            // image keys. Malformed JSON or a missing key throws JSONException, which is caught
            // and printed.
            String share = new ValueDBHelper(context).getValueByKey("share").getValue();
            JSONObject json = new JSONObject(share);
            json.getString("title");
            json.getString("content");
            json.getString("url");
            json.getString("image");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean dialog;
        // Back is consumed here: the exit dialog is shown and true is returned, so the default
        // handling that would finish the activity never runs. All other keys go to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            AlertDialog exit = new AlertDialog(context);
            exit.exitApp();
            dialog = true;
        } else {
            dialog = super.onKeyDown(keyCode, event);
        }
        return dialog;
    }

    /**
     * Resolves a page path. Anything starting with "http", https included, is returned as is.
     * Otherwise the path is appended to the serverUrl value from the local value table, or to a
     * fixed base when that key is absent. With a stored base B ending in "/", "fuli" becomes B +
     * "fuli"; no separator is inserted, so the stored base must supply it.
     */
    public static String getUrl(Context context, String url) {
        String mUrl;
        if (url.startsWith("http")) {
            mUrl = url;
        } else if (new ValueDBHelper(context).getValueByKey("serverUrl") == null) {
            mUrl = "http://192.168.4.163:8071/fanlitao/" + url;
        } else {

            mUrl = new ValueDBHelper(context).getValueByKey("serverUrl").getValue() + url;
        }

        System.out.println("mUrl============" + mUrl);
        return mUrl;
    }

    /**************************************************
     * 轮播图
     *************************************************/
    private void initViewPager() {
        // Cleared first so that a repeated call does not stack duplicate pages.
        views.clear();
        View convertView = LayoutInflater.from(context).inflate(R.layout.user_banner, null);

        // The qtt page is included only when a "qtt" value exists locally, so the pager holds one
        // or two pages and the ad page is always last.
        T_VALUE zfzq = new ValueDBHelper(context).getValue("qtt");
        if (zfzq != null) {
            RelativeLayout qttview = (RelativeLayout) convertView.findViewById(R.id.qttview);
            views.add(qttview);
        }
        RelativeLayout adview = (RelativeLayout) convertView.findViewById(R.id.adview);
        new AdvUtils().showBannerAd(this, adview);
        views.add(adview);

        advPager.setAdapter(new ViewPagerAdapter(views));

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Until onDestroy clears isContinue, posts the current index, then advances it and waits.
                while (isContinue) {
                    if (isContinue) {
                        viewHandler.sendEmptyMessage(what.get());
                        whatOption();
                    }
                }
            }
        }).start();
    }

    /**
     * Written by onDestroy on the main thread and read by the banner thread; volatile makes the
     * stop visible to that loop.
     */
    private volatile boolean isContinue = true;
    /**
     * Index of the page to show next. Only the banner thread advances it, and it is sent as the
     * message's what value.
     */
    private AtomicInteger what = new AtomicInteger(0);

    /**
     * Advances the index and wraps it by subtracting the page count. With two pages, 1 becomes 2,
     * which exceeds 1, so it drops to 0; with one page it returns to 0 every time. The two-second
     * sleep sets the rotation pace, and an interrupt only ends the wait early.
     */
    private void whatOption() {
        what.incrementAndGet();
        if (what.get() > views.size() - 1) {
            what.getAndAdd(-views.size());
        }
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
        }

    }

    /**
     * Created with the activity on the main thread, so the no-argument constructor binds it to the
     * main Looper. handleMessage can therefore move the pager, which the background thread cannot
     * do directly.
     */
    private final Handler viewHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the page index, kept within 0 to views.size() - 1 by whatOption's
            // wrap.
            advPager.setCurrentItem(msg.what);
            super.handleMessage(msg);
        }
    };

}
