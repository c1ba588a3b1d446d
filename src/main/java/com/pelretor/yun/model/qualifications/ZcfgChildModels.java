/*
 * Row shaped like ZcfgChildModel, but with the key field named Id and a FileNamePath string where
 * that class has FileGuid.
 */
package com.pelretor.yun.model.qualifications;

import java.io.Serializable;

public class ZcfgChildModels implements Serializable {
    public int Id;//实体主键
    public String PlaceCode;//所属地
    public int PolicyType;//0:安徽省地方法律1:安徽省规范性文件2:合肥市地方法律3：合肥市规范性文件
    public String FileName;//文件名称
    public String FileNamePath;//文件路径
    public String CreateTime;
}
