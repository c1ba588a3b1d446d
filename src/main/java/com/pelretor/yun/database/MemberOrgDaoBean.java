/*
 * Holds one organisation record as eighteen String values, including three pairs of code and
 * code-name fields (pCode, cCode, sCode). It is filled either through the full constructor, which
 * assigns strictly by argument position, or through the no-arg constructor followed by setters in
 * any order. Nothing is validated or converted, so dates, amounts and codes stay as raw text, and
 * unset fields read as null.
 */
package com.pelretor.yun.database;

public class MemberOrgDaoBean {
    private String orgId;
    private String creditCode;
    private String orgName;
    private String orgType;
    private String establistDate;
    private String captial;
    private String officeTel;
    private String zipCode;
    private String addr;
    private String legalName;
    private String legalCreditId;
    private String addTime;
    /**
     * Each code field is paired with a name field that is set on its own; nothing here keeps a
     * code and its name consistent.
     */
    private String pCode;
    private String pCodeName;
    private String cCode;
    private String cCodeName;
    private String sCode;
    private String sCodeName;

    /**
     * Every parameter shares its field's name, so each assignment needs this.; dropping it on any
     * line would leave that field null. All arguments are String, so a swapped pair compiles and
     * is stored silently in the wrong fields.
     */
    public MemberOrgDaoBean(String orgId, String creditCode, String orgName, String orgType, String establistDate, String captial, String officeTel, String zipCode, String addr, String legalName, String legalCreditId, String addTime, String pCode, String pCodeName, String cCode, String cCodeName, String sCode, String sCodeName) {
        this.orgId = orgId;
        this.creditCode = creditCode;
        this.orgName = orgName;
        this.orgType = orgType;
        this.establistDate = establistDate;
        this.captial = captial;
        this.officeTel = officeTel;
        this.zipCode = zipCode;
        this.addr = addr;
        this.legalName = legalName;
        this.legalCreditId = legalCreditId;
        this.addTime = addTime;
        this.pCode = pCode;
        this.pCodeName = pCodeName;
        this.cCode = cCode;
        this.cCodeName = cCodeName;
        this.sCode = sCode;
        this.sCodeName = sCodeName;
    }

    /**
     * Leaves all eighteen fields null until setters run.
     */
    public MemberOrgDaoBean() {

    }

    public String getAddTime() {
        return addTime;
    }

    public String getAddr() {
        return addr;
    }

    /**
     * JavaBeans introspection derives the property name CCode from this getter, because its second
     * letter is upper case, while the field is named cCode. The same holds for the PCode and SCode
     * accessors.
     */
    public String getCCode() {
        return cCode;
    }

    public String getCCodeName() {
        return cCodeName;
    }

    public String getCaptial() {
        return captial;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getEstablistDate() {
        return establistDate;
    }

    public String getLegalCreditId() {
        return legalCreditId;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getOfficeTel() {
        return officeTel;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getPCode() {
        return pCode;
    }

    public String getPCodeName() {
        return pCodeName;
    }

    public String getSCode() {
        return sCode;
    }

    public String getSCodeName() {
        return sCodeName;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Setters accept null and overwrite the value without checks.
     */
    public void setCCode(String cCode) {
        this.cCode = cCode;
    }

    public void setCCodeName(String cCodeName) {
        this.cCodeName = cCodeName;
    }

    public void setCaptial(String captial) {
        this.captial = captial;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setEstablistDate(String establistDate) {
        this.establistDate = establistDate;
    }

    public void setLegalCreditId(String legalCreditId) {
        this.legalCreditId = legalCreditId;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setOfficeTel(String officeTel) {
        this.officeTel = officeTel;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setPCode(String pCode) {
        this.pCode = pCode;
    }

    public void setPCodeName(String pCodeName) {
        this.pCodeName = pCodeName;
    }

    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    public void setSCodeName(String sCodeName) {
        this.sCodeName = sCodeName;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
