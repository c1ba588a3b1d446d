/*
 * Response carrying a list of DataBean entries, each a code string, a name string and an int
 * XZQDMTYPE.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class AddrBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean {
        public String XZQDMNUM;
        public String XZQDMNAME;
        public int XZQDMTYPE;
    }
}
