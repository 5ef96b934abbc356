/*
 * Bmob record carrying a single html string.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_Ewm_Bg extends BmobObject {

	private String html;

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}
}
