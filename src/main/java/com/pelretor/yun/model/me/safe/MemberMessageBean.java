/*
 * Plain holder for an id, a name, a phone and an int type, with no behavior.
 */
package com.pelretor.yun.model.me.safe;

public class MemberMessageBean {

    public int id;
    public String name;
    public String phone;
    public int type;
}
