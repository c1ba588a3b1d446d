/*
 * Response envelope whose Data payload is one plain string.
 */
package com.pelretor.yun.model.me;

import java.io.Serializable;

public class LoginModel implements Serializable {

    public String Msg;
    public int ErrorCode;
    public boolean Success;
    public String Data;

}
