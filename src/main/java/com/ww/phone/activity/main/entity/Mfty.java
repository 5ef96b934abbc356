/*
 * Holds the three texts of one Mfty row, title, desc and but, which MftyAdapter copies into its
 * three text views.
 */
package com.ww.phone.activity.main.entity;

public class Mfty {

	private String title;

	private String desc;

	private String but;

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

	public String getBut() {
		return but;
	}

	public void setBut(String but) {
		this.but = but;
	}
}
