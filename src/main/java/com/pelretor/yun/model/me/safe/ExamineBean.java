/*
 * Holds a Code, an untyped List and a DataBean, as public fields with no behavior. DataBean
 * carries the paging numbers and a typed list of ListBean rows. The outer List is declared Object,
 * so typed rows are only reachable through Data.List, and anything stored in the outer field needs
 * a runtime type check before use.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class ExamineBean extends BaseBean {
    /**
     * Code
     */
    public int Code;
    /**
     * Data
     */
    public DataBean Data;
    /**
     * List
     */
    public Object List;

    /**
     * Its field named List does not hide the java.util.List type, because Java keeps field names
     * and type names apart, so the declaration compiles as written.
     */
    public static class DataBean {
        /**
         * PageIndex
         */
        public int PageIndex;
        /**
         * PageSize
         */
        public int PageSize;
        /**
         * Total
         */
        public int Total;
        /**
         * Pages
         */
        public int Pages;
        /**
         * List
         */
        public List<ListBean> List;

        public static class ListBean {
            public String CITYNAME;
            public String COUNTYNAME;
            /**
             * NINDEX
             */
            public int NINDEX;
            /**
             * JCDATETIME
             */
            public String JCDATETIME;
            /**
             * JCUSERNAME
             */
            public String JCUSERNAME;
            /**
             * JDRDSTAUSNUM
             */
            public int JDRDSTAUSNUM;
            /**
             * JSNAME
             */
            public String JSNAME;
            /**
             * PRJID
             */
            public int PRJID;
            /**
             * PRJTYPENUM
             */
            public String PRJTYPENUM;
            /**
             * RDSTAUSNUM
             */
            public int RDSTAUSNUM;
            /**
             * SGXK
             */
            public String SGXK;
            /**
             * SGXKNUMS
             */
            public String SGXKNUMS;
            /**
             * ISSGXK is an int, while SGXK and SGXKNUMS beside it are Strings.
             */
            public int ISSGXK;
            /**
             * XMID
             */
            public int XMID;
            /**
             * XMNAME
             */
            public String XMNAME;
            /**
             * XMNUM
             */
            public String XMNUM;
            /**
             * ZXJCID
             */
            public int ZXJCID;
            /**
             * ZXJCNAME
             */
            public String ZXJCNAME;

        }

    }
}
