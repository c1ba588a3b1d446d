package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;

public class BacklogBean extends BaseBean {


    /**
     * Data : {"Id":"2c895608-d9ef-4ec3-86f0-5214e4680bf4","TaskName":"sa","CorpName":"sdas","ApplyGuid":"sdas","Mobile":"dasda","Status":"3","PersonName":"dasdsa","IdNumber":"dasda","Remark":"sdasdsa"}
     */

    public DataBean Data;

    /**
     * Serializable with only String fields, so it can be serialized as is.
     */
    public static class DataBean implements Serializable {
        /**
         * Id : 2c895608-d9ef-4ec3-86f0-5214e4680bf4
         * TaskName : sa
         * CorpName : sdas
         * ApplyGuid : sdas
         * Mobile : dasda
         * Status : 3
         * PersonName : dasdsa
         * IdNumber : dasda
         * Remark : sdasdsa
         */

        public String Id;
        public String TaskName;
        public String CorpName;
        public String ApplyGuid;
        public String Mobile;
        /**
         * Status is text; the sample holds "3", so compare against strings, not numbers.
         */
        public String Status;
        public String PersonName;
        public String IdNumber;
        public String Remark;
    }
}
