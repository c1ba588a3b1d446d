/*
 * Tracks the page number for a refreshable list. In finishResult it closes the refresh or
 * load-more animation, puts the fetched items into the adapter and advances the page.
 */
package com.pelretor.yun.model;

import com.pelretor.yun.adapter.MoreLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

// 多类型布局条目分页对象

public class PageInfoMoreLayout {
    public int page = 0;
    public int pageSize = 100;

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

    /**
     * This method works on the pageInfo argument, not on this object. For example, page 0 with 40
     * items replaces the list, turns load-more off because 40 > 30, and sets page to 1. Page 1
     * that adds 10 items to 20 gives 30, so load-more stays on.
     */
    public void finishResult(PageInfoMoreLayout pageInfo, SmartRefreshLayout refreshLayout, MoreLayoutAdapter adapter, List<MoreModel> moreModels) {
        //如果是第一页
        if (pageInfo.page == 0) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (pageInfo.isFirstPage()) {
            adapter.setList(moreModels);
        } else {
            adapter.addData(moreModels);
        }
        // This check runs after the branches above and decides the final load-more state,
        // overriding the true that was set on the first page.
        if (adapter.getData().size() > 30) {
            refreshLayout.setEnableLoadMore(false);// 关闭“加载更多”功能 // 默认值为true，如果设置为false，“加载更多”组件将被隐藏
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        pageInfo.nextPage();

    }


}
