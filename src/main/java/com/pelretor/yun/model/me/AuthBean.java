package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

public class AuthBean extends BaseBean {


    /**
     * Data : {"Id":"string","OrderNo":"string","UserId":"string","RealName":"string","IdType":"string","IdCode":"string","ProcessStep":0,"ProcessInfo":"string","ProcessDesc":"string","BackIdPhotoPath":"string","FontIdPhotoPath":"string","CertifiedVideoPath":"string","CertifiedPhotoPath":"string","VersionNumber":0,"CreateTime":"2019-09-10T10:09:34.581Z","AuthenticationStatus":"string"}
     */

    public DataBean Data;

    public static class DataBean {
        /**
         * Id : string
         * OrderNo : string
         * UserId : string
         * RealName : string
         * IdType : string
         * IdCode : string
         * ProcessStep : 0
         * ProcessInfo : string
         * ProcessDesc : string
         * BackIdPhotoPath : string
         * FontIdPhotoPath : string
         * CertifiedVideoPath : string
         * CertifiedPhotoPath : string
         * VersionNumber : 0
         * CreateTime : 2019-09-10T10:09:34.581Z
         * AuthenticationStatus : string
         */

        public String Id;
        public String OrderNo;
        public String UserId;
        public String RealName;
        public String IdType;
        public String IdCode;
        /**
         * ProcessStep and VersionNumber are ints here, while AuthListBean keeps ProcessStep as a
         * String.
         */
        public int ProcessStep;
        public String ProcessInfo;
        public String ProcessDesc;
        public String BackIdPhotoPath;
        public String FontIdPhotoPath;
        public String CertifiedVideoPath;
        public String CertifiedPhotoPath;
        public int VersionNumber;
        public String CreateTime;
        /**
         * A String here but a Boolean in AuthListBean; convert when moving values between them.
         */
        public String AuthenticationStatus;
    }
}
