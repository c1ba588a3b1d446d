/*
 * One guide list item: a display name and its numeric code.
 */
package com.pelretor.yun.model.project;

import java.io.Serializable;

public class GuideChildModel implements Serializable {
    public String Name;
    public int Code;

}
