/*
 * List of entries each naming an exam type, a year and a batch, all as Strings.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class Query6TypeBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean {
        public String ExamType;
        public String DYear;
        public String Batch;
    }
}
