/*
 * Builds HTML strings from remote article pages. Each fetcher downloads a page and either cuts out
 * the article block and wraps it between top and bottom templates read from assets, replacing
 * placeholder tokens, or keeps the whole page and splices ad snippets stored in ValueDBHelper
 * around the body tag. captureJavascript and connect perform the raw HTTP fetch and parse, and
 * readText turns an asset stream into text. Every fetcher swallows exceptions and returns whatever
 * it had built at that point. check and getShareUrl also read ValueDBHelper keys, for a
 * banned-word list and the share-link base.
 */
package com.ww.phone.util;

import android.app.Activity;
import android.content.Context;

import com.ww.core.util.Logger;
import com.ww.core.util.StringUtils;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.activity.main.db.ValueDBHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class JsUtils {

    public static String getKanSha(Activity activity, String title, String uri, String gzh, String time) {
        String content = "";
        try {
            // The page is fetched by captureJavascript and parsed locally; the element with id
            // js_content holds the article body.
            String html = JsUtils.captureJavascript(uri);
            Document document = Jsoup.parse(html);
            Logger.info(document.toString());
            content = document.getElementById("js_content").toString();
            // A plain text replace across the whole block that turns every data-src attribute into
            // src, so images use the URL held in data-src. If a later asset step fails, this bare
            // block is what the method returns.
            content = content.replace("data-src", "src");

            InputStream is = activity.getAssets().open("jtks-top.txt");
            String top = readText(is);
            // biaoti, shijian and gzhmc are placeholder tokens in the top template, and every
            // occurrence of each is replaced. Example: an empty time falls back to
            // TimeUtils.getToday().
            top = top.replace("biaoti", title);
            if (StringUtils.isNotEmpty(time)) {
                top = top.replace("shijian", time);
            } else {
                top = top.replace("shijian", TimeUtils.getToday());
            }
            top = top.replace("gzhmc", gzh);
            InputStream is2 = activity.getAssets().open("jtks-bottom.txt");
            String bottom = readText(is2);
            content = top + content + bottom;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }


    public static String getSoGou(Activity activity, String title, String uri, String gzh, String time) {
        String content = "";
        try {
            Document document = Jsoup.connect(uri).get();
            content = document.getElementById("js_content").toString();
            content = content.replace("data-src", "src");
            // Unlike getKanSha, the heading comes from the page's activity-name element; the title
            // parameter is not used.
            String name = document.getElementById("activity-name").text();
            InputStream is = activity.getAssets().open("jtks-top.txt");
            String top = readText(is);
            top = top.replace("biaoti", name);
            if (StringUtils.isNotEmpty(time)) {
                top = top.replace("shijian", time);
            } else {
                top = top.replace("shijian", TimeUtils.getToday());
            }
            top = top.replace("gzhmc", gzh);
            InputStream is2 = activity.getAssets().open("jtks-bottom.txt");
            String bottom = readText(is2);
            content = top + content + bottom;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public static String getFnz(Activity activity, String title, String uri, String gzh, String time) {
        String content = "";
        try {
            // Uses an 8000 ms timeout. get(0) throws when no article-content element exists, which
            // leads to the empty-string return.
            Document document = Jsoup.connect(uri).timeout(8000).get();
            Logger.info(document.toString());
            content = document.getElementsByClass("article-content").get(0).toString();
            content = content.replace("<noscript>", "");
            content = content.replace("</noscript>", "");
            content = content.replace("data-cfsrc", "dddddddddddd");
            content = content.replace("class=\"post-copyright\"", "style='display:none' class=\"post-copyright\"");
            InputStream is = activity.getAssets().open("fnz-top.txt");
            String top = readText(is);
            // The fnz templates take only the title token; gzh and time are ignored.
            top = top.replace("biaoti", title);
            InputStream is2 = activity.getAssets().open("fnz-bottom.txt");
            String bottom = readText(is2);
            content = top + content + bottom;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }


    public static String rensheng5(Activity activity, String title, String uri, String gzh, String time) {
        String content = "";
        try {
            Document document = JsUtils.connect(uri);
            String str = document.toString();
            // Ad markup stored under adv_localtion_top goes right after the opening body tag,
            // trying both the spaced and the plain form, and adv_localtion_bottom goes just before
            // </body>. Each lookup opens a new ValueDBHelper.
            String adv_localtion_top = new ValueDBHelper(activity).getValueByKey("adv_localtion_top").getValue();
            str = str.replace("<body >", "<body >" + adv_localtion_top);
            str = str.replace("<body>", "<body>" + adv_localtion_top);
            String adv_localtion_bottom = new ValueDBHelper(activity).getValueByKey("adv_localtion_bottom").getValue();
            content = str.replace("</body>", adv_localtion_bottom + "</body>");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }


    public static String diy(Activity activity, String title, String uri, String gzh, String time) {
        String content = "";
        String html;
        try {
            Document document = JsUtils.connect(uri);
            html = document.toString();

            String adv_localtion_top = new ValueDBHelper(activity).getValueByKey("adv_localtion_top").getValue();
            String adv_localtion_bottom = new ValueDBHelper(activity).getValueByKey("adv_localtion_bottom").getValue();
            // The contains checks skip an insertion when the page already holds that ad markup, so
            // the same snippet is not added twice.
            if (!html.contains(adv_localtion_top)) {
                html = html.replace("<body >", "<body >" + adv_localtion_top);
                html = html.replace("<body>", "<body>" + adv_localtion_top);
            }
            if (!html.contains(adv_localtion_bottom)) {
                html = html.replace("</body>", adv_localtion_bottom + "</body>");
            }
        } catch (Exception e) {
            // On any failure this returns "" rather than partial HTML; html is returned only on
            // the success path.
            e.printStackTrace();
            return content;
        }

        return html;

    }


    /**
     * The pattern is greedy and . does not cross line breaks, so on each line it deletes
     * everything from the first <div to the last </div>. Divs that span several lines are left as
     * they are.
     */
    public static String removeDivs(String str) {
        String result;
        Pattern p = Pattern.compile("<div.*</div>");
        Matcher m = p.matcher(str);
        result = m.replaceAll("");
        return result;
    }


    /**
     * Reads the response body as UTF-8, line by line, adding \n after each line, and always
     * disconnects in finally. Returns null if anything throws.
     */
    public static String captureJavascript(String strURL) {
        HttpURLConnection httpConn = null;
        try {
            URL url = new URL(strURL);
            httpConn = (HttpURLConnection) url
                    .openConnection();
            InputStreamReader input = new InputStreamReader(
                    httpConn.getInputStream(), "utf-8");
            BufferedReader bufReader = new BufferedReader(input);
            String line = "";
            StringBuilder contentBuf = new StringBuilder();
            while ((line = bufReader.readLine()) != null) {
                contentBuf.append(line);
                contentBuf.append("\n");
            }
            bufReader.close();
            return contentBuf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
        return null;
    }


    /**
     * Returns null if parsing the fetched text throws.
     */
    public static Document connect(String strURL) {
        Document document = null;
        try {
            document = Jsoup.parse(captureJavascript(strURL));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return document;

    }


    /**
     * Uses the platform default charset and appends \n after every line, including the last one.
     */
    public static String readText(InputStream is) throws Exception {
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        while ((str = bufferedReader.readLine()) != null) {
            buffer.append(str);
            buffer.append("\n");
        }
        return buffer.toString();
    }


    /**
     * ftnrsh holds a comma-separated word list. Example: "a,,b" splits into a, "" and b; the empty
     * entry is skipped. The first word found as a substring shows a dialog and returns false.
     */
    public static boolean check(Context context, String content) {
        ValueDBHelper valueDBHelper = new ValueDBHelper(context);
        String banned = valueDBHelper.getValueByKey("ftnrsh").getValue();
        String[] words = StringUtils.isEmpty(banned) ? new String[0] : banned.split(",");
        for (String str : words) {
            if (str.length() > 0 && content.contains(str)) {
                MsgDialog.show(context, "您填写的内容有非法字符");
                return false;
            }
        }
        return true;
    }


    /**
     * Link of a saved article (T_MyArticle objectId) on the app's server (T_VALUE taskUrl).
     */
    public static String getShareUrl(Context context, String objectId) {
        // Appends the share path and the raw objectId to the stored taskUrl value, without
        // encoding the id.
        return new ValueDBHelper(context).getValueByKey("taskUrl").getValue() + "/wsfxlq/share?objectId=" + objectId;
    }
}
