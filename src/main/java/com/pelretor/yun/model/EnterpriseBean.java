/*
 * Enterprise details response: it inherits BaseBean's status fields and adds the organization's
 * name, credit code, address, contact, legal person and permit data, all as strings.
 */
package com.pelretor.yun.model;

public class EnterpriseBean extends BaseBean {

    public String OrgName;
    public String CreditCode;
    public String Addr;
    public String OrgCreate;
    public String UserName;
    public String TelPhone;
    public String Registered;
    public String Power;
    public String Commitment;
    public String Permit;
    public String OrgType;
    public String LegalCreditId;
    public String LegalName;
    public String PostCode;

}
