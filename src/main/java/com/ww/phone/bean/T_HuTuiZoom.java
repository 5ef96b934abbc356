/*
 * Bmob record attached to one T_User, holding fbcs and bgcs counts and an endDate string. The
 * accessors are plain reads and writes.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_HuTuiZoom extends BmobObject {

	private T_User user;// 用户

	/**
	 * fbcs is an Integer and may be null, while bgcs is an int and reads 0 when unset.
	 */
	private Integer fbcs;

	private int bgcs;

	private String endDate;

	public T_User getUser() {
		return user;
	}

	public void setUser(T_User user) {
		this.user = user;
	}

	public Integer getFbcs() {
		return fbcs;
	}

	public void setFbcs(Integer fbcs) {
		this.fbcs = fbcs;
	}

	public int getBgcs() {
		return bgcs;
	}

	public void setBgcs(int bgcs) {
		this.bgcs = bgcs;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
