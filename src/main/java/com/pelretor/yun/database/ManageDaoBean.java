/*
 * Holds one record as 29 String fields and four Boolean flags, filled either through the all-field
 * constructor or one setter at a time. No value is checked, parsed or derived: every getter
 * returns exactly what was stored and every setter overwrites it. Two getter and setter pairs
 * share the isRealPersonAuth field.
 */
package com.pelretor.yun.database;

public class ManageDaoBean {
    /**
     * Field names start with a capital letter, so constructor parameters such as id can be
     * assigned without this.
     */
    private String Id;
    private String UserName;
    private String OrgCode;

    private String DirectorOrgCode;
    private String Tel;
    private String NickName;
    private String Sex ;
    /**
     * Birthday, CreatedTime and lastRealNameAuthTime are kept as plain Strings; nothing here
     * parses or checks their format.
     */
    private String Birthday;
    private String RealId;
    private String RealName;
    private String Department;
    private String Position;
    private String AuthorState;
    private String FaceVerify;
    private String CreatedTime;
    private String UserImagePath;
    private String OrgName;
    private String ForeignId;
    private String DeptType;
    private String PCode;
    private String CCode;
    private String SCode;
    private String Status;
    private String Source;
    private String PCodeName;
    private String CCodeName;
    private String SCodeName;
    private String DeptTypeName;
    private String lastRealNameAuthTime;
    /**
     * The four flags are Boolean wrappers, so null is a third state separate from false; unboxing
     * a null one into a boolean throws a NullPointerException.
     */
    private Boolean allowUpdateRealInfo;
    private Boolean isAuthUser;
    private Boolean isRealPersonAuth;
    private Boolean allowUpdateAuthInfo;
    /**
     * Leaves all 33 fields null.
     */
    public ManageDaoBean() {
    }

    /**
     * Takes 33 positional arguments, 29 Strings and then 4 Booleans, in the same order as the
     * fields. Because most neighbours are Strings, two swapped arguments still compile and go into
     * the wrong fields.
     */
    public ManageDaoBean(String id, String userName, String orgCode, String directorOrgCode,  String tel,
                         String nickName, String sex, String birthday, String realId, String realName,
                         String department, String position, String authorState, String faceVerify,
                         String createdTime, String userImagePath, String orgName, String foreignId,
                         String deptType, String PCode, String CCode, String SCode, String status,
                         String source, String PCodeName, String CCodeName, String SCodeName, String deptTypeName, String lastRealNameAuthTime, Boolean allowUpdateRealInfo, Boolean isAuthUser, Boolean isRealPersonAuth, Boolean allowUpdateAuthInfo) {
        Id = id;
        UserName = userName;
        OrgCode = orgCode;
        DirectorOrgCode = directorOrgCode;
        Tel = tel;
        NickName = nickName;
        Sex = sex;
        Birthday = birthday;
        RealId = realId;
        RealName = realName;
        Department = department;
        Position = position;
        AuthorState = authorState;
        FaceVerify = faceVerify;
        CreatedTime = createdTime;
        UserImagePath = userImagePath;
        OrgName = orgName;
        ForeignId = foreignId;
        DeptType = deptType;
        // this. is needed here because the parameter PCode has the same name as the field; CCode,
        // SCode and the three *Name parameters below work the same way.
        this.PCode = PCode;
        this.CCode = CCode;
        this.SCode = SCode;
        Status = status;
        Source = source;
        this.PCodeName = PCodeName;
        this.CCodeName = CCodeName;
        this.SCodeName = SCodeName;
        DeptTypeName = deptTypeName;
        this.lastRealNameAuthTime = lastRealNameAuthTime;
        this.allowUpdateRealInfo = allowUpdateRealInfo;
        this.isAuthUser = isAuthUser;
        this.isRealPersonAuth = isRealPersonAuth;
        this.allowUpdateAuthInfo = allowUpdateAuthInfo;
    }

    /**
     * Getters return the stored value as is, with no default for null.
     */
    public Boolean getAllowUpdateAuthInfo() {
        return allowUpdateAuthInfo;
    }

    public Boolean getAllowUpdateRealInfo() {
        return allowUpdateRealInfo;
    }

    public String getAuthorState() {
        return AuthorState;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getCCode() {
        return CCode;
    }

    public String getCCodeName() {
        return CCodeName;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public String getDepartment() {
        return Department;
    }

    public String getDeptType() {
        return DeptType;
    }

    public String getDeptTypeName() {
        return DeptTypeName;
    }

    public String getDirectorOrgCode() {
        return DirectorOrgCode;
    }

    public String getFaceVerify() {
        return FaceVerify;
    }

    public String getForeignId() {
        return ForeignId;
    }

    public String getId() {
        return Id;
    }

    /**
     * Reads the same field as getRealPersonAuth below.
     */
    public Boolean getIsAuthUser() {
        return isAuthUser;
    }

    /**
     * Also returns isRealPersonAuth, so the two getters always agree.
     */
    public Boolean getIsRealPersonAuth() {
        return isRealPersonAuth;
    }

    public String getLastRealNameAuthTime() {
        return lastRealNameAuthTime;
    }

    public String getNickName() {
        return NickName;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public String getOrgName() {
        return OrgName;
    }

    public String getPCode() {
        return PCode;
    }

    public String getPCodeName() {
        return PCodeName;
    }

    public String getPosition() {
        return Position;
    }

    public String getRealId() {
        return RealId;
    }

    public String getRealName() {
        return RealName;
    }

    /**
     * Same value as getIsRealPersonAuth; the two getters differ only in name.
     */
    public Boolean getRealPersonAuth() {
        return isRealPersonAuth;
    }

    public String getSCode() {
        return SCode;
    }

    public String getSCodeName() {
        return SCodeName;
    }

    public String getSex() {
        return Sex;
    }

    public String getSource() {
        return Source;
    }

    public String getStatus() {
        return Status;
    }

    public String getTel() {
        return Tel;
    }

    public String getUserImagePath() {
        return UserImagePath;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * Setters store whatever they are given, including null, without checks.
     */
    public void setAllowUpdateAuthInfo(Boolean allowUpdateAuthInfo) {
        this.allowUpdateAuthInfo = allowUpdateAuthInfo;
    }

    public void setAllowUpdateRealInfo(Boolean allowUpdateRealInfo) {
        this.allowUpdateRealInfo = allowUpdateRealInfo;
    }

    public void setAuthorState(String authorState) {
        AuthorState = authorState;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setCCode(String CCode) {
        this.CCode = CCode;
    }

    public void setCCodeName(String CCodeName) {
        this.CCodeName = CCodeName;
    }

    public void setCreatedTime(String createdTime) {
        CreatedTime = createdTime;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public void setDeptType(String deptType) {
        DeptType = deptType;
    }

    public void setDeptTypeName(String deptTypeName) {
        DeptTypeName = deptTypeName;
    }

    public void setDirectorOrgCode(String directorOrgCode) {
        DirectorOrgCode = directorOrgCode;
    }

    public void setFaceVerify(String faceVerify) {
        FaceVerify = faceVerify;
    }

    public void setForeignId(String foreignId) {
        ForeignId = foreignId;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * The parameter authUser differs from the field name isAuthUser, so no this. qualifier is
     * needed.
     */
    public void setIsAuthUser(Boolean authUser) {
        isAuthUser = authUser;
    }

    /**
     * Writes the same field as setRealPersonAuth, so whichever of the two is called last wins.
     */
    public void setIsRealPersonAuth(Boolean realPersonAuth) {
        isRealPersonAuth = realPersonAuth;
    }

    public void setLastRealNameAuthTime(String lastRealNameAuthTime) {
        this.lastRealNameAuthTime = lastRealNameAuthTime;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setOrgCode(String orgCode) {
        OrgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    /**
     * this. is required because the parameter shadows the field PCode.
     */
    public void setPCode(String PCode) {
        this.PCode = PCode;
    }

    public void setPCodeName(String PCodeName) {
        this.PCodeName = PCodeName;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void setRealId(String realId) {
        RealId = realId;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    /**
     * Writes isRealPersonAuth, the same field as setIsRealPersonAuth above.
     */
    public void setRealPersonAuth(Boolean realPersonAuth) {
        isRealPersonAuth = realPersonAuth;
    }

    public void setSCode(String SCode) {
        this.SCode = SCode;
    }

    public void setSCodeName(String SCodeName) {
        this.SCodeName = SCodeName;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public void setUserImagePath(String userImagePath) {
        UserImagePath = userImagePath;
    }

    /**
     * Plain overwrite; null is allowed.
     */
    public void setUserName(String userName) {
        UserName = userName;
    }
}
