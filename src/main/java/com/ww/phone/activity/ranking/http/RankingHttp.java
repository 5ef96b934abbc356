package com.ww.phone.activity.ranking.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.ww.core.util.StringUtils;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.activity.ranking.entity.AllStatus;
import com.ww.phone.activity.ranking.entity.Ranking;
import com.ww.phone.activity.ranking.entity.TiXianStatus;
import com.ww.phone.bean.T_By_1;
import com.ww.phone.bean.T_MyArticle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行相关的Http请求
 */
public class RankingHttp {

    public static void allStatus(final Activity activity, final Handler handler) {
        BmobQuery<T_MyArticle> query = new BmobQuery<T_MyArticle>();
        query.sum(new String[]{"ydcs"});
        query.setHasGroupCount(true);
        query.findStatistics(T_MyArticle.class, new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray array, BmobException e) {
                if (e == null) {
                    AllStatus all = new AllStatus();
                    if (array != null) {
                        try {
                            JSONObject obj = array.getJSONObject(0);
                            int count = obj.getInt("_count");
                            int sumYdcs = obj.getInt("_sumYdcs");
                            all.setCount(230 + count);
                            all.setSumYdcs(8970 + sumYdcs);
                        } catch (JSONException je) {
                            je.printStackTrace();
                        }
                    } else {
                        MsgDialog.show(activity, "暂无数据");
                    }
                    Message m = new Message();
                    m.obj = all;
                    m.what = 2;
                    handler.sendMessage(m);
                } else {
                    MsgDialog.show(activity, "获取数据失败，请重试");
                    Message m = new Message();
                    m.obj = new AllStatus();
                    m.what = 2;
                    handler.sendMessage(m);
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                }
            }
        });
    }

    public static void updateStatus(final Activity activity, final Handler handler) {
        BmobQuery<T_MyArticle> query = new BmobQuery<T_MyArticle>();
        query.sum(new String[]{"ydcs"});
        query.average(new String[]{"ydcs"});
        query.groupby(new String[]{"user"});
        query.order("-ydcs");
        query.include("user");
        query.setHasGroupCount(true);
        query.setLimit(1000);
        query.findStatistics(T_MyArticle.class, new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray array, BmobException e) {
                if (e == null) {
                    List<Ranking> pList = new ArrayList<Ranking>();
                    if (array != null) {
                        int length = array.length();
                        //依次遍历数组，获取到每一组统计查询的结果，做相应的逻辑处理
                        for (int i = 0; i < length; i++) {
                            JSONObject obj = null;
                            try {
                                obj = array.getJSONObject(i);
                                int avgYdcs = obj.getInt("_avgYdcs");
                                int count = obj.getInt("_count");
                                int sumYdcs = obj.getInt("_sumYdcs");
                                if (!obj.isNull("user")) {
                                    if (sumYdcs > 0) {
                                        String userNick = obj.getJSONObject("user").optString("nick");
                                        String userId = obj.getJSONObject("user").getString("objectId");
                                        String userPhoto = obj.getJSONObject("user").optString("avatar");
                                        //新建一个实体类来接收解析出来的数据
                                        Ranking p = new Ranking();
                                        p.setAvgYdcs(avgYdcs);
                                        p.setCount(count);
                                        p.setSumYdcs(sumYdcs);
                                        p.setUserId(userId);
                                        p.setUserNick(userNick);
                                        p.setUserPhoto(userPhoto);
                                        p.setGrjj(obj.getJSONObject("user").optString("desc"));
                                        p.setWxh(obj.getJSONObject("user").optString("wxh"));
                                        p.setEwm(obj.getJSONObject("user").optString("gjdx"));
                                        if(StringUtils.isEmpty(p.getEwm()) && !obj.getJSONObject("user").isNull("ewm")){
                                            p.setEwm(obj.getJSONObject("user").getJSONObject("ewm").getString("url"));
                                        }
                                        String zcsj = TimeUtils.format(obj.getJSONObject("user").getString("createdAt"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                                        p.setZcsj(zcsj);
                                        //保存到list里，充数据源
                                        pList.add(p);
                                    }
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    } else {
                        MsgDialog.show(activity, "暂无数据");
                    }
                    ComparatorRanking com = new ComparatorRanking();
                    Collections.sort(pList, com);
                    if(pList.size() > 50){
                        int surplus = pList.size() - 50;
                        for(int i=0; i<surplus; i++){
                            pList.remove(pList.size()-1);
                        }
                    }
                    Message m = new Message();
                    m.obj = pList;
                    m.what = 1;
                    handler.sendMessage(m);
                } else {
                    MsgDialog.show(activity, "获取数据失败，请重试");
                    Message m = new Message();
                    m.obj = new ArrayList<Ranking>();
                    m.what = 1;
                    handler.sendMessage(m);
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                }
            }
        });
    }

    public static void allTiXian(final Activity activity, final Handler handler) {
        BmobQuery<T_By_1> query = new BmobQuery<T_By_1>();
        query.groupby(new String[]{"yqr"});
        query.include("yqr");
        query.setLimit(1000);
        query.setHasGroupCount(true);
        query.findStatistics(T_By_1.class, new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray array, BmobException e) {
                if (e == null) {
                    List<TiXianStatus> tList = new ArrayList<TiXianStatus>();
                    if (array != null) {
                        int length = array.length();
                        //依次遍历数组，获取到每一组统计查询的结果，做相应的逻辑处理
                        for (int i = 0; i < length; i++) {
                            JSONObject obj = null;
                            try {
                                obj = array.getJSONObject(i);
                                if (!obj.isNull("yqr")) {
                                    String userNick = obj.getJSONObject("yqr").optString("nick");
                                    String userPhoto = obj.getJSONObject("yqr").optString("avatar");
                                    //新建一个实体类来接收解析出来的数据
                                    TiXianStatus p = new TiXianStatus();
                                    p.setCount(obj.getInt("_count"));
                                    p.setUserNick(userNick);
                                    p.setUserPhoto(userPhoto);
                                    String zcsj = TimeUtils.format(obj.getJSONObject("yqr").getString("createdAt"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                                    p.setZcsj(zcsj);
                                    //保存到list里，充数据源
                                    tList.add(p);
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    } else {
                        MsgDialog.show(activity, "暂无数据");
                    }
                    tList.addAll(buildDefaultTiXianList(activity));
                    ComparatorTiXianRanking com = new ComparatorTiXianRanking();
                    Collections.sort(tList, com);
                    Message m = new Message();
                    m.obj = tList;
                    m.what = 1;
                    handler.sendMessage(m);
                } else {
                    MsgDialog.show(activity, "获取数据失败，请重试");
                    Message m = new Message();
                    m.obj = new ArrayList<TiXianStatus>();
                    m.what = 1;
                    handler.sendMessage(m);
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                }
            }
        });
    }

    private static List<TiXianStatus> buildDefaultTiXianList(Activity activity){
        List<TiXianStatus> tList = new ArrayList<TiXianStatus>();
        String[] nicks = activity.getResources().getStringArray(R.array.nicks);
        String[] photos = activity.getResources().getStringArray(R.array.photos);
        String[] yqrs = activity.getResources().getStringArray(R.array.yqrs);
        int len = nicks.length;
        if(len > photos.length){
            len = photos.length;
        }
        for(int i=0; i<len; i++) {
            TiXianStatus p = new TiXianStatus();
            p.setCount(Integer.parseInt(yqrs[i]));
            p.setUserNick(nicks[i]);
            String imgUrl = new ValueDBHelper(activity).getValueByKey("serviceUrl").getValue();
            p.setUserPhoto(imgUrl + photos[i]);
            int days = (int)(Math.random()*30);
            String zcsj = TimeUtils.getAfterDate("2017-10-24", days);
            p.setZcsj(zcsj);
            tList.add(p);
        }
        return tList;
    }

}
