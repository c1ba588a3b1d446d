/*
 * Shows the company's qualification certificates in a paged list inside a pull-to-refresh layout.
 * A refresh resets pageInfo and requests the first page, while load-more requests whatever page
 * pageInfo points at. A successful non-empty reply moves pageInfo forward. The reply decides
 * whether the adapter's rows are replaced or appended, whether loading more stays on, and whether
 * an empty view is shown. The company id comes from shared preferences under "corpid", and the
 * list refreshes again each time the screen starts.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.FourDetailDownChildModel;
import com.pelretor.yun.model.FourDetailDownModel;
import com.pelretor.yun.adapter.me.EnterpriseQualificationAdapter;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.SoftInputUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;

public class EnterpriseQualificationActivity  extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    /**
     * Paging state shared by both gestures: a refresh resets it, each non-empty page advances it,
     * and getData1 reads page and pageSize from it.
     */
    PageInfo pageInfo = new PageInfo();

    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    EnterpriseQualificationAdapter adapter;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("企业资质资格");
        initRecyclerView();
        // Keeps the list at least as tall as the window, even when it has few rows or none.
        recyclerView.setMinimumHeight(getWindowHeight());
        adapter.setEmptyView(getEmptyDataView(recyclerView));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, including a return from another screen, so the list reloads from
        // the first page each time.
        postRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // The cast assumes the RecyclerView still has its default animator. Turning off change
        // animations rebinds changed rows without a cross-fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        // The adapter hands row binding to this callback, which copies five certificate fields
        // into the row's TextViews.
        adapter = new EnterpriseQualificationAdapter(this, new EnterpriseQualificationAdapter.IFourMain() {
            @Override
            public void callBack(BaseViewHolder holder, FourDetailDownChildModel item) {
                holder.setText(R.id.certificationNum,item.certid);
                holder.setText(R.id.certificationName,item.aptitudekindname);
                holder.setText(R.id.certificationOkTime,item.organdate);
                holder.setText(R.id.certificationNoTime,item.enddate);
                holder.setText(R.id.office,item.organname);
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // reset() has to run before getData1, so the request asks for the first page and
                // its reply replaces the rows instead of appending to them.
                pageInfo.reset();
                getData1();
            }
        });

        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no reset here, so the request uses the page left by the last non-empty
                // load.
                getData1();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (SoftInputUtil.isOpen())
                    SoftInputUtil.hideSysSoftInput(EnterpriseQualificationActivity.this);
            }
        });

    }

    /**
     * 网络请求
     */
    public void getData1() {

        // A missing preference gives an empty CorpID, and the request is still sent with it.
        String userID = SharedPrefUtil.getInstance(EnterpriseQualificationActivity.this).getString("corpid", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("CorpID", userID);
        params.put("pageIndex", pageInfo.page);
        params.put("pageSize", pageInfo.pageSize);

        HttpApi.getInstance(this).get("api/DFApi/AppGetQualifications", params, new HttpApi.MyCallback() {
            @Override
            public void success(String result) throws IOException {
                // Stops the refresh indicator on every reply that arrives, whichever branch
                // follows.
                postRefreshLayout.finishRefresh();
                FourDetailDownModel resData = GsonUtils.fromJson(result, FourDetailDownModel.class);
                // A reply counts as data only when it reports success, carries Data, and its list
                // is non-empty. Any other reply goes to the empty-view or end-of-list branches.
                if (resData.Success && resData.Data != null && resData.Data.List.size() > 0) {
                    // Worked example with a page size of 10: a first page of 10 rows replaces the
                    // list and keeps load-more on. A later page of 4 rows is appended and turns
                    // load-more off.
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(resData.Data.List);
                        postRefreshLayout.finishRefresh();
                    } else {
                        adapter.addData(resData.Data.List);
                        postRefreshLayout.finishLoadMore();
                    }
                    // A page shorter than pageSize is treated as the last page. A full page keeps
                    // load-more on, even if the next request then comes back empty.
                    if (resData.Data.List.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    // The page advances only after a non-empty page, so an empty or failed request
                    // retries the same page next time.
                    pageInfo.nextPage();
                } else if (pageInfo.isFirstPage() && getEmptyDataView() != null) {
                    adapter.setEmptyView(getEmptyDataView());
                    postRefreshLayout.finishRefresh();
                    postRefreshLayout.setEnableLoadMore(false);
                } else {
                    postRefreshLayout.finishLoadMore();
                    postRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void failed(IOException e) {
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Inflates a new empty view on each call without attaching it to a parent. Tapping it calls
     * getData1 for the current page and does not reset pageInfo.
     */
    private View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData1();
            }
        });
        return emptyView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_register_info_act;
    }
}
