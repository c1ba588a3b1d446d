package com.pelretor.yun.model;

// 分页对象

public class PageInfo {
    /**
     * Pages count from 0, ten rows each. reset returns to 0 and isFirstPage tests for 0.
     */
    public int page = 0;
    public int pageSize = 10;
    /**
     * The rows of the whole list, as the last reply counted them.
     */
    public int total;

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 下一页
     */
    public void nextPage() {
        page++;
    }

    /**
     * 重置
     */
    public void reset() {
        page = 0;
    }

    /**
     * 判断是否是第一页
     *
     * @return Boolean
     */
    public boolean isFirstPage() {
        return page == 0;
    }
}
