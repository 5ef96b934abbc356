/*
 * Plain holder with objectId, title, image, url, dqsj and userId as strings and ydcs as an int,
 * one getter and setter each and no other logic.
 */
package com.ww.phone.activity.hutui.entity;

public class HuTuiArticle {

	private String objectId;

	private String title;

	private String image;

	private String url;

	/**
	 * Being a primitive int, ydcs reads 0 until set, never null.
	 */
	private int ydcs;

	private String dqsj;

	private String userId;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getYdcs() {
		return ydcs;
	}

	public void setYdcs(int ydcs) {
		this.ydcs = ydcs;
	}

	public String getDqsj() {
		return dqsj;
	}

	public void setDqsj(String dqsj) {
		this.dqsj = dqsj;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
