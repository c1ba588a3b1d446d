/*
 * Holds a Code, an untyped Data and a Serializable ListBean of four lists: corp names, log
 * entries, TBSAFEKPINFO records and review photos. All nested classes implement Serializable and
 * carry no behavior. TBSAFEKPINFOBean holds many flat String fields, and its numbered SGLHTNAME
 * and JLLHTNAME fields are Strings here but Object in SafeListBean.ListBean.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SafeBasicInfoBean extends BaseBean {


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

    public static class ListBean implements Serializable {
        public List<TBFBCORPINFOBean> TBFBCORPINFO;
        public List<TBKPLOGBean> TBKPLOG;
        public List<TBSAFEKPINFOBean> TBSAFEKPINFO;
        public List<TBREVIEWPHOTOINFOBean> TBREVIEWPHOTOINFO;

        public static class TBFBCORPINFOBean implements Serializable{

            public String CORPNAME;
            public int CORPID;
        }

        public static class TBKPLOGBean implements Serializable {

            public String CHKTYPENAME;
            public int DATA_SOURCES;
            public String OPRTYPENAME;
            public String DATATYPENAME;
            public String KPZGBMNAME;
            public String DATE;
            public String USERNAME;
        }

        public static class TBSAFEKPINFOBean implements Serializable{
            /**
             * JLISUPLOAD is a String, not a boolean, so it is tested by comparing values.
             */
            public String JLISUPLOAD;
            public int DJJCNUM;
            public int JGLXNUM;
            public String KPDATE;
            public String KPPERSON;
            /**
             * KPSCORE is a float here but a double in SafeListBean.ListBean. A value copied from
             * here to there widens exactly, but a value copied back can lose precision.
             */
            public float KPSCORE;
            /**
             * YEAR and QUARTER are ints, as are CHKYEAR and CHKQUARTER in TBREVIEWPHOTOINFOBean.
             */
            public int YEAR;
            public int QUARTER;

            public String AZXRATE;
            public String AZXMOUNT;
            public String BDNAME;
            public String JDKPMARK;
            /**
             * FBCORPIDS and FBIDS hold their ids in a single String, not a list, so any handling
             * of one id at a time needs the caller to parse the String.
             */
            public String FBCORPIDS;
            public String FILENAME;
            public String SERFILENAME;
            public String AZXNUM;
            public String JLNAME;
            public String MARK;
            public String HTPRICE;
            public int XCSGID;
            public String FBIDS;
            public String JSNAME;
            public String JSGM;

            public String SGNAME;
            public int SGJDNUM;
            public String STRUCTTYPEID;
            public String XCSGNUM;

            public String SGLHTNAME4;
            public String JLLHTNAME4;
            public String ZCS;
            public String ZDS;
            public int SGID;
            public int XMID;
            public String SGLHTNAME2;
            public String SGLHTNAME3;
            public String JLLHTNAME3;
            public String SGLHTNAME1;
            public String JLLHTNAME2;
            public String JLLHTNAME1;
            public int XMTYPE;

            public String XMDZ;
        }

        public static class TBREVIEWPHOTOINFOBean  implements Serializable {

            public String FBNAME;
            public int CHKQUARTER;
            public int CHKYEAR;
            public int FBID;
            public String SRC;
        }
    }
}
