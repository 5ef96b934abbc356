/*
 * Holds a city's name and its tel string as a plain bean.
 */
package com.ww.phone.activity.city.entity;

public class City {

	private String name;

	private String tel;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
