/*
 * Shows a paged, searchable list of records loaded from the server, filtered by a type chosen in a
 * pull-down menu and, optionally, by a GROUPNUMBER passed in the intent. initView starts the
 * type-list request; SpecialTypeCallback handles the response, stores the first type in zxjcNum
 * and fills the menu. initView then sets up the list, and the list's auto refresh makes the first
 * getData call. Pull-to-refresh, the search button, the delayed handler message and a menu choice
 * each reset pageInfo, empty the adapter and call getData; load-more calls getData with the
 * current page. getData reads the search text, zxjcNum and groupNumber when it is called, so their
 * values at that moment decide the filter.
 */
package com.pelretor.yun.activity.me.safe;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.PullDownMenu;
import com.pelretor.yun.adapter.me.safe.RectificationAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.safe.ExamineBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.SearchViewCenter;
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

public class RectificationActivity extends BaseActivity {
    @BindView(R.id.too_bar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refresh_layout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.tv_pull_down_menu)
    PullDownMenu tvPullDownMenu;
    @BindView(R.id.searchView)
    SearchViewCenter searchView;
    @BindView(R.id.tv_search)
    TextView tv_search;
    private int selectedIndex = -1;
    RectificationAdapter adapter;
    /**
     * Holds the current page and the page size. nextPage runs only after a response that contains
     * rows, and each full reload resets it.
     */
    PageInfo pageInfo = new PageInfo();

    //专项检查编号
    int zxjcNum = -1;
    /**
     * This stays -1 when the intent has no GROUPNUMBER extra, and the parameter is then left out
     * of the request.
     */
    private int groupNumber = -1;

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
        return R.layout.activity_rectification;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("专项检查记录");
        groupNumber = getIntent().getIntExtra("GROUPNUMBER", -1);
        loadSpecialTypes();
        initRecyclerView();
        // The empty view is set before the first response arrives, so an empty list already shows
        // the placeholder; tapping the placeholder calls getData again.
        adapter.setEmptyView(getEmptyDataView());
        // The search action, or an unspecified action that carries a KeyEvent, schedules a reload.
        // A pending reload is dropped first, so rapid submits collapse into one reload 300 ms after
        // the last. Returning false keeps the default handling.
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                    if (refreshHandler.hasMessages(refreshMessage)) {
                        refreshHandler.removeMessages(refreshMessage);
                    }
                    //隐藏软键盘
                    if (SoftInputUtil.isOpen()) {
                        SoftInputUtil.hideSysSoftInput(RectificationActivity.this);
                    }
                    refreshHandler.sendEmptyMessageDelayed(refreshMessage, refreshDelay);
                }
            }
            return false;
        });
        // A tap on the search text goes through autoRefresh rather than the delayed message. The
        // refresh listener then does the reset, and the refresh indicator is shown.
        tv_search.setVisibility(View.VISIBLE);
        tv_search.setOnClickListener(v -> {
            //隐藏软键盘
            if (SoftInputUtil.isOpen()) {
                SoftInputUtil.hideSysSoftInput(RectificationActivity.this);
            }
            postRefreshLayout.autoRefresh();
        });
    }

    private void loadSpecialTypes() {
        List<String> names = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        // Both lists start empty and the callback fills them. The callback keeps them so the
        // menu's selection listener can turn an index into an id.
        ApiClient.getInstance(RectificationActivity.this).requestWithParams("api/SafetyExamineBase/GetSpecialInspectionConfigDataList", params, new SpecialTypeCallback(this, names, ids));
    }


    /**
     * Requests whichever page pageInfo currently points to. The caller decides whether this is a
     * fresh load (after reset) or the next page.
     */
    final void getData() {
        String keyword = searchView.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("SEARCH", keyword);
        // -1 means no type has been set yet, for example when the first load runs before the type
        // list has returned; the type filter is then omitted.
        if (zxjcNum != -1) {
            params.put("ZXJCNUM", zxjcNum);
        }
        if (groupNumber != -1) {
            params.put("GROUPNUMBER", groupNumber);
        }
        params.put("NPAGEINDEX", pageInfo.page);
        params.put("NPAGESIZE", pageInfo.pageSize);
        MyLog.e(GsonUtils.toJson(params));
        ApiClient.getInstance(this).requestWithJson("api/SafePrjReview/GetZXJCPRJInfo", GsonUtils.toJson(params), new ApiClient.ResponseCallback() {

            @Override
            public void failed(IOException exception) {
                ToastUtils.showShort(exception.getMessage());
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
            }

            @Override
            public void success(String string) throws IOException {
                postRefreshLayout.finishRefresh();
                MyLog.e(string);
                ExamineBean baseBean = GsonUtils.fromJson(string, ExamineBean.class);
                // A page with rows: the first page replaces the list, and later pages are appended
                // to it.
                if (baseBean.Success && baseBean.Data != null && baseBean.Data.List.size() > 0) {
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(baseBean.Data.List);
                        postRefreshLayout.finishRefresh();
                    } else {
                        adapter.addData(baseBean.Data.List);
                        postRefreshLayout.finishLoadMore();
                    }
                    // A short page means the server has no more rows. For example, with a page
                    // size of 10, a reply of 7 rows turns load-more off, while a full 10 keeps it
                    // on.
                    if (baseBean.Data.List.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    // The page advances only when rows came back, so a failed or empty load-more
                    // asks for the same page next time.
                    pageInfo.nextPage();
                } else {
                    // For an empty or unsuccessful reply on the first page, the placeholder is
                    // shown and load-more is disabled. On later pages only the load-more indicator
                    // is stopped, and load-more stays enabled.
                    if (pageInfo.isFirstPage() && getEmptyDataView() != null) {
                        adapter.setEmptyView(getEmptyDataView());
                        postRefreshLayout.finishRefresh();
                        postRefreshLayout.setEnableLoadMore(false);
                    }
                    postRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Inflates a new placeholder on every call. Tapping it calls getData for the current page
     * without resetting it.
     */
    private View getEmptyDataView() {
        View parent = getLayoutInflater().inflate(R.layout.fragment_emptyview_img, recyclerView, false);
        parent.setOnClickListener(v -> getData());
        return parent;
    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new RectificationAdapter(this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The reset comes before the request, so the request asks for the first page and
                // its rows replace the list.
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        // Triggers the onRefresh above, which makes the first request.
        postRefreshLayout.autoRefresh();
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {// 上拉加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
        // An item tap only hides the soft keyboard; there is no other action.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //隐藏软键盘
            if (SoftInputUtil.isOpen()) {
                SoftInputUtil.hideSysSoftInput(RectificationActivity.this);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == refreshMessage) {
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        }
    };
    /**
     * These fields are constants, so the handler and the search listener above see their values
     * even though the fields are declared below them.
     */
    private final int refreshMessage = 1;
    private final int refreshDelay = 300;

}
