package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

/**
 * Bmob record with a status, a versionCode and a versionTag. status and versionCode are primitive
 * ints, so a record missing them reads as 0, not null.
 */
public class T_OPEN extends BmobObject {

	private int status;

	private int versionCode;

	private String versionTag;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionTag() {
		return versionTag;
	}

	public void setVersionTag(String versionTag) {
		this.versionTag = versionTag;
	}
}
