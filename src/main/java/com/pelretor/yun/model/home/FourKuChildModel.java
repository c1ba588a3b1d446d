/*
 * One row that mixes project fields with person and company fields in a single type. The int and
 * boolean fields fall back to 0 or false when nothing sets them, so a missing value reads the same
 * as a real zero. The string fields stay null instead.
 */
package com.pelretor.yun.model.home;

import java.io.Serializable;

public class FourKuChildModel implements Serializable {

    public String buildcorpname;
    public String prjname;
    public String corpcode;
    public String cityname;
    public boolean isquwai;
    public int prjid;
    public int xypjtype;
    public String guid;
    public int rowIndex;
    public String countyname;
    public String prjnum;
    public String createdate;
    public int year;
    public String prjapprovaldate;
    public int jidu;
    public int id;
    public int corpid;
    public String corpname;
    public String certnum;
    public String specialtytypename;
    public String personname;
    public int sex;
    public String idcard;
    public String personnum;
    public String legalman;
    public String Photo;
}
