/*
 * Response envelope with an error code, a message and a success flag; Data lists WykModel rows.
 */
package com.pelretor.yun.model.qualifications;

import java.io.Serializable;
import java.util.List;

public class WykBaseModel implements Serializable {
    public int ErrorCode;
    public String Msg;
    public boolean Success;
    public List<WykModel> Data;
}
