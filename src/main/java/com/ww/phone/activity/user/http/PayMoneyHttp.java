/*
 * Activates or extends membership after a paid order. successOrder picks the start date of the new
 * period, and successUser writes the new end date to the current Bmob user. The start is the later
 * of today and the user's current end date, so any remaining time is kept; today comes from the
 * server, or from the local clock if that call fails. Only after the user update succeeds is the
 * order's status changed through OrderHttpUtil.updateOrder; if it fails, the user gets a push
 * notice and a dialog instead.
 */
package com.ww.phone.activity.user.http;

import android.app.Activity;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.activity.MsspApplication;
import com.ww.phone.bean.T_User;
import com.ww.util.push.PushUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayMoneyHttp {
	public static void successOrder(final Activity activity,final String orderObjectId,final int days,final boolean sfdx,final double money) {
			// 以服务器时间为准，失败时用本地时间
			Bmob.getServerTime(new QueryListener<Long>() {
				@Override
				public void done(Long time, BmobException e) {
					if (e == null) {
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
						// Server time is in seconds, hence the multiplication by 1000 for Date's
						// milliseconds.
						String today = formatter.format(new Date(time * 1000L));
						String endDate = BmobUser.getCurrentUser(T_User.class).getEndDate();
						if (endDate == null) {
							successUser(activity,orderObjectId, today,days,sfdx,money);
						} else {
							// Stripping the dashes turns yyyy-MM-dd into an eight-digit number
							// that orders like the date. An end date on or after today extends
							// from the end date, and an expired one restarts from today.
							if (Integer.parseInt(endDate.replace("-", "")) >= Integer
									.parseInt(today.replace("-", ""))) {
								successUser(activity,orderObjectId, endDate,days,sfdx,money);
							}else{
								successUser(activity,orderObjectId, today,days,sfdx,money);
							}
						}
					} else {
						String today = TimeUtils.getToday();
						String endDate = BmobUser.getCurrentUser(T_User.class).getEndDate();
						if (endDate != null) {
							if (Integer.parseInt(endDate.replace("-", "")) >= Integer
									.parseInt(today.replace("-", ""))) {
								successUser(activity,orderObjectId, endDate,days,sfdx,money);
							}else{
								successUser(activity,orderObjectId, today,days,sfdx,money);
							}
						}else{
							successUser(activity,orderObjectId, today,days,sfdx,money);
						}
					}

				}
			});
	}


	public static void successUser(final Activity activity,final String orderObjectId,String startDate,int days,boolean sfdx,double money) {
		T_User user = BmobUser.getCurrentUser(T_User.class);
		// 10000 days is treated as a special plan with a fixed far-future end date instead of
		// adding days.
		if(days==10000){
			user.setEndDate("2099-01-01");
		}else{
			user.setEndDate(TimeUtils.getAfterDate(startDate, days));
		}
		if(sfdx){
			user.setPoint(0);//清空积分
		}
		
		user.setXyh("false");
		user.update(user.getObjectId(),new UpdateListener() {
			
			@Override
			public void done(BmobException e) {
				if(e==null){
					BroadcastUtil.sendBroadcast(activity,"user");
					
					// The order ends as success when payChannel is public and as zfsb otherwise;
					// OrderAdapter shows both as paid.
					if("public".equals(MsspApplication.payChannel)){
						OrderHttpUtil.updateOrder(activity,orderObjectId,  "success");
					}else{
						OrderHttpUtil.updateOrder(activity,orderObjectId, "zfsb");
					}
				}else{
					//会员激活失败，通知用户联系客服
					PushUtils pushUtils = new PushUtils(activity);
					pushUtils.send("支付消息", "您已经成功付款但是没有成功激活会员，请联系客服处理");
					MsgDialog.show(activity,e.getErrorCode()+"-=-=-=-=-="+e.getMessage());
				}
				
			}
		});
	}

}
