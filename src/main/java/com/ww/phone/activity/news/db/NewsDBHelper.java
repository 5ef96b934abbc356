/*
 * Caches news rows in a NEWS table of the SQLite file college.db and reads them back. The
 * constructor opens a writable handle; each public method reopens it if it is closed and closes it
 * in finally, so one instance can serve several calls in turn. insertTable upserts rows keyed on
 * URL, updateNews and getNewsById write and read an article's body, and the two list queries
 * return the newest rows by TIME. getLocalNewsList builds fixed entries in memory without touching
 * the database, and delete empties the table.
 */
package com.ww.phone.activity.news.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ww.core.util.Logger;
import com.ww.phone.activity.news.entity.News;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻数据库帮助类
 */
public class NewsDBHelper extends SQLiteOpenHelper {
    /**
     * Handle shared by all methods: opened in the constructor, closed at the end of each public
     * method and reopened at the start of the next.
     */
    private SQLiteDatabase sqlitedb;

    private final static String TABLE_NEWS="NEWS";

    private static final String TITLE = "title";

    /**
     * The description is stored in the intro column.
     */
    private static final String DESC = "intro";

    /**
     * Filled only by updateNews; insertTable never writes it.
     */
    private static final String CONTENT = "content";

    private static final String TIME = "TIME";

    private static final String IMG = "img";

    private static final String AUTHOR = "author";

    private static final String URL = "URL";

    public NewsDBHelper(Context context) {
        // Schema version 3; onUpgrade does nothing, so a file created at an older version keeps
        // its existing table unchanged.
        super(context, "college.db", null, 3);
        // Opening here creates the file and runs onCreate on first use.
        sqlitedb = getWritableDatabase();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createNewsTable());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Builds the CREATE TABLE statement; IF NOT EXISTS makes it harmless on an existing table, and
     * the TIME column's declared type long gives it NUMERIC affinity under SQLite's rules.
     */
    public static String createNewsTable() {
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE  IF NOT EXISTS NEWS(id INTEGER PRIMARY KEY AUTOINCREMENT ");
        sql.append(",title text");
        sql.append(",intro text");
        sql.append(",content text");

        sql.append(",img text");
        sql.append(",author text");
        sql.append(",URL text");
        sql.append(",TIME long");
        sql.append(" )");

        return sql.toString();
    }

    /**
     * 插入数据
     */
    public void insertTable(List<News> list) {
        if (!sqlitedb.isOpen()) {
            sqlitedb = getWritableDatabase();
        }
        try {

            // Each item is written on its own without a transaction, so if one throws, earlier
            // rows stay and the rest are skipped.
            for(int i=0;i<list.size();i++){
                News news=list.get(i);
                ContentValues cv = new ContentValues();
                cv.put(TITLE, news.getTitle());
                cv.put(DESC, news.getDesc());
                cv.put(IMG, news.getImage());
                cv.put(URL, news.getUrl());
                cv.put(TIME, news.getTime());
                // If a row with the same URL exists, its title, intro, img and TIME are
                // overwritten while its content is kept; otherwise a new row is inserted.
                if(checkNews(news.getUrl())){
                    sqlitedb.update(TABLE_NEWS, cv,"URL=?", new String[]{String.valueOf(news.getUrl())});
                    Logger.info("更新数据ok:" + news.getTitle());
                }else{
                    sqlitedb.insert(TABLE_NEWS, null, cv);
                    Logger.info("插入数据ok:" + news.getTitle());
                }

            }
        } catch (Exception e) {
            Logger.info("插入数据失败");
            e.printStackTrace();
        } finally {
            // Closes the handle even after a failure; the next call reopens it.
            sqlitedb.close();
        }
    }

    /**
     * Stores an article body on every row whose URL matches; no match updates zero rows without
     * error.
     */
    public void updateNews(String url,String content){
        if (!sqlitedb.isOpen()) {
            sqlitedb = getWritableDatabase();
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put(CONTENT, content);
            sqlitedb.update(TABLE_NEWS, cv, "URL=?", new String[]{String.valueOf(url)});
            Logger.info("update news ok");
        }catch (Exception e){
            e.printStackTrace();
            Logger.info("update 数据失败");
        }finally {
            sqlitedb.close();
        }
    }

    /**
     * Counts rows whose URL equals the argument; it leaves the handle open so the calling method
     * can close it. A null argument becomes the text "null" through String.valueOf.
     */
    private boolean checkNews(String id) {
        if (!sqlitedb.isOpen()) {
            sqlitedb = getWritableDatabase();
        }
        Cursor cur = null;
        int count = 0;


        cur = sqlitedb.rawQuery("SELECT * FROM "+TABLE_NEWS+" WHERE URL=?", new String[]{String.valueOf(id)});

        if (cur != null)
            count = cur.getCount();

        if (cur != null)
            cur.close();


        return count > 0;

    }

    /**
     * 按链接获取新闻正文
     */
    public String getNewsById(String url) {

        String s=null;
        if (!sqlitedb.isOpen()) {
            sqlitedb = getWritableDatabase();
        }
        Cursor cur = null;
        try {

            String sql="SELECT * FROM "+TABLE_NEWS+" WHERE URL=?";
            cur = sqlitedb.rawQuery(sql, new String[]{String.valueOf(url)});
            if (cur.getCount() > 0) {
                while(cur.moveToNext()){
                    s=cur.getString(cur.getColumnIndex(CONTENT));
                    break;
                }
            }
        } catch (Exception e) {
            Logger.info("获取新闻详情失败");
        } finally {
            if (cur != null)
                cur.close();
            sqlitedb.close();
        }
        return s;
    }




    /**
     * 获取新闻列表
     */
    public List<News> getNewsList() {
        if (!sqlitedb.isOpen()) {
            sqlitedb = getWritableDatabase();
        }
        Cursor cur = null;
        List<News> list=new ArrayList<News>();
        try {
            // Newest 20 rows by TIME, starting at offset 0.
            String sql="SELECT * FROM "+TABLE_NEWS+" order by "+TIME+" desc limit 0,20";
            cur = sqlitedb.rawQuery(sql, null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    // Only url, image, title and description are filled; TIME and content are not
                    // loaded.
                    News news=new News();
                    news.setUrl(cur.getString(cur.getColumnIndex(URL)));
                    news.setImage(cur.getString(cur.getColumnIndex(IMG)));
                    news.setTitle(cur.getString(cur.getColumnIndex(TITLE)));
                    news.setDesc(cur.getString(cur.getColumnIndex(DESC)));
                    list.add(news);
                }
            }
        } catch (Exception e) {
            Logger.info("查询新闻列表失败");
        } finally {
            if (cur != null)
                cur.close();
            sqlitedb.close();
        }

        Logger.info("list:"+list.size());
        return list;
    }

    /**
     * 获取首页新闻列表
     */
    public  List<News> getMainNewsList() {
        if (!sqlitedb.isOpen()) {
            sqlitedb = getWritableDatabase();
        }
        Cursor cur = null;
        List<News> list=new ArrayList<News>();
        try {
            // Same query as getNewsList but limited to the newest 10 rows.
            String sql="SELECT * FROM "+TABLE_NEWS+" order by "+TIME+" desc limit 0,10";
            cur = sqlitedb.rawQuery(sql, null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    News news=new News();
                    news.setUrl(cur.getString(cur.getColumnIndex(URL)));
                    news.setImage(cur.getString(cur.getColumnIndex(IMG)));
                    news.setTitle(cur.getString(cur.getColumnIndex(TITLE)));
                    news.setDesc(cur.getString(cur.getColumnIndex(DESC)));
                    list.add(news);
                }
            }
        } catch (Exception e) {
            Logger.info("查询新闻列表失败");
        } finally {
            if (cur != null)
                cur.close();
            sqlitedb.close();
        }

        Logger.info("list:"+list.size());
        return list;
    }


    /**
     * Returns 10 fixed entries built in memory; the database is not read, and only url, title and
     * description are set.
     */
    public List<News> getLocalNewsList(){
         List<News> lists = new ArrayList<News>();
            News news=new News();
            news.setUrl("http://toutiao.wktt.com/weishangtoutiao/2019/0813/1980.html");
            news.setTitle("学霸风云场硝烟四起 浅谈“佟年”式人生赢家养成法");
            news.setDesc("《亲爱的热爱的》这部暑期档最受欢迎的热播剧，尽管已甜蜜落幕，但不同年龄观众对此的");
            lists.add(news);
            // A new object for each entry keeps the items distinct even though one variable is
            // reused.
            news=new News();
            news.setUrl("http://toutiao.wktt.com/weishangtoutiao/2019/0729/1960.html");
            news.setTitle("中海投资与百度、丽江市举行座谈");
            news.setDesc("4月29日，中海投资与百度、丽江市举行座谈会，就在丽江建设大数据中心、开展无人驾驶");
            lists.add(news);
            news=new News();
            news.setUrl("http://toutiao.wktt.com/weishangtoutiao/2019/0724/1950.html");
            news.setTitle("品牌即影响力！看新东方在线如何构筑“品牌长城”？");
            news.setDesc("30秒案例速读新东方在线在激烈竞争的教育行业中，长期坚持进行品牌建设，在2020年考研");
            lists.add(news);
            news=new News();
            news.setUrl("http://toutiao.wktt.com/weishangtoutiao/2019/0723/1947.html");
            news.setTitle("在知识产权的道路上 “知乎”愿与你一路同行");
            news.setDesc("创新是知识经济时代的灵魂。随着我国科技创新的不断进步，我国知识产权的申请量与注册");
            lists.add(news);
            news=new News();
            news.setUrl("http://toutiao.wktt.com/weishangtoutiao/2019/0722/1942.html");
            news.setTitle("APICloud签约“南京生态科技岛”，推动江苏省数字化经济发展");
            news.setDesc("7月18日，生态科技岛智立方产业园 国家工业信息安全发展研究中心 人工智能产业研发");
            lists.add(news);
            news=new News();
            news.setUrl("http://toutiao.wktt.com/weishangtoutiao/2019/0719/1940.html");
            news.setTitle("全国首批二手车出口正式启运，“优信速度”创下行业标杆");
            news.setDesc("7月19日上午，由优信提供的全国首批二手车出口车源，在西安国际港务区顺利完成通关放");
            lists.add(news);
            news=new News();
            news.setUrl("http://toutiao.wktt.com/weishangtoutiao/2019/0710/1917.html");
            news.setTitle("哚嘉侬面膜出自石墨烯技术 强大科研实力不容小觑");
            news.setDesc("随着护肤品行业的创新技术研发、产品与品类创新日渐盛行，诸多在国际上享誉高知名度的");
            lists.add(news);
            news=new News();
            news.setUrl("http://toutiao.wktt.com/weishangtoutiao/2019/0708/1908.html");
            news.setTitle("冰箱怎么选？Pick风冷无霜的大容量云米冰箱简直完美");
            news.setDesc("酷暑难耐的炎夏已至，少了冰镇饮料、冰镇西瓜、网红雪糕怎么行，拥有一台冰箱可以让你");
            lists.add(news);
            news=new News();
            news.setUrl("http://toutiao.wktt.com/weishangtoutiao/2019/0702/1897.html");
            news.setTitle("信泰保险大连分公司：开展“保险进村镇”宣传教育活动");
            news.setDesc("为贯彻落实大连银保监局关于建立长效机制、切实做好金融服务实体经济、服务人民生活、");
            lists.add(news);
            news=new News();
            news.setUrl("http://toutiao.wktt.com/weishangtoutiao/2019/0702/1896.html");
            news.setTitle("为什么这么多人喜欢王一博？答案在这里！");
            news.setDesc("王一博，1997年8月5日出生，这一个优秀的男孩在2018年1月11日获2017年度票选网友最爱");
            lists.add(news);


        return lists;
    }

    /**
     * 清空新闻表
     */
    public void delete() {
        if (!sqlitedb.isOpen()) {
            sqlitedb = getWritableDatabase();
        }
        try {
            // A null where clause removes all rows while the table itself remains.
            sqlitedb.delete(TABLE_NEWS, null, null);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqlitedb.close();
        }
    }

    }
