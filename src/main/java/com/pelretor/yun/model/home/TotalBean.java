/*
 * Single set of three int counts: users, user organizations and directors.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

public class TotalBean extends BaseBean {

    public DataBean Data;

    public static class DataBean {
        public int UserCount;
        public int UserOrgCount;
        public int DirectorCount;
    }
}
