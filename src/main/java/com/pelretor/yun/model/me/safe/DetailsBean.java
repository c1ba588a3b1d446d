/*
 * Plain value holder. Unlike the similar TBZXJCDETAILSBean in RectificationDetailBean, it spells
 * src in lower case and adds resId.
 */
package com.pelretor.yun.model.me.safe;

public class DetailsBean {

    public String MARK;
    public String src;
    public int TYPE;
    public String FBNAME;
    public String USERNAME;
    public int FBID;
    public int INFOTYPE;
    public String DATETIME;
    public int ZXJCXQID;
    public int FJID;

    public int resId;

}
