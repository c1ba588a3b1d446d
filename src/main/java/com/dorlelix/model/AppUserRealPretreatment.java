/*
 * Public-field holder in which OrderNo, Sign, Tikect, TempUserId and FaceId each appear twice,
 * capitalized and lowercase; the fields of each pair are separate and are never kept in sync.
 */
package com.dorlelix.model;

public class AppUserRealPretreatment {

    public String OrderNo;
    public String Sign;
    public String Tikect;
    public String TempUserId;
    public String faceId;
    public String orderNo;
    public String sign;
    public String tikect;
    public String tempUserId;
    public String bizSeqNo;
    public String FaceId;
}
