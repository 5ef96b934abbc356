/*
 * Plain data holder for one entry: user nickname, user photo, a zcsj string and an int count. It
 * has getters and setters only, with no checks.
 */
package com.ww.phone.activity.ranking.entity;

public class TiXianStatus {

	private String userNick;

	private String userPhoto;

	private String zcsj;

	private int count;

	public String getUserNick() {
		return userNick;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	public String getZcsj() {
		return zcsj;
	}

	public void setZcsj(String zcsj) {
		this.zcsj = zcsj;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
