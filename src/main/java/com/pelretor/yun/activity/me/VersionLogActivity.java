/*
 * Shows a paged list of app versions fetched from the server, with pull-to-refresh and load-more
 * driven by a SmartRefreshLayout. initRecyclerView wires the adapter and both listeners, then
 * autoRefresh starts the first load through the refresh listener. Both listeners call getData,
 * which sends the page index held in pageInfo. On success, getData either replaces or appends the
 * adapter's rows, decides whether load-more stays enabled and advances the page. Tapping a row
 * opens VersionRemarkActivity with that row's Id.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.VersionLogAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.VersionLogBean;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VersionLogActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.post_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout postRefreshLayout;


    private VersionLogAdapter adapter;
    /**
     * Paging state shared by the callbacks: getData sends its page, the success callback advances
     * it and the refresh listener resets it.
     */
    PageInfo pageInfo = new PageInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_log;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("更新日志");
        initRecyclerView();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageInfo.page);
        // The server is asked for 15 rows, while the end-of-list test below compares against
        // pageInfo.pageSize. The two must agree for load-more to switch off at the right time.
        params.put("PageRows", 15);
        params.put("SortType", "desc");
        ApiClient.getInstance(this).requestWithJson("api/Base_Manage/AppVersion/GetDataList", GsonUtils.toJson(params), new ApiClient.ResponseCallback() {
            @Override
            public void success(String result) throws IOException {

                // finishRefresh is called before checking which request this was, so the refresh
                // indicator stops on every successful reply. The page-0 branch also re-enables
                // load-more, which an earlier short or empty page may have turned off.
                postRefreshLayout.finishRefresh();
                if (pageInfo.page == 0) {
                    postRefreshLayout.setEnableLoadMore(true);
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }

                VersionLogBean data = GsonUtils.fromJson(result, VersionLogBean.class);
                // A null or empty page changes neither the list nor the page index, and turns
                // load-more off.
                if (data.Data != null && data.Data.size() > 0) {
                    // On the first page the list is replaced, and later pages are appended to the
                    // rows already shown.
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(data.Data);
                    } else {
                        adapter.addData(data.Data);
                    }
                    // A short page means there are no more rows. For example, if pageSize is 15, a
                    // reply of 9 rows turns load-more off while 15 rows keeps it on.
                    if (data.Data.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    // The page advances only when rows arrive, so an empty or failed request asks
                    // for the same page again on the next load-more.
                    pageInfo.nextPage();
                } else {
                    postRefreshLayout.setEnableLoadMore(false);
                }


            }

            @Override
            public void failed(IOException e) {
                // Both indicators are finished with false because this callback cannot tell
                // whether refresh or load-more started the request. pageInfo is not advanced.
                postRefreshLayout.finishRefresh(false);
                postRefreshLayout.finishLoadMore(false);
                ToastUtils.showShort("网络请求失败，请稍后重试");
            }
        });

    }

    private void initRecyclerView() {

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The cast relies on the RecyclerView's default item animator. Turning off change
        // animations stops rows from cross-fading when they are rebound.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        adapter = new VersionLogAdapter(this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The rows are cleared here as well as by setList on success, because an empty
                // reply leaves the adapter untouched. Without this, a refresh that returns no rows
                // would keep showing the old ones.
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

        // Triggers onRefresh above, so the first page loads through the same reset path as a
        // manual pull.
        postRefreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                Intent intent = new Intent(VersionLogActivity.this,VersionRemarkActivity.class);
                // Reads the activity's adapter field rather than the wildcard-typed callback
                // parameter. The row's Id becomes the "id" extra that VersionRemarkActivity reads.
                intent.putExtra("id",VersionLogActivity.this.adapter.getData().get(position).Id);
                startActivity(intent);
            }
        });


    }
}
