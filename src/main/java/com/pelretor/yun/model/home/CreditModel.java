/*
 * Credit response whose Data holds two int counts and two lists, obj1 and obj2, both made of
 * Obj1Model rows.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class CreditModel extends BaseBean {

    public DataBean Data;

    public static class DataBean {
        public int OnlineTotalNum;
        public int TotalSubNum;
        public List<Obj1Model> obj1;
        public List<Obj1Model> obj2;

    }
}
