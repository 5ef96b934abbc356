package com.ww.phone.activity.ranking.entity;

public class AllStatus {
    private int count;
    private int sumYdcs;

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
}
