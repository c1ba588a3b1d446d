/*
 * Plain holder of six public strings, nested in ApprovalBean.DataBean as GgAppyInfo.
 */
package com.pelretor.yun.model.me;

public class GgAppyInfo {
    public String OrgName;
    public String OrgCode;
    public String GgUserId;
    public String GgUserName;
    public String Department;
    public String Position;
}
