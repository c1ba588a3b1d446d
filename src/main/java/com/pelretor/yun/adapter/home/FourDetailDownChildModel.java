/*
 * Plain serializable record of one row in a paged detail list, with every value held as a string
 * and no behaviour of its own. Its fields cover project, company, person, contract, tender and
 * certificate attributes, and any field that is not set stays null. Because it is Serializable, a
 * row can be put in an Intent extra or a Bundle.
 */
package com.pelretor.yun.adapter.home;

import java.io.Serializable;

public class FourDetailDownChildModel implements Serializable {
    public String Area;
    public String BargainBDate;
    public String ConsCorp;
    public String ConsCorpName;
    /**
     * ContractMoney and contractmoney differ only in case and are two separate fields in Java.
     */
    public String ContractMoney;
    public String Indexs;
    public String SuperCorpName;
    public String aptitudekindname;
    public String buildcorpname;
    public String builderlicencenum;
    public String censorcorpid;
    public String censorcorpname;
    public String censoredate;
    public String certid;
    public String certnum;
    public String certtypenum;
    public String contractdate;
    public String contractmoney;
    public String contractorcorpname;
    public String contracttypename;
    public String corpid;
    public String corpname;
    public String county;
    public String designcorpcounty;
    public String designcorpid;
    public String designcorplegalman;
    public String designcorpname;
    public String econcorpid;
    public String econcorplegalman;
    public String econcorpname;
    public String econcropcounty;
    public String enddate;
    public String factarea;
    public String factcost;
    public String guid;
    public String idcard;
    public String legalman;
    public String mark;
    public String organdate;
    public String organname;
    public String personname;
    public String personnum;
    public String prjfinishnum;
    public String prjid;
    public String prjname;
    public String prjnum;
    public String prjsize;
    public String prjtypename;
    public String prjtypenum;
    public String recordnum;
    public String rowIndex;
    public String sex;
    public String specialtytypename;
    public String stampnum;
    public String tenderclassname;
    public String tendercorpname;
    public String tendermoney2;
    public String tendernum;
    public String tendertypename;
}
