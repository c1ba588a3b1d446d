/*
 * Response envelope with an error code, a message and a success flag; Data is a list of
 * DataServiceModel records.
 */
package com.pelretor.yun.model.qualifications;

import java.io.Serializable;
import java.util.List;

public class DataServiceBaseModel implements Serializable {
    public int ErrorCode;
    public String Msg;
    public boolean Success;
    public List<DataServiceModel> Data;

}
