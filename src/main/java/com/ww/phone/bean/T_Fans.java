/*
 * Bmob record holding only a pointer to a T_User.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_Fans extends BmobObject {

	private T_User user;

	public T_User getUser() {
		return user;
	}

	public void setUser(T_User user) {
		this.user = user;
	}
}
