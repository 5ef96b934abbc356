/*
 * Reads the APP_CHANNEL manifest meta-data value as the app's channel name. The update query uses
 * it as the version tag, so releases can be split per channel.
 */
package com.ww.bmob.upgrade.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class TagUtils {

    public static String getChannel(Context context){
        // The default survives only when the package lookup throws; a missing meta-data key yields
        // null from getString instead.
        String channel= "baidu";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("APP_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }
    public static String getVersionTag(Context context){
        return getChannel(context);
    }
}
