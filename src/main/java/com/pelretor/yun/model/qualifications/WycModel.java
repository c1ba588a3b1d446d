/*
 * One row with a numeric ID and String code, name, department, status and two dates.
 */
package com.pelretor.yun.model.qualifications;

import com.pelretor.yun.model.BaseBean;

public class WycModel extends BaseBean {
    public int ID;
    public String GETCODE;
    public String DONAME;
    public String DODEPAT;
    public String DOSTATUS;
    public String DODATE;
    public String COMMITDATE;
}
