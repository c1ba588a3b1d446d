/*
 * Local table qualification_message for qualification items, keyed by ID. Its six string columns
 * share their names with the uppercase fields of ProjectMessageBean.DataBean, and the code, name,
 * dates, status and department are all kept as text.
 */
package com.pelretor.yun.model;

import com.vvpen.ppf.db.DBColumn;
import com.vvpen.ppf.db.DBTable;
import com.vvpen.ppf.db.Model;

import java.io.Serializable;

//资质信息实体类

@DBTable("qualification_message")
public class QualificationMessage extends Model implements Serializable {

    @DBColumn(pkey = true, type = DBColumn.Type.STRING)
    public int ID;

    @DBColumn(type = DBColumn.Type.STRING)
    public String GETCODE;
    @DBColumn(type = DBColumn.Type.STRING)
    public String DONAME;
    @DBColumn(type = DBColumn.Type.STRING)
    public String DODATE;
    @DBColumn(type = DBColumn.Type.STRING)
    public String DOSTATUS;
    @DBColumn(type = DBColumn.Type.STRING)
    public String COMMITDATE;
    @DBColumn(type = DBColumn.Type.STRING)
    public String DODEPAT;

}
