/*
 * Response listing DataBean rows, each holding an id and a name with province, city and area code
 * strings.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class DepartmentXCXBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean {
        public String Id;
        public String Name;
        public String Province_code;
        public String City_code;
        public String Area_code;
    }
}
