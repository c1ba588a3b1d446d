/*
 * Serializable record describing one matter's service details: charging, booking, the consult and
 * supervise phones, the handling department with its date and address, the review and litigation
 * departments, and the acceptance conditions and steps. Every field is a String, including dates
 * and flags such as ISCHARGE, so any conversion is left to the reader.
 */
package com.pelretor.yun.model.home;

import java.io.Serializable;

public class AffRemark implements Serializable {

    /**
     * ID and PARENTID are strings here and also in LstAffaircloud, LstAppAterials and
     * LstPlanchild, so records are linked by comparing these ids as strings.
     */
    public String ID;
    public String ISCHARGE;
    public String CHARGINGBASIS;
    public String BOOKING;
    public String CONSULTPHONE;
    public String DOTYPE;
    public String DIVISIONAUTHORITY;
    public String APPLICANTDUTY;
    public String IMPBODYNATURE;
    public String RESULTBOOK;
    public String FORMHANDLING;
    public String LOGISTICSEXPRESS;
    public String ONLINEPAYMENT;
    public String LITIGATIONDEPWEBSITE;
    public String RECONSIDERATIONDEPWEBSITE;
    public String LITIGATIONDEPPHONE;
    public String RECONSIDERATIONDEPPHONE;
    public String LITIGATIONDEPNAME;
    public String RECONSIDERATIONDEPNAME;
    public String HANDLEDEP;
    public String HANDLEDATE;
    public String SCOPEOFFICE;
    public String SUPERVISEPHONE;
    public String LITIGATIONDEPADDR;
    public String RECONSIDERATIONDEPADDR;
    public String HANDLEADDR;
    public String SERVICETARGET;
    public String LEGALDATE;
    public String MEDIUMSERVICE;
    public String DRIVINGCONTENT;
    public String IMPLEMENTATIONCODE;
    public String DRIVINGLEVEL;
    public String APPLICANTPOWER;
    public String IMPLEMENTATIONDEP;
    public String SETTINGBASIS;
    public String MATTERTYPE;
    public String ACCEPTANCECONDITIONS;
    public String HANDLESTEP;
    public String MATTERNAME;
    public String BASECODE;
    public String SPECIALSTEP;
    public String PARENTID;
    public String QUANTITYLIMIT;
    public String COMMITMENTACHIEVE;
    public String CHARGINGSTANDARD;
    public String MOVESYS;
}
