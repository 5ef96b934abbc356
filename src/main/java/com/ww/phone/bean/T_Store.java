package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

/**
 * Bmob record with title, image, gzh, source, type, url and time strings, an int px, and the owner
 * as a userId string. px is primitive here, so it is 0 when never set, unlike the Integer px in
 * T_Moudel, T_Slide and T_WXQ. time is held as text, not as a date type.
 */
public class T_Store extends BmobObject {

	private String title;

	private String image;

	private String gzh;

	private String source;

	private String type;

	private String url;

	private String time;

	private int px;

	private String userId;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getGzh() {
		return gzh;
	}

	public void setGzh(String gzh) {
		this.gzh = gzh;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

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

	public int getPx() {
		return px;
	}

	public void setPx(int px) {
		this.px = px;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
