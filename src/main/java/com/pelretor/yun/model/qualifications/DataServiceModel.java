/*
 * One record of dates, book and credit codes, enterprise name, type, source, issuing department
 * and range, all Strings except SERIALCODE, which is typed Object.
 */
package com.pelretor.yun.model.qualifications;

import com.pelretor.yun.model.BaseBean;

public class DataServiceModel extends BaseBean {
    public String SENDDATE;
    public String VALIDDATE;
    public String BOOKCODE;
    public String CREDITCODE;
    public String ENTERPRISENAME;
    public String GETTYPENAME;
    public String CREDITTYPE;
    public String DATARESOURCE;
    public String SENDDEPT;
    public Object SERIALCODE;
    public String CREDITRANGE;
    public String ID;
}
