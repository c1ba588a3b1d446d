/*
 * Plain holder of an Id and a RoleName string, filled either through the two-argument constructor
 * or through the empty constructor followed by the setters; no field is checked or defaulted.
 */
package com.pelretor.yun.database;

public class PermissionDaoBean {
    private String Id;
    private String RoleName;

    public PermissionDaoBean(String Id, String RoleName) {
        this.Id = Id;
        this.RoleName = RoleName;
    }

    public PermissionDaoBean() {
    }

    public String getId() {
        return this.Id;
    }

    public String getRoleName() {
        return this.RoleName;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }
}
