/*
 * Holds one record as 14 String fields, set through the all-field constructor or individual
 * setters and read back unchanged by the getters. Nothing here checks, converts or derives any
 * value, including AccountToken and the two id fields.
 */
package com.pelretor.yun.database;

public class ManageDaoBeans {
    private String Id;
    private String UserName;

    /**
     * All fields are Strings, including Birthday, CreatedTime and Status, so their meaning and
     * format are left to the code that fills them.
     */
    private String NickName;
    private String UserTel;
    private String RealId;
    private String RealName;
    private String Sex ;
    private String Birthday;
    private String Status;
    private String FaceVerify;
    private String CreatedTime;
    private String UserImagePath;
    private String LastUserRealId;
    /**
     * Kept like every other field, as a plain String with no checks.
     */
    private String AccountToken;

    /**
     * Leaves all 14 fields null.
     */
    public ManageDaoBeans() {
    }

    /**
     * Parameters are in the same order as the fields; since all 14 are Strings, swapped arguments
     * compile without error and land in the wrong fields.
     */
    public ManageDaoBeans(String id, String userName, String nickName, String userTel, String realId, String realName, String sex, String birthday, String status, String faceVerify, String createdTime, String userImagePath, String lastUserRealId, String accountToken) {
        Id = id;
        UserName = userName;
        NickName = nickName;
        UserTel = userTel;
        RealId = realId;
        RealName = realName;
        Sex = sex;
        Birthday = birthday;
        Status = status;
        FaceVerify = faceVerify;
        CreatedTime = createdTime;
        UserImagePath = userImagePath;
        LastUserRealId = lastUserRealId;
        AccountToken = accountToken;
    }

    /**
     * Getters return the stored String as is, null included.
     */
    public String getAccountToken() {
        return AccountToken;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public String getFaceVerify() {
        return FaceVerify;
    }

    public String getId() {
        return Id;
    }

    public String getLastUserRealId() {
        return LastUserRealId;
    }

    public String getNickName() {
        return NickName;
    }

    public String getRealId() {
        return RealId;
    }

    public String getRealName() {
        return RealName;
    }

    public String getSex() {
        return Sex;
    }

    public String getStatus() {
        return Status;
    }

    public String getUserImagePath() {
        return UserImagePath;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserTel() {
        return UserTel;
    }

    /**
     * Setters overwrite the field with the given value, null included.
     */
    public void setAccountToken(String accountToken) {
        AccountToken = accountToken;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setCreatedTime(String createdTime) {
        CreatedTime = createdTime;
    }

    public void setFaceVerify(String faceVerify) {
        FaceVerify = faceVerify;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * LastUserRealId is a separate field from RealId; setting one never changes the other.
     */
    public void setLastUserRealId(String lastUserRealId) {
        LastUserRealId = lastUserRealId;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setRealId(String realId) {
        RealId = realId;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setUserImagePath(String userImagePath) {
        UserImagePath = userImagePath;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserTel(String userTel) {
        // Plain assignment; UserTel is stored as given, with no format check.
        UserTel = userTel;
    }
}
