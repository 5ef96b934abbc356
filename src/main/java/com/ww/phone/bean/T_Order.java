/*
 * Bmob order record that points at two T_User records, user and daili. It keeps channel, orderId,
 * desc, status, yongjin, endDate and zfqhyrq as strings behind plain accessors.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_Order extends BmobObject {

	private String channel;// 通道

	private T_User user;// 自己

	private String orderId;// 订单号

	private String desc;// 描述

	private String status;// 状态

	private T_User daili;// 代理商

	/**
	 * yongjin is a string, so amounts must be parsed before they are added or compared.
	 */
	private String yongjin;// 佣金

	/**
	 * endDate and zfqhyrq are plain strings, so any date comparison depends on how the writer
	 * formatted them.
	 */
	private String endDate;// 过期时间

	private String zfqhyrq;

	public String getZfqhyrq() {
		return zfqhyrq;
	}

	public void setZfqhyrq(String zfqhyrq) {
		this.zfqhyrq = zfqhyrq;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public T_User getUser() {
		return user;
	}

	public void setUser(T_User user) {
		this.user = user;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public T_User getDaili() {
		return daili;
	}

	public void setDaili(T_User daili) {
		this.daili = daili;
	}

	public String getYongjin() {
		return yongjin;
	}

	public void setYongjin(String yongjin) {
		this.yongjin = yongjin;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

}
