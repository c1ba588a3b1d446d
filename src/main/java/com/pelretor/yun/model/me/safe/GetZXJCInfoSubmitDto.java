/*
 * Holds a Code, an untyped Data and a ListBean with two lists, one of detail rows and one of
 * person rows, each row tagged by GROUPNUMBER. The row types have the same fields as
 * ZXJCZhuTiBean's nested types, but they are separate classes that are not Serializable, so values
 * must be copied field by field between them.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class GetZXJCInfoSubmitDto extends BaseBean{

    public int Code;
    public ListBean List;
    public Object Data;

    public static class ListBean {
        public List<TBZXJCDETAILSBean> TBZXJCDETAILS;
        public List<TBZXJCPERSONINFOBean> TBZXJCPERSONINFO;

        public static class TBZXJCDETAILSBean {

            public String ADRESS;
            public String DATETIME;
            public int INFOTYPE;
            public String USERNAME;
            public int TYPE;
            public String MARK;
            public String SRC;
            public int GROUPNUMBER;
        }

        public static class TBZXJCPERSONINFOBean {

            public String IDCARD;
            public String USERNAME;
            public String JCDATETIME;
            public String JCADDRESS;
            public int TYPE;
            public int GROUPNUMBER;
        }
    }
}
