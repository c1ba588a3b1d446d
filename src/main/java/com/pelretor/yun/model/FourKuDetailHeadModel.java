/*
 * Header record combining person, corporation and project attributes with several integer tallies
 * and two lists of Obj1Model entries; QiyeDetailHeadModel carries a list of these as its Data.
 */
package com.pelretor.yun.model;

import com.pelretor.yun.model.home.Obj1Model;

import java.util.List;

public class FourKuDetailHeadModel extends BaseBean {
    public String personnum;
    public String address;
    public String personname;
    /**
     * sex is an int here, while FourDetailDownChildModel stores sex as a String.
     */
    public int sex;
    public String idcard;
    public String corpcode;
    public String corpname;
    /**
     * These tallies are ints, so an unset one reads as 0 rather than null.
     */
    public int bidCount;
    public int ContractCount;
    public int PermitCount;
    public int ChartCount;
    public int BeCompletedCount;
    public String legalman;
    /**
     * Doubles, so an unset total reads as 0.0.
     */
    public double allarea;
    public double allinvest;
    public String buildcorpname;
    public String corpid;
    public String county;
    public String ProjectId;
    public String photo;
    public String prjid;
    public String prjnum;
    public String prjname;
    public String prjpropertyname;
    public Object prjfunctionname;
    public String prjtypename;
    public String specialtytypename;
    public String specialtytypenum;
    public int prjapprovallevelnum;
    public String prjapprovalnum;
    public String AwardDate;
    public String AwardDepart;
    public String CorpID;
    public String econtypename;
    public String edate;
    public String stampnum;
    public String certnum;
    public String guid;
    public String isout;
    public String isLaoWu;
    public String presonCount;
    public String projectCount;
    public String buildcorpcode;
    public List<Obj1Model> obj1;
    public List<Obj1Model> obj2;

}
