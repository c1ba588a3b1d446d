/*
 * Shows a paged, searchable list of service items of one type, given as the thingType extra, with
 * a header line of totals. Pull-to-refresh, typing in the search box and the keyboard search
 * action all reset paging and call getData, while load-more calls getData without a reset. getData
 * posts page index, page size, search text and type, then replaces or extends the adapter's rows
 * and advances the page. When a page has rows, getDataNum fetches sub-item and online counts for
 * the header. The list refreshes automatically each time the activity starts.
 */
package com.pelretor.yun.activity.home;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.AllthingAdapter;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.home.AllthingBaseModel;
import com.pelretor.yun.model.home.CreditModel;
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
import java.util.Map;

public class AllThingAct extends BaseActivity {
    AllthingAdapter adapter;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Paging state shared by every getData call: reset before a new query, nextPage only after a
     * page that returned rows.
     */
    PageInfo pageInfo = new PageInfo();
    @BindView(R.id.titleCountTv)
    TextView titleCountTv;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.searchView)
    SearchViewCenter searchView;
    @BindView(R.id.searchLL)
    LinearLayout searchLL;



    /**
     * Message id and 300 ms debounce delay for searches: every key change or search action
     * replaces any pending search message, so only the last input within 300 ms starts a query.
     */
    private final int RC_SEARCH = 1;
    private final int INTERVAL = 300;
    /**
     * Clearing the rows before loading keeps results of the previous query from showing while the
     * new ones load.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == RC_SEARCH) {
                pageInfo.reset();
                adapter.setList(null);
                getData();
            }
        }
    };
    /**
     * Type code from the intent; sent as TYPE in both requests and passed to the adapter.
     */
    String typeCount;
    /**
     * Intent extra key for the type code; setWidget maps "0" to all items and the other known
     * codes to their category titles.
     */
    public static final String thingType = "thingType";

    @Override
    protected void initView() {
        super.initView();
        setWidget();
        initRecyclerView();

        /**
         * 点击键盘中搜索
         */
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search is queued only when the action arrives with a KeyEvent; returning false
                // lets the default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        if (mHandler.hasMessages(RC_SEARCH)) {
                            mHandler.removeMessages(RC_SEARCH);
                        }
                        mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                    }
                }
                return false;
            }
        });
        /**
         * 滑动隐藏软键盘
         */
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hides the keyboard as soon as the list is dragged; returning false leaves the
                // scrolling itself to the RecyclerView.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(AllThingAct.this);
                }
                return false;
            }
        });
        /**
         * 自动提示文字变化
         */
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same debounce as the search action: each text change pushes the pending query
                // 300 ms further out.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
            }
        });

    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//处理局部刷新闪屏问题
        // Uses typeCount, so setWidget has to run before this method, as initView orders them.
        adapter = new AllthingAdapter(this, typeCount);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        //下拉刷新
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts from the reset page; load-more below continues from wherever the
                // last successful page left pageInfo.
                pageInfo.reset();
                getData();
            }
        });
        //上拉加载
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Item taps only dismiss the keyboard.
                if (SoftInputUtil.isOpen()){
                    SoftInputUtil.hideSysSoftInput(AllThingAct.this);
                }
            }
        });
    }

    private void setWidget() {
        // Hint drawn by the search widget; invalidate makes it redraw with the new text.
        searchView.searchTxt = "请输入项目名称/查询编码/事项名称";
        searchView.invalidate();
        searchLL.setBackground(null);
        typeCount = getIntent().getStringExtra(thingType);
        // Only sets the toolbar title; a code not listed leaves the title the layout already has.
        switch (typeCount) {
            case "0":
                tooBarTitleTv.setText("全部事项");
                break;
            case "01":
                tooBarTitleTv.setText("行政许可");
                break;
            case "02":
                tooBarTitleTv.setText("行政处罚");
                break;
            case "06":
                tooBarTitleTv.setText("行政检查");
                break;
            case "08":
                tooBarTitleTv.setText("行政奖励");
                break;
            case "10":
                tooBarTitleTv.setText("行政权力");
                break;
            case "11":
                tooBarTitleTv.setText("公共服务");
                break;
            case "07":
                tooBarTitleTv.setText("数据服务");
                break;
        }
    }

    private void getData() {
        // Request body as JSON: {"PageIndex": page, "PageRows": pageSize, "Search": {"Condition":
        // search text, "TYPE": type code}}.
        Map<String, Object> map = new HashMap();
        map.put("PageIndex", pageInfo.page);
        map.put("PageRows", pageInfo.pageSize);
        Map mapS = new HashMap();
        mapS.put("Condition", searchView.getText().toString());
        mapS.put("TYPE", typeCount);
        map.put("Search", mapS);
        String jsonData = GsonUtils.toJson(map);
        MyLog.e(jsonData);
        HttpApi.getInstance(this).post("Base_AffairCloud/AffairCloud/GetDataList", jsonData, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e("===>" + response);
                // The refresh indicator is finished on every success; a load-more indicator is
                // finished only when the page is not 0.
                postRefreshLayout.finishRefresh();
                if (pageInfo.page == 0) {
                    postRefreshLayout.setEnableLoadMore(true);
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
                AllthingBaseModel allthingBaseModel = GsonUtils.fromJson(response, AllthingBaseModel.class);
                if (allthingBaseModel.Data != null && allthingBaseModel.Data.size() > 0) {
                    // The total from this response is handed on so the header can combine it with
                    // the counts from the second request.
                    getDataNum(allthingBaseModel.Total);
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(allthingBaseModel.Data);
                    } else {
                        adapter.addData(allthingBaseModel.Data);
                    }
                    // A short page means the server has no more rows: if pageSize were 10, a reply
                    // of 7 rows turns load-more off, while a full 10 keeps it on.
                    if (allthingBaseModel.Data.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    // Advances only after rows arrive, so the next load-more asks for the
                    // following page.
                    pageInfo.nextPage();
                } else if (pageInfo.isFirstPage()) {
                    // With no rows on the first page, the old rows are dropped, the header shows zeros and the
                    // adapter shows the empty view.
                    String simpleDesc = "共" +
                            " <big>" + 0 + "</big>"
                            + "个服务项目(涉及" + 0 + "个子项目)  其中 " +
                            " <big>" + 0 + "</big>" + " 个可在线办理";
                    titleCountTv.setText(Html.fromHtml(simpleDesc));
                    adapter.setList(null);
                    adapter.setEmptyView(getEmptyDataView(recyclerView));
                } else {
                    postRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void failed(IOException e) {
                // Both indicators are closed as failed because the request may have come from
                // either a refresh or a load-more.
                postRefreshLayout.finishRefresh(false);
                postRefreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Second request for the header: sends only the type and builds HTML from the passed total
     * plus TotalSubNum and OnlineTotalNum of this reply, with <big> enlarging the two counts. On
     * failure the header keeps its earlier text.
     */
    private void getDataNum(int total) {
        Map<String, Object> map = new HashMap();
        map.put("TYPE", typeCount);//0 全部  其它对应类别
        HttpApi.getInstance(this).post("Base_AffairCloud/AffairCloud/GetSubTotalDataList", map, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e("getDataNum ====>  " + response);
                CreditModel creditModel = GsonUtils.fromJson(response, CreditModel.class);
                String totalStr = " <big>" + total + "</big>";
                String onLineStr = " <big>" + creditModel.Data.OnlineTotalNum + "</big>";
                String simpleDesc = "共" + totalStr + "个服务项目(涉及" + creditModel.Data.TotalSubNum + "个子项目)  其中 " + onLineStr + " 个可在线办理";
                titleCountTv.setText(Html.fromHtml(simpleDesc));
            }

            @Override
            public void failed(IOException e) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // autoRefresh runs the refresh listener, so each return to this screen reloads the list
        // from the reset page.
        postRefreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_all_thing_act;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons over the light toolbar, with system window fitting applied.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }
}
