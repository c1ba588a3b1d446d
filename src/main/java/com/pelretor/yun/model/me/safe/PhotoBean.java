/*
 * Holds a list of PhotoTypeBean groups, each with a name, ids and its own list of PhotoSrcBean
 * entries.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PhotoBean extends BaseBean{

    /**
     * PhotoType
     */
    public List<PhotoTypeBean> PhotoType;

    public static class PhotoTypeBean implements Serializable{

        public String name;
        public int id;
        public int fbid;
        /**
         * Shares the name PhotoType with the outer field but holds PhotoSrcBean entries, not
         * PhotoTypeBean groups.
         */
        public List<PhotoSrcBean> PhotoType;

        public static class PhotoSrcBean implements Serializable{
            public String src;
            public String username;
            public String datetime;
            public int pid;
            public int type;
            public String remark;
        }
    }


}
