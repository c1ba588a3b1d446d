/*
 * Generic response envelope holding an error code, message, success flag and a typed Data payload.
 */
package com.dorlelix.model;

import java.io.Serializable;

public class ApiResponseBean<T> implements Serializable {
    public int ErrorCode;
    public String Msg;
    public boolean Success;
    public T Data; // 泛型类型的数据字段
}
