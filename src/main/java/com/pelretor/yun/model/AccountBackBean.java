/*
 * Wraps a list of records with organization, credit code, contact and remark details; every record
 * field, dates and status included, is a String, so callers compare and parse them as text.
 */
package com.pelretor.yun.model;

import java.util.List;

public class AccountBackBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean {
        public String ApplicationFrom;
        public String CreateDate;
        public String CreatePersonId;
        public String CreditCode;
        public String Id;
        public String Idcode;
        public String OrgName;
        public String RecId;
        public String Remark;
        public String Status;
        public String Tel;
        public String UserealName;

    }
}
