/*
 * Response holding one DataBean with city, county and combined region codes paired with their
 * names, plus an id, a creator, a time and a position. All fields are strings, so numeric codes
 * keep any leading zeros.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

public class ApplyMessageBean extends BaseBean {

    public DataBean Data;

    public static class DataBean{
        public String CITYNUM;//市级行政区划代码
        public String CITYNAME;//市级行政区划名称
        public String COUNTYNUM;//区县级行政区划代码
        public String COUNTYNAME;//区县级行政区划名称
        public String XZQDMNUM;//行政区划代码
        public String XZQDMNAME;//行政区划名称
        public String JGJB;//机构级别
        public String Id;
        public String CreatorId;
        public String CreateTime;
        public String UserName;//单位名称
        public String Postion;//要申请的职位
    }
}
