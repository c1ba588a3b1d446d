/*
 * Shows a searchable, paged list filled from the server through pull-to-refresh and load-more.
 * initRecyclerView wires the search box, list, keyboard hiding and refresh listeners, then calls
 * autoRefresh to trigger the first load. pageInfo holds the paging state. It is reset by refresh
 * and by the debounced search in mHandler, and advanced only after a non-empty page arrives.
 * getData sends the current page and the search text, then replaces the list on the first page or
 * appends to it on later pages. It also switches load-more off once a short page arrives.
 */
package com.pelretor.yun.activity.qualifications;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.qualifications.WycAdapter;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.qualifications.WycBaseModel;
import com.pelretor.yun.model.qualifications.WycModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.SearchViewCenter;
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

//我要查
public class WycAct extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.searchView)
    SearchViewCenter searchView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;
    List<WycModel> datas = new ArrayList<>();

    WycAdapter adapter;
    /**
     * Paging state shared by refresh, load-more, search and the response handlers; it only moves
     * forward in nextPage after a non-empty reply.
     */
    PageInfo pageInfo = new PageInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.zz_wyc_act;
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
        tooBarTitleTv.setText("我要查");
        initRecyclerView();

        // Must follow initRecyclerView, because that is where the adapter is created.
        adapter.setEmptyView(getEmptyDataView());
    }

    private void initRecyclerView() {
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the IME search action, or on an unspecified action that comes with a
                // key event such as a hardware enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                    if (mHandler.hasMessages(RC_SEARCH))
                        mHandler.removeMessages(RC_SEARCH);
                    mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                }
                return false;
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The cast relies on RecyclerView's default animator. Turning off change animations stops
        // rows from cross-fading when their data changes.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);

        adapter = new WycAdapter();
        adapter.setAnimationEnable(true); //开启默认动画
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn); //设置默认的动画类型
        recyclerView.setAdapter(adapter);

        // Dragging the list hides an open keyboard. Returning false lets the touch still scroll
        // the list.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (SoftInputUtil.isOpen()) {
                        SoftInputUtil.hideSysSoftInput(WycAct.this);
                    }
                }
                return false;
            }
        });

        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新
                // Resetting first makes the reply count as the first page, so it replaces the list
                // instead of appending.
                pageInfo.reset();
                getData();
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests whatever page nextPage left in pageInfo after the last successful load.
                getData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(WycAct.this);
                }
            }
        });
        // Triggers onRefresh above, which does the initial load.
        postRefreshLayout.autoRefresh();
    }

    /**
     * A tap on the empty view retries getData with the paging state as it stands, without
     * resetting it.
     */
    public View getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        return view;
    }

    private final int RC_SEARCH = 1;
    private final int INTERVAL = 300;
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RC_SEARCH://查询
                    // A new search starts over from the first page and clears old rows so they do
                    // not show while the query runs.
                    pageInfo.reset();
                    adapter.setList(null);
                    getData();
                    break;
            }
        }
    };

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageInfo.page);
        map.put("PageRows", pageInfo.pageSize);
        Map<String, String> map1 = new HashMap<>();
        // The same search text is sent under both keys.
        map1.put("Condition", searchView.getText().toString());
        map1.put("Keyword", searchView.getText().toString());
        map.put("Search", map1);
        String pStr = GsonUtils.toJson(map);
        HttpApi.getInstance(this).post("Base_AffairCloud/AffairCloud/GetIWANTCHECKInfo", pStr, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                MyLog.e("WyAct->success===>   " + res);
                postRefreshLayout.finishRefresh();
                // Page 0 re-enables load-more and ends the refresh spinner; any other page ends
                // the load-more spinner.
                if (pageInfo.page == 0) {//第一页
                    postRefreshLayout.setEnableLoadMore(true);
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
                WycBaseModel model = GsonUtils.fromJson(res, WycBaseModel.class);
                // An empty or missing Data only shows the empty view. The page is not advanced, so
                // the next load-more asks for the same page again.
                if (model.Data == null || model.Data.size() <= 0) {
                    adapter.setEmptyView(getEmptyDataView());
                    return;
                }
                if (pageInfo.isFirstPage())
                    adapter.setList(model.Data);
                else
                    adapter.addData(model.Data);

                // A short page means the end of the data. For example, with pageSize 10, seven
                // rows turn load-more off and ten rows keep it on.
                if (model.Data.size() < pageInfo.pageSize)
                    postRefreshLayout.setEnableLoadMore(false);
                else
                    postRefreshLayout.setEnableLoadMore(true);
                pageInfo.nextPage();
            }

            @Override
            public void failed(IOException e) {
                // Stops whichever spinner is running. pageInfo is unchanged, so a retry requests
                // the same page.
                if (pageInfo.isFirstPage()) {
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
                adapter.setEmptyView(getEmptyDataView());
            }
        });
    }

}
