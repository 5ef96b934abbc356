/*
 * Decides whether the logged-in user may run a member-only action. When allowed, it posts message
 * what to the caller's handler; otherwise it opens the pay screen with tip. The check runs
 * asynchronously against Bmob server time, so the result arrives later through handler. A
 * logged-out user is sent to LoginActivity, and with no network nothing happens at all.
 */
package com.ww.phone.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.dialog.PayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VIPUtils {


    public static void check(final Activity activity, final String tip, final Handler handler, final int what) {


        T_User user = BmobUser.getCurrentUser(T_User.class);
        if (user == null) {

            Intent toChatIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(toChatIntent);

        } else {
            if (DeviceUtil.checkNet(activity)) {
                Bmob.getServerTime(new QueryListener<Long>() {
                    @Override
                    public void done(Long time, BmobException e) {
                        if (e == null) {

                            int value = new SharedHelper(activity).getInt(DeviceUtil.getVersionCode(activity) + "");

                            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                            // yyyyMMdd lets today parse directly as an integer, matching the end
                            // date once its dashes are removed.
                            String today = formatter.format(new Date(time * 1000L)); //时间戳转换成时间

                            String endDate = BmobUser.getCurrentUser(T_User.class).getEndDate();
                            if (endDate == null) {
                                PayUtils.toPrice(activity, tip);
                            } else {
                                // An end date that has not passed allows the action. A past one is
                                // still allowed when the per-version SharedHelper value is 0;
                                // otherwise payment is requested. No end date at all always leads
                                // to payment.
                                if (Integer.parseInt(endDate.replace("-", "")) >= Integer.parseInt(today)) {
                                    handler.sendEmptyMessage(what);
                                } else if (value == 0) {
                                    handler.sendEmptyMessage(what);
                                } else {
                                    PayUtils.toPrice(activity, tip);
                                }
                            }
                        } else {
                            MsgDialog.show(activity, "验证会员信息失败，请重试或者联系客服");
                        }
                    }
                });
            }
        }
    }
}
