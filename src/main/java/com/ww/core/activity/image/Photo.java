/*
 * Serializable holder for one picture in the image browser: image is the source handed to the
 * bitmap loader, and name is its label.
 */
package com.ww.core.activity.image;

import java.io.Serializable;

/**
 * PhotoExpolorActivity 显示的一张图片
 */
public class Photo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String image;
	private String name;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
