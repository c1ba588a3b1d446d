/*
 * Local database row for a member's organization, stored in table ym_member_org through the ppf
 * annotations, with orgId as the primary key. All eleven columns are declared as strings, so the
 * dates, phone number, zip code and capital are kept as unparsed text.
 */
package com.pelretor.yun.model;

import com.vvpen.ppf.db.DBColumn;
import com.vvpen.ppf.db.DBTable;
import com.vvpen.ppf.db.Model;

import java.io.Serializable;

//会员

@DBTable("ym_member_org")
public class MemberOrg extends Model implements Serializable {

    /**
     * orgId must be unique within the table, while the other columns may repeat.
     */
    @DBColumn(pkey = true, type = DBColumn.Type.STRING)
    public String orgId;
    @DBColumn(type = DBColumn.Type.STRING)
    public String orgName;
    @DBColumn(type = DBColumn.Type.STRING)
    public String creditCode;
    @DBColumn(type = DBColumn.Type.STRING)
    public String addr;
    @DBColumn(type = DBColumn.Type.STRING)
    public String establistDate;
    @DBColumn(type = DBColumn.Type.STRING)
    public String legalName;
    @DBColumn(type = DBColumn.Type.STRING)
    public String legalCreditId;
    @DBColumn(type = DBColumn.Type.STRING)
    public String officeTel;
    @DBColumn(type = DBColumn.Type.STRING)
    public String zipCode;
    @DBColumn(type = DBColumn.Type.STRING)
    public String captial;
    @DBColumn(type = DBColumn.Type.STRING)
    public String addTime;

}
