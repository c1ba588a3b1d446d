/*
 * Page of PledgeItemBean rows with total, page index, page size and page count; PledgeItemBean
 * sits beside DataBean rather than inside it.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class PledgeCertificateBean extends BaseBean {

    public DataBean Data;

    public static class DataBean {
        public int Total;
        public int PageIndex;
        public int PageSize;
        public int Pages;
        public List<PledgeItemBean> List;


    }

    /**
     * Every row field is a String, dates and status numbers included, so numeric or date
     * comparisons need parsing first.
     */
    public static class PledgeItemBean {
        public String Managedepdate;
        public String KaoqinStatusNum;
        public String statusnum;
        public String edate;
        public String dutytypename;
        public String idcard;
        public String personname;
        public String corpname;
        public String prjname;
        public String prjnum;
        public String createdate;

    }

}
