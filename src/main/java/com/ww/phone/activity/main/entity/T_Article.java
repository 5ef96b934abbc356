/*
 * Holds one article for ArticleAdapter, which shows title, gzh, time and the first entry of image,
 * a possibly comma-joined list; objectId, px, type and url are not read by the adapter.
 */
package com.ww.phone.activity.main.entity;

public class T_Article {

	private String title;

	private String gzh;

	private String image;

	private String objectId;

	/**
	 * px is the only int field, so it reads 0 until set.
	 */
	private int px;

	private String time;

	private String type;

	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGzh() {
		return gzh;
	}

	public void setGzh(String gzh) {
		this.gzh = gzh;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public int getPx() {
		return px;
	}

	public void setPx(int px) {
		this.px = px;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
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
}
