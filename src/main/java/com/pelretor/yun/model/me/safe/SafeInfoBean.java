/*
 * Plain holder. ID and Id differ only in case and are two separate fields.
 */
package com.pelretor.yun.model.me.safe;

public class SafeInfoBean {

    public int ID;
    public int Id;
    public String Name;
    public int type;
    public int XCSGID;
    public boolean isCheck = false;
}
