/*
 * Shows the FAQ list fetched from the server. initData sets up the list and calls autoRefresh, so
 * the first load takes the same pull-to-refresh path as later ones. On each refresh the listener
 * empties the adapter, then getData posts an empty parameter map. A successful reply fills the
 * adapter and ends the refresh animation.
 */
package com.pelretor.yun.activity.home;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.CommonProblemAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.home.CommonProblemBean;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;

public class CommonProblemActivity extends BaseActivity {
    @BindView(R.id.toolbar_title_tv)
    TextView tooBarTitleTv;
    /**
     * Holds the FAQ rows. They are cleared at the start of each refresh and refilled only by a
     * successful, non-empty response.
     */
    private CommonProblemAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.post_refresh_layout)
    SmartRefreshLayout postRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.common_problem_layout;
    }

    /**
     * 初始化状态栏
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .applySystemFits(true).init();
    }

    @Override
    protected void initData() {
        super.initData();
        tooBarTitleTv.setText("常见问题");
        initRecyclerView();
    }

    // 初始化RecyclerView
    private void initRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The cast relies on the default item animator. Disabling change animations avoids a
        // cross-fade when the list is cleared and refilled.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        adapter = new CommonProblemAdapter(this);
        //设置动画
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        // 下拉刷新
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request means a failed or empty reply leaves the list blank
                // rather than showing stale rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        // Called after the listener is attached, so the automatic refresh runs the clear-and-fetch
        // path for the first load.
        postRefreshLayout.autoRefresh();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getInstance(this).request("api/Base_Manage/FAQ/GetFaqList", map, new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                // finishRefresh runs before the body is checked, so the animation stops even when
                // bean is null or Success is false.
                CommonProblemBean bean = GsonUtils.fromJson(data, CommonProblemBean.class);
                postRefreshLayout.finishRefresh();
                if (bean != null) {
                    if (bean.Success) {
                        // Only a non-empty Data list replaces the rows; an empty one leaves the
                        // already cleared list as it is.
                        if (bean.Data.size() > 0) {
                            adapter.setList(bean.Data);
                        }
                    }
                }
            }

            @Override
            public void failed(IOException e) {
                // Passing false reports this refresh to the refresh layout as failed.
                postRefreshLayout.finishRefresh(false);
            }
        });
    }
}
