/*
 * Serializable holder of a single public UserId string, null until set.
 */
package com.pelretor.yun.model.me;

import java.io.Serializable;

public class ZgUserId implements Serializable {

    public String UserId;
}
