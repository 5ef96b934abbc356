/*
 * Bmob record pairing a pointer to a T_User with an image string.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_F extends BmobObject {

	private T_User user;

	private String image;

	public T_User getUser() {
		return user;
	}

	public void setUser(T_User user) {
		this.user = user;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
