/*
 * Response whose Data list holds project items. DataBean also carries a second group of uppercase
 * fields that share their names with the columns of QualificationMessage, so one item type parses
 * both field sets.
 */
package com.pelretor.yun.model;

import java.util.List;

//项目信息实体类

public class ProjectMessageBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean {
        public String xmdm;
        public String xmmc;
        public String spjdxh;
        public String blzt1;
        public String spsxslbm;
        public String spsxmc;
        public String sxlxmc;
        public String blzt;
        public String blzt11;
        // a qualification's fields, which MyMessageScheduleFragment's qualification page reads
        public String GETCODE;
        public String DONAME;
        public String DODEPAT;
        public String DOSTATUS;
        public String COMMITDATE;
        public String DODATE;
    }
}
