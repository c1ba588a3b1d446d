/*
 * Holds a Code and a DataBean with paging numbers and a Serializable list of ListBean rows, with
 * no behavior. Rows mix typed fields with Object-typed ones, which need runtime type checks before
 * use. Only the nested classes declare Serializable; the outer class does not declare it itself.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SafeListBean extends BaseBean {


    /**
     * Code
     */
    public int Code;
    /**
     * Data
     */
    public DataBean Data;

    public static class DataBean implements Serializable {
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

        /**
         * The numbered SGLHTNAME and JLLHTNAME fields are Object here but String in
         * SafeBasicInfoBean. XMTYPE is an int beside a String XMTYPE2. Copying between these types
         * therefore needs casts or conversions.
         */
        public static class ListBean implements Serializable{
            /**
             * SJZT
             */
            public int SJZT;
            /**
             * NINDEX
             */
            public int NINDEX;

            /**
             * XCSGNUM
             */
            public String XCSGNUM;
            /**
             * XCSGSTATUSNUM
             */
            public int XCSGSTATUSNUM;
            /**
             * DATATYPE
             */
            public int DATATYPE;
            /**
             * JLNAME
             */
            public String JLNAME;
            /**
             * XCSGID
             */
            public int XCSGID;
            /**
             * KPTYPE
             */
            public int KPTYPE;
            /**
             * A double, so fractional scores keep more precision than the float KPSCORE in
             * SafeBasicInfoBean.
             */
            public double KPSCORE;
            public String KPPERSON;
            public String KPDATE;
            /**
             * JGJB
             */
            public String JGJB;
            /**
             * ISKPQX, ISBULU and ISEDITQX are ints rather than booleans, so tests compare them
             * against numeric values.
             */
            public int ISKPQX;
            public int ISBULU;
            public int ISEDITQX;
            /**
             * No range is checked here, so zero and negative values are accepted as they are.
             */
            public int EDITDAY;
            /**
             * TJSCORE, TJTYPE, ZZSCORE and ZZTYPE are Object, so whatever fills them must be
             * checked with instanceof before arithmetic or string use.
             */
            public Object TJSCORE;
            public Object TJTYPE;
            public Object ZZSCORE;
            public Object ZZTYPE;
            /**
             * XMNAME
             */
            public String XMNAME;
            /**
             * SGNAME
             */
            public String SGNAME;
            /**
             * BDNAME
             */
            public String BDNAME;
            /**
             * SGLHTNAME1
             */
            public Object SGLHTNAME1;
            /**
             * SGLHTNAME2
             */
            public Object SGLHTNAME2;
            /**
             * SGLHTNAME3
             */
            public Object SGLHTNAME3;
            /**
             * SGLHTNAME4
             */
            public Object SGLHTNAME4;
            /**
             * JLLHTNAME1
             */
            public Object JLLHTNAME1;
            /**
             * JLLHTNAME2
             */
            public Object JLLHTNAME2;
            /**
             * JLLHTNAME3
             */
            public Object JLLHTNAME3;
            /**
             * JLLHTNAME4
             */
            public Object JLLHTNAME4;
            /**
             * ID
             */
            public int ID;
            /**
             * KPZGNAME
             */
            public String KPZGNAME;
            /**
             * XMTYPE
             */
            public int XMTYPE;
            /**
             * XMTYPE2
             */
            public String XMTYPE2;

        }

    }
}
