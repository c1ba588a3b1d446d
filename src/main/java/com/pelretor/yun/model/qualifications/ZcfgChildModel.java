/*
 * One list row with an int ID, a place code, an int PolicyType, a file GUID, a file name and a
 * create time.
 */
package com.pelretor.yun.model.qualifications;

import java.io.Serializable;

public class ZcfgChildModel implements Serializable {
    public int ID;
    public String PlaceCode;
    public int PolicyType;//0:安徽省地方法律1:安徽省规范性文件2:合肥市地方法律3：合肥市规范性文件
    public String FileGuid;
    public String FileName;
    public String CreateTime;

}
