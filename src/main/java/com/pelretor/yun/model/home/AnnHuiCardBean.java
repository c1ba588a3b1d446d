/*
 * Page of entries, each with corpname, certid, organdate and enddate strings, beside the page
 * index, size, count and total.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class AnnHuiCardBean extends BaseBean {

    public DataBean Data;

    public static class DataBean {
        public int PageIndex;
        public int PageSize;
        public int Pages;
        public int Total;
        public List<DataBeans> List;
    }

    /**
     * DataBeans is the list element; it sits beside DataBean rather than inside it.
     */
    public static class DataBeans{
        public String corpname;
        public String certid;
        public String organdate;
        public String enddate;
    }
}
