/*
 * Standalone holder of the same six strings as GgAppyInfo, plus an IsUpdateTel boolean that
 * defaults to false.
 */
package com.pelretor.yun.model.me;

public class GgMessageBean {

    public String OrgName;
    public String OrgCode;
    public String GgUserId;
    public String GgUserName;//用户名
    public String Department;
    public String Position;//要申请的职位
    public boolean IsUpdateTel;

}
