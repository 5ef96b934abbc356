/*
 * MftyActivity lists ways to earn free membership, each with a title, a description and a button
 * label, shown through MftyAdapter under a banner ad. Every tap first requires a logged-in Bmob
 * user. The tap is then dispatched by title: copy the account name and open a package, open
 * FActivity, or run check for an install reward. check queries T_WenZhang for a record of this
 * user and package, so each reward can be claimed once. If no record exists and the package is
 * installed, save writes the record and adds 31 days of membership.
 */
package com.ww.phone.activity.main;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.ww.core.activity.MyActivity;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;
import com.ww.phone.activity.main.adapter.MftyAdapter;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.activity.main.entity.Mfty;
import com.ww.phone.activity.setting.FActivity;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.activity.wsxm.WsxmUtils;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_WenZhang;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint({"JavascriptInterface", "NewApi"})
public class MftyActivity extends MyActivity {
    // This field is initialised when the instance is created and used as the context inside the
    // listeners and Bmob callbacks.
    private Context context = this;
    ListView listview;
    List<Mfty> list = new ArrayList<Mfty>();
    String tggzh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mfty);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        setTitle(getIntent().getStringExtra("title"));
        // 显示广告
        new AdvUtils().showBannerAd(MftyActivity.this);
        // This value is read once here. It is used both in the first entry's description and as
        // the clipboard text when that entry is tapped.
        tggzh = new ValueDBHelper(MftyActivity.this).getValueByKey("tggzh").getValue();
        listview = (ListView) findViewById(R.id.listView);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This login check runs before every branch, which is why check and save can read
                // the current user's objectId directly.
                T_User user = BmobUser.getCurrentUser(T_User.class);
                if (user == null) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else if ("关注微信公众号".equals(list.get(position).getTitle())) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(tggzh);
                    MsgDialog.show(context, "已成功复制公众号，正在跳转到微信");
                    DeviceUtil.openApk(context, "com.tencent.mm", new HashMap<String, String>());
                } else if ("好评送会员".equals(list.get(position).getTitle())) {
                    Intent about = new Intent(context, FActivity.class);
                    startActivity(about);
                } else if ("安装微商小蜜".equals(list.get(position).getTitle())) {
                    check("com.jx.wsxm");
                } else if ("安装返利淘".equals(list.get(position).getTitle())) {
                    check("com.fanlitao.fanli");
                } else if ("安装微多猫".equals(list.get(position).getTitle())) {
                    check("com.leyou.wscat");
                }
            }
        });
        // After the three appends the order is public-account, rebate, review. The add(0) and
        // add(1) calls further down then give the displayed order 小蜜, 微多猫, public-account, rebate,
        // review.
        Mfty m = new Mfty();
        m.setTitle("关注微信公众号");
        m.setDesc("关注微信公众号：" + tggzh + ",关注后后回复‘送会员’即可，然后点击‘我的’界面的左上角设置按钮进去设置界面，填写即可（仅针对30天内新注册会员）。");
        m.setBut("领取会员");
        list.add(m);
        m = new Mfty();
        m.setTitle("安装返利淘");
        m.setDesc("在应用宝下载返利淘app安装后自动领取一个月的会员。如果没有自动到账请重新点击按钮获取。");
        m.setBut("领取会员");
        list.add(m);
        m = new Mfty();
        m.setTitle("好评送会员");
        m.setDesc("直接到应用市场5星好评并截图，然后将图片上传并提交，客服审核后系统会自动赠送一个月会员。");
        m.setBut("领取会员");
        list.add(m);
        m = new Mfty();
        m.setTitle("安装微商小蜜");
        m.setDesc("下载安装微商小蜜app自动领取一个月的会员。如果没有自动到账请重新点击按钮获取。");
        m.setBut("领取会员");
        list.add(0, m);
        m = new Mfty();
        m.setTitle("安装微多猫");
        m.setDesc("下载安装微多猫app自动领取一个月的会员。如果没有自动到账请重新点击按钮获取。");
        m.setBut("领取会员");
        list.add(1, m);
        listview.setAdapter(new MftyAdapter(MftyActivity.this, list));
    }

    // check looks for an existing T_WenZhang record that matches both the package name and the
    // current user. Such a record is what save writes on a successful claim.
    private void check(final String pkg) {
        BmobQuery<T_WenZhang> query = new BmobQuery<T_WenZhang>();
        query.addWhereEqualTo("packageName", pkg);
        query.addWhereEqualTo("user", BmobUser.getCurrentUser(T_User.class).getObjectId());
        query.findObjects(new FindListener<T_WenZhang>() {
            @Override
            public void done(List<T_WenZhang> object, BmobException e) {
                // On a query error no dialog is shown and nothing else happens.
                if (e == null) {
                    // Any matching record counts as already claimed, so membership is never added
                    // twice for one package and user.
                    if (object.size() > 0) {
                        MsgDialog.show(context, "您已经领取过会员了，不可重复领取");
                    } else {
                        // 检测是否安装
                        if (DeviceUtil.checkApk(context, pkg)) {
                            save(pkg);
                        } else {
                            // If the package is not installed, the user is sent to a download path
                            // chosen for that package. A package with no branch here does nothing.
                            if ("com.fanlitao.fanli".equals(pkg)) {
                                // 打开网页获取安装包详细
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("title", "返利淘");
                                intent.putExtra("url", "https://sj.qq.com/myapp/detail.htm?apkName=com.fanlitao.fanli");
                                startActivity(intent);
                            } else if ("com.jx.wsxm".equals(pkg)) {
                                WsxmUtils.checkApk(context, "wsxm");
                            } else if ("com.leyou.wscat".equals(pkg)) {
                                WsxmUtils.checkApk(context, "wdm");
                            }
                        }
                    }
                }
            }
        });
    }

    // The record is saved before any membership is granted. Days are added only in the success
    // callback, so a failed save grants nothing and the user can retry, because check will still
    // find no record.
    private void save(String pkg) {
        T_WenZhang news = new T_WenZhang();
        news.setPackageName(pkg);
        news.setUser(BmobUser.getCurrentUser(T_User.class).getObjectId());
        news.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    UserUtils.addEndDate(context, 31);
                    MsgDialog.show(context, "您成功领取了一个月的会员");
                } else {
                    MsgDialog.show(context, "领取失败！");
                }
            }
        });
    }
}
