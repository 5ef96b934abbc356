/*
 * Plain holder for one notice: id, content, image, time and url are strings with a getter and
 * setter each. NoticeAdapter reads only content, as HTML, and time.
 */
package com.ww.phone.activity.notice.entity;

public class Notice {

	private String id;

	private String content;

	private String image;

	private String time;

	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
