/*
 * Bmob record with title, html and vip strings and a px value. px is an Integer, so it is null
 * when unset rather than 0, and code must check for null before unboxing it.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_Moudel extends BmobObject {

	private String title;

	private String html;

	private String vip;

	private Integer px;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public Integer getPx() {
		return px;
	}

	public void setPx(Integer px) {
		this.px = px;
	}
}
