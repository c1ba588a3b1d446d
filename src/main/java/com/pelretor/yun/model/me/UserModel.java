/*
 * One user account record with identity, contact, organization, photo-path and
 * authentication-state values, held as public fields. Most values are Strings, including the
 * creation time and the counts, so callers must parse them before doing arithmetic or date work.
 */
package com.pelretor.yun.model.me;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class UserModel implements Serializable {

    public String UserId;//用户Id
    public String UserName;//用户名称
    public String UserRealName;//用户姓名
    public String UserNumber;//用户身份证
    public String UserTel;
    public String UserEmail;
    public String UserCreateTime;
    public String UserOrgId;
    public String UserType;
    public String UserSource;
    public String UserImagePath;
    public String AuthorState;
    /**
     * The boxed Boolean fields here can be null when they are absent, so unboxing them without a
     * null check would throw. The primitive AuthenticationStatus defaults to false instead.
     */
    public Boolean AllowUpdateRealInfo;
    public String LastRealNameAuthTime;
    /**
     * PersonType is a list of plain strings, not a single value.
     */
    public List<String> PersonType;
    public Boolean IsAuthUser;
    public Boolean IsRealPersonAuth;
    public Boolean AllowUpdateAuthInfo;
    public boolean AuthenticationStatus;
    public String ToDuCount;
    public String QualificationApprovalToDu;
    public String PersonPhoto;
    public String BackIdPhotoPath;
    public String CertifiedPhotoPath;
    public String FontIdPhotoPath;
    public Boolean TZZYAuthStatus;
    public Boolean ThreeTypeAuthStatus;
}
