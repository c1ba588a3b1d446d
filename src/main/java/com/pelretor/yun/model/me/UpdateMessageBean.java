/*
 * Response with one DataBean of four strings; the creation time stays raw text.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

public class UpdateMessageBean extends BaseBean {

    public DataBean Data;

    public static class DataBean{

        public String UserId;      //  用户id
        public String UserName;     //  用户名
        public String UserTel;      //  用户电话
        public String UserCreateTime;  //  用户创建时间
    }
}
