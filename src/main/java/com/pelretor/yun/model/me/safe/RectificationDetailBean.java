/*
 * Holds a Code, an untyped Data and a ListBean of five typed lists, with no behavior. Its nested
 * classes share names with those in RectificationDetailsBean, but they have different fields and
 * are not Serializable, so the two types are not interchangeable. TBZXJCWTINFOBean and
 * TBZXJCDETAILSBean both carry ZXJCXQID, MARK, DATETIME and USERNAME.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class RectificationDetailBean extends BaseBean {
    /**
     * Code
     */
    public int Code;
    /**
     * Data
     */
    public Object Data;
    /**
     * List
     */
    public ListBean List;

    public static class ListBean {
        public List<TBZXJCHFINFOBean> TBZXJCHFINFO;
        public List<TBZXJCINFOJILUBean> TBZXJCINFOJILU;
        public List<TBZXJCWTINFOBean> TBZXJCWTINFO;
        public List<TBZXJCDETAILSBean> TBZXJCDETAILS;
        /**
         * Typed by TBZXJCINFOBean, whereas the field of the same name in RectificationDetailsBean
         * holds TBZXJCWTINFOBean rows.
         */
        public List<TBZXJCINFOBean> TBZXJCINFO;

        public static class TBZXJCHFINFOBean {
        }

        public static class TBZXJCINFOJILUBean {
        }

        /**
         * Carries ZXJCXQID, the same key name that DetailsBean and TBZXJCDETAILSBean use.
         */
        public static class TBZXJCWTINFOBean {
            /**
             * MARK
             */
            public String MARK;
            /**
             * DATETIME
             */
            public String DATETIME;
            /**
             * USERNAME
             */
            public String USERNAME;
            /**
             * ZXJCXQID
             */
            public int ZXJCXQID;

        }

        /**
         * Compared with DetailsBean, this type adds ADRESS, GROUPNAME and GROUPNUMBER, spells SRC
         * in upper case and lacks resId, so converting between the two needs explicit field
         * copying.
         */
        public static class TBZXJCDETAILSBean {
            /**
             * MARK
             */
            public String MARK;
            /**
             * SRC
             */
            public String SRC;
            /**
             * ADRESS
             */
            public String ADRESS;
            /**
             * TYPE
             */
            public int TYPE;
            /**
             * FBNAME
             */
            public String FBNAME;
            /**
             * USERNAME
             */
            public String USERNAME;
            /**
             * FBID
             */
            public int FBID;
            /**
             * INFOTYPE
             */
            public int INFOTYPE;
            /**
             * DATETIME
             */
            public String DATETIME;
            /**
             * ZXJCXQID
             */
            public int ZXJCXQID;
            /**
             * FJID
             */
            public int FJID;
            /**
             * GROUPNAME is an int, the same type as GROUPNUMBER below it.
             */
            public int GROUPNAME;
            public int GROUPNUMBER;
        }

        /**
         * Each of the RDMANAGEDEP name, mark, date and NUSERNAME fields, and RDSTAUSNUM, has a
         * JDRD-prefixed twin here. The two sets are separate fields, and nothing keeps them in
         * step. RDSTAUSNUM is an int here but a String in RectificationDetailsBean's
         * TBZXJCINFOJILUBean.
         */
        public static class TBZXJCINFOBean {
            /**
             * XMNUM
             */
            public String XMNUM;
            /**
             * RDMANAGEDEPNAME
             */
            public String RDMANAGEDEPNAME;
            /**
             * RDMANAGEDEPMARK
             */
            public String RDMANAGEDEPMARK;
            /**
             * RDMANAGEDEPDATE
             */
            public String RDMANAGEDEPDATE;
            /**
             * RDSTAUSNUM
             */
            public int RDSTAUSNUM;
            /**
             * JDRDMANAGEDEPDATE
             */
            public String JDRDMANAGEDEPDATE;
            /**
             * JDRDMANAGEDEPNAME
             */
            public String JDRDMANAGEDEPNAME;
            /**
             * JDRDMANAGEDEPMARK
             */
            public String JDRDMANAGEDEPMARK;
            /**
             * RDMANAGEDEPNUSERNAME
             */
            public String RDMANAGEDEPNUSERNAME;
            /**
             * JSNAME
             */
            public String JSNAME;
            /**
             * ZXJCID
             */
            public int ZXJCID;
            /**
             * JDRDSTAUSNUM
             */
            public int JDRDSTAUSNUM;
            /**
             * XMNAME
             */
            public String XMNAME;
            /**
             * JDRDMANAGEDEPNUSERNAME
             */
            public String JDRDMANAGEDEPNUSERNAME;
        }

    }
}
