/*
 * Standalone response with the same status fields as BaseBean and a single string in Data.
 */
package com.pelretor.yun.model;

import java.io.Serializable;

public class TokenModel implements Serializable {
    public boolean Success; //状态
    public String Msg;//错误消息
    public int ErrorCode;
    public String Data;
}
