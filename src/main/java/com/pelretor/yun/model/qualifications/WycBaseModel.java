/*
 * Response envelope with an error code, a message and a success flag; Data lists WycModel rows.
 */
package com.pelretor.yun.model.qualifications;

import java.io.Serializable;
import java.util.List;

public class WycBaseModel implements Serializable {
    public int ErrorCode;
    public String Msg;
    public boolean Success;
    public List<WycModel> Data;

}
