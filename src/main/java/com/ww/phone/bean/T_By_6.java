/*
 * Bmob record that holds two strings, moudel and version, behind plain getters and setters.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_By_6 extends BmobObject {

	private String moudel;

	private String version;

	public String getMoudel() {
		return moudel;
	}

	public void setMoudel(String moudel) {
		this.moudel = moudel;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
