/*
 * Bmob record that links two T_User references, yqr and byqr, and holds a string flag sflq. Its
 * accessors only read and write these fields.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_By_1 extends BmobObject {

	private T_User yqr;// 邀请人

	private T_User byqr;// 被邀请人

	private String sflq;// 是否领取奖励

	public T_User getYqr() {
		return yqr;
	}

	public void setYqr(T_User yqr) {
		this.yqr = yqr;
	}

	public T_User getByqr() {
		return byqr;
	}

	public void setByqr(T_User byqr) {
		this.byqr = byqr;
	}

	public String getSflq() {
		return sflq;
	}

	public void setSflq(String sflq) {
		this.sflq = sflq;
	}
}
