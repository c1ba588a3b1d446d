/*
 * Plain holder of three public strings with no base class.
 */
package com.pelretor.yun.model.me;

public class ZjApplyInfo {

    public String DepartmentId;
    public String Position;
    public String Department;
}
