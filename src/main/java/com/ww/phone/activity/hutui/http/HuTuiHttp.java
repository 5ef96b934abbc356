/*
 * Static Bmob calls for the mutual-promotion feature. save starts a chain that runs as callbacks:
 * it stores a T_HuTui record ending maxdata days from today, num_ylcs then sums exposure over the
 * current user's articles, and saveZoom writes those totals into the user's single T_HuTuiZoom
 * row, creating the row if it is missing. The progress dialog opened in save is closed at the end
 * points of that chain, and the later steps use MsspApplication.instance because the caller's
 * context is not passed along. getList and getArticleList report to a Handler, check returns a
 * task count, and allStatus writes global totals to text views and SharedHelper.
 */
package com.ww.phone.activity.hutui.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.util.Logger;
import com.ww.core.util.ProgressDialogUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.activity.MsspApplication;
import com.ww.phone.activity.hutui.entity.HuTuiArticle;
import com.ww.phone.bean.T_HuTui;
import com.ww.phone.bean.T_HuTuiArticle;
import com.ww.phone.bean.T_HuTuiTask;
import com.ww.phone.bean.T_HuTuiZoom;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_User;
import com.ww.phone.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuTuiHttp {

    /**
     * Number of days added to today for every endDate written here; because getList and
     * getArticleList keep only records with endDate on or after today, a record drops out of them
     * that many days after its last publish.
     */
    static  int maxdata=15;

    /**上架文章
     * @param idArticle
     */
    public static void save(final Context context, String idArticle){
        // This dialog is closed on a save error, on a statistics error in num_ylcs, or after the
        // zoom lookup fails or the zoom update or save ends in saveZoom.
        ProgressDialogUtil.getIntence(context).onLoading("");
        // The article is referenced by a T_MyArticle that has only its objectId set, which is
        // enough for the pointer stored in the record.
        final T_HuTui p=new T_HuTui();
        T_MyArticle t= new T_MyArticle();
        t.setObjectId(idArticle);

        p.setArticle(t);
        p.setUser(BmobUser.getCurrentUser(T_User.class));

        //设置上架执行时间
        p.setEndDate(TimeUtils.getAfterDate(TimeUtils.getToday(),maxdata));

        // Error code 401 is handled like success and the chain goes on to num_ylcs; any other
        // error shows the failure message and closes the dialog here.
        p.save(new SaveListener<String>() {
            @Override
            public void done(String objectid, BmobException e) {
                if(e==null){
                    num_ylcs();
                }else{
                    if(e.getErrorCode()==401){
                        num_ylcs();
                    } else{
                        MsgDialog.show(context, "发布失败，请重试");
                        ProgressDialogUtil.getIntence(context).dismissDialog();}
                }
            }
        });
    }
    /**统计已推广次数
     *
     */
    public static void num_ylcs(){
        // Sums ydcs and counts rows over the current user's T_MyArticle records; the result is a
        // JSONArray whose first object holds _sumYdcs and _count.
        BmobQuery<T_MyArticle> query = new BmobQuery<T_MyArticle>();
        query.sum(new String[] { "ydcs" });
        query.setHasGroupCount(true);
        query.addWhereEqualTo("user", BmobUser.getCurrentUser(T_User.class));
        query.findStatistics(T_MyArticle.class, new QueryListener<JSONArray>() {//注意：此处jsonArray不能使用alibaba的
            @Override
            public void done(JSONArray ary, BmobException e) {
                if (e == null) {
                    if (ary != null) {
                        try {
                            // With [{"_sumYdcs":300,"_count":4}] this calls saveZoom(4, 300): the
                            // count becomes fbcs (adverts published) and the sum becomes ydcs
                            // (exposures).
                            JSONObject obj = ary.getJSONObject(0);
                            int ydcs = obj.getInt("_sumYdcs");
                            int fbcs = obj.getInt("_count");
                            saveZoom(fbcs,ydcs);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            MsgDialog.show(MsspApplication.instance, "发布失败，请重试");
                            ProgressDialogUtil.getIntence(MsspApplication.instance).dismissDialog();
                        }
                    }
                } else {
                    MsgDialog.show(MsspApplication.instance, "发布失败，请重试");
                    ProgressDialogUtil.getIntence(MsspApplication.instance).dismissDialog();
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                }
            }});
    }
    /**
     * 保存或更新当前用户的互推统计
     */
    public static void saveZoom(final int fbcs, final int ydcs){
        // Each user is meant to have one T_HuTuiZoom row; if the query finds several, only the
        // first is updated.
        BmobQuery<T_HuTuiZoom> query = new BmobQuery<T_HuTuiZoom>();
        query.addWhereEqualTo("user",BmobUser.getCurrentUser(T_User.class));
        query.findObjects(new FindListener<T_HuTuiZoom>() {
            @Override
            public void done(List<T_HuTuiZoom> object, BmobException ee) {
                if (ee == null) {
                    if (object.size() >0) {
                        T_HuTuiZoom t= object.get(0);
                        t.setBgcs(ydcs);
                        t.setFbcs(fbcs);
                        // Moving endDate forward on every publish keeps this user in getList for
                        // another maxdata days.
                        t.setEndDate(TimeUtils.getAfterDate(TimeUtils.getToday(),maxdata));
                        t.update(t.getObjectId(), new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if(e==null){
                                    MsgDialog.show(MsspApplication.instance, "发布成功");
                                }else
                                {MsgDialog.show(MsspApplication.instance, "发布失败，请重试");
                                }
                                ProgressDialogUtil.getIntence(MsspApplication.instance).dismissDialog();
                            }
                        });
                    }else{
                        // First publish for this user: a new row is created with the same totals
                        // and a pointer to the current user.
                        final T_HuTuiZoom t=new T_HuTuiZoom();
                        t.setBgcs(ydcs);
                        t.setFbcs(fbcs);
                        t.setEndDate(TimeUtils.getAfterDate(TimeUtils.getToday(),maxdata));
                        t.setUser(BmobUser.getCurrentUser(T_User.class));
                        t.save(new SaveListener<String>() {
                            @Override
                            public void done(String objectid, BmobException e) {
                                if(e==null){
                                    MsgDialog.show(MsspApplication.instance, "发布成功");
                                }else
                                {MsgDialog.show(MsspApplication.instance, "发布失败，请重试");
                                }
                                ProgressDialogUtil.getIntence(MsspApplication.instance).dismissDialog();
                            }
                        });
                    }
                } else {
                    MsgDialog.show(MsspApplication.instance, "发布失败，请重试");
                    ProgressDialogUtil.getIntence(MsspApplication.instance).dismissDialog();
                }}});
    }

    /**
     * 互推账户中心
     * @param pageNo
     * @param handler
     */
    public static void getList(Activity activity, final int pageNo, final Handler handler){
        // Pages are 1-based with 20 rows each; page 3 skips 40 rows and returns rows 41 to 60,
        // most recently updated first, and only those whose endDate has not passed.
        // include("user") fills in each row's user so that HuTuiingAdapter can read the avatar and
        // nickname.
        BmobQuery<T_HuTuiZoom> bq = new BmobQuery<T_HuTuiZoom>();
        bq.order("-updatedAt");bq.include("user");
        bq.setLimit(20);
        bq.setSkip((pageNo-1) * 20); // 跳过前面各页的数据
        bq.addWhereGreaterThanOrEqualTo("endDate",TimeUtils.getToday());
        bq.findObjects(new FindListener<T_HuTuiZoom>() {
            @Override
            public void done(List<T_HuTuiZoom> object, BmobException ee) {
                if(ee==null){
                    // On success what is 1 and obj holds the List of T_HuTuiZoom; on failure only
                    // what 2 is sent, with no obj.
                    Message m = new Message();
                    m.obj = object;
                    m.what = 1;
                    handler.sendMessage(m);
                }else{
                    Logger.info(ee.getErrorCode() + "-1--" + ee.getMessage());
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }
    /**
     * 获取指定用户的互推文章列表
     * @param userId
     * @param handler
     */
    public static void getArticleList(final String userId, final Handler handler){
        // Fetches up to 500 of the given user's still-active T_HuTui records, newest first, with
        // article and user filled in; the where clause needs only a T_User pointer carrying that
        // objectId.
        BmobQuery<T_HuTui> bq = new BmobQuery<T_HuTui>();
        bq.order("-createdAt");
        bq.setLimit(500);
        bq.include("article,user");
        T_User user=new T_User();
        user.setObjectId(userId);

        bq.addWhereEqualTo("user",user);
        bq.addWhereGreaterThanOrEqualTo("endDate",TimeUtils.getToday());

        bq.findObjects(new FindListener<T_HuTui>() {
            @Override
            public void done(List<T_HuTui> object, BmobException ee) {
                if(ee==null){
                    List<HuTuiArticle> list=new ArrayList<HuTuiArticle>();
                    for(int i=0;i<object.size();i++){
                        T_MyArticle t= object.get(i).getArticle();
                        HuTuiArticle hutui=new HuTuiArticle();
                        hutui.setDqsj(object.get(i).getEndDate());
                        hutui.setImage(t.getImage());
                        hutui.setObjectId(t.getObjectId());
                        hutui.setTitle(t.getTitle());
                        // Records whose article has no H5 value are left out entirely, so the list
                        // can be shorter than the query result.
                        if(t.getH5()!= null)
                        {
                            hutui.setUrl(t.getH5());
                            hutui.setYdcs(t.getYdcs());
                            hutui.setUserId(object.get(i).getUser().getObjectId());//用户id
                            list.add(hutui);
                        }
                    }
                    Message m = new Message();
                    m.obj = list;
                    m.what = 1;
                    handler.sendMessage(m);
                }else{
                    // Errors also send what 1, with an empty list, so the handler cannot tell a
                    // failed query from a user who has no articles.
                    Logger.info(ee.getErrorCode() + "   " + ee.getMessage());
                    Message m = new Message();
                    m.obj = new ArrayList<HuTuiArticle>();
                    m.what = 1;
                    handler.sendMessage(m);}
            }

        });
    }
    /**
     * 检查是否有已完成任务
     * @param countListener
     */
    public static void check(CountListener countListener){
        // Builds three alternative conditions on T_HuTuiTask for the current user, joins them with
        // or(), and adds zt = "1" to the main query, which is ANDed with that OR group; only the
        // number of matching rows reaches countListener.
        BmobQuery<T_HuTuiTask> eq1 = new BmobQuery<T_HuTuiTask>();
        eq1.addWhereEqualTo("fqr",BmobUser.getCurrentUser(T_User.class));
        eq1.addWhereEqualTo("fqrsffx","0");
        BmobQuery<T_HuTuiTask> eq2 = new BmobQuery<T_HuTuiTask>();
        eq2.addWhereEqualTo("cjr",BmobUser.getCurrentUser(T_User.class));
        eq2.addWhereEqualTo("cjrsffx","0");
        BmobQuery<T_HuTuiTask > eq3 = new BmobQuery<T_HuTuiTask >();
        eq3.addWhereEqualTo("fqr",BmobUser.getCurrentUser(T_User.class));
        eq3.addWhereEqualTo("zt","0");
        List<BmobQuery<T_HuTuiTask>> queries = new ArrayList<BmobQuery<T_HuTuiTask>>();
        queries.add(eq1);
        queries.add(eq2);
        queries.add(eq3);
        BmobQuery<T_HuTuiTask> mainQuery = new BmobQuery<T_HuTuiTask>();
        mainQuery.or(queries);
        mainQuery.addWhereEqualTo("zt","1");
        mainQuery.count(T_HuTuiTask.class, countListener);
    }

    /**查询互推文章曝光统计
     *
     */
    public static void allStatus(final Activity activity, final FontTextView ljfbcs, final FontTextView ljbgcs, final FontTextView ljfbcs2, final FontTextView ljbgcs2){
        // Sums ydcs and counts rows over every T_HuTuiArticle with no user filter, so the totals
        // are global. The same values go to both pairs of text views and are cached under "ljhtcs"
        // and "ljhtbgs"; on an error, a null result or a parse failure nothing is changed.
        BmobQuery<T_HuTuiArticle> query = new BmobQuery<T_HuTuiArticle>();
        query.sum(new String[] { "ydcs" });
        query.setHasGroupCount(true);
        query.findStatistics(T_HuTuiArticle.class, new QueryListener<JSONArray>() {//注意：此处jsonArray不能使用alibaba的
            @Override
            public void done(JSONArray ary, BmobException e) {
                if (e == null && ary != null) {
                    try {
                        JSONObject obj = ary.getJSONObject(0);
                        int count = obj.getInt("_count");
                        int sumYdcs = obj.getInt("_sumYdcs");

                        ljfbcs.setText("累计互推次数：" + count);
                        ljbgcs.setText("累计曝光次数：" + sumYdcs);

                        ljfbcs2.setText("累计互推次数：" + count);
                        ljbgcs2.setText("累计曝光次数：" + sumYdcs);

                        new SharedHelper(activity).setInt("ljhtcs",count);
                        new SharedHelper(activity).setInt("ljhtbgs",sumYdcs);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }});}

    /**
     * Derives totals from the number of days since a fixed start date, with a multiplier that
     * grows by tier; 7 days gives 7*10+5 = 75. A day count from 20 to 24, or of 30 or more,
     * matches no branch, so ljhtcs stays 0.
     */
    private static int[] estimateTotals(){
        int ljhtcs=0 ,ts = (int) TimeUtils.getDaysBetween("2017-10-25",TimeUtils.getToday()); //累计互推次数
        if(ts<3){
            ljhtcs=ts*2+ 5;
        }else if(ts>=3&&ts<5){
            ljhtcs=ts*5+ 5;
        }else if(ts>=5&&ts<10){
            ljhtcs=ts*10+ 5;
        }else if(ts>=10&&ts<15){
            ljhtcs=ts*15+ 5;
        }else if(ts>=15&&ts<20){
            ljhtcs=ts*20+ 5;
        }else if(ts>=25&&ts<30){
            ljhtcs=ts*30+ 5;
        }

        // Exposure is the count times 102 plus 5, so 75 gives 7655 and 0 gives 5.
        int ljhtbgs = ljhtcs*102+ 5;//累计互推曝光数
        return new int[]{ljhtcs,ljhtbgs};
    }
}
