/*
 * Lists records in a pull-to-refresh, load-more list, one page per request. initView sets the
 * title and calls initRecyclerView, which sets up the adapter and refresh listeners and then
 * starts a refresh. Refresh and load-more both go through getData, which posts pageInfo's page and
 * size to the server. The success and failure callbacks then fill or extend the adapter, end the
 * refresh or load-more spinner, and turn load-more on or off. pageInfo is the shared paging state:
 * it is reset on refresh and advanced only after a page that contained rows.
 */
package com.pelretor.yun.activity.work.constructor;

import android.os.Bundle;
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
import com.pelretor.yun.adapter.work.EjDeclarationAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.MySuggestBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EjDeclarationActivity extends BaseActivity {


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    /**
     * Paging state shared by getData and both callbacks; it decides whether a reply replaces the
     * list or is appended to it.
     */
    PageInfo pageInfo = new PageInfo();
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.ej_declaration_layout;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("建造师申报确认");
        initRecyclerView();

    }

    EjDeclarationAdapter adapter;

    /**
     * autoRefresh is called only after both listeners are in place, so the first load runs through
     * the refresh path with pageInfo at its starting page.
     */
    private void initRecyclerView() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // 使用自定义适配器
        adapter = new EjDeclarationAdapter(this, R.layout.ej_declaration_item, new EjDeclarationAdapter.EjDeclarationConvertCallback() {

            @Override
            public void onConvert(BaseViewHolder helper, MySuggestBean.DataBean item) {


            }
        });
        // Each item scales in as it is shown; item change animations were turned off above, so
        // refreshing an item does not flash.
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The paging state is reset and the list cleared before the request, so a
                // pull-down always starts again from the first page.
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });

        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for whatever page pageInfo points at now, which is the page after
                // the last one that returned rows.
                getData();
            }
        });
        postRefreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the request body from pageInfo.page and pageInfo.pageSize plus a fixed search filter,
     * then posts it as JSON. The callbacks decide between first page and later page by asking
     * pageInfo at reply time.
     */
    private void getData() {
        Map<String, Object> postData = new HashMap<>();
        postData.put("PageIndex", pageInfo.page);
        postData.put("PageRows", pageInfo.pageSize);

        Map<String, String> map = new HashMap<>();
        // Every request carries the same fixed ParentId filter value of "-1".
        map.put("ParentId", "-1");

        postData.put("Search", map);
        ApiClient.getInstance(this).postJson("api/Base_Manage/Complaints/GetDataList", GsonUtils.toJson(postData), new ApiClient.ResponseCallback() {

            @Override
            public void success(String json) throws IOException {
                // The refresh spinner is ended on every successful reply, before the JSON is
                // parsed.
                postRefreshLayout.finishRefresh();
                MyLog.e(json);
                // Parsing happens outside the try below, so only errors after parsing reach the
                // catch.
                MySuggestBean data = GsonUtils.fromJson(json, MySuggestBean.class);

                try {
                    // A page with rows either replaces the list, on the first page, or is appended
                    // to it, on any later page.
                    if (data.Data != null && data.Data.size() > 0) {
                        if (pageInfo.isFirstPage()) {
                            adapter.setList(data.Data);
                            postRefreshLayout.finishRefresh();
                        } else {
                            adapter.addData(data.Data);
                            postRefreshLayout.finishLoadMore();
                        }

                        // 不够一页时关闭上拉加载
                        if (data.Data.size() < pageInfo.pageSize) {
                            postRefreshLayout.setEnableLoadMore(false);
                        } else {
                            postRefreshLayout.setEnableLoadMore(true);
                        }

                        // pageInfo moves on only after a page that had rows, so the next load-more
                        // asks for the following page.
                        pageInfo.nextPage();
                    } else {
                        // An empty reply beyond the first page only ends the load-more, so rows
                        // already loaded stay visible.
                        if (pageInfo.isFirstPage()) {
                            // On the first page an empty reply shows the empty view and turns
                            // load-more off.
                            if (getEmptyDataView() != null) {
                                adapter.setEmptyView(getEmptyDataView());
                                postRefreshLayout.finishRefresh();
                                postRefreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            postRefreshLayout.finishLoadMore();
                        }
                    }
                } catch (Exception e) {
                    // Reached when, for example, the reply has no body, so data is null and
                    // reading data.Data throws; the list then shows the empty view.
                    adapter.setEmptyView(getEmptyDataView());
                    postRefreshLayout.finishRefresh();
                    postRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void failed(IOException e) {
                // Both spinners are stopped, because a failure can come from either a refresh or a
                // load-more.
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
                // On a later page the failure keeps the rows already shown; the empty view appears
                // only on the first page.
                if (pageInfo.isFirstPage()) {
                    adapter.setEmptyView(getEmptyDataView());
                }
            }
        });
    }

    /**
     * Builds a new empty view on every call; tapping it runs getData again with the current
     * pageInfo.
     */
    private View getEmptyDataView() {
        View notDataView = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        return notDataView;
    }


}
