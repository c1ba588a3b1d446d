/*
 * Guide list response. Data is a list of GuideChildModel items, each holding a Code and a Name. In
 * the sample, the name "房屋租赁登记备案" appears under two codes, 241738 and 11705, so Code, not Name,
 * tells items apart. The four further fields use types from the home model package.
 */
package com.pelretor.yun.model.project;

import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.home.AffRemark;
import com.pelretor.yun.model.home.LstAffaircloud;
import com.pelretor.yun.model.home.LstAppAterials;
import com.pelretor.yun.model.home.LstPlanchild;

import java.util.List;

public class GuideModel extends BaseBean {


    /**
     * Data : [{"Code":23856,"Name":"起重机械类别变更"},{"Code":21571,"Name":"建筑施工组织设计局部调整、修改审查"},{"Code":11684,"Name":"建筑施工企业B类安全生产许可证核发"},{"Code":11688,"Name":"施工总承包企业特级资质核准"},{"Code":241738,"Name":"房屋租赁登记备案"},{"Code":11678,"Name":"施工总承包特级资质企业延续"},{"Code":14137,"Name":"住房和城乡建设系统内部干部因私出国（境）审批"},{"Code":24892,"Name":"质量安全监督手续的办理"},{"Code":11694,"Name":"建筑业企业资质认定档案归档受理服务"},{"Code":11675,"Name":"建筑业企业暂定资质延续"},{"Code":11687,"Name":"(建筑业企业)施工总承包工程及特种工程专业承包企业资质核准"},{"Code":11680,"Name":"建筑业企业资质证书变更"},{"Code":26764,"Name":"物业承接查验备案（变更）"},{"Code":11686,"Name":"(建筑业企业)施工劳务承包企业资质核准"},{"Code":26727,"Name":"危房鉴定"},{"Code":11692,"Name":"物业承接查验备案"},{"Code":26753,"Name":"物业撤管/退出备案"},{"Code":26763,"Name":"物业承接查验备案（续发）"},{"Code":11709,"Name":"业主大会备案"},{"Code":11712,"Name":"物业专项维修资金余额核定的提取使用"},{"Code":11699,"Name":"建筑工程质量检测业务备案"},{"Code":11700,"Name":"房地产经纪机构备案"},{"Code":11701,"Name":"房地产估价机构备案申请"},{"Code":11705,"Name":"房屋租赁登记备案"},{"Code":11711,"Name":"物业管理专项维修资金续筹或者更新登记"},{"Code":11696,"Name":"建设行政处罚、行政强制措施"},{"Code":11693,"Name":"建筑工程企业质量行为备案登记（工商注册登记迁移）"},{"Code":26734,"Name":"施工预拌混凝土、砂浆单位质量行为备案"},{"Code":26738,"Name":"建设工程行政罚款申请或者委托非税收入票据自收"}]
     * requestId : null
     * ErrorCode : 0
     * ErrorMsg : null
     * Success : true
     * lstAffaircloud : null
     * lstAppAterials : null
     * affRemark : null
     * lstPlanchild : null
     * TotalRows : 0
     */

    public List<GuideChildModel> Data;
    /**
     * In the sample reply, lstAffaircloud, lstAppAterials, affRemark and lstPlanchild are all null
     * even though Success is true. Code that reads this field or the three after it has to allow
     * null on a good reply.
     */
    public List<LstAffaircloud> lstAffaircloud;
    public AffRemark affRemark;
    public List<LstAppAterials> lstAppAterials;
    public List<LstPlanchild> lstPlanchild;
}
