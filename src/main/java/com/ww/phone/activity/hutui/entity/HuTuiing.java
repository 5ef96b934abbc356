/*
 * Plain data holder for one user's promotion summary: identity and profile strings plus the total
 * exposure count, the advert count and the daily average. It has only getters and setters with no
 * checks or derived values.
 */
package com.ww.phone.activity.hutui.entity;

public class HuTuiing {
    private String userNick;
    private String userPhoto;
    private String userId;
    /**
     * Registration time is kept as a string, in whatever format the caller supplies.
     */
    private String zcsj;
    private int sumYdcs;//累计曝光次数
    private int count;//累计广告次数
    /**
     * Stored as given; nothing here derives it from sumYdcs or count.
     */
    private int avgYdcs;//日均曝光次数
    private String userEwm,userJj,wxh;

    public int getAvgYdcs() {
        return avgYdcs;
    }

    public void setAvgYdcs(int avgYdcs) {
        this.avgYdcs = avgYdcs;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSumYdcs() {
        return sumYdcs;
    }

    public void setSumYdcs(int sumYdcs) {
        this.sumYdcs = sumYdcs;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public String getUserJj() {
        return userJj;
    }

    public void setUserJj(String userJj) {
        this.userJj = userJj;
    }

    public String getUserEwm() {
        return userEwm;
    }

    public void setUserEwm(String userEwm) {
        this.userEwm = userEwm;
    }

    public String getWxh() {
        return wxh;
    }

    public void setWxh(String wxh) {
        this.wxh = wxh;
    }
}
