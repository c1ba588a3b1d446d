/*
 * Holds a list of users, each with a String Id, RealName and Tel, and no behavior.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class ZgUserBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean {
        public String Id;
        public String RealName;
        public String Tel;
    }
}
