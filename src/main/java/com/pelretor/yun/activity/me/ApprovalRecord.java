/*
 * Shows a paged history of applications, asking the server only for records whose Status is 1 or
 * 3. initView sets the title and builds the list. The refresh layout's auto-refresh then calls
 * getData, which replaces the rows for the first page and appends them for later pages. pageInfo
 * holds the paging state: pull-to-refresh resets it, and it moves forward only when a non-empty
 * page comes back. When a load fails or returns nothing, an empty view is shown, and tapping it
 * retries.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.ApprovalRecordAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.ApprovalBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审核记录
 */
public class ApprovalRecord extends BaseActivity {


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;
    ApprovalRecordAdapter adapter;
    /**
     * Reset by the refresh listener and advanced in getData after rows arrive.
     */
    PageInfo pageInfo = new PageInfo();



    /**
     * Sends PageIndex, PageRows and a Search object whose Status list becomes the JSON array
     * [1,3]. For example, with pageSize 10, a full reply of 10 rows keeps load-more enabled and
     * moves to the next page, while a reply of 6 rows turns load-more off as the final page.
     */
    private void getData() {

        List status = new ArrayList();
        status.add(1);
        status.add(3);
        Map map = new HashMap();
        map.put("PageIndex", pageInfo.page);
        map.put("PageRows", pageInfo.pageSize);
        Map search = new HashMap();
        search.put("Status", status);
        map.put("Search", search);
        MyLog.e(GsonUtils.toJson(map));
        ApiClient.getInstance(this).postJson("api/DirectorBusApplyInfo/GetDataList", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {

            @Override
            public void failed(IOException e) {
                // Closes the indicator that matches the request. The page is not advanced, so a
                // retry fetches the same page.
                if (pageInfo.isFirstPage()) {
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
                if (getEmptyDataView() != null) {
                    adapter.setEmptyView(getEmptyDataView());
                }
            }

            @Override
            public void success(String json) throws IOException {
                MyLog.e(json);
                // Page 0 switches load-more back on, so the last-page state from an earlier load
                // is cleared after a refresh.
                postRefreshLayout.finishRefresh();

                if (pageInfo.page == 0) {
                    postRefreshLayout.setEnableLoadMore(true);
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }

                ApprovalBean myData = GsonUtils.fromJson(json, ApprovalBean.class);
                // A null or empty Data keeps the current rows and page and shows the empty view.
                if (myData.Data != null && myData.Data.size() > 0) {

                    if (pageInfo.isFirstPage()) {
                        adapter.setList(myData.Data);
                    } else {
                        adapter.addData(myData.Data);
                    }
                    // A short page ends the list, so no further load-more requests are made.
                    if (myData.Data.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    pageInfo.nextPage();
                } else {
                    if (getEmptyDataView() != null) {
                        adapter.setEmptyView(getEmptyDataView());
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new ApprovalRecordAdapter(new ApprovalRecordAdapter.OnRecordActionListener() {
            @Override
            public void onRecordAction(ApprovalBean.DataBean item, BaseViewHolder holder, String operatorStatus) {

            }

        },1,this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        recyclerView.setAdapter(adapter);

        // Clears paging and rows before the fetch, so the first page is not appended to stale
        // data.
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starts the first load by triggering the refresh listener above.
        postRefreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });

    }





    /**
     * Inflates a new view on each call, using recyclerView only for its layout params. Tapping the
     * view calls getData again.
     */
    public View getEmptyDataView() {
        View notDataView = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        return notDataView;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    /**
     * initRecyclerView must run first, because the empty view is set on the adapter it creates.
     */
    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("审核记录");
        initRecyclerView();

        if (getEmptyDataView() != null) {
            adapter.setEmptyView(getEmptyDataView());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_record;
    }


}
