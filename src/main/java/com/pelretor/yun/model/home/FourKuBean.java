/*
 * List of entries with project, person, credit and enterprise totals, each kept as a String rather
 * than a number.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class FourKuBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean {
        public String projecttotal;
        public String persontotal;
        public String credittotal;
        public String enterprisetotal;
    }
}
