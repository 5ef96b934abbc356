/*
 * Bmob record that links a T_MyArticle to two users, pusher and user, with a ydcs counter. The
 * accessors are plain reads and writes.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_HuTuiArticle extends BmobObject {

	private T_MyArticle article;

	private T_User pusher;

	private T_User user;

	/**
	 * As a primitive int, ydcs reads 0 when it was never set.
	 */
	private int ydcs;// 阅读次数

	public T_MyArticle getArticle() {
		return article;
	}

	public void setArticle(T_MyArticle article) {
		this.article = article;
	}

	public T_User getPusher() {
		return pusher;
	}

	public void setPusher(T_User pusher) {
		this.pusher = pusher;
	}

	public int getYdcs() {
		return ydcs;
	}

	public void setYdcs(int ydcs) {
		this.ydcs = ydcs;
	}

	public T_User getUser() {
		return user;
	}

	public void setUser(T_User user) {
		this.user = user;
	}
}
