/*
 * Turns article data into T_Article lists from two sources: a JSON array of article objects, and
 * an HTML page whose "entries" table holds one article per row. Both methods catch every parse
 * error and return whatever was built so far, never null.
 */
package com.ww.phone.activity.main.http;

import com.ww.core.util.FileUtil;
import com.ww.core.util.Logger;
import com.ww.phone.activity.main.entity.T_Article;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleHttp {
	/**
	 * Expects a JSON array whose objects each carry title, time, gzh, image and url; a missing key
	 * throws and stops the loop, keeping the articles already added. Null content gives an empty
	 * list.
	 */
	public static List<T_Article> query(String content) {
		List<T_Article> list = new ArrayList<T_Article>();
		if (content != null) {
			try {
				JSONArray jsonArray = new JSONArray(content);
				System.out.println(jsonArray.length());
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jo = jsonArray.getJSONObject(i);
					String title = jo.getString("title");
					String time = jo.getString("time");
					String gzh = jo.getString("gzh");
					String image = jo.getString("image");
					String url = jo.getString("url");
					T_Article t = new T_Article();
					t.setGzh(gzh);
					t.setImage(image);
					t.setTime(time);
					t.setTitle(title);
					t.setUrl(url);
					list.add(t);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Reads the first element with class "entries" and treats each of its tr rows as one article.
	 * The first link gives the title and href, the second link gives gzh, and the first img gives
	 * the image. Time is left empty because the page supplies none.
	 */
	public static List<T_Article> list(String content) {
		List<T_Article> list = new ArrayList<T_Article>();
		try {
			Document doc = Jsoup.parse(content);
			
			FileUtil.write("/sdcard/zzzzzz.txt",content);
			if (doc != null && doc.getElementsByClass("entries").size() > 0) {
				Elements tBody = doc.getElementsByClass("entries").get(0)
						.getElementsByTag("tr");
				// The loop runs from the last row to the first, so the list comes out in reverse
				// page order; a row with fewer than two links or no image throws and ends parsing.
				for (int i = tBody.size()-1; i >= 0; i--){
					Element el= tBody.get(i);
						String title = el.getElementsByTag("a").get(0).text();
						String gzh = el.getElementsByTag("a").get(1).text();
						String image = el.getElementsByTag("img").get(0)
								.attr("src");
						String href = el.getElementsByTag("a").get(0)
								.attr("href");
						T_Article a = new T_Article();
						a.setGzh(gzh);
						a.setImage(image);
						a.setTime("");
						a.setTitle(title);
						a.setUrl(href);
						list.add(a);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.info(list.size()+"=====================");
		return list;
	}
}
