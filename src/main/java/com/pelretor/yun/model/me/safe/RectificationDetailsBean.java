/*
 * Holds a Code, an untyped Data and a Serializable ListBean of five typed lists, all as public
 * fields with no behavior. Every nested class implements Serializable, but the outer class does
 * not declare it itself. Rows in all four nested types carry ZXJCID as a common int field.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RectificationDetailsBean extends BaseBean {

    public int Code;
    public Object Data;
    public ListBean List;

    public static class ListBean implements Serializable {
        public List<TBZXJCINFOJILUBean> TBZXJCINFOJILU;
        public List<TBZXJCHFINFOBean> TBZXJCHFINFO;
        public List<TBZXJCWTINFOBean> TBZXJCWTINFO;
        public List<TBZXJCDETAILSBean> TBZXJCDETAILS;
        /**
         * Its element type is TBZXJCWTINFOBean, so TBZXJCINFO rows and TBZXJCWTINFO rows share one
         * shape.
         */
        public List<TBZXJCWTINFOBean> TBZXJCINFO;

        public static class TBZXJCINFOJILUBean implements Serializable{
            public String RDMANAGEDEPDATE;
            public String RDMANAGEDEPMARK;
            public String RDMANAGEDEPNUSERNAME;
            /**
             * RDSTAUSNUM is a String here but an int in TBZXJCHFINFOBean and TBZXJCWTINFOBean, so
             * comparing values across them needs a parse.
             */
            public String RDSTAUSNUM;
            public String RDMANAGEDEPNAME;
            public int TYPE;
            public int ZXJCID;
        }

        public static class TBZXJCDETAILSBean implements Serializable {
            public String ADRESS;
            public String DATETIME;
            public int INFOTYPE;
            public String MARK;
            public String SRC;
            public int TYPE;
            public String USERNAME;
            public int ZXJCID;
        }

        /**
         * Like TBZXJCWTINFOBean, it carries XMPRJNAME, XMPRJNUM and ZXJCNAME, and it adds NINDEX,
         * which that class lacks.
         */
        public static class TBZXJCHFINFOBean implements Serializable{

            public String DATETIME;
            public String XMPRJNAME;
            public String MARK;
            public String RDMANAGEDEPDATE;
            public String RDMANAGEDEPNAME;
            public int NINDEX;
            public String RDMANAGEDEPMARK;
            public String RDMANAGEDEPNUSERNAME;
            public String ZXJCNAME;

            public int ZXJCID;
            public int RDSTAUSNUM;
            public String JSNAME;
            public String XMPRJNUM;
            public String USERNAME;
        }

        /**
         * Has both RD-prefixed and JDRD-prefixed status fields, whereas TBZXJCHFINFOBean has only
         * the RD-prefixed ones.
         */
        public static class TBZXJCWTINFOBean implements Serializable {

            public String JDRDMANAGEDEPDATE;
            public String USERNAME;
            public String MARK;
            public String JDRDMANAGEDEPMARK;
            public String RDMANAGEDEPNAME;
            public String JDRDMANAGEDEPNAME;
            public String RDMANAGEDEPNUSERNAME;
            public String DATETIME;
            public String JDRDMANAGEDEPNUSERNAME;
            public String RDMANAGEDEPDATE;
            public String RDMANAGEDEPMARK;
            public String XMPRJNAME;
            public String XMPRJNUM;

            public int ZXJCID;
            public int JDRDSTAUSNUM;
            public int RDSTAUSNUM;
            public String ZXJCNAME;
            public String JSNAME;

        }

    }


}
