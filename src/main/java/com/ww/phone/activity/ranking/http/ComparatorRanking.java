package com.ww.phone.activity.ranking.http;

import com.ww.phone.activity.ranking.entity.Ranking;

import java.util.Comparator;

/**
 * 排序类
 */
public class ComparatorRanking implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {// 实现接口中的方法
        // 强制转换
        Ranking p1 = (Ranking) object1;
        Ranking p2 = (Ranking) object2;
        return new Double(p2.getAvgYdcs()).compareTo(new Double(p1.getAvgYdcs()));
    }
}
