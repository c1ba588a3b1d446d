/*
 * Response with a list of DataBean rows, each holding a region name and code, JGJB, and lowercase
 * citynum and countynum strings.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class DepartmentInfoBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean {
        public String XZQDMNAME;
        public String XZQDMNUM;
        public String JGJB;
        public String citynum;
        public String countynum;
    }
}
