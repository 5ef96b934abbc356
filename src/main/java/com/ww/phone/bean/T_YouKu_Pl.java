/*
 * Bmob record holding a content string and a pointer to a T_User.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_YouKu_Pl extends BmobObject {

	private T_User user;

	private String content;

	public T_User getUser() {
		return user;
	}

	public void setUser(T_User user) {
		this.user = user;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
