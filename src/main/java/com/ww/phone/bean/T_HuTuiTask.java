/*
 * Bmob record that pairs two users, fqr and cjr, and gives each side its own T_MyArticle. It also
 * holds a zt string and one flag for each side, fqrsffx and cjrsffx. The fields come in fqr/cjr
 * pairs, and the accessors only read and write them.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;

public class T_HuTuiTask extends BmobObject {

	private T_User fqr;

	private T_User cjr;

	private T_MyArticle fqrArticle;//我给人看的文章

	private T_MyArticle cjrArticle;//人给我看的文章

	/**
	 * zt is a free string, and nothing here limits which values it can take.
	 */
	private String zt;// 状态

	private String fqrsffx;

	private String cjrsffx;

	public T_User getFqr() {
		return fqr;
	}

	public void setFqr(T_User fqr) {
		this.fqr = fqr;
	}

	public T_User getCjr() {
		return cjr;
	}

	public void setCjr(T_User cjr) {
		this.cjr = cjr;
	}

	public T_MyArticle getFqrArticle() {
		return fqrArticle;
	}

	public void setFqrArticle(T_MyArticle fqrArticle) {
		this.fqrArticle = fqrArticle;
	}

	public T_MyArticle getCjrArticle() {
		return cjrArticle;
	}

	public void setCjrArticle(T_MyArticle cjrArticle) {
		this.cjrArticle = cjrArticle;
	}

	public String getZt() {
		return zt;
	}

	public void setZt(String zt) {
		this.zt = zt;
	}

	public String getFqrsffx() {
		return fqrsffx;
	}

	public void setFqrsffx(String fqrsffx) {
		this.fqrsffx = fqrsffx;
	}

	public String getCjrsffx() {
		return cjrsffx;
	}

	public void setCjrsffx(String cjrsffx) {
		this.cjrsffx = cjrsffx;
	}
}
