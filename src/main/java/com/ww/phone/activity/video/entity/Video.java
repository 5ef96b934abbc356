/*
 * Plain in-memory holder for one video entry (id, title, image address, url and bfcs), read by
 * VideoAdapter to fill a list row.
 */
package com.ww.phone.activity.video.entity;

public class Video {

	private String id;

	private String title;

	private String image;

	private String url;

	/**
	 * A primitive int, so an entry whose bfcs was never set reads as 0 and its row shows "0次播放".
	 */
	private int bfcs;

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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getBfcs() {
		return bfcs;
	}

	public void setBfcs(int bfcs) {
		this.bfcs = bfcs;
	}
}
