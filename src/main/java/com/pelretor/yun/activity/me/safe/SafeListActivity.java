/*
 * Lists projects for safety evaluation in a paged, pull-to-refresh list that can be filtered by
 * search text applied to one field picked from a pull-down menu. Pull-to-refresh, a search submit
 * and a tap on the empty view all lead to getData. The first two reset pageInfo and clear the
 * adapter first, and the load-more gesture calls getData for the next page. getData reads the
 * search text and the menu position and posts the current page request. Its callback either
 * replaces or appends rows, advances pageInfo and turns load-more on or off.
 */
package com.pelretor.yun.activity.me.safe;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.PullDownMenu;
import com.pelretor.yun.adapter.me.safe.SafeListAdapter;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.safe.SafeListBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.utils.Utils;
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

/**项目列表
 */
public class SafeListActivity extends BaseActivity {


    @BindView(R.id.too_bar_title)
    TextView tooBarTitleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.post_refresh_layout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.tv_pull_down_menu)
    PullDownMenu tvPullDownMenu;
    @BindView(R.id.searchView)
    SearchViewCenter searchView;

    ManageDaoBean manageDao;
    SafeListAdapter adapter;
    /**
     * Page cursor shared by every request; only a reply with rows advances it, so a failed or
     * empty load retries the same page.
     */
    PageInfo pageInfo = new PageInfo();
    /**
     * List type from the intent extra "type" (default 1), passed to the adapter.
     */
    int listType = 1;
    String district;

    /**
     * The only message code handleMessage acts on: a delayed search refresh.
     */
    private final int refreshMessage = 1;
    private final int searchDelayMs = 300;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == refreshMessage) {
                // Same reset as pull-to-refresh: back to the first page and an empty adapter
                // before fetching.
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        }
    };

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
        tooBarTitleTv.setText("安全检查随手拍");
        List<String> city = new ArrayList(4);
        city.add("标段名称");
        city.add("施工单位");
        city.add("监理单位");
        city.add("施工许可证编号");
        // Index order matters: getData maps menu positions 0 to 3 onto four request keys in this
        // same order. The listener does nothing, so the choice is only read when a request is
        // built.
        tvPullDownMenu.setData("标段名称", city, false, new PullDownMenu.OnItemSelectedListener() {
            @Override
            public void onSelected(int position) {

            }
        });
        manageDao = UtilsDao.queryManageDao();
        district = getIntent().getStringExtra("district");
        listType = getIntent().getIntExtra("type", 1);
        // initRecyclerView creates the adapter, so it must run before setEmptyView; it also starts
        // the first load through autoRefresh.
        initRecyclerView();
        adapter.setEmptyView(getEmptyDataView(recyclerView));
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Key releases from a hardware keyboard are ignored. Returning false leaves the
                // default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 延迟刷新，连续输入时只请求一次
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Dropping any pending refresh and re-posting it with searchDelayMs means
                        // submits less than 300 ms apart trigger one request, timed from the last
                        // submit.
                        if (handler.hasMessages(refreshMessage)) {
                            handler.removeMessages(refreshMessage);
                        }
                        handler.sendEmptyMessageDelayed(refreshMessage, searchDelayMs);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Empty-state view that reloads on tap. It is inflated against recyclerView without being
     * attached, so it takes that parent's layout params, and each call builds a new view.
     */
    private View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(R.layout.post_empty, recyclerView, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        return emptyView;
    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(SafeListActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new SafeListAdapter(this, listType);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        // Called after the refresh listener is set, so the first load goes through the reset in
        // onRefresh.
        postRefreshLayout.autoRefresh();
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A row tap only closes the soft keyboard, and only if it is open.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(SafeListActivity.this);
                }
            }
        });
    }

    /**
     * With no menu selection (position -1) the search text is not sent at all; otherwise it goes
     * under the key for the selected field.
     */
    private void getData() {
        String content = searchView.getText().toString();
        Map map = new HashMap();
        map.put("CHKTYPE", 1);
        if (tvPullDownMenu.getPosition() != -1) {
            if (tvPullDownMenu.getPosition() == 0) {
                map.put("BDNAME", content);
            } else if (tvPullDownMenu.getPosition() == 1) {
                map.put("SGNAME", content);
            } else if (tvPullDownMenu.getPosition() == 2) {
                map.put("LNAME ", content);
            } else if (tvPullDownMenu.getPosition() == 3) {
                map.put("XCSGNUM ", content);
            }
        }
        map.put("YEAR", Utils.getYear());
        map.put("UserId", manageDao.getId());
        map.put("QUARTER", Utils.getQuarter());
        // Page index and size come from pageInfo, which the callback advances.
        map.put("NPAGEINDEX", pageInfo.page);
        map.put("NPAGESIZE", pageInfo.pageSize);

        MyLog.e(GsonUtils.toJson(map));
        ApiClient.getInstance(this).postJson("api/SafePrjReview/GetSafePrjReviewPrjInfo", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                // Both gestures are ended as failed, whichever one started the request.
                postRefreshLayout.finishRefresh(false);
                postRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void success(String jsonStr) throws IOException {
                postRefreshLayout.finishRefresh();
                MyLog.e(jsonStr);
                SafeListBean response = GsonUtils.fromJson(jsonStr, SafeListBean.class);

                // A reply counts as data only when it succeeded and holds a non-empty list;
                // anything else takes the empty branch.
                if (response.Success && response.Data != null && response.Data.List.size() > 0) {
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(response.Data.List);
                        postRefreshLayout.finishRefresh();
                    } else {
                        adapter.addData(response.Data.List);
                        postRefreshLayout.finishLoadMore();
                    }
                    // A short page marks the end. For example, with a page size of 10, a reply of
                    // 7 rows turns load-more off, while a reply of 10 rows leaves it on.
                    if (response.Data.List.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    pageInfo.nextPage();
                } else {
                    // On the first page, an empty or unsuccessful reply swaps in a fresh empty
                    // view and turns load-more off. On later pages it only ends the load gesture
                    // and keeps the rows already shown.
                    if (pageInfo.isFirstPage()) {
                        if (getEmptyDataView() != null) {
                            adapter.setEmptyView(getEmptyDataView());
                            postRefreshLayout.finishRefresh();
                            postRefreshLayout.setEnableLoadMore(false);
                        }

                    } else {
                        postRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

}
