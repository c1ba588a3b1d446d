/*
 * Common response fields carried by many beans on top of BaseResult: error code, message and
 * success flag.
 */
package com.pelretor.yun.model;

import com.pelretor.yun.request.BaseResult;

import java.io.Serializable;

public class BaseBean extends BaseResult implements Serializable {

    public int ErrorCode;
    public String Msg;
    public boolean Success;

}
