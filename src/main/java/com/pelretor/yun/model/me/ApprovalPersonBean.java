/*
 * Response with an int Total and a Data list of entries, each holding an id, a real name and a
 * phone string.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class ApprovalPersonBean extends BaseBean {

    public int Total;
    public List<DataBean>Data;

    public static class DataBean {
        public String Id;
        public String RealName;
        public String Tel;
    }
}
