package com.ww.phone.activity.ranking.entity;

public class Ranking {
    private String userId;
    private String userNick;
    private String userPhoto;
    private String zcsj;
    private int avgYdcs;
    private int count;
    private int sumYdcs;
    private String grjj;
    private String ewm;
    private String wxh;

    public String getWxh() {
        return wxh;
    }

    public void setWxh(String wxh) {
        this.wxh = wxh;
    }

    public String getGrjj() {
        return grjj;
    }

    public void setGrjj(String grjj) {
        this.grjj = grjj;
    }

    public String getEwm() {
        return ewm;
    }

    public void setEwm(String ewm) {
        this.ewm = ewm;
    }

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
}
