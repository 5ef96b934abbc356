/*
 * Bmob record pairing a key with a value, plus open, img, desc and size fields. Every field is a
 * String, including open and size, so any flag or numeric meaning must be parsed by whoever reads
 * them.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_VALUE extends BmobObject {

	private String key;

	private String value;

	private String open;

	private String img;

	private String desc;

	private String size;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getOpen() {
		return open;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
