/*
 * Holds a Code and a DataBean that wraps a list of ListBean rows, as public fields with no
 * behavior.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class ApplyPBean extends BaseBean {

    /**
     * Code
     */
    public int Code;
    /**
     * Data
     */
    public DataBean Data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String JGJB;
            public String PHONE;
            public String Position;
            public String USERNAME;
            public String citynum;
            public String countynum;
            public String XZQDMNAME;
            /**
             * Every ListBean field is a String, so callers that need arithmetic on number-like
             * values such as XZQDMNUM must parse them first.
             */
            public String XZQDMNUM;
            public String cityname;
            public String countyname;
        }

    }


}
