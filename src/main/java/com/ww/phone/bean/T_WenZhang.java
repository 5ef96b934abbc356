/*
 * Bmob record with packageName and user, both plain strings; user here is a String rather than a
 * T_User pointer.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_WenZhang extends BmobObject {

	private String packageName;

	private String user;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}
}
