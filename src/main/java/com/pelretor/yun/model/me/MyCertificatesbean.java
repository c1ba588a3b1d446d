/*
 * Serializable flat holder with no base class; all fields are strings except the int
 * specialtytypenum.
 */
package com.pelretor.yun.model.me;

import java.io.Serializable;

public class MyCertificatesbean implements Serializable {
    public String certtype;//岗位代码
    public String certtypename;//岗位名称
    /**
     * An int while the other codes are strings; an unset value reads 0.
     */
    public int specialtytypenum;//专业类别代码
    public String specialtytypename;//专业类别
    public String idcard;//身份证号
    public String photo;//照片
    public String personname;//姓名
    public String organname;//注册单位名称
    /**
     * These dates are kept as raw text, so parse them before comparing.
     */
    public String firstdate;
    public String edate;
    public String bdate;
    public String cityname;
    public String statusnum;
    public String statusname;
    public String corpname;
    public String certid;
    public String CertPDFFileUrl;
    public String CertOFDFileUrl;
}
