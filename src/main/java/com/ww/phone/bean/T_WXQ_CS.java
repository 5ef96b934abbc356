/*
 * Bmob record with a name, which WxqCsAdapter shows, and an Integer px that is null when unset.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_WXQ_CS extends BmobObject {

	private String name;

	private Integer px;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getPx() {
		return px;
	}

	public void setPx(Integer px) {
		this.px = px;
	}
}
