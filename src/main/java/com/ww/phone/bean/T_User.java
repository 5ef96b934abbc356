/*
 * Extends BmobUser with profile and account fields stored on the same user record. Every accessor
 * is a plain read or write except getGjdx. getGjdx returns gjdx when it is non-empty, otherwise
 * the URL of the ewm file, or an empty string when ewm is null.
 */
package com.ww.phone.bean;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;

import com.ww.core.util.StringUtils;

public class T_User extends BmobUser {

	private BmobFile ewm;

	private Integer sex;

	private String avatar;

	private String nick;

	private String sq;// 授权

	private String wxjt;

	private String desc;// 描述

	private String qq;

	private String black;// 是否拉黑了

	private String xyh;

	/**
	 * point is a primitive int, so a user with no stored value reads 0. sex, wxq and gxrq are
	 * Integers and may be null.
	 */
	private int point;// 美刀

	private String endDate;// 过期时间

	private String fxtg;// 精准分享图

	private String adv;// 是否显示小广告

	private String wxdk;// 是否开启微信打卡

	private String qiandao;// 是否可以签到

	private Integer wxq;

	private String pljf;

	// falls back to the ewm file url when empty
	private String gjdx;

	private Integer gxrq;// 更新的日期

	/**
	 * The field name is VIP in capitals, and setVIP writes to it directly from its parameter vIP.
	 */
	private String VIP;

	private String wxh;

	public Integer getGxrq() {
		return gxrq;
	}

	public void setGxrq(Integer gxrq) {
		this.gxrq = gxrq;
	}

	public String getWxdk() {
		return wxdk;
	}

	public void setWxdk(String wxdk) {
		this.wxdk = wxdk;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public Integer getWxq() {
		return wxq;
	}

	public void setWxq(Integer wxq) {
		this.wxq = wxq;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getQiandao() {
		return qiandao;
	}

	public void setQiandao(String qiandao) {
		this.qiandao = qiandao;
	}

	public String getAdv() {
		return adv;
	}

	public void setAdv(String adv) {
		this.adv = adv;
	}

	public String getFxtg() {
		return fxtg;
	}

	public void setFxtg(String fxtg) {
		this.fxtg = fxtg;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getBlack() {
		return black;
	}

	public void setBlack(String black) {
		this.black = black;
	}

	public String getWxh() {
		return wxh;
	}

	public void setWxh(String wxh) {
		this.wxh = wxh;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * For example, gjdx "" with ewm set returns ewm.getFileUrl(), while gjdx "" with ewm null
	 * returns "". A non-empty gjdx always wins over ewm.
	 */
	public String getGjdx() {
		if (StringUtils.isNotEmpty(gjdx)) {
			return gjdx;
		}
		return ewm != null ? ewm.getFileUrl() : "";
	}

	public void setGjdx(String gjdx) {
		this.gjdx = gjdx;
	}

	public String getSq() {
		return sq;
	}

	public void setSq(String sq) {
		this.sq = sq;
	}

	public String getPljf() {
		return pljf;
	}

	public void setPljf(String pljf) {
		this.pljf = pljf;
	}

	public String getWxjt() {
		return wxjt;
	}

	public void setWxjt(String wxjt) {
		this.wxjt = wxjt;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public String getXyh() {
		return xyh;
	}

	public void setXyh(String xyh) {
		this.xyh = xyh;
	}

	public String getVIP() {
		return VIP;
	}

	public void setVIP(String vIP) {
		VIP = vIP;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}
}
