/*
 * Paged list of request records, extending BaseBean: Total is kept as a String rather than a
 * number, and the records sit in Data.
 */
package com.dorlelix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class AuthRealInfoRequest extends BaseBean{

    public String Total;
    public List<DataBean> Data;

    public static class DataBean implements MultiItemEntity {

        public String UserId;
        public String PersonType;
        public String ImgPaths;
        public int Status;
        public String RejectReason;
        public String CreateTime;
        public String LastUpdateTime;
        public boolean Deleted;
        public String Id;
        public String RequestReason;

        /**
         * Each record carries an integer Status with a RejectReason, and returns item type 0 so
         * all records share one adapter layout.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
