/*
 * Serializable holder for ZXJCNUM, a user id, lists of photo Strings and GroupInfo entries. Each
 * GroupInfo entry has a GROUPNUMBER, its own photo lists and JCPERSONS rows.
 */
package com.pelretor.yun.model.me.safe;

import java.io.Serializable;
import java.util.List;

public class ZXJCInfoSubmitDto implements Serializable {

    /**
     * ZXJCNUM is an int here but a String in CacheBean, so passing it across needs parsing.
     */
    public int ZXJCNUM;
    public String UserId;
    public List<GroupInfoBean> GroupInfo;
    public List<String> WorkingPlanPhotos;
    public List<String> JCNoticesPhotos;

    public static class GroupInfoBean implements Serializable {

        public int GROUPNUMBER;
        public List<String> JBZPHOTOS;
        public List<JCPERSONSBean> JCPERSONS;
        public List<String> UNDERTAKINGPHOTOS;
        public List<String> XMCQJLZPHOTOS;

        public static class JCPERSONSBean implements Serializable {

            public int TYPE;
            public String PERSONNNAME;
            public String JCDATETIME;
            public String JCADDRESS;
            public String IDCARD;
        }
    }
}
