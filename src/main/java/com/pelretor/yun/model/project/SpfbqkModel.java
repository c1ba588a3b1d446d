/*
 * Paged response. Data holds the counters Num, Total, Pages, Start, PageSize and PageIndex, plus
 * the page's List of SpfbqkChildModel rows.
 */
package com.pelretor.yun.model.project;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class SpfbqkModel extends BaseBean {

    public DataBean Data;

    public static class DataBean {

        public int Num;
        public int Total;
        public int Pages;
        public int Start;
        public int PageSize;
        public int PageIndex;
        public List<SpfbqkChildModel> List;

    }
}
