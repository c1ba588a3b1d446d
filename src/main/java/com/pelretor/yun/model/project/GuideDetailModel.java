/*
 * Detail response for a single guide item. Data holds one DataBeanDetail whose fields carry the
 * same names as the JSON keys in the sample above, from the department and type labels through the
 * description, time limits and form references. Only ID is numeric.
 */
package com.pelretor.yun.model.project;

import com.pelretor.yun.model.BaseBean;

public class GuideDetailModel extends BaseBean {

    /**
     * Msg : success
     * ErrorCode : 0
     * Success : true
     * Data : {"ID":11665,"Department":"合肥市住房和城乡建设局","IssueType":"行政确认","IssueClass":"备案核准","PhaseType":"(建筑业企业)施工总承包工程及特种工程专业承包企业资质核准","IssueName":"建设项目报建","IssueDescription":"承接建设工程的企业和个人必须在建设行政主管部门申请行政许可。建设项目报建是“承接工程”的前置条件，建设单位必须在发包或开工建设前申请建设项目报建表。市住房和城乡建设部门核发建筑业企业建设项目报建表，注册建造\u201c设计师\u201d学习或办理注册手续必须获取建设项目报建表。此审批事项合同金额1000万元以上或建筑面积3000平方米以上的建设项目。","Website":"","LegalLimitOfTime":"8小时","CommitmentTime":"合肥市7天，其他市级县(市)级、区8天（不含材料补正时间）","DeclarationFormPatch":"","ApplicationFormPatch":"","FlowChartPatch":"","GuideText":"","DealForm":""}
     */

    public DataBeanDetail Data;

    /**
     * ID is the only int field. LegalLimitOfTime and CommitmentTime are free text with units in
     * the sample, such as "8小时", so they cannot be read as plain numbers.
     */
    public static class DataBeanDetail {
        /**
         * ID : 11665
         * Department : 合肥市住房和城乡建设局
         * IssueType : 行政确认
         * IssueClass : 备案核准
         * PhaseType : (建筑业企业)施工总承包工程及特种工程专业承包企业资质核准
         * IssueName : 建设项目报建
         * IssueDescription : 承接建设工程的企业和个人必须在建设行政主管部门申请行政许可。建设项目报建是“承接工程”的前置条件，建设单位必须在发包或开工建设前申请建设项目报建表。市住房和城乡建设部门核发建筑业企业建设项目报建表，注册建造“设计师”学习或办理注册手续必须获取建设项目报建表。此审批事项合同金额1000万元以上或建筑面积3000平方米以上的建设项目。
         * Website :
         * LegalLimitOfTime : 8小时
         * CommitmentTime : 合肥市7天，其他市级县(市)级、区8天（不含材料补正时间）
         * DeclarationFormPatch :
         * ApplicationFormPatch :
         * FlowChartPatch :
         * GuideText :
         * DealForm :
         */

        public int ID;
        public String Department;
        public String IssueType;
        public String IssueClass;
        public String PhaseType;
        public String IssueName;
        public String IssueDescription;
        /**
         * In the sample, Website, the three *Patch fields, GuideText and DealForm are all empty
         * strings while Success is true, so display code can receive blank values here.
         */
        public String Website;
        public String LegalLimitOfTime;
        public String CommitmentTime;
        public String DeclarationFormPatch;
        public String ApplicationFormPatch;
        public String FlowChartPatch;
        public String GuideText;
        public String DealForm;
    }
}
