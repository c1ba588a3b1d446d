/*
 * Public-field holder of a user's identity record: ID photo paths, a list of person-type entries,
 * and two auth flags that are Boolean objects, so they can also be null.
 */
package com.dorlelix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AppUserForIdCodeError {

    public String Id;
    public String UserId;
    public String UserNumber;
    public String UserRealName;
    public String FontIdPhotoPath;
    public String BackIdPhotoPath;
    public Boolean IsAuthUser;
    public Boolean IsRealPersonAuth;
    public List<DataBean> PersonTypeList;

    public static class DataBean implements MultiItemEntity {

        public String Id;
        public String UserId;
        public int PersonType;
        public String PersonTypeName;
        public String CreateTime;

        /**
         * Every entry returns item type 0, so a multi-type adapter shows all entries with a single
         * layout.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
