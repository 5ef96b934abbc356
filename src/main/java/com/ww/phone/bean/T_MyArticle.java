/*
 * Bmob record for an article: title, image, h5 and mark strings, a type, a uuid, and a date
 * string. The owner is stored twice, as the userId string and as a T_User pointer, and nothing in
 * this class links the two. ydcs and djcs are Integer rather than int, so an unset value is null
 * and must be checked before unboxing.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class T_MyArticle extends BmobObject {

	private String title;

	private String image;

	private String h5;

	/**
	 * A BmobFile, so the record holds a reference to an uploaded file rather than the markup text
	 * itself.
	 */
	private BmobFile html;

	private String mark;

	private String type;

	private String uuid;

	private String userId;

	private T_User user;

	private Integer ydcs;

	private Integer djcs;

	private String date;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getH5() {
		return h5;
	}

	public void setH5(String h5) {
		this.h5 = h5;
	}

	public BmobFile getHtml() {
		return html;
	}

	public void setHtml(BmobFile html) {
		this.html = html;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public T_User getUser() {
		return user;
	}

	public void setUser(T_User user) {
		this.user = user;
	}

	public Integer getYdcs() {
		return ydcs;
	}

	public void setYdcs(Integer ydcs) {
		this.ydcs = ydcs;
	}

	public Integer getDjcs() {
		return djcs;
	}

	public void setDjcs(Integer djcs) {
		this.djcs = djcs;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
