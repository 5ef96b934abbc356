/*
 * Flat model for showing one post. It keeps plain values instead of Bmob objects: ids, content,
 * image, the poster's photo, user text and idUser, zan, time, grjj, wxh and ewm. Getters and
 * setters only.
 */
package com.ww.phone.activity.topic.entity;

public class Talk {

	private String id;

	private String content;

	private String image;

	private String photo;

	/**
	 * user and idUser are both plain strings here, not a T_User.
	 */
	private String user;

	private String idUser;

	private int zan;

	/**
	 * Time is kept as text, unparsed.
	 */
	private String time;

	private String grjj;

	private String wxh;

	private String ewm;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getIdUser() {
		return idUser;
	}

	public void setIdUser(String idUser) {
		this.idUser = idUser;
	}

	public int getZan() {
		return zan;
	}

	public void setZan(int zan) {
		this.zan = zan;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getGrjj() {
		return grjj;
	}

	public void setGrjj(String grjj) {
		this.grjj = grjj;
	}

	public String getWxh() {
		return wxh;
	}

	public void setWxh(String wxh) {
		this.wxh = wxh;
	}

	public String getEwm() {
		return ewm;
	}

	public void setEwm(String ewm) {
		this.ewm = ewm;
	}
}
