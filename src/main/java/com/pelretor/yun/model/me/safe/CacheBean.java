/*
 * Holds plain values with no behavior. PRJID and xcsgid start at -1 and xmtype starts at 1, not at
 * Java's zero default.
 */
package com.pelretor.yun.model.me.safe;

public class CacheBean {

    public int PRJID = -1;
    public int xcsgid = -1;
    public int xmtype = 1;
    public int XMID;
    public String xmname;
    public String issue;
    public int radio;
    public String ZXJCNUM;
    public int ZXJCID;
    public int ZXJCTYPE;
}
