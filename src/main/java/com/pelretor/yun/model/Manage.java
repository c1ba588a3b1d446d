/*
 * Serializable holder of an account's identity, organization codes, contact, department, position,
 * image path, creation time and verification fields, every one stored as a String.
 */
package com.pelretor.yun.model;

import com.vvpen.ppf.a.a;

import java.io.Serializable;

public class Manage extends a implements Serializable {
    public String Id;
    public String UserName;
    public String OrgName;
    public String DirectorOrgCode;
    public String AuthorState;
    public String UserImagePath;
    public String OrgCode;
    public String RealName;
    public String RealId;
    public String Tel;
    public String Department;
    public String Position;
    public String CreatedTime;
    public String ForeignId;
    public String FaceVerify;
}
