/*
 * Bmob record for a discounted item. It holds a title, tkl, price and coupon strings, xiaoliang
 * and an image file, each behind a plain getter and setter. The prices are kept as strings, so any
 * arithmetic on them needs parsing first.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class T_By_7 extends BmobObject{

	private String xianjia;// 券后价格

	private String title;// 标题

	private String tkl;// 淘口令

	private String yuanjia;// 原价

	private String juan;// 优惠券券面额度

	private String xiaoliang;

	/**
	 * Held as a BmobFile, so an address for display comes from the file object and not from a
	 * plain string.
	 */
	private BmobFile image;// 图片

	public String getXianjia() {
		return xianjia;
	}

	public void setXianjia(String xianjia) {
		this.xianjia = xianjia;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTkl() {
		return tkl;
	}

	public void setTkl(String tkl) {
		this.tkl = tkl;
	}

	public String getYuanjia() {
		return yuanjia;
	}

	public void setYuanjia(String yuanjia) {
		this.yuanjia = yuanjia;
	}

	public String getJuan() {
		return juan;
	}

	public void setJuan(String juan) {
		this.juan = juan;
	}

	public String getXiaoliang() {
		return xiaoliang;
	}

	public void setXiaoliang(String xiaoliang) {
		this.xiaoliang = xiaoliang;
	}

	public BmobFile getImage() {
		return image;
	}

	public void setImage(BmobFile image) {
		this.image = image;
	}

}
