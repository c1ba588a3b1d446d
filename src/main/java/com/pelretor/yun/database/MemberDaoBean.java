/*
 * Holds one member record as nineteen String values and does nothing beyond storing and returning
 * them. A caller fills it in one of two ways: through the full constructor, which assigns strictly
 * by argument position, or by creating an empty instance and calling setters in any order. No
 * getter or setter checks, parses or converts a value. A value such as ToDuCount or UserCreateTime
 * therefore comes back exactly as the text that went in, and a field never set reads as null.
 */
package com.pelretor.yun.database;

public class MemberDaoBean {
    private String UserId;
    private String UserName;
    private String UserTel;
    private String UserType;
    private String UserOrgId;
    private String UserRealName;
    private String UserNumber;
    private String UserEmail;
    private String UserSource;
    private String UserCreateTime;
    private String UserImagePath;
    /**
     * Kept as text, so any arithmetic on it needs parsing by the caller.
     */
    private String ToDuCount;
    private String QualificationApprovalToDu;
    private String TZZYAuthStatus;
    private String ThreeTypeAuthStatus;
    private String PersonPhoto;
    private String fontIdPhotoPath;
    private String backIdPhotoPath;
    private String certifiedPhotoPath;

    /**
     * All nineteen parameters are String, so the compiler cannot catch two arguments passed in
     * swapped positions. Each argument lands in the field at the same place in the list; for
     * example, the fourth argument becomes UserType.
     */
    public MemberDaoBean(String userId, String userName, String userTel, String userType, String userOrgId, String userRealName, String userNumber, String userEmail, String userSource, String userCreateTime, String userImagePath, String toDuCount, String qualificationApprovalToDu, String TZZYAuthStatus, String threeTypeAuthStatus, String personPhoto,String fontIdPhotoPath,String backIdPhotoPath,String certifiedPhotoPath) {
        // Fields start with a capital letter and parameters with a lower-case one, so a bare
        // assignment like this already targets the field.
        UserId = userId;
        UserName = userName;
        UserTel = userTel;
        UserType = userType;
        UserOrgId = userOrgId;
        UserRealName = userRealName;
        UserNumber = userNumber;
        UserEmail = userEmail;
        UserSource = userSource;
        UserCreateTime = userCreateTime;
        UserImagePath = userImagePath;
        ToDuCount = toDuCount;
        QualificationApprovalToDu = qualificationApprovalToDu;
        // Here the parameter has exactly the field's name, so this. is required. Without it the
        // parameter would be assigned to itself and the field would stay null.
        this.TZZYAuthStatus = TZZYAuthStatus;
        ThreeTypeAuthStatus = threeTypeAuthStatus;
        PersonPhoto = personPhoto;
        // The three photo path parameters also share their fields' names, which is why each of
        // these lines uses this.
        this.fontIdPhotoPath=fontIdPhotoPath;
        this.backIdPhotoPath=backIdPhotoPath;
        this.certifiedPhotoPath=certifiedPhotoPath;
    }

    /**
     * Leaves every field null; values arrive only through the setters below.
     */
    public MemberDaoBean() {

    }

    public String getBackIdPhotoPath() {
        return backIdPhotoPath;
    }

    public String getCertifiedPhotoPath() {
        return certifiedPhotoPath;
    }

    public String getFontIdPhotoPath() {
        return fontIdPhotoPath;
    }

    public String getPersonPhoto() {
        return PersonPhoto;
    }

    public String getQualificationApprovalToDu() {
        return QualificationApprovalToDu;
    }

    public String getTZZYAuthStatus() {
        return TZZYAuthStatus;
    }

    public String getThreeTypeAuthStatus() {
        return ThreeTypeAuthStatus;
    }

    public String getToDuCount() {
        return ToDuCount;
    }

    /**
     * Returns the stored text unchanged; no date parsing or formatting happens here.
     */
    public String getUserCreateTime() {
        return UserCreateTime;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserImagePath() {
        return UserImagePath;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserNumber() {
        return UserNumber;
    }

    public String getUserOrgId() {
        return UserOrgId;
    }

    public String getUserRealName() {
        return UserRealName;
    }

    public String getUserSource() {
        return UserSource;
    }

    public String getUserTel() {
        return UserTel;
    }

    public String getUserType() {
        return UserType;
    }

    /**
     * Setters store the argument as given, null included, and overwrite whatever the constructor
     * or an earlier call put there.
     */
    public void setBackIdPhotoPath(String backIdPhotoPath) {
        this.backIdPhotoPath = backIdPhotoPath;
    }

    public void setCertifiedPhotoPath(String certifiedPhotoPath) {
        this.certifiedPhotoPath = certifiedPhotoPath;
    }

    public void setFontIdPhotoPath(String fontIdPhotoPath) {
        this.fontIdPhotoPath = fontIdPhotoPath;
    }

    public void setPersonPhoto(String personPhoto) {
        PersonPhoto = personPhoto;
    }

    public void setQualificationApprovalToDu(String qualificationApprovalToDu) {
        QualificationApprovalToDu = qualificationApprovalToDu;
    }

    /**
     * Needs this. for the same reason as in the constructor: the parameter shadows the field of
     * the same name.
     */
    public void setTZZYAuthStatus(String TZZYAuthStatus) {
        this.TZZYAuthStatus = TZZYAuthStatus;
    }

    public void setThreeTypeAuthStatus(String threeTypeAuthStatus) {
        ThreeTypeAuthStatus = threeTypeAuthStatus;
    }

    public void setToDuCount(String toDuCount) {
        ToDuCount = toDuCount;
    }

    public void setUserCreateTime(String userCreateTime) {
        UserCreateTime = userCreateTime;
    }

    public void setUserEmail(String userEmail) {
        UserEmail = userEmail;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserImagePath(String userImagePath) {
        UserImagePath = userImagePath;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserNumber(String userNumber) {
        UserNumber = userNumber;
    }

    public void setUserOrgId(String userOrgId) {
        UserOrgId = userOrgId;
    }

    public void setUserRealName(String userRealName) {
        UserRealName = userRealName;
    }

    public void setUserSource(String userSource) {
        UserSource = userSource;
    }

    public void setUserTel(String userTel) {
        UserTel = userTel;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
