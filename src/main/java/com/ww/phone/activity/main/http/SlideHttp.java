/*
 * Fetches slide data and parses cached article HTML. getList loads open slides from Bmob, replaces
 * the local slide table, and then sends message 0 to the caller's handler, which SlideUtil uses to
 * redraw. getMainList parses the HTML stored under "main_temp" in SharedHelper into T_Article
 * items.
 */
package com.ww.phone.activity.main.http;

import android.content.Context;
import android.os.Handler;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.ww.core.util.Logger;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.TimeUtils;
import com.ww.phone.activity.main.db.SlideDBHelper;
import com.ww.phone.activity.main.entity.Slide;
import com.ww.phone.activity.main.entity.T_Article;
import com.ww.phone.bean.T_Slide;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class SlideHttp {

	public static void getList(final Context activity,final Handler handler){
		BmobQuery<T_Slide> bq = new BmobQuery<T_Slide>();
		// Sorts by px ascending and keeps only rows whose open field is 1.
		bq.order("px");
		bq.addWhereEqualTo("open", 1);
		bq.findObjects(new FindListener<T_Slide>() {

			@Override
			public void done(List<T_Slide> object, BmobException e) {
				if (e == null) {
					List<Slide> list = new ArrayList<Slide>();
					if (object.size() > 0) {
						for (int i = 0; i < object.size(); i++) {
							Slide slide = new Slide();
							T_Slide item = object.get(i);
							slide.setType(item.getType());
							slide.setTitle(item.getTitle());
							slide.setContent(item.getContent());
							slide.setId(item.getObjectId());
							slide.setImage(item.getImg());
							slide.setUrl(item.getUrl());
							// needLogin is stored as the text "true" or "false", and SlideUtil
							// compares against that text.
							slide.setNeedLogin(item.isNeedLogin()+"");
							// Inserting at index 0 reverses the server order, so the stored list
							// runs from the highest px to the lowest.
							list.add(0, slide);
						}
					}
					
					// The table is cleared and refilled only when slides arrived, so an empty
					// result keeps the cached slides.
					if(list.size()>0){
						SlideDBHelper hb = new SlideDBHelper(activity);
						hb.delete();
						new SlideDBHelper(activity).insert(list);
					}
					// The message is sent on success and on failure alike, so the handler always
					// gets a chance to redraw from whatever the table holds.
					handler.sendEmptyMessage(0);
				} else {
					Logger.info(e.getErrorCode() + "-----------------" + e.getMessage());
					handler.sendEmptyMessage(0);
				}
			}
		});	
	}
	
	/**
	 * Returns an empty list when nothing is cached or the "news_lst2" list is missing. Any
	 * malformed li item throws and ends parsing, keeping the earlier items.
	 */
	public static List<T_Article> getMainList(Context activity) {
		List<T_Article> list = new ArrayList<T_Article>();
		SharedHelper hb = new SharedHelper(activity);
		String str = hb.getValue("main_temp");
		try {
			if (str != null) {
				Document doc = Jsoup.parse(str);
				if (doc != null && doc.getElementsByClass("news_lst2").size() > 0) {
					Elements tBody = doc.getElementsByClass("news_lst2").get(0).getElementsByTag("li");
					for (int i = 0; i < tBody.size(); i++) {
						String url = tBody.get(i).getElementsByTag("a").get(0).attr("href");
						String title = tBody.get(i).getElementsByTag("a").get(0).text();
						String time = tBody.get(i).getElementsByClass("s3").get(0).attr("data-lastmodified");
						String gzh = tBody.get(i).getElementsByClass("s2").get(0).attr("data-sourcename");
						String image = "";
						Elements imgss = tBody.get(i).getElementsByTag("img");
						// Joins every image src of the item with commas; for example, two images a
						// and b give "a,b", and an item with no image gives "".
						for (int index = 0; index < imgss.size(); index++) {
							String img = imgss.get(index).attr("src");
							if (index == 0) {
								image = img;
							} else {
								image += "," + img;
							}
						}
						// 再放入集合
						T_Article a = new T_Article();
						a.setImage(image);
						// data-lastmodified holds seconds, so appending "000" makes milliseconds:
						// "1500000000" becomes 1500000000000 before TimeUtils formats it.
						a.setTime(TimeUtils.getdays(Long.parseLong(time + "000")));
						a.setTitle(title);
						a.setUrl(url);
						a.setGzh(gzh);
						list.add(a);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
