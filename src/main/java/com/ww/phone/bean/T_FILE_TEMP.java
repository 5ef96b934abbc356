/*
 * Bmob record of three plain strings: a url, a packageName, and a time kept as text rather than as
 * a date type.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_FILE_TEMP extends BmobObject {

	private String url;

	private String time;

	private String packageName;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
