/*
 * Scrapes a news site with Jsoup: getList parses one listing page into News items, and for page 1
 * it replaces the cached list through NewsDBHelper. getDetail fetches one article's body HTML and
 * stores it against its url. Both calls block on the network with an 8 second timeout, so callers
 * need a background thread. Both catch every exception, returning what was built so far (a
 * possibly empty list, or null). removeStyle is a separate string filter that strips script and
 * style blocks from HTML.
 */
package com.ww.phone.activity.news.http;

import android.app.Activity;
import android.content.Context;

import com.ww.phone.activity.news.db.NewsDBHelper;
import com.ww.phone.activity.news.entity.News;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 详细url解析工具类
 */
public class NewsHttp {

    /**
     * The page number is appended directly to this listing address.
     */
    private final static String FIRST_URL = "http://www.weishangdaxue.net/news/index.php?page=";

    /**
     * 获取网页信息
     */
    public static List<News> getList(Context activity, int pageNo) {

        // Items are added as each one is parsed, so an exception partway through still returns the
        // items before it, and for page 1 that partial list is cached.
        List<News> list = new ArrayList<News>();
        try {
            Document doc = Jsoup.connect(FIRST_URL + pageNo).timeout(8000)
                    .get();
            if (doc != null) {
                Document doc1 = Jsoup.parse(doc.html().replace("deanarttitles xi2", "abcdefg"));
                // Only the first container with this class is read; if there is none, get(0)
                // throws and the catch leaves the list empty.
                Elements nodes = doc1.getElementsByClass("deanartice").get(0).getElementsByTag("li");
                // 循环新闻列表结果
                Date da = new Date();
                long now = da.getTime();

                for (int i = 0; i < nodes.size(); i++) {
                    News n = new News();
                    String url = nodes.get(i).getElementsByClass("abcdefg").get(0).attr("href");// 取出超链接
                    String title = nodes.get(i).getElementsByClass("abcdefg").get(0).text();

                    String desc = nodes.get(i).getElementsByClass("deanarticersummary").get(0).text();
                    // An image is set only when the item's first link wraps an img, e.g. src
                    // "pic/1.jpg.thumb.jpg" becomes the site root plus "pic/1.jpg"; otherwise
                    // image stays unset.
                    if (nodes.get(i).getElementsByTag("a").get(0).getElementsByTag("img").size() > 0) {
                        String image = "http://www.weishangdaxue.net/"
                                + nodes.get(i).getElementsByTag("img").get(0).attr("src").replace(".thumb.jpg", "");
                        n.setImage(image);
                    }
                    System.out.println("=======================================");
                    System.out.println(url);
                    System.out.println(title);
                    System.out.println(desc);
                    System.out.println(n.getImage());
                    n.setTitle(title);
                    n.setDesc(desc);
                    // Times decrease by one per item from a single timestamp (1000, 999, 998 for
                    // now=1000), so sorting by time descending restores page order.
                    n.setTime(now - i);
                    n.setUrl(url);
                    list.add(n);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Only a non-empty page 1 refreshes the cache, deleting old rows before inserting the new
        // ones; later pages and failed fetches leave it untouched.
        if (list.size() > 0 && pageNo == 1) {
            new NewsDBHelper(activity).delete();
            new NewsDBHelper(activity).insertTable(list);
        }

        return list;
    }


    public static String getDetail(Activity activity, String url) {
        // Stays null when the fetch fails, so the stored detail is kept and the caller can retry.
        String content = null;
        try {

            Document doc = Jsoup.connect(url).timeout(8000).get();
            if (doc != null) {
                // Takes the inner HTML of the first "nrtext" element; if none exists get(0) throws
                // and content stays null.
                content = doc.getElementsByClass("nrtext").get(0).html();
                // Adds a full-width attribute to every img tag so images scale to the view's
                // width.
                content = content.replace("<img", "<img width=100%");
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (content != null) {
            new NewsDBHelper(activity).updateNews(url, content);
        }
        return content;
    }
    
    
    /**
     * Removes script blocks first, then style blocks, e.g. "a<script>x</script>b" becomes "ab"; if
     * anything throws, the initial empty string is returned.
     */
    public static String removeStyle(String inputString)
    {
        String htmlStr = inputString; // 含html标签的字符串
        String textStr ="";//内存储字符串
        java.util.regex.Pattern p_script;  //定义脚本正则表达式
        java.util.regex.Matcher m_script;  //匹配内容
        java.util.regex.Pattern p_style;  //定义样式正则表达式
        java.util.regex.Matcher m_style;  //匹配内容

        try{

            //定义script的正则表达式{或<script[^>]*?>[\\s\\S]*?<\\/script>
            String regEx_script="<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>"; 
            //定义style的正则表达式{或<style[^>]*?>[\\s\\S]*?<\\/style>
            String regEx_style="<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>"; 
            
            
            // Case-insensitive, so <SCRIPT> also matches; the lazy [\s\S]*? ends each match at the
            // first closing tag, keeping the text between two separate blocks.
            p_script = Pattern.compile(regEx_script,Pattern.CASE_INSENSITIVE);

            m_script=p_script.matcher(htmlStr);

            htmlStr=m_script.replaceAll(""); //过滤脚本标签
            
            p_style = Pattern.compile(regEx_style,Pattern.CASE_INSENSITIVE);

            m_style=p_style.matcher(htmlStr);

            htmlStr=m_style.replaceAll(""); //过滤样式标签
            textStr = htmlStr;

        }catch(Exception e){

             System.err.println("Html2Text: " + e.getMessage());

        }
        return textStr;//返回文本字符串
    }

}
