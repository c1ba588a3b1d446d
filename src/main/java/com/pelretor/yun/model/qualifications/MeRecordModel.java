/*
 * One record entry holding its two numbers, send time, body and content text, all as Strings.
 */
package com.pelretor.yun.model.qualifications;

import com.pelretor.yun.model.BaseBean;

/**
 * @description： 我的备案
 */
public class MeRecordModel extends BaseBean {

    public String recordNum;
    public String departmentNum;
    public String sendDate;//发送时间
    public String recordBody;
    public String content;//局方报备,政务中心报备

}
