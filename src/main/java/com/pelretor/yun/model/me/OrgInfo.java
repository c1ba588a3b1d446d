/*
 * Response listing DataBean rows, each holding an id plus lowercase snake_case org_name and
 * credit_code strings.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class OrgInfo extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean{
        public String org_name ;//机构名称
        public String Id ;
        public String credit_code ;//信用代码
    }
}
