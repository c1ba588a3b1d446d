/*
 * Page of FourDetailDownChildModel rows together with the page index, page size, page count and
 * total row count.
 */
package com.pelretor.yun.model;

import java.util.List;

public class FourDetailDownModel extends BaseBean {

    public DataBean Data;

    public static class DataBean {
        public int PageIndex;
        public int PageSize;
        public int Pages;
        public int Total;
        public List<FourDetailDownChildModel> List;
    }
}
