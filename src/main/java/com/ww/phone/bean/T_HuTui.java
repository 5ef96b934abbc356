/*
 * Bmob record tying a T_User pointer to a T_MyArticle pointer, with endDate held as a plain string
 * rather than a date type.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_HuTui extends BmobObject {

	private T_User user;

	private T_MyArticle article;

	private String endDate;

	public T_User getUser() {
		return user;
	}

	public void setUser(T_User user) {
		this.user = user;
	}

	public T_MyArticle getArticle() {
		return article;
	}

	public void setArticle(T_MyArticle article) {
		this.article = article;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
