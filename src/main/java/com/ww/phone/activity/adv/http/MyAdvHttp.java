/*
 * Lists and deletes T_MyAdv records in Bmob for the current user. Query results go back through
 * the caller's Handler. A successful delete is announced with a "refresh" broadcast.
 */
package com.ww.phone.activity.adv.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.Logger;
import com.ww.phone.bean.T_MyAdv;
import com.ww.phone.bean.T_User;

import java.util.ArrayList;
import java.util.List;

public class MyAdvHttp {
	/**
	 * Sends one Message with what=1 and obj set to the fetched list. If the query fails, obj is an
	 * empty list instead.
	 */
	public static void getMyList(final Handler handler){

		BmobQuery<T_MyAdv> bq = new BmobQuery<T_MyAdv>();
		
		bq.order("-createdAt");
		
		// Rows are matched on the plain "userId" string, newest first; a guest has none.
		T_User user = BmobUser.getCurrentUser(T_User.class);
		bq.addWhereEqualTo("userId", user == null ? null : user.getObjectId());
		
		
		bq.findObjects(new FindListener<T_MyAdv>() {
			@Override
			public void done(List<T_MyAdv> object, BmobException ee) {
				// Both branches send what=1, so the handler cannot tell a failed query from an
				// empty result. It only ever receives a List.
				if (ee == null) {
					
					Message m=new Message();
					m.obj=object;
					m.what=1;
					handler.sendMessage(m);
				} else {
					Logger.info(ee.getErrorCode() + "   " + ee.getMessage());
					Message m=new Message();
					m.obj=new ArrayList<T_MyAdv>();
					m.what=1;
					handler.sendMessage(m);
				}

			}
		});
	
}
	
	
	public static void delete(final Activity activity,String objectId) {
		T_MyAdv t = new T_MyAdv();
		
		// A blank instance is enough because the delete is by objectId. Only success sends the
		// "refresh" broadcast, and failures are silently dropped.
		t.delete(objectId, new UpdateListener() {

		    @Override
		    public void done(BmobException ee) {
		        if(ee==null){    
		        	BroadcastUtil.sendBroadcast(activity, "refresh");
		        }
		    }

		});

	}
	
}
