/*
 * Fetches every T_Moudel row from Bmob, sorted ascending by the "px" field, and passes the list to
 * the caller's Handler. The handler gets a message with what=1 on both success and failure.
 */
package com.ww.phone.activity.adv.http;

import android.os.Handler;
import android.os.Message;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.ww.core.util.Logger;
import com.ww.phone.bean.T_Moudel;

import java.util.ArrayList;
import java.util.List;

public class MoudelHttp {

	//查询分类
	public static void getList(final Handler handler) {
		BmobQuery<T_Moudel> bq = new BmobQuery<T_Moudel>();

		bq.order("px");

		bq.findObjects(new FindListener<T_Moudel>() {
			@Override
			public void done(List<T_Moudel> object, BmobException ee) {
				if (ee == null) {

					Message m = new Message();
					m.obj = object;
					m.what = 1;
					handler.sendMessage(m);
				} else {
					// On failure the handler gets an empty list, so an error looks the same as
					// having no rows.
					Logger.info(ee.getErrorCode() + "   " + ee.getMessage());
					Message m = new Message();
					m.obj = new ArrayList<T_Moudel>();
					m.what = 1;
					handler.sendMessage(m);
				}

			}
		});

	}
}
