/*
 * Standalone list response: status fields, a Total count and the AllthingModel items, with Msg
 * typed as Object.
 */
package com.pelretor.yun.model.home;

import java.io.Serializable;
import java.util.List;

public class AllthingBaseModel implements Serializable {
    public boolean Success;
    public Object Msg;
    public int ErrorCode;
    public int Total;
    public List<AllthingModel> Data;
}
