/*
 * Holds detail rows and person rows as two top-level lists, each row tagged by GROUPNUMBER.
 * GetZXJCInfoSubmitDto wraps the same field sets inside a ListBean, but its row classes are
 * distinct and not Serializable, so rows move between the two by field copy.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ZXJCZhuTiBean extends BaseBean {

    public List<TBZXJCDETAILSBean> TBZXJCDETAILS;
    public List<TBZXJCPERSONINFOBean> TBZXJCPERSONINFO;

    public static class TBZXJCDETAILSBean implements Serializable{

        public String ADRESS;
        public String DATETIME;
        public int INFOTYPE;
        public String USERNAME;
        public int TYPE;
        public String MARK;
        public String SRC;
        public int GROUPNUMBER;
    }

    public static class TBZXJCPERSONINFOBean implements Serializable{

        public String IDCARD;
        public String USERNAME;
        public String JCDATETIME;
        public String JCADDRESS;
        public int TYPE;
        public int GROUPNUMBER;
    }
}
