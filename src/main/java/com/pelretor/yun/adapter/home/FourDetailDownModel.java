/*
 * Response wrapper for one page of detail rows, where Data holds the paging figures and the List
 * of rows.
 */
package com.pelretor.yun.adapter.home;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class FourDetailDownModel extends BaseBean {
    public DataBean Data;

    public static class DataBean {
        public int PageIndex;
        public int PageSize;
        public int Total;
        public int Pages;
        public List<FourDetailDownChildModel> List;
    }
}
