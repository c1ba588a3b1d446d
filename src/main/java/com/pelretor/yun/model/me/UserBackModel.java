/*
 * Response envelope with a message, a success flag and an error code, carrying one UserModel
 * account record in Data.
 */
package com.pelretor.yun.model.me;

import java.io.Serializable;

/**
 * @description：账号返回数据
 */
@SuppressWarnings("serial")
public class UserBackModel implements Serializable {

    public String Msg;
    public boolean Success;
    public int ErrorCode;
    public UserModel Data;


}
