/*
 * Response whose Data is a list of DataBean entries, each holding five public string fields; the
 * list stays null until assigned.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class AccountLoginBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean{
        public String UserId;
        public String RealName;
        public String OrgName;
        public String UserImagePath;
        public String UserType;  //用户类别
    }
}
