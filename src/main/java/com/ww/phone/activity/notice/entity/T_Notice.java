/*
 * Extends BmobObject so notices can be read from the backend. userId, content and time have
 * setters, while image and url have only getters, so code here can read them but not set them.
 */
package com.ww.phone.activity.notice.entity;

import cn.bmob.v3.BmobObject;

/**
 * Backend row of a notice: userId is the addressee, "all" for everyone; time is yyyy-MM-dd HH:mm:ss.
 */
public class T_Notice extends BmobObject {
	private String userId, content, image, url, time;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
