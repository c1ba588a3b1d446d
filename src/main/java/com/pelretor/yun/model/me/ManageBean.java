/*
 * Response holding one Serializable DataBean made up mostly of string fields, along with four
 * booleans, three code-and-name pairs and a RoleList list.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ManageBean extends BaseBean {

    public DataBean Data;

    public static class DataBean implements Serializable{

        public String OrgName;
        public String Department;
        public String Position;
        public String Tel;
        public String Sex;
        public String Birthday;
        public String UserImagePath;
        public String Id;
        public String NickName;
        public String AccountToken;
        public String FaceVerify;
        public String RealId;
        public String RealName;
        public String ForeignId;
        public String UserName;
        public String DeptType;
        public String CreatedTime;
        public String Status;
        public String OrgCode;
        /**
         * A boolean here, whereas AuthorState and Status stay strings; unset booleans read false.
         */
        public boolean IsAuthUser;
        public String AuthorState;
        public String DirectorOrgCode;

        public boolean IsRealPersonAuth;//是否实名过
        /**
         * Both default to false, so a bean built without these keys reads false for each.
         */
        public boolean AllowUpdateRealInfo;
        public boolean AllowUpdateAuthInfo;
        public String FontIdPhotoPath;  //身份证正面返回字段
        public String BackIdPhotoPath;  //身份证反面返回字段
        public String CertifiedPhotoPath;   //手持身份证正面照返回字段

        public String LastRealNameAuthTime;


        public String Source;//行政区划名称  如北京市丰台区

        public String DeptTypeName; //部门类别   如勘察设计企业

        public String CCode;        //市级行政区划代码
        public String CCodeName;

        public String PCode;        //省级行政区划代码
        public String PCodeName;

        public String SCode;        //县级行政区划代码
        public String SCodeName;


        /**
         * The field shares its name with the nested type, and it is null, not empty, until
         * assigned.
         */
        public List<RoleList> RoleList;

        /**
         * Must stay Serializable, because DataBean is Serializable and holds a list of these.
         */
        public static class RoleList implements Serializable{
            public String Id;
            public String RoleName;
        }
    }
}
