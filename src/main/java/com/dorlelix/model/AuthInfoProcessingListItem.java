/*
 * Mutable holder for one person-type entry of a user, with a getter and a setter for each field
 * and a debug-style toString.
 */
package com.dorlelix.model;

public class AuthInfoProcessingListItem {

    private String id;
    private String userId;
    private int personType;
    private String personTypeName;
    private String createTime;
    /**
     * Stays false when the five-argument constructor is used.
     */
    private boolean isDelete;

    /**
     * Leaves isDelete at its default false; use the six-argument form to set it.
     */
    public AuthInfoProcessingListItem(String id, String userId, int personType, String personTypeName, String createTime) {
        this.id = id;
        this.userId = userId;
        this.personType = personType;
        this.personTypeName = personTypeName;
        this.createTime = createTime;
    }

    public AuthInfoProcessingListItem(String id, String userId, int personType, String personTypeName, String createTime, boolean isDelete) {
        this.id = id;
        this.userId = userId;
        this.personType = personType;
        this.personTypeName = personTypeName;
        this.createTime = createTime;
        this.isDelete = isDelete;

    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getPersonType() {
        return personType;
    }

    public String getPersonTypeName() {
        return personTypeName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Named setDelete to pair with the isDelete getter.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public void setPersonTypeName(String personTypeName) {
        this.personTypeName = personTypeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints under the label PersonInfo and leaves out isDelete, and createTime is unquoted.
        // For id "a", userId "u", type 2, name "n" and time "t" it gives PersonInfo{id='a',
        // userId='u', personType=2, personTypeName='n', createTime=t}; a null field prints as
        // null.
        return "PersonInfo{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", personType=" + personType +
                ", personTypeName='" + personTypeName + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
