/*
 * Reads T_Notice rows from Bmob, counts unread ones and saves new ones. The rows read are those
 * addressed to everyone or to the signed-in user. query() builds the shared filter that both
 * getList and getCount narrow by time. getList turns each page into Notice objects, caches it
 * through NoticeDBHelper and hands it to the caller's Handler. getCount compares against the
 * newest time already stored there. All results arrive later in Bmob callbacks, not on return.
 */
package com.ww.phone.activity.notice.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.ww.core.util.Logger;
import com.ww.phone.R;
import com.ww.phone.activity.notice.db.NoticeDBHelper;
import com.ww.phone.activity.notice.entity.Notice;
import com.ww.phone.activity.notice.entity.T_Notice;
import com.ww.phone.bean.T_User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 通知公告: the T_Notice rows for everyone ("all") and for the signed-in user, newest first.
 */
public class NoticeHttp {

	/**
	 * Signed out, only the "all" branch goes into the OR, so the user sees only notices for
	 * everyone.
	 */
	private static BmobQuery<T_Notice> query() {
		List<BmobQuery<T_Notice>> queries = new ArrayList<BmobQuery<T_Notice>>();
		BmobQuery<T_Notice> all = new BmobQuery<T_Notice>();
		all.addWhereEqualTo("userId", "all");
		queries.add(all);
		T_User user = BmobUser.getCurrentUser(T_User.class);
		if (user != null) {
			BmobQuery<T_Notice> mine = new BmobQuery<T_Notice>();
			mine.addWhereEqualTo("userId", user.getObjectId());
			queries.add(mine);
		}
		BmobQuery<T_Notice> query = new BmobQuery<T_Notice>();
		query.or(queries);
		return query;
	}

	/**
	 * time null: first page, sent as what 1 and cached; else the page older than time, what 2.
	 */
	public static void getList(final Activity activity, final String time, final Handler handler) {
		BmobQuery<T_Notice> query = query();
		if (time != null)
			query.addWhereLessThan("time", time);
		// At most 20 rows come back, newest first. Passing the time of the oldest notice shown
		// asks for the next 20 older than it.
		query.order("-time");
		query.setLimit(20);
		query.findObjects(new FindListener<T_Notice>() {
			@Override
			public void done(List<T_Notice> object, BmobException e) {
				List<Notice> list = new ArrayList<Notice>();
				if (e == null) {
					for (T_Notice t : object) {
						Notice n = new Notice();
						n.setId(t.getObjectId());
						n.setContent(t.getContent());
						n.setImage(t.getImage());
						n.setTime(t.getTime());
						n.setUrl(t.getUrl());
						list.add(n);
					}
					// Every page that loads is stored, not only the first one.
					new NoticeDBHelper(activity).insertNotice(list);
				} else {
					Logger.info(e.getErrorCode() + "---" + e.getMessage());
					// On failure, only the first page falls back to the stored notices. A later
					// page sends an empty list, so the caller's message arrives either way.
					if (time == null)
						list = new NoticeDBHelper(activity).getNoticeList();
				}
				handler.sendMessage(handler.obtainMessage(time == null ? 1 : 2, list));
			}
		});
	}

	/**
	 * Shows on the home counter how many notices are newer than the newest one read.
	 */
	public static void getCount(final Context context) {
		BmobQuery<T_Notice> query = query();
		// With nothing stored, firstTime gives null and every notice addressed to the user counts.
		String first = new NoticeDBHelper(context).firstTime();
		if (first != null)
			query.addWhereGreaterThan("time", first);
		query.count(T_Notice.class, new CountListener() {
			@Override
			public void done(Integer count, BmobException e) {
				// An error or a zero count leaves the counter as it was; it is never hidden here.
				// The context must be an Activity whose layout holds R.id.count.
				if (e == null && count > 0) {
					TextView num = (TextView) ((Activity) context).findViewById(R.id.count);
					num.setText(count + "");
					num.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public static void doSave(Context context, String userId, String text) {
		T_Notice t = new T_Notice();
		t.setUserId(userId);
		t.setContent(text);
		// Time is local time as text in the same pattern the time filters above compare against.
		t.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		// The save result is ignored, so a failed save goes unreported.
		t.save(new SaveListener<String>() {
			@Override
			public void done(String objectId, BmobException e) {
			}
		});
	}
}
