/*
 * List of serializable records bundling project, corporation, person and date attributes, all as
 * Strings, so any field left unset reads as null.
 */
package com.pelretor.yun.model;

import java.io.Serializable;
import java.util.List;

public class ScanDataBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean implements Serializable{
        public String address;
        public String agencycorpname;
        public String area;
        /**
         * Dates are kept as Strings, so comparing them orders by text and matches chronology only
         * when every value uses the same zero-padded format.
         */
        public String bargainbdate;
        public String bargainedate;
        public String bdate;
        public String buildcorpcode;
        public String buildcorpname;
        public String builderlicencenum;
        public String certid;
        public String consType_materialbz;
        public String consType_transferbz;
        public String conscorpleader;
        public String conscorpname;
        public String consstatusnum;
        public String contractmoney;
        public String corpname;
        public String desingncorpname;
        public String econcorpname;
        public String econtypename;
        public String edate;
        public String enddate;
        public String factcost;
        public String idcard;
        public String legalman;
        public String nationname;
        public String organdate;
        public String personname;
        public String printtime;
        public String prjType_recbz;
        public String prjfinishid;
        public String prjname;
        public String qccorpname;
        public String rowguid;
        public String sexnum;
        public String specialtytypename;
        public String stampnum;
        public String supercorpleader;
        public String supercorpname;
        public String techman;
        public String tendercorpname;
        public String tendermoney2;
        public String tendernum;
        public String tenderresultdate;
        public String zczyname;
        /**
         * From here on, capitalized fields repeat earlier lowercase ones: DesingnCorpName and
         * desingncorpname, EconCorpName and econcorpname, SuperCorpName and supercorpname, BDate
         * and bdate, EDate and edate; Java treats each pair as two separate fields, so a value
         * stored in one is not visible through the other.
         */
        public String PrjAddress;
        public String BuildCorpAddress;
        public String DesingnCorpName;
        public String DesingnCorpLeader;
        public String EconCorpName;
        public String EconCorpLeader;
        public String SuperCorpName;
        public String SuperCorpLeader;
        public String FactArea;
        public String BDate;
        public String EDate;
    }
}
