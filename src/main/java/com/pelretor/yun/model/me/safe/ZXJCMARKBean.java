/*
 * Serializable holder pairing a String PID and an int TYPE with a MARK text.
 */
package com.pelretor.yun.model.me.safe;

import java.io.Serializable;

public class ZXJCMARKBean implements Serializable {

    public String PID;
    public int TYPE;
    public String MARK;
}
