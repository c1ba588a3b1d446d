/*
 * Response with an int Total and a Data list of Serializable DataBean records made of strings plus
 * one boxed status flag.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class AuthListBean extends BaseBean {

    public int Total;
    public List<DataBean> Data;

    public static class DataBean implements Serializable{

        /**
         * A boxed Boolean with three states, null, true or false; unboxing it into a boolean
         * throws NullPointerException when it is null.
         */
        public Boolean AuthenticationStatus;
        public String Id;
        public String OrderNo;
        public String UserId;
        public String RealName;
        public String IdType;
        public String IdCode;
        /**
         * Text here, whereas AuthBean uses an int for the same key.
         */
        public String ProcessStep;
        public String ProcessInfo;
        public String ProcessDesc;
        public String BackIdPhotoPath;
        public String FontIdPhotoPath;
        public String CertifiedVideoPath;
        public String CertifiedPhotoPath;
        public String CreateTime;
        public String CreditCode;
        public String OrgName;
        public String UserRealName;
    }
}
