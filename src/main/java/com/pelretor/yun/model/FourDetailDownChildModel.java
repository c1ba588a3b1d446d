/*
 * Serializable row type held in the paged List of FourDetailDownModel.DataBean; it collects
 * project, corporation, person, certificate, tender and contract attributes side by side, every
 * one a String including dates, amounts and counts, and any field left unset stays null.
 */
package com.pelretor.yun.model;

import java.io.Serializable;

public class FourDetailDownChildModel implements Serializable{

    public String Area;
    public String factEdate;
    public String factBdate;
    public String CostConsultUnit;
    public String prjtypenum;
    public String factarea;
    /**
     * CorpID and the later corpid are separate fields because Java names are case-sensitive; the
     * same holds for ContractMoney and contractmoney, PrjName and prjname, and BuildCorpName and
     * buildcorpname, so code reading one of a pair does not see a value stored in the other.
     */
    public String CorpID;
    public String Indexs;
    public String PrintTime;
    public String PrjName;
    public String ManageDepDate;
    public String SuperCorpName;
    public String SuperCorpId;
    public String BuildCorpName;
    public String ConsCorp;
    public String ConsCorpName;
    public String ConsCorpId;
    public String BargainBDate;
    /**
     * Kept apart from CostConsultUnit; setting one leaves the other unchanged.
     */
    public String CostConsultUnit2;
    public String ContractMoney;
    public String tendercorpid;
    public String censornum;
    public String corpname;
    public String tendermoney2;
    public String corpid;
    public String guid;
    public String tendernum;
    public String designcorpcounty;
    public String legalman;
    public String personname;
    public String censoredate;
    public String agencycorpcode;
    public String datalevel;
    public String econcorpid;
    public String builderlicencenum;
    public String contractorcorpid;
    public String econcorplegalman;
    public String prjnum;
    public String isout;
    public String certnum;
    public String econcropcounty;
    public String buildcorpname;
    public String tendertypename;
    public String designcorplegalman;
    public String stampnum;
    public String county;
    public String econcorpname;
    public String tendercorpname;
    public String kbdate;
    public String prjfinishnum;
    public String certtypenum;
    public String personnum;
    /**
     * rowIndex is a String, so ordering by it compares text, where "10" sorts before "9".
     */
    public String rowIndex;
    public String prjtypename;
    public String prjsize;
    public String prjid;
    public String factcost;
    public String contracttypename;
    public String certid;
    public String contractorcorpname;
    public String persontype;
    public String contractdate;
    public String idcard;
    public String sex;
    public String isLaoWu;
    public String agencycorpname;
    public String aptitudekindname;
    public String censorcorpid;
    public String censorcorpname;
    public String contractmoney;
    public String designcorpid;
    public String designcorpname;
    public String enddate;
    public String mark;
    public String organdate;
    public String organname;
    public String prjname;
    public String recordnum;
    public String specialtytypename;
    public String tenderclassname;
}
