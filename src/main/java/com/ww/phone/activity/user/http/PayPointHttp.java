/*
 * Turns points into membership time. success picks the start date by the same rule as a paid
 * order, and successUser extends the end date and deducts points. When that update succeeds,
 * saveOrder records a new order with channel jfdh, status success and a random UUID as its order
 * id. getTip builds that order's description from the user's object id, nickname, the plan named
 * by days, and the points spent.
 */
package com.ww.phone.activity.user.http;

import android.app.Activity;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.bean.T_Order;
import com.ww.phone.bean.T_User;
import com.ww.phone.dialog.PayUtils;
import com.ww.util.push.PushUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class PayPointHttp {
	public static void success(final Activity activity,final double money,final int days) {
		// 以服务器时间为准，失败时用本地时间
		Bmob.getServerTime(new QueryListener<Long>() {
			@Override
			public void done(Long time, BmobException e) {
				if (e == null) {
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					String today = formatter.format(new Date(time * 1000L));
					String endDate = BmobUser.getCurrentUser(T_User.class).getEndDate();
					if (endDate == null) {
						successUser(activity,money,today,days);
					} else {
						// Dashes are stripped and the dates compared as eight-digit numbers, so an
						// end date that has not passed is kept as the start.
						if (Integer.parseInt(endDate.replace("-", "")) >= Integer
								.parseInt(today.replace("-", ""))) {
							successUser(activity,money,endDate,days);
						}else{
							successUser(activity,money,today,days);
						}
					}
				} else {
					String today = TimeUtils.getToday();
					String endDate = BmobUser.getCurrentUser(T_User.class).getEndDate();
					if (endDate == null) {
						successUser(activity,money,today,days);
					} else {
						if (Integer.parseInt(endDate.replace("-", "")) >= Integer
								.parseInt(today.replace("-", ""))) {
							successUser(activity,money,endDate,days);
						}else{
							successUser(activity,money,today,days);
						}
					}
				}

			}
		});
	}



	public static void successUser(final Activity activity,final double money,String startDate,int days) {
		T_User user = BmobUser.getCurrentUser(T_User.class);
		if(days==10000){
			user.setEndDate("2099-01-01");
		}else{
			user.setEndDate(TimeUtils.getAfterDate(startDate, days));
		}

		//积分兑换只扣积分
		user.setPoint(user.getPoint()-PayUtils.getPoint(money));
		user.setXyh("false");
		user.update(user.getObjectId(),new UpdateListener() {
			
			@Override
			public void done(BmobException e) {
				if(e==null){
					MsgDialog.show(activity,"会员兑换成功");	
					BroadcastUtil.sendBroadcast(activity,"user");
					// The order is saved only after the user update succeeds, so a failed update
					// records no order.
					PayPointHttp.saveOrder(activity,PayUtils.getPoint(money),days);
				}else{
					//会员激活失败，通知用户联系客服
					MsgDialog.show(activity,"您已经成功付款但是没有成功激活会员，请联系客服处理");
					PushUtils pushUtils = new PushUtils(activity);
					pushUtils.send("支付消息", "您已经成功付款但是没有成功激活会员，请联系客服处理");
				}
				
			}
		});
	}




	public static void saveOrder(final Activity activity,int point,int days) {
		// With no current user, no order is saved and no message is shown.
		if (BmobUser.getCurrentUser(T_User.class) != null) {
			T_Order p = new T_Order();
			p.setOrderId(UUID.randomUUID().toString());
			p.setDesc(getTip(point,days));
			p.setStatus("success");
			p.setChannel("jfdh");
			p.setUser(BmobUser.getCurrentUser(T_User.class));
			p.save(new SaveListener<String>() {

				@Override
				public void done(String objectid, BmobException e) {
					if (e != null) {
						MsgDialog.show(activity, e.getErrorCode() + " " + e.getMessage());
					}
				}
			});
		}
	}

	private static String getTip(int point,int days) {
		StringBuffer sb = new StringBuffer();
		sb.append(BmobUser.getCurrentUser(T_User.class).getObjectId() + "(" + BmobUser.getCurrentUser(T_User.class).getNick() + ")兑换的");

		// Only 31, 90, 365 and 10000 days get a plan name; any other value leaves the name out,
		// and the text goes straight to the points part.
		if (days == 31) {
			sb.append("月度会员");
		}else if (days == 90) {
			sb.append("季度会员");
		}else if (days == 365) {
			sb.append("年度会员");
		}else if (days == 10000) {
			sb.append("终身会员");
		}
		sb.append("，花费了"+point+"积分");
		return sb.toString();
	}

}
