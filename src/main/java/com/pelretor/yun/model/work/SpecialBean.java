/*
 * Data model with public fields: the inherited BaseBean fields plus a Data list, with a nested
 * DataBean whose fields are all strings.
 */
package com.pelretor.yun.model.work;

import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.AuthListBean;

import java.util.List;

public class SpecialBean extends BaseBean{

    /**
     * Elements are AuthListBean.DataBean, not the nested DataBean declared below.
     */
    public List<AuthListBean.DataBean> Data;


    /**
     * Every field is a String, so times, statuses and steps arrive unparsed.
     */
    public static class DataBean {
        public String CreateTime;
        public String Id;
        public String OrderNo;
        public String UserId;
        public String IdType;
        public String RealName;
        public String IdCode;
        public String CreditCode;
        public String CertifiedPhotoPath;
        public String FontIdPhotoPath;
        public String BackIdPhotoPath;
        public String CertifiedVideoPath;
        public String AuthenticationStatus;
        public String OrgName;
        public String ProcessStep;
        public String ProcessDesc;
        public String ProcessInfo;


    }
}
