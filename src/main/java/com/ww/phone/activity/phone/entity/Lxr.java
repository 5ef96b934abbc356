/*
 * Plain holder for one contact row as LXRDBHelper returns it: number, display name and the sfzt
 * value.
 */
package com.ww.phone.activity.phone.entity;

public class Lxr {

	private String nick;

	private String sfzt;

	private String tel;

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getSfzt() {
		return sfzt;
	}

	public void setSfzt(String sfzt) {
		this.sfzt = sfzt;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
