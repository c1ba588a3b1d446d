/*
 * Page of MyCertificatesbean entries with page index, page size, page count and total, laid out
 * like FourDetailDownModel.
 */
package com.pelretor.yun.model;

import com.pelretor.yun.model.me.MyCertificatesbean;

import java.util.List;

public class MyCertificatesDetailDownModel extends BaseBean {

    public DataBean Data;

    public static class DataBean {
        public int PageIndex;
        public int PageSize;
        public int Pages;
        public int Total;
        public List<MyCertificatesbean> List;
    }
}
