/*
 * Response holding one boolean flag in Data, which reads false when not set.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

public class BindStateBean extends BaseBean {

    public DataBean Data;

    public static class DataBean {
        public boolean IsBindWx;
    }
}
