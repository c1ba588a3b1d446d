/*
 * One matter in a list, nested through lstAffairCloud to its sub-items. isOpen is a local expand
 * flag that starts false, and PARENTID is typed Object, unlike the String ID.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class AllthingModel extends BaseBean {

    public int Num;
    public String CODE;
    public String TITLE;
    public String TYPE;
    public String PROMISEDATE;
    public String DELIVERYBYPOS;
    public String SERIALNUM;
    public String ID;
    public Object PARENTID;
    public String CHARGESITUATION;
    public int ISSUBITEM;
    public int SUBITEMNUM;
    public boolean isOpen = false;
    public List<AllthingModel> lstAffairCloud;
    public int STATUS;
    public String NEEDSCENENUM; //现场检查次数
}
