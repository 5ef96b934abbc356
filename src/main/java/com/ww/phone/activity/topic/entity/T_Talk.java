/*
 * Bmob table row for one post. It holds the text content, an image string, int zan, int tid and
 * the posting T_User as a pointer. objectId and timestamps come from BmobObject.
 */
package com.ww.phone.activity.topic.entity;

import cn.bmob.v3.BmobObject;
import com.ww.phone.bean.T_User;

public class T_Talk extends BmobObject {

	private String content;

	private String image;

	private int zan;

	private int tid;

	private T_User user;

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

	public int getZan() {
		return zan;
	}

	public void setZan(int zan) {
		this.zan = zan;
	}

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public T_User getUser() {
		return user;
	}

	public void setUser(T_User user) {
		this.user = user;
	}
}
