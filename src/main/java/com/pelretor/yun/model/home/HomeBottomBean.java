/*
 * List of entries pairing an int Type with a type name and a String total.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class HomeBottomBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean {
        public int Type;
        public String TypeName;
        public String Total;
    }
}
