/*
 * Holds one user-role row as a plain mutable record. It can be filled all at once through the
 * six-argument constructor or field by field through the setters. It carries two ids, a role code,
 * a creation time kept as text, and a deleted flag.
 */
package com.pelretor.yun.database;

/**
 * 人员角色表实体类
 */
public class UserRolesDaoBean {
    public String Id;//Id
    public String RoleId;//角色Id
    public String RoleCode;//角色标识
    public String UserId;//用户Id
    public String CreateTime;//创建时间
    /**
     * Primitive, so it can never be null and starts as false in the no-argument constructor, while
     * the String fields start as null.
     */
    public boolean IsDeleted;//是否删除

    /**
     * The argument order matches the order in which UserRolesDaoBeanDao.readEntity passes the six
     * cursor columns, so the two must stay in step.
     */
    public UserRolesDaoBean(String Id, String RoleId, String RoleCode, String UserId, String CreateTime,
            boolean IsDeleted) {
        this.Id = Id;
        this.RoleId = RoleId;
        this.RoleCode = RoleCode;
        this.UserId = UserId;
        this.CreateTime = CreateTime;
        this.IsDeleted = IsDeleted;
    }

    /**
     * Leaves every field at its default, ready to be filled through the setters, for example by
     * the DAO's in-place readEntity.
     */
    public UserRolesDaoBean() {
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getId() {
        return Id;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public String getRoleCode() {
        return RoleCode;
    }

    public String getRoleId() {
        return RoleId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsDeleted(boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setRoleCode(String roleCode) {
        RoleCode = roleCode;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
