/*
 * Paged response: Data gives the total, page size, page index, page count and the FourKuChildModel
 * rows for that page.
 */
package com.pelretor.yun.model.home;

import java.io.Serializable;
import java.util.List;

public class FourKuMainTabFragmentModel implements Serializable {
    public boolean Success;
    public String Msg;
    public DataBean Data;
    public int ErrorCode;

    public static class DataBean {
        public int Total;
        public int PageSize;
        public int PageIndex;
        public int Pages;
        public List<FourKuChildModel> List;
    }
}
