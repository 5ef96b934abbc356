/*
 * Wraps two server-side statistics queries over T_MyArticle rows and hands the parsed results to a
 * caller's Handler. Both methods build a BmobQuery, run findStatistics asynchronously, turn each
 * JSON row into an entity, and post one Message. status reports per-type totals for the logged-in
 * user with what=1 on success or 2 on failure. allStatus builds Ranking entries for a given user
 * id and always posts what=3, with an empty list on failure, so the receiver needs only one
 * branch.
 */
package com.ww.phone.activity.user.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.ww.core.util.Logger;
import com.ww.core.util.StringUtils;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.activity.ranking.entity.Ranking;
import com.ww.phone.activity.ranking.http.ComparatorRanking;
import com.ww.phone.activity.user.entity.Status;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatusHttp {

	public final static void status(final Activity context,final Handler handler) {

		// Sums ydcs per article type and asks for a per-group row count, so each result row
		// carries a type, its article count and its summed reads. BmobUser.getCurrentUser must
		// return a logged-in user, since its objectId is read without a null check.
		BmobQuery<T_MyArticle> query = new BmobQuery<T_MyArticle>();
		//统计总阅读次数
		query.sum(new String[] { "ydcs" });
		query.groupby(new String[]{"type"});
		query.order("-ydcs");
		query.setHasGroupCount(true);
		query.addWhereEqualTo("userId",
				BmobUser.getCurrentUser(T_User.class).getObjectId());
		// The callback runs after the query finishes, so the results reach the caller only through
		// the Handler message sent from inside it.
		query.findStatistics(T_MyArticle.class, new QueryListener<JSONArray>() {

			@Override
			public void done(JSONArray ary, BmobException exception) {
				if (exception == null) {
					List<Status> list = new ArrayList<Status>();
					if (ary != null) {
						int len = ary.length();// 查询类别总数
						for (int i = 0; i < len; i++) {
							// 获得每个类别的名称、文章数量和阅读次数
							try {
								JSONObject obj = ary.getJSONObject(i);
								// The keys _sumYdcs and _count come from the sum("ydcs") request
								// and setHasGroupCount(true); without either request the matching
								// getInt throws JSONException.
								int sumYdcs = obj.getInt("_sumYdcs");
								String type = obj.getString("type");
								int count=obj.getInt("_count");
								
								Status s=new Status();
								s.setFxcs(sumYdcs);
								s.setWzsl(count);
								// Rows whose type is empty get the fallback label 其他, so every
								// Status has a displayable type.
								s.setType(StringUtils.isNotEmpty(type)?type:"其他");
								list.add(s);
								
								Logger.info(type+"类型共有"+count+"片文章"+"共被浏览了"+sumYdcs+"次");
							} catch (JSONException e) {
								e.printStackTrace();
								// A malformed row ends the loop; rows parsed before it are still
								// sent, and later rows are dropped.
								break;
							}
						}
					} else {
						// A null array only shows a dialog; the code below still sends what=1 with
						// an empty list.
						MsgDialog.show(context, "暂无数据");
					}
					Message m=new Message();
					m.obj=list;
					m.what=1;
					handler.sendMessage(m);

				} else {
					// Failure sends what=2 with no obj, so the receiver must not read the list for
					// this code.
					handler.sendEmptyMessage(2);
					Log.i("bmob", "失败：" + exception.getMessage() + ","
							+ exception.getErrorCode());
				}
			}
		});

	}

	/**
	 * 获取某人的发布情况
	 * 
	 * @param userobjId
	 */
	public final static void allStatus(final Activity context,
			String userobjId,final Handler handler) {
		BmobQuery<T_MyArticle> query = new BmobQuery<T_MyArticle>();
		query.sum(new String[] { "ydcs" });
		query.average(new String[]{"ydcs"});
		// Results are grouped by the user pointer and include("user") expands that pointer into
		// the full user object. The userId filter usually leaves one group per call.
		query.groupby(new String[]{"user"});
		query.order("-ydcs");
		query.include("user");
		query.setHasGroupCount(true);
		query.addWhereEqualTo("userId", userobjId);
		query.findStatistics(T_MyArticle.class, new QueryListener<JSONArray>() {

			@Override
			public void done(JSONArray ary, BmobException exception) {
				if (exception == null) {
					List<Ranking> list=new ArrayList<Ranking>();
					if (ary != null) {
						int len = ary.length();// 统计结果条数
						for (int i = 0; i < len; i++) {
							// 获得每条统计结果的阅读次数、文章数量和用户信息
							try {
								JSONObject obj = ary.getJSONObject(i);
								// getInt truncates a fractional average; for example 37.5 becomes
								// 37.
								int avgYdcs = obj.getInt("_avgYdcs");// 该条目的平均阅读次数
								int count = obj.getInt("_count");// 总共发表多少文章
								int sumYdcs = obj.getInt("_sumYdcs");// 该条目的总阅读次数
								//获取用户User的昵称(_User表中的字段)
								if(!obj.isNull("user")){
									// data中有值
									if(sumYdcs>100 && count>5){
										String nick = obj.getJSONObject("user").optString("nick");
										String objectId=obj.getJSONObject("user").getString("objectId");
										String avatar=obj.getJSONObject("user").optString("avatar");
										Ranking s=new Ranking();
										s.setAvgYdcs(avgYdcs);
										s.setCount(count);
										s.setSumYdcs(sumYdcs);
										s.setUserId(objectId);
										s.setUserNick(nick);
										s.setUserPhoto(avatar);
										// createdAt is reformatted from full timestamp to its date
										// part, yyyy-MM-dd.
										s.setZcsj(TimeUtils.format(obj.getJSONObject("user").getString("createdAt"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
										list.add(s);
									}	
								}
							} catch (JSONException e) {
								// Unlike status, a bad row is skipped and the loop goes on to the
								// next one.
								e.printStackTrace();
							}
						}
						
					} else {
						MsgDialog.show(context, "暂无数据");
					}
					//使用collections对已经取得的集合按阅读次数排序
					ComparatorRanking comparator = new ComparatorRanking();
			        // Ordering comes entirely from ComparatorRanking and is applied after
			        // filtering, including to an empty list.
			        Collections.sort(list, comparator);
					Message m=new Message();
					m.obj=list;
					m.what=3;
					handler.sendMessage(m);
				} else {
					// On failure the dialog is shown and an empty list is still posted with
					// what=3, matching the success message shape.
					MsgDialog.show(context, "获取数据失败，请重试");
					Message m=new Message();
					List<Ranking> list=new ArrayList<Ranking>();
					m.obj=list;
					m.what=3;
					handler.sendMessage(m);
					Log.i("bmob", "失败：" + exception.getMessage() + ","
							+ exception.getErrorCode());
				}
			}
		});
	}

}
