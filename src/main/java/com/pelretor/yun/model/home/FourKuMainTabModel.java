/*
 * Response whose Data is a list of entries, each pairing a display text with a value string.
 */
package com.pelretor.yun.model.home;

import java.io.Serializable;
import java.util.List;

public class FourKuMainTabModel implements Serializable {
    public boolean Success;
    public String Msg;
    public int ErrorCode;
    public List<DataBean> Data;

    public static class DataBean {
        public String text;
        public String value;
    }
}
