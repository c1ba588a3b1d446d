/*
 * Response wrapper with one Data object; its Serializable nested DataBean groups six public string
 * fields, each null until assigned.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;

public class AccountFaceIdBean extends BaseBean {

    public DataBean Data;

    public static class DataBean implements Serializable {
        public String orderNo;
        public String faceId;
        public String bizSeqNo;
        public String tikect;
        public String sign;
        public String tempUserId;//  用户编号
    }
}
