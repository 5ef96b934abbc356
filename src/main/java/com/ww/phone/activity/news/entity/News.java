/*
 * Holds one news entry. title, desc, image and url are strings that CollegeHttp.getList fills from
 * the fetched page; time is a long that getList leaves at 0 and NewsAdapter does not show.
 */
package com.ww.phone.activity.news.entity;

public class News {

	private String title;

	private String desc;

	private String image;

	private String url;

	private long time;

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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
