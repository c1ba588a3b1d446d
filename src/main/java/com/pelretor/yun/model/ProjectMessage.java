/*
 * Local table project_message holding one project item per row, keyed by spsxslbm. Its nine string
 * columns have the same names as the first nine fields of ProjectMessageBean.DataBean, so a
 * response item can be copied across field by field.
 */
package com.pelretor.yun.model;

import com.vvpen.ppf.db.DBColumn;
import com.vvpen.ppf.db.DBTable;
import com.vvpen.ppf.db.Model;

import java.io.Serializable;

//项目信息实体类

@DBTable("project_message")
public class ProjectMessage extends Model implements Serializable {
    @DBColumn(pkey = true, type = DBColumn.Type.STRING)
    public String spsxslbm;

    @DBColumn(type = DBColumn.Type.STRING)
    public String xmdm;
    @DBColumn(type = DBColumn.Type.STRING)
    public String xmmc;
    @DBColumn(type = DBColumn.Type.STRING)
    public String spjdxh;
    @DBColumn(type = DBColumn.Type.STRING)
    public String blzt1;
    @DBColumn(type = DBColumn.Type.STRING)
    public String spsxmc;
    @DBColumn(type = DBColumn.Type.STRING)
    public String sxlxmc;
    @DBColumn(type = DBColumn.Type.STRING)
    public String blzt;
    @DBColumn(type = DBColumn.Type.STRING)
    public String blzt11;
}
