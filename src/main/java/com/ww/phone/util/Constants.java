/*
 * App-wide constants: the module keys that AdvUtils.checUser compares against, a share folder on
 * external storage that is created when the class loads, the news category list, and the builder
 * for upload object URLs.
 */
package com.ww.phone.util;

import android.os.Environment;

import com.ww.core.util.TimeUtils;
import com.ww.phone.activity.main.entity.NewsClassify;

import java.io.File;
import java.util.ArrayList;

/**
 * 常量
 */
public class Constants {
	public static final boolean DEBUG = false;

	public static final String YJJH = "2099-01-01";
	public static final String DEFAULT_PSW = "<DEFAULT_PASSWORD>";

	public static final String sq = "sq";
	public static final String pljf = "pljf";
	public static final String wxjt = "wxjt";
	public static final String fxtg = "fxtg";
	public static final String wxq = "wxq";
	public static final String adv = "adv";
	public static final String PUSH_ADMIN = "admin";

	public static final String DESCRIPTOR = "com.umeng.share";
	public static final String PATH = Environment.getExternalStorageDirectory()
			+ "/com.ww.share/";
	static {

		// Runs once when the class loads; mkdirs also creates any missing parent folders, and its
		// result is ignored.
		File f = new File(PATH);
		if (!f.exists())
			f.mkdirs();
	}

	/**
	 * Not final; getObjectName reads it on every call.
	 */
	public static String ossUrl = "https://files.example/";
 

	/**
	 * 分类
	 */
	public static ArrayList<NewsClassify> getData() {

		ArrayList<NewsClassify> newsClassify = new ArrayList<NewsClassify>();
		String[] str = new String[] { "推荐", "情感", "搞笑", "育儿", "养生", "社会", "职场" };
		for (int i = 0; i < str.length; i++) {
			NewsClassify classify = new NewsClassify();
			// Ids run from 0 to 6 and match each title's position in the array.
			classify.setId(i);
			classify.setTitle(str[i]);
			newsClassify.add(classify);
		}
		return newsClassify;
	}

	/**
	 * 获取oss url
	 */
	public static String getObjectName(String path) {
		// Keeps only the file name: a path ending in b.jpg maps to ossUrl, then wstglq/upload/,
		// then TimeUtils.getNowyear(), then /b.jpg.
		return ossUrl + "wstglq/" + "upload/" + TimeUtils.getNowyear() + "/"
				+ new File(path).getName();
	}

}
