/*
 * Holds the logged-in user's session and authentication state as strings and Boolean flags, with
 * getters and setters and no persistence of its own. Several getters substitute defaults for unset
 * fields: the Boolean flags read as false and the three login fields read as "0", so callers get a
 * value even from a freshly constructed bean. The person type can be set either as a raw string or
 * as a list, and the list is stored as JSON text.
 */
package com.pelretor.yun.database;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

public class UserInfoDaoBean {
    private String loginUserId;
    private String loginStatus;
    private String loginSort;
    private String loginNow;
    private String orgId;//机构Id
    private String corpId;
    private String keyAuthState;
    private String accountToken;

    //企业认证状态
    private String orgAuthorState;
    private String authState;

    //上次实名认证时间
    private String  lastRealNameAuthTime;
    /**
     * The boxed flags hold null until set; their getters report null as false, so a false from a
     * getter does not tell an explicit false from a missing value.
     */
    private Boolean allowUpdateRealInfo;
    private String personType;

    private  Boolean isAuthUser;

    private  Boolean isRealPersonAuth;

    private  Boolean allowUpdateAuthInfo;

    public UserInfoDaoBean() {
    }

    /**
     * Parameter order differs from field order: here authState and orgAuthorState come before
     * keyAuthState and accountToken, the reverse of the field list, and since all four are Strings
     * a mix-up still compiles.
     */
    public UserInfoDaoBean(String loginUserId, String loginStatus, String loginSort,
            String loginNow, String orgId, String corpId, String authState, String orgAuthorState,
            String keyAuthState, String accountToken, String lastRealNameAuthTime, Boolean allowUpdateRealInfo,
            String personType, Boolean isAuthUser, Boolean isRealPersonAuth, Boolean allowUpdateAuthInfo) {
        this.loginUserId = loginUserId;
        this.loginStatus = loginStatus;
        this.loginSort = loginSort;
        this.loginNow = loginNow;
        this.orgId = orgId;
        this.corpId = corpId;
        this.authState = authState;
        this.orgAuthorState = orgAuthorState;
        this.keyAuthState = keyAuthState;
        this.accountToken = accountToken;
        this.lastRealNameAuthTime = lastRealNameAuthTime;
        this.allowUpdateRealInfo = allowUpdateRealInfo;
        this.personType = personType;
        this.isAuthUser = isAuthUser;
        this.isRealPersonAuth = isRealPersonAuth;
        this.allowUpdateAuthInfo = allowUpdateAuthInfo;
    }



    public String getAccountToken() {
        return accountToken;
    }

    public Boolean getAllowUpdateAuthInfo() {
        return allowUpdateAuthInfo == null?false:allowUpdateAuthInfo;
    }

    public Boolean getAllowUpdateRealInfo() {
        return allowUpdateRealInfo == null?false:allowUpdateRealInfo;
    }

    public String getAuthState() {
        return authState;
    }

    public String getCorpId() {
        return corpId;
    }

    public Boolean getIsAuthUser() {
        return isAuthUser==null?false:isAuthUser;
    }

    public Boolean getIsRealPersonAuth() {
        return isRealPersonAuth==null?false:isRealPersonAuth;
    }

    public String getKeyAuthState() {
        return keyAuthState;
    }

    public String getLastRealNameAuthTime() {
        return lastRealNameAuthTime;
    }

    /**
     * Unset login fields read as the string "0", not null, so a stored "0" and a missing value
     * look the same to callers.
     */
    public String getLoginNow() {
        return loginNow == null?"0":loginNow;
    }

    public String getLoginSort() {
        return loginSort == null?"0":loginSort;
    }

    public String getLoginStatus() {
        return loginStatus ==null?"0":loginStatus;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getOrgAuthorState() {
        return orgAuthorState;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * Returns the stored text unchanged; after setPersonType(List) this is the JSON array text,
     * not a single type.
     */
    public String getPersonType() {
        return personType;
    }

    public void setAccountToken(String accountToken) {
        this.accountToken = accountToken;
    }

    public void setAllowUpdateAuthInfo(Boolean allowUpdateAuthInfo) {
        this.allowUpdateAuthInfo = allowUpdateAuthInfo;
    }

    public void setAllowUpdateRealInfo(Boolean allowUpdateRealInfo) {
        this.allowUpdateRealInfo = allowUpdateRealInfo;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setIsAuthUser(Boolean authUser) {
        isAuthUser = authUser;
    }

    public void setIsRealPersonAuth(Boolean realPersonAuth) {
        isRealPersonAuth = realPersonAuth;
    }

    public void setKeyAuthState(String keyAuthState) {
        this.keyAuthState = keyAuthState;
    }

    public void setLastRealNameAuthTime(String lastRealNameAuthTime) {
        this.lastRealNameAuthTime = lastRealNameAuthTime;
    }

    public void setLoginNow(String loginNow) {
        this.loginNow = loginNow;
    }

    public void setLoginSort(String loginSort) {
        this.loginSort = loginSort;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setOrgAuthorState(String orgAuthorState) {
        this.orgAuthorState = orgAuthorState;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    // Stores the list serialized as a single string
    public void setPersonType(List<String> personType){
        // GsonUtils writes JSON, so a list holding "A" and "B" becomes ["A","B"]; getPersonType
        // returns that text, and nothing in this class parses it back into a list.
        String json = GsonUtils.toJson(personType);
        this.personType = json;
    }
    /**
     * With both overloads present, a bare setPersonType(null) fails to compile as ambiguous; a
     * null cast to String or to List picks one of them.
     */
    public void setPersonType(String personType) {
        this.personType = personType;
    }
}
