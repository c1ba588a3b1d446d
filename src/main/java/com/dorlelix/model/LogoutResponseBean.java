/*
 * Logout result extending NetBaseBean, where Data is a plain boolean alongside the error code,
 * message and success flag.
 */
package com.dorlelix.model;

import com.pelretor.yun.net.NetBaseBean;

import java.io.Serializable;

public class LogoutResponseBean extends NetBaseBean implements Serializable {

    public int ErrorCode;
    public String Msg;
    public boolean Data;
    public boolean Success;
}
