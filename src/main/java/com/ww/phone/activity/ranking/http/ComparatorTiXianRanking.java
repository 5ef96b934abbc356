package com.ww.phone.activity.ranking.http;

import com.ww.phone.activity.ranking.entity.TiXianStatus;

import java.util.Comparator;

/**
 * 排序类
 */
public class ComparatorTiXianRanking implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {// 实现接口中的方法
        // 强制转换
        TiXianStatus p1 = (TiXianStatus) object1;
        TiXianStatus p2 = (TiXianStatus) object2;
        return new Double(p2.getCount()).compareTo(new Double(p1.getCount()));
    }
}
