/*
 * Plain holder for one slide: id, title, image, type, url, content and needLogin are all strings,
 * each with a getter and setter and no other logic.
 */
package com.ww.phone.activity.main.entity;

public class Slide {

	private String id;

	private String title;

	private String image;

	private String type;

	private String url;

	private String content;

	/**
	 * needLogin is text here, not a boolean as in Moudel, so readers compare its value as a
	 * string.
	 */
	private String needLogin;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNeedLogin() {
		return needLogin;
	}

	public void setNeedLogin(String needLogin) {
		this.needLogin = needLogin;
	}
}
