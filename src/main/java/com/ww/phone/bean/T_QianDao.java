package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

/**
 * Bmob record of a date and a user, both plain strings; user here is a String, not a T_User
 * pointer.
 */
public class T_QianDao extends BmobObject {

	private String date;

	private String user;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}
}
