/*
 * Response holding a user's role list, with error code, message and success flag.
 */
package com.dorlelix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AppUserRoles {

    public int ErrorCode;
    public String Msg;
    public boolean Success;
    public List<DataBean> Data;

    public static class DataBean implements MultiItemEntity {

        public String Id;
        public String UserId;
        public String RoleId;
        public boolean IsDeleted;
        public String CreateTime;
        public String RoleCode;

        /**
         * Each role entry returns item type 0, so an adapter shows every role with one layout.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
