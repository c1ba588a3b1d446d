/*
 * One video resource entry: an int detail id and its path.
 */
package com.pelretor.yun.model;

import java.io.Serializable;

public class VideoChildModel implements Serializable {

    public int resourceDtlId;
    public String path;
}
