/*
 * Sets up a RecyclerView whose adapter has a header view, an empty-state view and pull-to-refresh
 * and load-more hooks, all of which lead to getData. initView must run initRecyclerView first,
 * because that is where adapter is created before addHeadView and setEmptyView use it. Refresh
 * resets pageInfo before calling getData. Load-more and taps on the empty view call getData with
 * pageInfo as it stands.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.SimpleLayoutAdapter;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.model.Category;
import com.pelretor.yun.model.PageInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ResumeFragment extends BaseImmersionFragment {
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    SimpleLayoutAdapter adapter;
    /**
     * Paging state: reset() runs on refresh, and pageSize sets how many placeholder categories
     * getData builds.
     */
    PageInfo pageInfo = new PageInfo();

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.text_channel_color_red_day)
                .navigationBarColor(R.color.btn1)
                .init();
    }

    /**
     * Returns a new instance with no arguments; type is not stored.
     */
    public static Fragment newInstance(String type) {
        ResumeFragment fragment = new ResumeFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        addHeadView();
        adapter.setEmptyView(getEmptyDataView());
    }

    private View getEmptyDataView() {
        // Inflated against recyclerView for its layout params but not attached. The adapter shows
        // it while the list is empty, and tapping it calls getData.
        View root = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        return root;
    }

    /**
     * Ends the refresh and load-more animations after two seconds if the layout is bound, and
     * builds pageSize placeholder categories.
     */
    private void getData() {
        if (postRefreshLayout != null) {
            postRefreshLayout.finishRefresh(2000);
            postRefreshLayout.finishLoadMore(2000);
        }

        List<Category> products = new ArrayList<>();
        for (int i = 0; i < pageInfo.pageSize; i++) {
            Category category = new Category();
            category.setName("name:" + i);
            products.add(category);
        }

    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new SimpleLayoutAdapter();
        adapter.setAnimationEnable(true);
        // New items scale in as they appear.
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts paging over, while the load-more listener below keeps pageInfo
                // unchanged.
                pageInfo.reset();
                getData();
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    private void addHeadView() {
        // Inflated with the RecyclerView's parent only to resolve layout params, not attached,
        // then added to the adapter as a header.
        View footerView = getLayoutInflater().inflate(
                R.layout.bottom_button, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(footerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resume;
    }
}
