/*
 * Bmob record describing one slide: type, title, content, img and url strings, a needLogin flag,
 * and open and px numbers. needLogin is a primitive boolean, so a record without it reads as
 * false. open and px are boxed, so they read as null when absent and must be null-checked before
 * unboxing.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_Slide extends BmobObject {

	private String type;

	private String title;

	private String content;

	private String img;

	private String url;

	private boolean needLogin;

	private Integer open;

	private Integer px;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isNeedLogin() {
		return needLogin;
	}

	public void setNeedLogin(boolean needLogin) {
		this.needLogin = needLogin;
	}

	public Integer getOpen() {
		return open;
	}

	public void setOpen(Integer open) {
		this.open = open;
	}

	public Integer getPx() {
		return px;
	}

	public void setPx(Integer px) {
		this.px = px;
	}
}
