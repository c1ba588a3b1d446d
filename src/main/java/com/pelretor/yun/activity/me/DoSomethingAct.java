/*
 * Shows a pull-to-refresh "my cases" list that holds no rows while this code runs. Both stored
 * flags, loginStatus and loginSort, are read once in initView; the refresh and load-more listeners
 * call getData only when both equal "1", and otherwise end their indicator at once. getData ends
 * both indicators after a two-second pause on a background thread, so the list keeps whatever
 * empty view initView installed, and pageInfo is reset on refresh but never read by getData.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.DoSomethingAdapter;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.DoSomethingModel;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.SoftInputUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

// 我的办件
public class DoSomethingAct extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    DoSomethingAdapter adapter;

    /**
     * Read from shared preferences only in initView; later changes to the stored value are not
     * seen by this screen's listeners.
     */
    private String loginStatus;
    private String loginSort;
    List<DoSomethingModel> datas = new ArrayList<>();
    PageInfo pageInfo = new PageInfo();


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xm_spfbqk_act;
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("我的办件");

        // Both flags fall back to "0" when nothing is stored, which sends both listeners down
        // their else branches.
        loginStatus = SharedPrefUtil.getInstance(this).getString("loginStatus", "0");
        loginSort = SharedPrefUtil.getInstance(this).getString("loginSort", "0");

        initRecyclerView();

        // Gives the list at least the window's height so the empty view set on the next line has
        // room to show.
        recyclerView.setMinimumHeight(getWindowHeight());
        adapter.setEmptyView(getEmptyDataView(recyclerView));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Fires the refresh listener each time the screen becomes visible.
        postRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new DoSomethingAdapter(this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageInfo.reset();
                // Both flags must be exactly "1"; any other combination, including one flag being
                // "1", skips getData.
                if (loginStatus.equals("1") && loginSort.equals("1")) {
                    getData();
                } else{
                    // Ends the indicator right away, so the spinner does not keep turning when
                    // getData is skipped.
                    postRefreshLayout.finishRefresh();
                }
            }
        });

        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (loginStatus.equals("1") && loginSort.equals("1")) {
                    getData();
                } else {
                    // Same gate as for refresh; without this call the load-more footer would keep
                    // spinning.
                    postRefreshLayout.finishLoadMore();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A row tap only closes an open soft keyboard.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(DoSomethingAct.this);
                }
            }
        });
    }

    // 等待两秒后结束刷新，不加载数据
    public void getData(){
        // The pause runs on its own thread so the UI thread is not blocked for two seconds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // An interrupt only logs the stack trace; the indicators below are still
                    // finished.
                    e.printStackTrace();
                }
                // The views belong to the UI thread, so the finish calls are posted there rather
                // than made from the background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both finish calls run because the same method serves refresh and
                        // load-more, and finishing an indicator that is not active is called
                        // anyway.
                        postRefreshLayout.finishRefresh();
                        postRefreshLayout.finishLoadMore();
                    }
                });
            }
        }).start();
    }
}
