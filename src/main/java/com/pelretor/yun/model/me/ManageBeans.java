/*
 * Response with one Serializable DataBean of fourteen string fields. Unlike ManageBean, it has no
 * organisation, region or role fields and names the phone UserTel.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;

public class ManageBeans extends BaseBean {

    public DataBean Data;

    public static class DataBean implements Serializable {
        public String LastUserRealId;
        public String NickName;
        public String Sex;
        public String Birthday;
        public String UserImagePath;
        public String UserName;
        public String FaceVerify;
        public String RealId;
        public String RealName;
        public String Id;
        public String CreatedTime;
        public String UserTel;
        public String Status;
        public String AccountToken;

    }
}
