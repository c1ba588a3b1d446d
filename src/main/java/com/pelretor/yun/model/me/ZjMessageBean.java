/*
 * Response with one DataBean in which Id is an int that reads 0 when unset, while the other ten
 * fields, including CreatedTime, are strings.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

public class ZjMessageBean extends BaseBean {

    public DataBean Data;

    public static class DataBean{
        public int Id;
        public String NickName;
        public String RealId;
        public String RealName;
        public String UserName;
        public String Tel;
        public String Department;
        public String DepartmentId;
        public String Position;
        public String AuthorState;
        public String CreatedTime;
    }
}
