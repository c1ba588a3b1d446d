/*
 * Material entry linked to a parent by PARENTID, holding its name, model, number, need flag,
 * source channel, acceptance criteria and remark, all as strings.
 */
package com.pelretor.yun.model.home;

import java.io.Serializable;

public class LstAppAterials implements Serializable {

    public String ID;
    public String PARENTID;
    public String SERIALNUMBER2;
    public String NUM;
    public String MATERIALNAME;
    public String MATERLMODEL;
    public String NEEDFLAGMAT;
    public String FROMCHANEL;
    public String ACCEPTANCECRITERIA;
    public String REMARK;
}
