/*
 * Shows a searchable, paged list of approval publication records that are fetched from a GET
 * endpoint. Typing in the search field, or pressing the enter or search key, posts a delayed
 * RC_SEARCH message to mHandler. When that message fires, the page counter is reset, the list is
 * emptied and a refresh starts. Pull-to-refresh resets the page and calls getData, and load-more
 * calls getData for the current page. getData sends the keyword, page index and page size. Its
 * callback either replaces the list (first page) or appends to it, then advances pageInfo.
 */
package com.pelretor.yun.activity.project;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.project.SpfbqkAdapter;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.project.SpfbqkModel;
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
import java.util.HashMap;

/**
 * 审批
 */
public class SpfbqkMoreAct extends BaseActivity {


    public static final String guideType = "guideType";
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.searchView)
    SearchViewCenter searchView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    SpfbqkAdapter adapter;
    PageInfo pageInfo = new PageInfo();
    /**
     * Message code for a debounced search. INTERVAL is the debounce delay in milliseconds, used by
     * both the key listener and the text watcher.
     */
    private final int RC_SEARCH = 0x0001;//检索
    private final int INTERVAL = 300;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so handleMessage may touch the views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                pageInfo.reset();
                adapter.getData().clear();//清空数据
                adapter.notifyDataSetChanged();//刷新列表
                // autoRefresh fetches through onRefresh; while a refresh is still running it
                // starts none, so the keyword is fetched directly.
                if (!postRefreshLayout.autoRefresh()) {
                    getData();
                }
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
    protected int getLayoutId() {
        return R.layout.xm_spfbqk_act;
    }


    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("审批发布情况");
        searchView.searchTxt = "请输入办件单号或项目名称查询";
        searchView.invalidate();
        initRecyclerView();
        // Keeps the list at least as tall as the window, so the empty view and the pull gesture
        // cover the whole screen even with no rows.
        recyclerView.setMinimumHeight(getWindowHeight());

        adapter.setEmptyView(getEmptyDataView(recyclerView));
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only reacts when a KeyEvent is attached, which is the enter-key path. IME
                // actions sent without an event are handled by the text watcher's debounce
                // instead. Returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        // Cancelling the pending message before posting a new one debounces the
                        // search. For example, typing "a" and then "b" within 300 ms runs one
                        // search, 300 ms after "b".
                        if (mHandler.hasMessages(RC_SEARCH)) {
                            mHandler.removeMessages(RC_SEARCH);
                        }
                        mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                    }

                }
                return false;
            }
        });

        //编辑框添加一个改变事件的监听器，在文本框内容改变后调用对应方法
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen from another activity reloads the
        // list from the first page.
        postRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new SpfbqkAdapter(this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag on the list hides the keyboard. Returning false lets the RecyclerView
                // still handle the scroll.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (SoftInputUtil.isOpen()) {
                        SoftInputUtil.hideSysSoftInput(SpfbqkMoreAct.this);
                    }
                }
                return false;
            }
        });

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
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for pageInfo.page, which the previous successful load already advanced.
                getData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // A row tap only hides the keyboard; it opens nothing.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(SpfbqkMoreAct.this);
                }
            }
        });
    }


    public void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyWords", searchView.getText().toString());
        params.put("pageIndex", pageInfo.page);
        params.put("pageSize", pageInfo.pageSize);

        HttpApi.getInstance(this).get("api/ThreeApi/HGApi/GetApprovalPublicList", params, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e(response);
                // Stops the refresh spinner before parsing, so it also ends when the result comes
                // back empty.
                postRefreshLayout.finishRefresh();


                SpfbqkModel model = GsonUtils.fromJson(response, SpfbqkModel.class);
                if (model.Data != null && model.Data.List.size() > 0) {
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(model.Data.List);
                        postRefreshLayout.finishRefresh();
                    } else {
                        adapter.addData(model.Data.List);
                        postRefreshLayout.finishLoadMore();
                    }
                    // A page shorter than pageSize marks the end of the data. For example, with a
                    // pageSize of 10, a reply of 7 rows disables load-more, while 10 rows keeps it
                    // on.
                    if (model.Data.List.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    // Advances only after a non-empty page, so an empty reply leaves the next
                    // request on the same page.
                    pageInfo.nextPage();
                } else {
                    // With no rows, the list is left unchanged and only the load-more indicator
                    // ends.
                    postRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void failed(IOException e) {
                MyLog.e("eeeeeeee:" + e.getMessage());
                ToastUtils.showShort("请求错误" + e.getMessage());
                // Ends whichever indicator is active. pageInfo is not advanced, so a retry
                // requests the same page.
                if (pageInfo.isFirstPage()) {
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
            }
        });
    }
}
