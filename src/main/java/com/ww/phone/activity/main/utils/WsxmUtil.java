/*
 * Builds a four-item grid whose content and tap action depend on UserUtils.checkOpen. When it is
 * true, the constructor sets one title and taps go to WsxmUtils.checkApk with "wsxm". Otherwise it
 * sets the other title and hides wxfztip, and taps open HuTuiTabActivity at the tab matching the
 * tapped position. That path first runs a login check, which redirects to LoginActivity when no
 * Bmob user is current. Call the constructor first to set the title, then show to wire the grid.
 */
package com.ww.phone.activity.main.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.ww.phone.R;
import com.ww.phone.activity.hutui.HuTuiTabActivity;
import com.ww.phone.activity.main.adapter.WsxmAdapter;
import com.ww.phone.activity.main.entity.Cjrm;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.activity.wsxm.WsxmUtils;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.UserUtils;
import com.ww.phone.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class WsxmUtil {
    private Activity context;
    private TextView wxfztitle;
    private static MyGridView cjrm;
    /**
     * An instance field that show only appends to, so calling show twice on the same instance
     * leaves eight entries in the grid.
     */
    List<Cjrm> list = new ArrayList<Cjrm>();

    public WsxmUtil(Activity context) {
        this.context = context;
        wxfztitle = (TextView) context.findViewById(R.id.wxfztitle);
        if (UserUtils.checkOpen(context)) {
            wxfztitle.setText("微信辅助");
        } else {
            wxfztitle.setText("互推");
            context.findViewById(R.id.wxfztip).setVisibility(View.GONE);
        }
    }

    public void show() {
        cjrm = (MyGridView) context.findViewById(R.id.wxfz);
        cjrm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Re-checked on each tap, so the action follows the current result rather than the
                // one in effect when show ran.
                if (UserUtils.checkOpen(context)) {
                    WsxmUtils.checkApk(context, "wsxm");
                } else {
                    // The position becomes the tab index, e.g. tapping the third item opens
                    // HuTuiTabActivity with tab=2.
                    toOrder(position);
                }
            }
        });
        // The order of entries fixes the tab index each one sends through toOrder, so reordering
        // the second group changes which tab each item opens.
        if (UserUtils.checkOpen(context)) {
            list.add(new Cjrm(R.drawable.wsxm_jianbian_one, R.drawable.icon_qlsf, "清理死粉", "自动无扰清理死粉"));
            list.add(new Cjrm(R.drawable.wsxm_jianbian_two, R.drawable.icon_zddz, "自动点赞", "自动点赞好友朋友圈"));
            list.add(new Cjrm(R.drawable.wsxm_jianbian_three, R.drawable.icon_fjjf, "附近加粉", "自动加附近好友"));
            list.add(new Cjrm(R.drawable.wsxm_jianbian_four, R.drawable.icon_lrjq, "拉人进群", "无限制拉人进群"));
        } else {
            list.add(new Cjrm(R.drawable.wsxm_jianbian_one, R.drawable.icon_wdhyht, "我的申请", "我申请和别人的互推"));
            list.add(new Cjrm(R.drawable.wsxm_jianbian_two, R.drawable.icon_dwsh, "待我审核", "别人申请和我的互推"));
            list.add(new Cjrm(R.drawable.wsxm_jianbian_three, R.drawable.icon_dwzf, "待我转发", "需要我发到朋友圈"));
            list.add(new Cjrm(R.drawable.wsxm_jianbian_four, R.drawable.icon_xgtj, "效果统计", "看看我互推的效果"));
        }
        cjrm.setAdapter(new WsxmAdapter(context, list));
    }

    /**
     * Does nothing more when checkLogin returns false, because the login screen has already been
     * started there.
     */
    private void toOrder(int type) {
        if (checkLogin()) {
            Intent intent = new Intent(context, HuTuiTabActivity.class);
            intent.putExtra("tab", type);
            context.startActivity(intent);
        }
    }

    /**
     * 检测是否登陆，true登陆了，false没有登陆
     */
    private boolean checkLogin() {
        // This initial value is always overwritten by one of the branches below.
        boolean result = true;
        T_User user = BmobUser.getCurrentUser(T_User.class);
        // A null current user means no session, so the login screen is opened and false tells
        // toOrder to skip opening the tab.
        if (user == null) {
            result = false;
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            result = true;
        }
        return result;
    }
}
