/*
 * Bmob record holding an html string and its owner's userId as a plain string rather than a T_User
 * pointer.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_MyAdv extends BmobObject {

	private String html;

	private String userId;

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
