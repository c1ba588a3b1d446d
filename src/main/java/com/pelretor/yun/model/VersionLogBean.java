/*
 * List of version records with a separate int Total; unlike AppVersionBean, IsNewVersion here is a
 * boolean, so an unset one reads false.
 */
package com.pelretor.yun.model;

import java.util.List;

public class VersionLogBean extends BaseBean {

    public int Total;
    public List<DataBean> Data;

    public static class DataBean {
        public String CreateTime;
        public boolean Deleted;
        public String Id;
        public boolean IsNewVersion;
        public String LastUpdateTime;
        public String OtherRemark;
        public String VersionDownloadUrl;
        public String VersionMD5;
        public String VersionName;
        public String VersionNumber;
        public String VersionRemark;
    }
}
