/*
 * Plain holder of nine public strings, nested as ExamineAppyInfo inside ApprovalBean.DataBean.
 */
package com.pelretor.yun.model.me;

public class ExamineAppyInfos {
    public String USERNAME;
    public String COUNTYNUM;
    public String COUNTYNAME;
    public String CITYNUM;
    public String CITYNAME;
    public String JGJB;
    public String XZQDMNUM;
    public String XZQDMNAME;
    public String Postion;
}
