/*
 * Gatekeeping helpers around the Bmob current user. They send a logged-out user to LoginActivity,
 * and otherwise route to a screen or to a payment or profile prompt depending on membership or
 * phone number. addEndDate chooses a start date from server time, or the local date if that call
 * fails, and hands it to successUser. successUser writes the new end date back to Bmob and
 * broadcasts "user" once the update succeeds. checkOpen reads a per-version flag from
 * SharedHelper.
 */
package com.ww.phone.util;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.activity.user.StatusActivity;
import com.ww.phone.activity.user.UserSjhmActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.dialog.PayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserUtils {

    public static void toStatusActivity(Context context, LinearLayout loading) {


        T_User user = BmobUser.getCurrentUser(T_User.class);
        if (user == null) {
            Intent toChatIntent = new Intent(context, LoginActivity.class);
            context.startActivity(toChatIntent);
        } else {

            AdvUtils advUtils = new AdvUtils();

            // checUser is called with a null second argument; true opens StatusActivity, and false
            // opens the pay screen with its prompt.
            if (advUtils.checUser(context, null)) {
                Intent mianze = new Intent(context, StatusActivity.class);
                context.startActivity(mianze);
            } else {
                PayUtils.toPrice(context, "统计分析需要会员才可以使用");
            }
        }

    }


    /**
     * Returns true only for a logged-in user with a non-empty phone number. Every other path
     * navigates away and returns false, so callers should stop their action on false.
     */
    public static boolean checkMobile(Context context) {


        T_User user = BmobUser.getCurrentUser(T_User.class);
        if (user == null) {
            Intent toChatIntent = new Intent(context, LoginActivity.class);
            context.startActivity(toChatIntent);
        } else {
            String mobile = user.getMobilePhoneNumber();
            if (StringUtils.isNotEmpty(mobile)) {
                //有
                return true;
            } else {
                //没有手机号码
                Intent toChatIntent = new Intent(context, UserSjhmActivity.class);

                context.startActivity(toChatIntent);
                MsgDialog.show(context, "根据国家信息部规定，请完善个人信息！");
            }
        }
        return false;
    }

    public static void addEndDate(final Context activity, final int days) {


        Bmob.getServerTime(new QueryListener<Long>() {
            @Override
            public void done(Long time, BmobException e) {
                if (e == null) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    // Server time arrives in seconds, hence the * 1000L; the dashed format is
                    // stripped before comparing with endDate.
                    String today = formatter.format(new Date(time * 1000L)); //时间戳转换成时间
                    String endDate = BmobUser.getCurrentUser(T_User.class).getEndDate();
                    if (endDate == null) {
                        successUser(activity, today, days);
                    } else {
                        // Both dates are compared as yyyyMMdd integers. An end date that has not
                        // passed stays the start, so it is extended: 10 days remaining plus 30
                        // gives 40 days from today. A past end date restarts from today.
                        if (Integer.parseInt(endDate.replace("-", "")) >= Integer.parseInt(today.replace("-", ""))) {
                            successUser(activity, endDate, days);
                        } else {
                            successUser(activity, today, days);
                        }
                    }
                } else {
                    // If the server-time call fails, the device date from TimeUtils.getToday is
                    // used with the same rule.
                    String today = TimeUtils.getToday();
                    String endDate = BmobUser.getCurrentUser(T_User.class).getEndDate();
                    if (endDate != null) {
                        if (Integer.parseInt(endDate.replace("-", "")) >= Integer.parseInt(today.replace("-", ""))) {
                            successUser(activity, endDate, days);
                        } else {
                            successUser(activity, today, days);
                        }
                    } else {
                        successUser(activity, today, days);
                    }
                }
            }
        });
    }

    public static void successUser(final Context activity, String startDate, int days) {
        T_User user = BmobUser.getCurrentUser(T_User.class);
        // setXyh stores the string "false". If the update fails, nothing is reported and no
        // broadcast is sent.
        user.setEndDate(TimeUtils.getAfterDate(startDate, days));
        user.setXyh("false");
        user.update(user.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    BroadcastUtil.sendBroadcast(activity, "user");
                }
            }
        });
    }


    public static boolean checkOpen(Context activity) {

        SharedHelper h = new SharedHelper(activity);
        int value = h.getInt(DeviceUtil.getVersionCode(activity) + "");

        // Stored values 0 and 2 for the current version code return false; any other value returns
        // true.
        if (value == 0 || value == 2) {

            return false;
        }
        return true;
    }


}
