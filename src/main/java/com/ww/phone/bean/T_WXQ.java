/*
 * Bmob record for one group entry. WxqAdapter shows its title, desc and image, and
 * WxqMyListActivity queries it by its user pointer against the signed-in user. It also stores wxh,
 * status, jbyy, cs and hy as strings, and jbr as a second T_User pointer separate from user. px is
 * an Integer that is null when unset. WxqAdapter checks image with StringUtils.isNotEmpty before
 * displaying it, so image may be left empty.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_WXQ extends BmobObject {

	private String title;

	private String desc;

	private String image;

	private String wxh;

	private String status;

	private String jbyy;

	private T_User jbr;

	private T_User user;

	private String cs;

	private String hy;

	private Integer px;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getWxh() {
		return wxh;
	}

	public void setWxh(String wxh) {
		this.wxh = wxh;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getJbyy() {
		return jbyy;
	}

	public void setJbyy(String jbyy) {
		this.jbyy = jbyy;
	}

	public T_User getJbr() {
		return jbr;
	}

	public void setJbr(T_User jbr) {
		this.jbr = jbr;
	}

	public T_User getUser() {
		return user;
	}

	public void setUser(T_User user) {
		this.user = user;
	}

	public String getCs() {
		return cs;
	}

	public void setCs(String cs) {
		this.cs = cs;
	}

	public String getHy() {
		return hy;
	}

	public void setHy(String hy) {
		this.hy = hy;
	}

	public Integer getPx() {
		return px;
	}

	public void setPx(Integer px) {
		this.px = px;
	}
}
