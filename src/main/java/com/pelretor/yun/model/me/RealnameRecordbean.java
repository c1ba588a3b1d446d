/*
 * Shares most field names with AuthListBean.DataBean, but AuthenticationStatus is a String here
 * rather than a Boolean. TZZYAuthStatus is a primitive boolean that defaults to false.
 */
package com.pelretor.yun.model.me;

import java.io.Serializable;

public class RealnameRecordbean implements Serializable {

    public String AuthenticationStatus;
    public String ProcessDesc;  //实名认证驳回原因
    public String CertifiedVideoPath;
    public String RealName;
    public String CreateTime;
    public String BackIdPhotoPath;
    public String UserId;
    public String IdType;
    public String IdCode;
    public String FontIdPhotoPath;
    public String ProcessInfo;
    public String ProcessStep;
    public String OrderNo;
    public String CertifiedPhotoPath;

    public String OrgName;
    public String CreditCode;
    public boolean TZZYAuthStatus;
}
