/*
 * Network side of the search screens. query parses a search results HTML page into T_Article
 * objects. getHotWord posts to a server whose base URL is read from ValueDBHelper under "taskUrl",
 * and turns the JSON "results" titles into T_Hotword objects. It saves them through
 * HotWordDBHelper and then sends handler a message with what 0 and the list in obj.
 */
package com.ww.phone.activity.query.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ww.core.util.Logger;
import com.ww.core.util.http.HttpClientUtil;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.activity.main.entity.T_Article;
import com.ww.phone.activity.query.db.HotWordDBHelper;
import com.ww.phone.activity.query.entity.T_Hotword;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 搜索页面接口
 * 
 */
public class QueryHttp {

	/**
	 * Returns an empty list for null input or a page without a "pic-list" element. An exception on
	 * one item ends the loop, but the articles already added are still returned.
	 */
	public static List<T_Article> query(String dataStr){
		List<T_Article> list =new ArrayList<T_Article>();
		//解析返回的代码
		try {
			if(dataStr!=null){
				   Document document=Jsoup.parse(dataStr);
				   if(document!=null&&document.getElementsByClass("pic-list").size()>0){
					   // Only the first "pic-list" element is read, and each of its li elements
					   // becomes one article.
					   Elements divs=document.getElementsByClass("pic-list").get(0).getElementsByTag("li");
					   for(int i=0;i<divs.size();i++){
						    //链接地址
						    String url=divs.get(i).getElementsByTag("a").get(0).attr("href");
						    //标题
						    String title=divs.get(i).getElementsByTag("p").get(0).text();
						    //时间
						    String time=divs.get(i).getElementsByClass("s3").get(0).attr("data-lastmodified");
						    //公众号
						    String gzh=divs.get(i).getElementsByClass("s2").get(0).attr("data-sourcename");
						    //图片
						    String image="";
						    Elements imgss=divs.get(i).getElementsByTag("img");
						    for(int index = 0 ; index < imgss.size() ; index++){
						    	String img = imgss.get(index).attr("src");
						    	if(index == 0){
						    		// Keeps the text after the first "url=" in src, so
						    		// "img?url=abc" gives "abc". With no "url=", indexOf gives -1
						    		// and +4 skips the first three characters: "photo.png" becomes
						    		// "to.png".
						    		image = img.substring(img.indexOf("url=")+4, img.length());
						    	} else {
						    		// Later images are appended after commas, so the image field
						    		// holds a comma-separated list.
						    		image = image+","+img.substring(img.indexOf("url=")+4, img.length());
						    	}
						    }
						    
						    T_Article a=new T_Article();
						    a.setImage(image);
						    // The timestamp is in seconds. Appending "000" makes milliseconds, so
						    // "1500000000" becomes 1500000000000, formatted as yyyy-MM-dd in the
						    // device's default time zone.
						    a.setTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time+"000"))));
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
	
	
	

	/**
	 * 搜索热词接口
	 */
	public static void getHotWord(final Activity activity,final Handler handler){
		Map<String, String> map = new HashMap<String, String>();
		ValueDBHelper db=new ValueDBHelper(activity);
		String url=db.getValueByKey("taskUrl").getValue();
		// The request is sent with an empty parameter map.
		HttpClientUtil.post(url+"/wsfxlq/hotword",map, new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					try {
						List<T_Hotword> object = new ArrayList<T_Hotword>();
						JSONArray results = new JSONObject(responseInfo.result).getJSONArray("results");
						for(int i=0;i<results.length();i++){
							T_Hotword h=new T_Hotword();
							h.setTitle(results.getJSONObject(i).getString("title"));
							object.add(h);
						}
						
						HotWordDBHelper db=new HotWordDBHelper(activity);
						// Words are saved before the message is sent, so the handler's database
						// read sees the new list.
						db.insert(object);
						Logger.info(" getHotWord================"+object.size());
						Message m=new Message();
						m.obj=object;
						m.what=0;
						handler.sendMessage(m);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
					
				@Override
				public void onFailure(HttpException error, String msg) {
					
				}
				
			});
	}
}
