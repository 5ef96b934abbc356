/*
 * Bmob record linking a T_User pointer to two strings, imie and type. BmobObject supplies the
 * objectId and timestamps it is stored and queried by.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_By_5 extends BmobObject {

	private String imie;

	private String type;

	private T_User user;

	public String getImie() {
		return imie;
	}

	public void setImie(String imie) {
		this.imie = imie;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public T_User getUser() {
		return user;
	}

	public void setUser(T_User user) {
		this.user = user;
	}
}
