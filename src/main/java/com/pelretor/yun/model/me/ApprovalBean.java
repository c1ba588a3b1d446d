/*
 * Response with an int Total next to a Data list of DataBean records. Total is a separate field,
 * so it need not equal Data.size().
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class ApprovalBean extends BaseBean {

    public int Total;

    public List<DataBean> Data;

    public static class DataBean {
        public String Id;
        public String CreatorId;
        public int RoleId;
        public String RoleName;
        public String UserName;
        public String Tel;
        public String RealId;
        public String RealName;
        /**
         * Status is a bare int matching the codes in its comment; an unset value reads 0, which
         * none of those codes uses.
         */
        public int Status; //  1 待审核,2审核成功,3审核失败
        public String NickName;
        public String Sex;
        public String Birthday;
        public String CreateTime;
        public String LastModifyTime;
        public String  LastModifyName; //谁审核
        public String  LastModifyTel; //谁审核
        public String  LastModifyId; //谁审核
        public String  LastModifyDescription; //审核说明
        public GgAppyInfo GgAppyInfo;
        public ExamineAppyInfos ExamineAppyInfo;
    }


}
