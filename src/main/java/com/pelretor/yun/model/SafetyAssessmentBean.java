/*
 * Single entry with an int radio, a line of text and a select flag that starts false.
 */
package com.pelretor.yun.model;

public class SafetyAssessmentBean extends BaseBean {
    public DataBean Data;

    public static class DataBean{
        public int radio;
        public String line;
        public boolean isSelect = false;
    }
}
