/*
 * Child entry under PARENTID describing scan settings (resolution, scan type and size), plus a
 * type and a serial number.
 */
package com.pelretor.yun.model.home;

import java.io.Serializable;

public class LstPlanchild implements Serializable {

    public String ID;
    public String PARENTID;
    public String TYPE;
    public String SCANNINGRESOLUTION;
    public String SCANNINGTYPE;
    public String SCANNINGSIZE;
    public String SERIALNUM;
}
