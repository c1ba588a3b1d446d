/*
 * Single version record with download location, checksum, naming and remark text; IsNewVersion is
 * a String here, unlike the boolean of the same name in VersionLogBean.
 */
package com.pelretor.yun.model;

public class AppVersionBean extends BaseBean {

    public DataBean Data;

    public static class DataBean {
        public String CreateTime;
        public boolean Deleted;
        public String Id;
        public String IsNewVersion;
        public String LastUpdateTime;
        public String OtherRemark;
        public String VersionDownloadUrl;
        public String VersionMD5;
        public String VersionName;
        public String VersionNumber;
        public String VersionRemark;
    }
}
