/*
 * Local database row for a member, mapped onto table ym_member by the ppf DBTable and DBColumn
 * annotations. Every column is declared as a string, including the creation time, and UserId is
 * the primary key.
 */
package com.pelretor.yun.model;

import com.vvpen.ppf.db.DBColumn;
import com.vvpen.ppf.db.DBTable;
import com.vvpen.ppf.db.Model;

import java.io.Serializable;

//会员

@DBTable("ym_member")
public class Member extends Model implements Serializable {
    /**
     * As the primary key, UserId must be unique within ym_member; the other columns may repeat
     * across rows.
     */
    @DBColumn(pkey = true, type = DBColumn.Type.STRING)
    public String UserId; //主键
    @DBColumn(type = DBColumn.Type.STRING)
    public String UserName;
    @DBColumn(type = DBColumn.Type.STRING)
    public String UserRealName;
    @DBColumn(type = DBColumn.Type.STRING)
    public String UserCreateTime;
    @DBColumn(type = DBColumn.Type.STRING)
    public String UserOrgId;
    @DBColumn(type = DBColumn.Type.STRING)
    public String UserType;
    @DBColumn(type = DBColumn.Type.STRING)
    public String UserNumber;
    @DBColumn(type = DBColumn.Type.STRING)
    public String UserTel;
    @DBColumn(type = DBColumn.Type.STRING)
    public String UserEmail;
    @DBColumn(type = DBColumn.Type.STRING)
    public String UserSource;
    @DBColumn(type = DBColumn.Type.STRING)
    public String UserImagePath;
}
