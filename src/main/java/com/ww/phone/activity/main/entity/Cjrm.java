/*
 * Holds one tile: bg and icon are resource ids that WsxmAdapter applies as row background and icon
 * image, and title and desc are its two texts. The constructor sets all four, and the setters
 * allow later change.
 */
package com.ww.phone.activity.main.entity;

public class Cjrm {

	private int bg;

	private int icon;

	private String title;

	private String desc;

	public Cjrm(int bg, int icon, String title, String desc) {
		this.bg = bg;
		this.icon = icon;
		this.title = title;
		this.desc = desc;
	}

	public int getBg() {
		return bg;
	}

	public void setBg(int bg) {
		this.bg = bg;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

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
}
