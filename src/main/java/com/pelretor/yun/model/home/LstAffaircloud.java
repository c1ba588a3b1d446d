/*
 * Child text block linked to its parent by PARENTID, with header content and a footer remark.
 */
package com.pelretor.yun.model.home;

import java.io.Serializable;

public class LstAffaircloud implements Serializable {

    public String ID;
    public String PARENTID;
    public String HEADCONTENT;
    public String FOOTREMARK;
}
