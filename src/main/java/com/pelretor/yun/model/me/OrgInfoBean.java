/*
 * Wraps one organization's registration record in Data. Every field of the nested DataBean is a
 * String, including the registered capital and the dates, so any numeric or date use needs parsing
 * first.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

public class OrgInfoBean extends BaseBean {

    public DataBean Data;

    public static class DataBean {

        public String orgId;//机构标识
        public String legalName;//法定代表人姓名
        public String legalCreditId;//法定代表人身份证号码
        public String orgName;//组织名称
        public String creditCode;//统一社会信用代码
        public String captial;//注册资金
        public String establistDate;//成立日期
        public String officeTel;//联系电话
        public String addr;//办公地址
        public String zipCode;//邮政编码
        public String addTime;//添加时间
    }
}
