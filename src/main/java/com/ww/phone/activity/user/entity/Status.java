/*
 * Plain holder for a type string and two int counts, fxcs and wzsl; getters and setters only.
 */
package com.ww.phone.activity.user.entity;

public class Status {

	private String type;

	private int fxcs;

	private int wzsl;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getFxcs() {
		return fxcs;
	}

	public void setFxcs(int fxcs) {
		this.fxcs = fxcs;
	}

	public int getWzsl() {
		return wzsl;
	}

	public void setWzsl(int wzsl) {
		this.wzsl = wzsl;
	}
}
