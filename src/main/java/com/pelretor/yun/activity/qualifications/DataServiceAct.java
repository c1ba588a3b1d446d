/*
 * Shows a paged, filterable list of qualification records fetched by posting a JSON body. Two
 * toggles in a right-hand drawer set type1TvFlat and type2TvFlat, and getData combines them with
 * the search keyword into a nested Search object. The confirm button closes the drawer and reloads
 * from the first page. The reset button only clears the toggles and does not reload. Typing is
 * debounced through mHandler for 300 ms. Pull-to-refresh, auto-refresh, load-more and the empty
 * view's tap all go through getData. Its callback replaces or appends rows, advances pageInfo, and
 * shows a tap-to-retry empty view when nothing comes back or the request fails.
 */
package com.pelretor.yun.activity.qualifications;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.qualifications.DataServiceAdapter;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.qualifications.DataServiceBaseModel;
import com.pelretor.yun.model.qualifications.DataServiceModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.pelretor.yun.widget.SearchViewLeft;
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

/**
 * 数据服务
 */
public class DataServiceAct extends BaseActivity {


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.drawerLayoutLL)
    LinearLayout drawerLayoutLL;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.type1Tv)
    TextView type1Tv;
    @BindView(R.id.type2Tv)
    TextView type2Tv;
    @BindView(R.id.czTv)
    TextView czTv;
    @BindView(R.id.qrTv)
    TextView qrTv;
    @BindView(R.id.searchView)
    SearchViewLeft searchView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    DataServiceAdapter adapter;
    List<DataServiceModel> datas = new ArrayList<>();
    PageInfo pageInfo = new PageInfo();
    /**
     * Toggle state of the two filter options. The click handler flips them, updateType1Check and
     * updateType2Check draw them, and getData reads them when it builds Condition.
     */
    boolean type1TvFlat = false;
    boolean type2TvFlat = false;
    private final int RC_SEARCH = 0x0001;//检索
    private final int INTERVAL = 300;
    /**
     * Created on the main thread during construction, so handleMessage runs there and can update
     * the adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                // Clears the list and then fetches, so results start from the first page.
                pageInfo.reset();
                // Passing null to setList empties the adapter's data before the first page is
                // requested.
                adapter.setList(null);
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
    protected int getLayoutId() {
        return R.layout.zz_wyk_act;
    }


    @OnClick({R.id.type1Tv, R.id.type2Tv, R.id.czTv, R.id.qrTv, R.id.filterRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filterRL://打开搜索及过滤
                // Opens the filter drawer from the right edge and hides the keyboard so it does
                // not cover the drawer.
                drawer.openDrawer(Gravity.RIGHT);
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(this);
                }
                break;
            case R.id.type1Tv:
                // Flipping a toggle only redraws its check icon. The list keeps its current rows
                // until the confirm button is pressed.
                type1TvFlat = !type1TvFlat;
                updateType1Check();
                break;
            case R.id.type2Tv:
                type2TvFlat = !type2TvFlat;
                updateType2Check();
                break;
            case R.id.czTv:
                // Clears both filters and their icons without fetching. A following confirm
                // reloads the list with no Condition.
                type1TvFlat = false;
                type2TvFlat = false;
                updateType1Check();
                updateType2Check();
                break;
            case R.id.qrTv:
                drawer.closeDrawer(Gravity.RIGHT);
                // Confirm applies the filters by starting again from the first page with an empty
                // list.
                pageInfo.reset();
                adapter.setList(null);
                getData();
                break;
        }
    }

    private void updateType2Check() {
        // Shows the unchecked or checked mipmap as the left drawable, matching type2TvFlat.
        // updateType1Check does the same for the first toggle.
        if (!type2TvFlat) {
            type2Tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zz_gou_false, 0, 0, 0);
        } else {
            type2Tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zz_gou_true, 0, 0, 0);
        }
    }

    private void updateType1Check() {
        if (!type1TvFlat) {
            type1Tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zz_gou_false, 0, 0, 0);
        } else {
            type1Tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zz_gou_true, 0, 0, 0);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("数据服务");
        initRecyclerView();
        adapter.setEmptyView(getEmptyDataView());
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only reacts when a KeyEvent is attached. Returning false keeps the editor's
                    // default action.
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
                // Replaces any pending search, so a burst of edits produces one request 300 ms
                // after the last change.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
            }
        });

    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new DataServiceAdapter(this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (SoftInputUtil.isOpen()) {
                        SoftInputUtil.hideSysSoftInput(DataServiceAct.this);
                    }
                }
                return false;
            }
        });
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to the first page, with an empty list, before fetching.
                pageInfo.reset();
                adapter.setList(null);
                getData();
            }
        });

        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Must follow setOnRefreshListener, because the automatic refresh is what calls onRefresh
        // and loads the first page.
        postRefreshLayout.autoRefresh();//第一次进入触发自动刷新

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(DataServiceAct.this);
                }
            }
        });
    }

    /**
     * A new view is inflated on each call. Tapping it retries getData with the current pageInfo,
     * without resetting the page.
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

    // Condition 由勾选的类型拼接而成
    private void getData() {
        // The page is pageInfo's: a search, a confirm and a refresh reset it first, a load-more
        // asks for the next one.
        Map map = new HashMap<String, Object>();
        map.put("PageIndex", pageInfo.page);
        map.put("PageRows", pageInfo.pageSize);
        Map searchMap = new HashMap<String, Object>();
        String condition = "";
        // Condition is built from the toggles: both on gives 工程造价,质量检测, and neither gives an empty
        // string.
        if (type1TvFlat) {
            condition = "工程造价";
        }
        if (type2TvFlat) {
            condition += ",质量检测";
        }

        searchMap.put("Condition", condition);
        searchMap.put("Keyword", searchView.getText().toString());
        map.put("Search", searchMap);

        // The body becomes {"PageIndex":..,"PageRows":..,"Search":{"Condition":..,"Keyword":..}}.
        String json = GsonUtils.toJson(map);
        MyLog.e(json);
        HttpApi.getInstance(this).post("Base_AffairCloud/AffairCloud/GetQUALIFICATIONINFO", json, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e(response);
                // Ends the refresh spinner before the result is parsed, so it stops even when the
                // reply has no rows.
                postRefreshLayout.finishRefresh();
                // When pageInfo.page is 0, load-more is switched back on, so a refresh after an
                // exhausted list can page again. Otherwise the load-more indicator is ended here,
                // before the data check.
                if (pageInfo.page == 0) {
                    postRefreshLayout.setEnableLoadMore(true);
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }

                DataServiceBaseModel baseModel = GsonUtils.fromJson(response, DataServiceBaseModel.class);
                if (baseModel.Data != null && baseModel.Data.size() > 0) {
                    MyLog.e(" baseModel.Data.size():" + baseModel.Data.size());
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(baseModel.Data);
                    } else {
                        adapter.addData(baseModel.Data);
                    }
                    // A short page turns load-more off. For example, with a pageSize of 10, 4 rows
                    // disables it and 10 rows keeps it on.
                    if (baseModel.Data.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    pageInfo.nextPage();//加载成功，页码+1
                } else {
                    // With no rows, pageInfo is not advanced and the adapter gets a fresh
                    // tap-to-retry empty view.
                    adapter.setEmptyView(getEmptyDataView());
                }
            }

            @Override
            public void failed(IOException e) {
                // Ends the indicator that matches the page being loaded. A tap on the empty view
                // then retries the same page.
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
