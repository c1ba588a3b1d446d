/*
 * Response holding a list of text and value pairs in Data.
 */
package com.dorlelix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class RealPersonBusType {

    public int ErrorCode;
    public String Msg;
    public boolean Success;
    public ArrayList<DataBean> Data;

    public static class DataBean implements MultiItemEntity {

        public String text;
        public String value;

        /**
         * Each pair returns item type 0, so an adapter shows every pair with one layout.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
