/*
 * Wraps two Bmob calls for the current user's orders. updateOrder sets the status of one order by
 * its object id and, on success, broadcasts "user" so listeners refresh. getOrderList fetches up
 * to 100 of the user's orders, newest first, skipping channel yqm, and hands them to a Handler.
 */
package com.ww.phone.activity.user.http;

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
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.bean.T_Order;
import com.ww.phone.bean.T_User;

import java.util.ArrayList;
import java.util.List;

public class OrderHttpUtil {

	public static void updateOrder(final Activity activity,String orderObjectId, String status) {
		if (BmobUser.getCurrentUser(T_User.class) != null) {
			T_Order p = new T_Order();
			p.setStatus(status);
			
			p.update(orderObjectId, new UpdateListener() {

			    @Override
			    public void done(BmobException e) {
			        if(e==null){
			        	BroadcastUtil.sendBroadcast(activity, "user");
			        }else{
			        	MsgDialog.show(activity,e.getErrorCode() +" "+e.getMessage());
			        }
			    }
			});
		}
	}

	public static void getOrderList(Activity activity,final Handler handler) {
		if (BmobUser.getCurrentUser(T_User.class) != null) {
			BmobQuery<T_Order> bq = new BmobQuery<T_Order>();
			// The minus prefix sorts by createdAt descending.
			bq.order("-createdAt");
			bq.addWhereEqualTo("user", BmobUser.getCurrentUser(T_User.class));
			bq.addWhereNotEqualTo("channel", "yqm");
	        bq.setLimit(100);
			bq.findObjects(new FindListener<T_Order>() {

				@Override
				public void done(List<T_Order> object, BmobException e) {
					if(e==null){
						Logger.info("getOrderList onSuccess==================="+object.size());
						Message msg = new Message();		
						msg.what =1;
						msg.obj=object;				
						handler.sendMessage(msg);
					}else{
						// Failure, and the no-user branch below, also send what=1 with an empty
						// list, so the handler gets the same message as for a user with no orders
						// and cannot tell the cases apart.
						Message msg = new Message();		
						msg.what =1;
						msg.obj=new ArrayList<T_Order>();				
						handler.sendMessage(msg);
					}
				}
			});
		}else{
			Message msg = new Message();		
			msg.what =1;
			msg.obj=new ArrayList<T_Order>();				
			handler.sendMessage(msg);
		}
	}

}
