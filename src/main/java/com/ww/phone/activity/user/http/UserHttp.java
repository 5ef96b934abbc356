/*
 * Drives account login and registration against Bmob and keeps the per-user counters shown on
 * screen. Interactive login falls back to register on any failure. autoLogin uses the username
 * cached under the SharedHelper key usename and falls back to oldLogin, which logs in with the
 * device id. Every successful path ends in updateLogin, which writes the gxrq field for the
 * current user, so it must run only after a session exists. The num_* methods first show the
 * cached count, then query the server and overwrite both the cache and the TextView.
 */
package com.ww.phone.activity.user.http;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.Logger;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.activity.topic.entity.T_Talk;
import com.ww.phone.bean.T_MyAdv;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_User;
import com.ww.util.push.PushUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用户登录注册
 * @see login() 用户登录
 * @see autoLogin() 自动登录
 * @see oldLogin() 旧版用户登录
 * @see updateLogin() 更新用户登录日期（gxrq）Integer型
 * @see register() 用户注册
 */
public class UserHttp {

	public static void login(final T_User bu,final Activity activity) {

		// The password is overwritten before login, so whatever the caller put in bu is ignored.
		bu.setPassword("PASSWORD_PLACEHOLDER");
		bu.login(new SaveListener<T_User>() {

			@Override
			public void done(final T_User user, BmobException e) {
				if (e == null) {
					// 登录绑定用户id
					new PushUtils(activity).setTag(bu.getObjectId());
					new SharedHelper(activity).setValue("usename",
							bu.getUsername());
					BroadcastUtil.sendBroadcast(activity, "user");
					updateLogin(activity, user);
					activity.finish();
				} else {
					// 登录失败则自动注册
					register(bu, activity);
					Logger.info("login error====" + e.getErrorCode() + " "
							+ e.getMessage());
				}
			}
		});
	}

	/**
	 * 用户注册
	 * 
	 * @param bu
	 * @param activity
	 */
	public static void register(final T_User bu, final Activity activity) {
		Bmob.getServerTime(new QueryListener<Long>() {
			@Override
			public void done(Long time, BmobException e) {
				if (e == null) {
					// 转化时间格式
					SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
					// 服务器时间（秒）转为日期字符串
					String times = formatter1.format(new Date(time * 1000));
					bu.setEndDate(TimeUtils.getAfterDate(times, 10));
					bu.setPoint(0);
					bu.setQq("true");
					bu.setXyh("true");
					// The device id is stored in wxdk; oldLogin later uses the same device id as a
					// username.
					bu.setWxdk(DeviceUtil.getIMEI(activity));
					bu.signUp(new SaveListener<BmobUser>() {
						@Override
						public void done(BmobUser user, BmobException e) {
							if (e == null) {
								new PushUtils(activity).setTag(bu.getObjectId());
								new SharedHelper(activity).setValue("usename",
										bu.getUsername());
								// 注册成功后发送广播
								BroadcastUtil.sendBroadcast(activity, "user,xyh");
								updateLogin(activity, bu);
								activity.finish();
							} else {
								Logger.info("register error====" + e.getErrorCode()
										+ " " + e.getMessage());
								// A failed sign-up still broadcasts "user" and closes the
								// activity, so the screen always exits.
								BroadcastUtil.sendBroadcast(activity, "user");
								activity.finish();
							}
						}
					});
				} 
				else {
					// When server time is unavailable the local date is used. Point, qq, xyh and
					// wxdk are not set on this path.
					bu.setEndDate(TimeUtils.getAfterDate(TimeUtils.getToday(), 10));
					bu.signUp(new SaveListener<BmobUser>() {
						@Override
						public void done(BmobUser user, BmobException e) {
							if (e == null) {
								new PushUtils(activity).setTag(bu.getObjectId());
								new SharedHelper(activity).setValue("usename",
										bu.getUsername());
								// 注册成功后发送广播
								BroadcastUtil.sendBroadcast(activity, "user,xyh");
								updateLogin(activity, bu);
								activity.finish();
							} else {
								Logger.info("register error====" + e.getErrorCode()
										+ " " + e.getMessage());
								BroadcastUtil.sendBroadcast(activity, "user");
								activity.finish();
							}
						}
					});
				}

			}
		});
	}


	/**
	 * 自动登录
	 * 
	 * @param activity
	 */
	public static void  autoLogin(final Activity activity) {
		// Without a cached username the method goes straight to the device-id login.
		if (new SharedHelper(activity).getValue("usename") != null) {
			final T_User bu = new T_User();
			bu.setUsername(new SharedHelper(activity).getValue("usename"));
			bu.setPassword("PASSWORD_PLACEHOLDER");
			bu.login(new SaveListener<T_User>() {

				@Override
				public void done(final T_User user, BmobException e) {
					if (e == null) {
						// Here the push tag uses the returned user's objectId, while login uses
						// bu's.
						new PushUtils(activity).setTag(user.getObjectId());
						Logger.info("登录成功");
						updateLogin(activity,user);
					} else {
						Logger.info(e.getErrorCode() + "------" + e.getMessage());
						// A failed cached login retries as a legacy device-id account; oldLogin
						// has no further fallback.
						oldLogin(activity);
					}
				}
			});
		} else {
			oldLogin(activity);
		}
	}

	/**
	 * 旧版用户登录
	 * 
	 * @param activity
	 */
	public static void oldLogin(final Activity activity) {
		T_User bu = new T_User();
		bu.setUsername(DeviceUtil.getIMEI(activity));
		System.out.println("=================="+DeviceUtil.getIMEI(activity));
		bu.setPassword("PASSWORD_PLACEHOLDER");
		bu.login(new SaveListener<T_User>() {

			@Override
			public void done(final T_User user, BmobException e) {
				if (e == null) {
					Logger.info("老用户登录成功");
					updateLogin(activity,user);
				} else {
					Logger.info("老用户登录失败");
				}
			}
		});
	}

	/**
	 * 更新用户积分
	 * 
	 * @param activity
	 * @param jf
	 */
	public static void addPoint(final Activity activity, int jf) {
		final T_User user = new T_User();
		// The fresh T_User carries only point, so the update sets point to jf as given rather than
		// adding to the stored value.
		user.setPoint(jf);
		user.update(BmobUser.getCurrentUser(T_User.class).getObjectId(),
				new UpdateListener() {
					@Override
					public void done(BmobException e) {
						if (e == null) {
							BroadcastUtil.sendBroadcast(activity, "user");
						} else {
							Logger.info(e.getErrorCode()
									+ "--------------------" + e.getMessage());
						}
					}
				});
	}

	/**
	 * 为QQ登录用户更新服务期时间
	 */
	public static void addQQ(final Activity activity, final T_User user) {
		// Ten days are added to the current user's existing end date, or to today's date when none
		// is set.
		if (BmobUser.getCurrentUser(T_User.class).getEndDate() != null) {
			user.setEndDate(TimeUtils.getAfterDate(BmobUser.getCurrentUser(
					T_User.class).getEndDate(), 10));
		} else {
			user.setEndDate(TimeUtils.getAfterDate(TimeUtils.getToday(), 10));
		}
		user.update(BmobUser.getCurrentUser(T_User.class).getObjectId(),
				new UpdateListener() {
					@Override
					public void done(BmobException e) {
						if (e == null) {
							// 更新服务期成功后发送广播
							new SharedHelper(activity).setValue("usename",
									user.getUsername());
							BroadcastUtil.sendBroadcast(activity, "user");
							activity.finish();
						} else {
							// On any failure the QQ authorization is removed and the activity is
							// closed. Only code 202 shows the already-bound message.
							UMShareAPI.get(activity).deleteOauth(activity,
									SHARE_MEDIA.QQ, null);
							if (e.getErrorCode() == 202)
								MsgDialog.show(activity, "该QQ已被其他账号绑定！");
							Logger.info(e.getErrorCode()
									+ "--------------------" + e.getMessage());
							activity.finish();
						}
					}
				});
	}

	/**
	 * 自己发布的文章总数
	 * 
	 * @param activity
	 */
	public static void num_wdfx(final Activity activity, final TextView num_wdfx) {

		// The cached value is shown at once so the view is filled before the count query returns.
		String str = new SharedHelper(activity).getValue("num_wdfx");
		if (StringUtils.isNotEmpty(str)) {
			num_wdfx.setText(str);
		}
		BmobQuery<T_MyArticle> query = new BmobQuery<T_MyArticle>();
		// Articles are matched on the user pointer here, while num_wdsc and num_ylcs match on the
		// userId string.
		query.addWhereEqualTo("user",
				BmobUser.getCurrentUser(T_User.class));
		query.count(T_MyArticle.class, new CountListener() {

			@Override
			public void done(Integer count, BmobException e) {
				if (e == null) {
					// The count is saved as a string so the next call can show it without waiting.
					new SharedHelper(activity).setValue("num_wdfx", "" + count);
					num_wdfx.setText("" + count);
				} else {
					Log.i("bmob", "失败：" + e.getMessage() + ","
							+ e.getErrorCode());
				}
			}
		});
	}

	/**
	 * 自己发布的话题总数
	 * 
	 * @param activity
	 */
	public static void num_topic(final Activity activity,
			final TextView num_topic) {
		String str = new SharedHelper(activity).getValue("num_topic");
		if (StringUtils.isNotEmpty(str)) {
			num_topic.setText(str);
		}
		BmobQuery<T_Talk> query = new BmobQuery<T_Talk>();
		query.addWhereEqualTo("user",
				BmobUser.getCurrentUser(T_User.class));
		query.count(T_Talk.class, new CountListener() {

			@Override
			public void done(Integer count, BmobException e) {
				if (e == null) {
					new SharedHelper(activity).setValue("num_topic", ""
							+ count);
					num_topic.setText("" + count);
				} else {
					Log.i("bmob", "失败：" + e.getMessage() + ","
							+ e.getErrorCode());
				}
			}
		});
	}

	/**
	 * 自己收藏的广告总数
	 * 
	 * @param activity
	 */
	public static void num_wdsc(final Activity activity,
			final TextView num_wdsc) {
		String str = new SharedHelper(activity).getValue("num_wdsc");
		if (StringUtils.isNotEmpty(str)) {
			num_wdsc.setText(str);
		}
		BmobQuery<T_MyAdv> query = new BmobQuery<T_MyAdv>();
		query.addWhereEqualTo("userId",
				BmobUser.getCurrentUser(T_User.class).getObjectId());
		query.count(T_MyAdv.class, new CountListener() {

			@Override
			public void done(Integer count, BmobException e) {
				if (e == null) {
					new SharedHelper(activity).setValue("num_wdsc", "" + count);
					num_wdsc.setText("" + count);
				} else {
					Log.i("bmob", "失败：" + e.getMessage() + ","
							+ e.getErrorCode());
				}
			}
		});
	}

	/**
	 * 自己发布文章的总阅读次数
	 * 
	 * @param activity
	 */
	public static void num_ylcs(final Activity activity,
			final TextView num_ylcs) {
		BmobQuery<T_MyArticle> query = new BmobQuery<T_MyArticle>();
		query.sum(new String[] { "ydcs" });
		query.addWhereEqualTo("userId",
				BmobUser.getCurrentUser(T_User.class).getObjectId());
		query.findStatistics(T_MyArticle.class, new QueryListener<JSONArray>() {

			@Override
			public void done(JSONArray ary, BmobException exception) {
				if (exception == null) {
					if (ary != null) {
						try {
							// Only the first row is read because no groupby is set. An empty array
							// throws JSONException, so the view shows 0 but nothing is written to
							// the cache.
							JSONObject obj = ary.getJSONObject(0);
							int sumYdcs = obj.getInt("_sumYdcs");
							// 查询成功
							new SharedHelper(activity).setValue("num_ylcs",
									"" + sumYdcs);
							num_ylcs.setText("" + sumYdcs);
						} catch (JSONException e) {
                             num_ylcs.setText("0");
							e.printStackTrace();
						}
					} else {
						// A null array caches 0 as well, unlike the exception path.
						new SharedHelper(activity).setValue("num_ylcs", "0");
						num_ylcs.setText("0");
					}
				} else {
					Log.i("bmob", "失败：" + exception.getMessage() + ","
							+ exception.getErrorCode());
				}
			}
		});
	}


	public static void updateLogin(final Activity activity,
			final T_User user) {
		// A date of the form yyyy-MM-dd becomes the integer yyyyMMdd once the dashes are removed.
		// parseInt throws NumberFormatException if getToday returns anything else.
		user.setGxrq(Integer.parseInt(TimeUtils.getToday().replace("-", "")));
		// The record written is the current user's, not user's own objectId. The result is
		// ignored, so a failed update has no effect on the caller.
		user.update(BmobUser.getCurrentUser(T_User.class).getObjectId(),
				new UpdateListener() {
					@Override
					public void done(BmobException e) {
					}
				});
	}
}
