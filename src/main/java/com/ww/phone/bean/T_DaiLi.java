/*
 * Bmob record that ties one T_User to zfb, shjg, a money amount, an apk file and a num count. The
 * accessors only read and write these fields.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class T_DaiLi extends BmobObject {

	private T_User user;// 自己

	private String zfb;// 支付宝账号

	private String shjg;// 审核结果

	/**
	 * money is a primitive double, so an unset value reads back as 0.0. num is an Integer and can
	 * be null.
	 */
	private double money;

	private BmobFile apk;

	private Integer num;

	public T_User getUser() {
		return user;
	}

	public void setUser(T_User user) {
		this.user = user;
	}

	public String getZfb() {
		return zfb;
	}

	public void setZfb(String zfb) {
		this.zfb = zfb;
	}

	public String getShjg() {
		return shjg;
	}

	public void setShjg(String shjg) {
		this.shjg = shjg;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public BmobFile getApk() {
		return apk;
	}

	public void setApk(BmobFile apk) {
		this.apk = apk;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}
}
