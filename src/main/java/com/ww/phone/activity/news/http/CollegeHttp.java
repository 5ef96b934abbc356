/*
 * Scrapes a news site with Jsoup, using an 8000 ms timeout on each blocking fetch. getList turns
 * each picture block of one list page into a News item, trims the list to an even count and, for
 * page 1, replaces the NewsDBHelper cache. getDetail fetches one article and returns its body HTML
 * rewritten for display.
 */
package com.ww.phone.activity.news.http;

import android.app.Activity;

import com.ww.phone.activity.news.db.NewsDBHelper;
import com.ww.phone.activity.news.entity.News;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 详细url解析工具类
 */
public class CollegeHttp {

    /**
     * 获取网页信息
     */
    public static List<News> getList(Activity activity, int pageNo) {
        // On any network or parse error the catch keeps whatever items were collected before it,
        // so the result may be empty or partial.
        List<News> list = new ArrayList<News>();
        try {

            // pageNo is appended to the query unchanged; a timeout, HTTP error or refused
            // connection is thrown here and ends in the catch with an empty list.
            Document doc = Jsoup.connect("http://www.weishangdaxue.net/portal.php?mod=list&catid=1&page=" + pageNo).timeout(8000).get();
            if (doc != null) {
                Elements nodes = doc.getElementsByClass("sxp_picnewsarea1");
                // 循环新闻列表结果
                for (int i = 0; i < nodes.size(); i++) {
                    System.out.println("------------------------");
                    Element e = nodes.get(i);
                    // Only blocks that contain an image become items. Other blocks are skipped.
                    if (e.getElementsByTag("img").size() > 0) {
                        System.out.println(e);
                        // get(0) throws when a picture block has no a or em element; the catch
                        // then ends the scan, keeping the items already built.
                        Element a = e.getElementsByTag("a").get(0);
                        News news = new News();
                        
                        // The title comes from the image's alt text, not from the link text.
                        news.setTitle(e.getElementsByTag("img").get(0).attr("alt"));
                        news.setDesc(e.getElementsByTag("em").get(0).text());
                        // href is stored as written in the page, with no site root added.
                        news.setUrl(a.attr("href"));
                        // Dropping ".thumb.jpg" points at the full-size image, e.g.
                        // "x.jpg.thumb.jpg" becomes "x.jpg".
                        String image = e.getElementsByTag("img").get(0).attr("src").replace(".thumb.jpg", "");
                       
                        // Relative paths get the site root. Paths starting with "http" are used as
                        // they are.
                        if (!image.startsWith("http")) {
                            // Example: "data/a.jpg" becomes the site root followed by
                            // "data/a.jpg".
                            news.setImage("http://www.weishangdaxue.net/" + image);
                        }
                        else {
                            news.setImage(image);
                        }
                        
                        list.add(news);
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        // Drops the last item when the count is odd, so 7 items become 6.
        if (list.size() > 0 && list.size() % 2 != 0) {
            list.remove(list.size() - 1);
        }
        
        // Only a non-empty first page replaces the cached rows. An empty result leaves the old
        // cache in place.
        if (list.size() > 0 && pageNo == 1) {
            // Only the first page is cached; later pages are returned but never stored.
            new NewsDBHelper(activity).delete();
            new NewsDBHelper(activity).insertTable(list);
        }
        
        // Never null: the list is empty when nothing was found or the request failed.
        return list;
    }
    
    
    /**
     * Blocking fetch of one article page; a url that Jsoup.connect rejects throws, which also ends
     * in null.
     */
    public static String getDetail(Activity activity, String url) {
        String content = null;
        try {

            Document doc = Jsoup.connect(url).timeout(8000).get();
            // The body is rewritten in order: every src=" gains width='100%' before it, src values
            // not starting with http get the site root, and href becomes hreff. Example: <img
            // src="a.png"> gets width='100%' and a src of the site root plus a.png, while
            // src="http..." keeps its address.
            if (doc != null) {
                // Returns null if the page cannot be fetched or has no "article_content" element.
                content = doc.getElementById("article_content").html();
                // Renaming href to "hreff" leaves links in the shown HTML without a target.
                content =content.replace("src=\"", " width='100%' src=\"").replaceAll("src=\"(?!http)", "src=\"http://www.weishangdaxue.net/")
                .replace("href", "hreff");
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
      
        return content;
    }

}
