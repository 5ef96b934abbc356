/*
 * Receives JPush broadcasts and dispatches on the intent action. Registration IDs, custom
 * messages, notification arrivals, rich-push callbacks and connection changes are only logged,
 * while a tapped notification is routed to a screen. openPushedPage scans the Bundle, pulls fields
 * out of the extra JSON payload and the alert text into local strings, and then starts an activity
 * chosen by the moudel value. FLAG_ACTIVITY_NEW_TASK is set on each launch because the context
 * belongs to a receiver, not an activity.
 */
package com.ww.phone.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ww.phone.activity.hutui.HuTuiTabActivity;
import com.ww.phone.activity.notice.NoticeActivity;
import com.ww.phone.activity.wxpyq.WeixinOtherActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt yields 0 when this extra is absent.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            // Only this action leads to navigation; the whole Bundle is passed so every key can be
            // scanned.
            openPushedPage(context, bundle);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Falls back to false when the extra is missing.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据，并按 moudel 打开对应页面
    private static void openPushedPage(Context context, Bundle bundle) {
        // All fields start as empty strings, so a push that lacks a key still opens its screen
        // with "" for that extra. If moudel stays empty, no activity is started.
        String moudel = "";
        String title = "";
        String url = "";
        String image = "";
        String gzh = "";
        String type = "";

        // EXTRA_EXTRA carries the JSON payload, and the alert key supplies the title used only by
        // the news screen; any other key is just printed.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                try {
                    // A malformed payload throws JSONException and is caught below, keeping any
                    // fields already assigned.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    @SuppressWarnings("rawtypes")
                    Iterator it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // optString turns non-string JSON values into text; keys other than the
                        // five handled here are only printed.
                        String value = json.optString(myKey);
                        if ("url".equals(myKey)) {
                            url = value;
                        } else if ("image".equals(myKey)) {
                            image = value;
                        } else if ("moudel".equals(myKey)) {
                            moudel = value;
                        } else if ("gzh".equals(myKey)) {
                            gzh = value;
                        } else if ("type".equals(myKey)) {
                            type = value;
                        }
                        System.out.println("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // The alert text becomes the title extra passed to WeixinOtherActivity.
                if ("cn.jpush.android.ALERT".equals(key)) {

                    title = bundle.getString(key);

                }
                System.out.println("\nkey==:" + key + ", value:" + bundle.getString(key));
            }
            System.out.println("moudel======:" + moudel);
        }
        // Example: a payload with moudel "news" and a url opens WeixinOtherActivity with title,
        // url, image, gzh, type and a fixed source label. A moudel value that matches no branch
        // opens nothing.
        if ("news".equals(moudel)) {
            Intent intent = new Intent(context, WeixinOtherActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("image", image);
            intent.putExtra("source", "推送");
            intent.putExtra("gzh", gzh);
            intent.putExtra("type", type);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else if ("htsh".equals(moudel)) {
            Intent intent = new Intent(context, HuTuiTabActivity.class);
            // htsh and htsq open the same HuTuiTabActivity and differ only in the tab extra, 1
            // versus 0.
            intent.putExtra("tab", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else if ("htsq".equals(moudel)) {
            Intent intent = new Intent(context, HuTuiTabActivity.class);
            intent.putExtra("tab", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("notice".equals(moudel)) {
            Intent intent = new Intent(context, NoticeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
