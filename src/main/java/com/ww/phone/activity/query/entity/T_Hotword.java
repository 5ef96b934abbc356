/*
 * Holds a single title string with getter and setter.
 */
package com.ww.phone.activity.query.entity;

public class T_Hotword {

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
