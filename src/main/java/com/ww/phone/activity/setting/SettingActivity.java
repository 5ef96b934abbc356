/*
 * Builds the settings screen: version check, local about, disclaimer and contact pages, cache
 * cleanup, copying the user id, logout, and entry to FActivity and YqmActivity. setUserInfo shapes
 * the account-related rows from BmobUser's current user. It runs in onCreate and again whenever a
 * "user" broadcast reaches the receiver that onCreate registers and onDestroy unregisters. Logout
 * clears the session, removes QQ authorisation, clears the saved name and then sends that same
 * "user" broadcast, so listening screens can refresh before this one finishes.
 */
package com.ww.phone.activity.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ww.bmob.upgrade.VersionUtil;
import com.ww.core.activity.MyActivity;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.FileUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.phone.R;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.Constants;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SettingActivity extends MyActivity implements View.OnClickListener {

    private LinearLayout yhbh, version;
    private TextView version_now, about, clean, shengming, yhid, lxwm;

    private Activity context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.setting_main);
        context = this;
        this.setTitle("设置");
        initView();
        // This runs after initView, so setText replaces the text initView appended and the version
        // name appears only once.
        version_now.setText("当前版本:" + DeviceUtil.getVersionName(context));
        setUserInfo();
        // Each created instance registers once here and unregisters in onDestroy.
        BroadcastUtil.registerReceiver(this, receiver, "user");
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * The field initialiser runs before onCreate, so receiver is already non-null when it is
     * registered.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "user" action triggers a refresh.
            if (intent.getAction().equals("user")) {
                setUserInfo();
            }
        }
    };

    /**
     * With no user, the copy-id listener is removed and the logout, invite-code and F rows are
     * hidden along with their divider lines. With a user, the id row shows the object id and
     * becomes clickable, and the logout row is shown. The invite-code row hides when the VIP field
     * is non-empty, and the F row hides when sex equals 1. This method never makes the invite-code
     * or F rows visible again.
     */
    private void setUserInfo() {
        T_User user = BmobUser.getCurrentUser(T_User.class);
        if (user != null) {
            yhbh.setOnClickListener(this);
            yhid.setText(user.getObjectId() + "(点击复制)");
            findViewById(R.id.add).setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(user.getVIP())) {
                findViewById(R.id.yqm).setVisibility(View.GONE);
                findViewById(R.id.yqmline).setVisibility(View.GONE);
            }
            // The null check comes first so that a missing value never reaches the comparison with
            // 1.
            if (user.getSex() != null && user.getSex() == 1) {
                findViewById(R.id.f).setVisibility(View.GONE);
                findViewById(R.id.fline).setVisibility(View.GONE);
            }
        } else {
            yhbh.setOnClickListener(null);
            yhid.setText("");
            findViewById(R.id.add).setVisibility(View.GONE);
            findViewById(R.id.yqm).setVisibility(View.GONE);
            findViewById(R.id.yqmline).setVisibility(View.GONE);
            findViewById(R.id.f).setVisibility(View.GONE);
            findViewById(R.id.fline).setVisibility(View.GONE);
        }
    }

    private void initView() {
        yhbh = (LinearLayout) findViewById(R.id.yhbh);
        yhid = (TextView) findViewById(R.id.yhid);

        version = (LinearLayout) findViewById(R.id.version);

        shengming = (TextView) findViewById(R.id.shengming);
        about = (TextView) findViewById(R.id.about);
        version_now = (TextView) findViewById(R.id.version_now);

        clean = (TextView) findViewById(R.id.clean);

        lxwm = (TextView) findViewById(R.id.lxwm);

        about.setOnClickListener(this);
        version.setOnClickListener(this);
        shengming.setOnClickListener(this);
        clean.setOnClickListener(this);
        lxwm.setOnClickListener(this);
        findViewById(R.id.f).setOnClickListener(this);
        findViewById(R.id.yqm).setOnClickListener(this);

        version_now.append(DeviceUtil.getVersionName(context));

        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                T_User user = BmobUser.getCurrentUser(T_User.class);

                // With no user the tap does nothing; setUserInfo hides this row in that state
                // anyway.
                if (user != null) {
                    final AlertDialog alert = new AlertDialog(context);
                    alert.show("温馨提示", "您确定要注销登录吗", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The broadcast is sent only after logOut, so every setUserInfo run it
                            // triggers, including this screen's, finds no current user.
                            BmobUser.logOut();
                            UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.QQ, null);
                            SharedHelper sh = new SharedHelper(context);
                            sh.setValue("usename", null);

                            BroadcastUtil.sendBroadcast(context, "user");
                            alert.cancel();
                            showMessage("注销成功");
                            finish();
                        }
                    });
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.version) {
            if (DeviceUtil.checkNet(context)) {
                VersionUtil.checkVersion(this, true);
            }
        } else if (view.getId() == R.id.about) {
            Intent about = new Intent(context, WebActivity.class);
            about.putExtra("title", "关于");
            about.putExtra("url", "file:///android_asset/about.html");
            startActivity(about);
        } else if (view.getId() == R.id.shengming) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", "免责声明");
            intent.putExtra("url", "file:///android_asset/mianze.html");
            startActivity(intent);
        } else if (view.getId() == R.id.clean) {
            // The success message is shown whatever FileUtil.delete does with Constants.PATH and
            // 7.
            FileUtil.delete(Constants.PATH, 7);
            showMessage("清理成功");
        } else if (view.getId() == R.id.lxwm) {
            // Unlike the about and disclaimer pages, no "title" extra is passed here.
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", "file:///android_asset/lxwm.html");
            startActivity(intent);
        } else if (view.getId() == R.id.yhbh) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Reached only through the listener that setUserInfo sets while a user is logged in
            // and clears once none is.
            cmb.setText(BmobUser.getCurrentUser(T_User.class).getObjectId());
            showMessage("已成功复制会员编号");
        } else if (view.getId() == R.id.f) {
            // The F and invite-code rows both send a logged-out user to LoginActivity instead of
            // their own screen.
            T_User user = BmobUser.getCurrentUser(T_User.class);
            if (user == null) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                Intent about = new Intent(context, FActivity.class);
                startActivity(about);
            }
        } else if (view.getId() == R.id.yqm) {
            T_User user = BmobUser.getCurrentUser(T_User.class);
            if (user == null) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                Intent about = new Intent(context, YqmActivity.class);
                startActivity(about);
            }
        }
    }
}
