/*
 * Serializable photo record holding a source, time, coordinates, address and several integer ids,
 * plus a path and selection flags.
 */
package com.pelretor.yun.model;

import java.io.Serializable;

public class PhotoSrcBean implements Serializable {

    public String SRC;
    public String DATETIME;
    public String LATITUDE;
    public String LONGITUDE;
    public String ADRESS;
    public String MARK;
    public int FBID;
    public int TYPE;
    public int JCID;
    public int ZFBID;
    public String USERNAME;
    public String path;
    /**
     * These flags start false, so a freshly built instance counts as unselected and unchecked.
     */
    public boolean isSelect = false;
    public boolean isCheck = false;

    public boolean radioCheck = false;

    public String PZADRESS;
    public String PZDATETIME;
    public String PZUSERNAME;

    public int id;
    public int resId;
}
