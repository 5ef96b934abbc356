/*
 * Records one visit on the Bmob backend by saving a T_By_6 row that holds the given module name
 * and the visit mode read from the application instance.
 */
package com.ww.phone.activity.main.http;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.ww.core.util.DeviceUtil;
import com.ww.phone.activity.MsspApplication;
import com.ww.phone.bean.T_By_6;

public class AccessHttp {

	public static void save(String moudel){
        T_By_6 access = new T_By_6();
        access.setMoudel(moudel);
        access.setVersion(DeviceUtil.getVisitMode(MsspApplication.instance));
        // The save callback is empty, so a failed save is neither retried nor reported to the
        // caller.
        access.save(new SaveListener<String>() {
            @Override
            public void done(String objectId,BmobException e) {
            }
        });
	}
}
