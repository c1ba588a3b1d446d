/*
 * Response whose Data list holds DataBean rows of nine string fields, shaped after the sample in
 * the class comment.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class BacklogListBean extends BaseBean {


    /**
     * Data : [{"Id":"08a75abd-6256-4059-9249-20322cfb05bf","TaskName":"","CorpName":"","ApplyGuid":"","Mobile":"","Status":1,"PersonName":"","IdNumber":"","Remark":""}]
     */

    public List<DataBean> Data;

    /**
     * Not Serializable, unlike BacklogBean.DataBean.
     */
    public static class DataBean {
        /**
         * Id : 08a75abd-6256-4059-9249-20322cfb05bf
         * TaskName :
         * CorpName :
         * ApplyGuid :
         * Mobile :
         * Status : 1
         * PersonName :
         * IdNumber :
         * Remark :
         */

        public String Id;
        public String TaskName;
        public String CorpName;
        public String ApplyGuid;
        public String Mobile;
        /**
         * The sample gives Status as the number 1 while the field is a String, so code reading it
         * compares text such as "1".
         */
        public String Status;
        public String PersonName;
        public String IdNumber;
        public String Remark;
    }
}
