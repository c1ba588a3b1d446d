/*
 * Lists safety-inspection projects from the server in a paged pull-to-refresh list, with locally
 * cached reports placed ahead of the first page. The pull-down menu filters (region, permit,
 * manual add) and the search box set fields that getData reads when it builds each request. A
 * filter change, a pull-down refresh or a debounced search clears pageInfo, loadedItems and the
 * adapter before calling getData, so the query starts at the first page. Load-more calls getData
 * with the page already advanced by the last success. The response callback either replaces or
 * appends rows, and turns load-more on or off by how full the page was.
 */
package com.pelretor.yun.activity.me.safe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.ExamineAdapter;
import com.pelretor.yun.adapter.me.safe.PullDownMenu;
import com.pelretor.yun.database.ReportCacheDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.safe.ExamineBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.AddressPickers;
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

public class ExamineActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.tvPullDownMenu)
    PullDownMenu tvPullDownMenu;
    ExamineAdapter examineAdapter;
    /**
     * Page index and page size, sent as NPAGEINDEX and NPAGESIZE; reset() goes back to the first
     * page and nextPage() advances after each non-empty response.
     */
    PageInfo pageInfo = new PageInfo();
    /**
     * Region codes from the address picker; getData sends only the county or the city code.
     */
    private String provinceNum;
    private String cityNum;
    private String countyNum;
    /**
     * -1 keeps ISSGXK out of the request; the permit picker sets 1 for 是 and 0 for 否, and nothing
     * shown here sets it back to -1.
     */
    private int permitFilter = -1;
    /**
     * Only a nonzero value is sent as ISSD, so both the default 0 and the 否 choice send no ISSD
     * field, while 是 sends 1.
     */
    private int manualAddFilter = 0;
    /**
     * Backing list for the first page: local reports followed by the server's first page, handed
     * to the adapter by setList. It is cleared on every reset so that a refresh does not duplicate
     * rows.
     */
    private List<ExamineBean.DataBean.ListBean> loadedItems = new ArrayList<>();
    /**
     * Built once in initView from the report cache and placed ahead of every first page, so each
     * refresh shows these rows again.
     */
    private List<ExamineBean.DataBean.ListBean> localReports = new ArrayList<>();
    @BindView(R.id.searchView)
    SearchViewCenter searchView;
    private final int refreshMessageWhat = 1;
    /**
     * Delay before a keyboard search starts a refresh; a new search inside this window replaces
     * the pending one.
     */
    private final int searchDebounceMillis = 300;
    @SuppressLint("HandlerLeak")
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == refreshMessageWhat) {
                postRefreshLayout.autoRefresh();
            }
        }
    };
    @BindView(R.id.my_safe)
    TextView my_safe;
    @BindView(R.id.tv_search)
    TextView tv_search;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    private void showAddressPicker() {
        PopupWindow popupWindow = new PopupWindow(this);
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_address_picker, null, false);
        AddressPickers addressPicker = popView.findViewById(R.id.addressPicker);
        addressPicker.setOnAddressPickerSure(new AddressPickers.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String countryCode, String provinceName, String cityName, String countyName) {
                countyNum = "";
                cityNum = "";
                provinceNum = provinceCode;
                cityNum = cityCode;
                countyNum = countryCode;
                // Clearing the list, paging and adapter before getData makes the new region query
                // start from page one with an empty list.
                loadedItems.clear();
                pageInfo.reset();
                examineAdapter.getData().clear();
                examineAdapter.notifyDataSetChanged();
                getData();

                // 更新筛选条目显示
                String showText = provinceName;
                // Shows the most specific name picked: county, else city, else province, else an
                // empty label. For example, a province and city picked with no county shows the
                // city name.
                if (!TextUtils.isEmpty(countyName)) {
                    showText = countyName;
                } else if (!TextUtils.isEmpty(cityName)) {
                    showText = cityName;
                } else {
                    if (TextUtils.isEmpty(provinceName)) {
                        showText = "";
                    }
                }
                MyLog.e(showText);
                tvPullDownMenu.setText(showText);
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(popView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is anchored under the menu and sized to match its parent, so it covers the
        // screen below the menu until a confirmed choice dismisses it.
        popupWindow.showAsDropDown(tvPullDownMenu);
    }

    private void showPermitPicker() {
        ListPickerDialog pickerDialog = new ListPickerDialog(this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog dialog, int position) {
                String item = dialog.getItem(position);
                // Each of the two listed items maps to the value getData sends as ISSGXK.
                switch (item) {
                    case "是":
                        permitFilter = 1;
                        break;
                    case "否":
                        permitFilter = 0;
                        break;
                }
                // Same reset sequence as a pull-down refresh, run directly rather than through
                // autoRefresh.
                loadedItems.clear();
                pageInfo.reset();
                examineAdapter.getData().clear();
                examineAdapter.notifyDataSetChanged();
                // 刷新数据
                getData();
                dialog.dismiss();
            }
        });
        ArrayList<String> valueList = new ArrayList<>();
        valueList.add("是");
        valueList.add("否");
        pickerDialog.setItems(valueList).show();
    }

    // 是否手动添加筛选
    private void showManualAddPicker() {
        ListPickerDialog pickerDialog = new ListPickerDialog(this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog dialog, int position) {
                String item = dialog.getItem(position);
                // 是 maps to 1, which getData sends as ISSD; 否 maps to 0, which getData leaves out.
                switch (item) {
                    case "是":
                        manualAddFilter = 1;
                        break;
                    case "否":
                        manualAddFilter = 0;
                        break;
                }
                loadedItems.clear();
                pageInfo.reset();
                examineAdapter.getData().clear();
                examineAdapter.notifyDataSetChanged();
                // 刷新数据
                getData();
                dialog.dismiss();
            }
        });
        ArrayList<String> valueList = new ArrayList<>();
        valueList.add("是");
        valueList.add("否");
        pickerDialog.setItems(valueList).show();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("专项检查");
        List<String> items = new ArrayList<>();
        items.add("关键字搜索");
        items.add("区域划分");
        items.add("是否有施工许可证");
        items.add("是否手动添加");
        // Position 0, keyword search, has no action here; the search box and tv_search drive that
        // mode.
        tvPullDownMenu.setData("关键字搜索", items, false, new PullDownMenu.OnItemSelectedListener() {
            @Override
            public void onSelected(int position) {
                if (position == 1) {
                    showAddressPicker();
                } else if (position == 2) {
                    showPermitPicker();
                } else if (position == 3) {
                    showManualAddPicker();
                }
            }
        });
        // initRecyclerView creates examineAdapter, so it must run before setEmptyView and before
        // any picker callback touches the adapter.
        initRecyclerView();
        examineAdapter.setEmptyView(getEmptyDataView());
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Acts on the search action, or on the unspecified action when a KeyEvent
                    // comes with it.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        // 按的是键盘的搜索
                        if (searchHandler.hasMessages(refreshMessageWhat)) {
                            // Removing any pending message first makes repeated search presses
                            // within the delay collapse into a single refresh.
                            searchHandler.removeMessages(refreshMessageWhat);
                        }
                        if (SoftInputUtil.isOpen()) {
                            SoftInputUtil.hideSysSoftInput(ExamineActivity.this);
                        }
                        searchHandler.sendEmptyMessageDelayed(refreshMessageWhat, searchDebounceMillis);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        tv_search.setVisibility(View.VISIBLE);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(ExamineActivity.this);
                }
                // Refreshes at once, without the delay used by the keyboard search.
                postRefreshLayout.autoRefresh();
            }
        });
        my_safe.setVisibility(View.VISIBLE);
        my_safe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamineActivity.this, NewProjectActivity.class));
            }
        });

        // Cached reports become list rows up front; entries whose XMNAME is empty are skipped.
        List<ReportCacheDaoBean> reportCaches = UtilsDao.queryReportCacheDao();
        if (reportCaches != null && reportCaches.size() > 0) {
            for (int i = 0; i < reportCaches.size(); i++) {
                if (!TextUtils.isEmpty(reportCaches.get(i).getXMNAME())) {
                    ExamineBean.DataBean.ListBean listBean = new ExamineBean.DataBean.ListBean();
                    // The cached PRJID is text and must parse as a decimal integer, or parseInt
                    // throws and initView fails.
                    listBean.PRJID = Integer.parseInt(reportCaches.get(i).getPRJID());
                    listBean.PRJTYPENUM = reportCaches.get(i).getPRJTYPENUM();
                    listBean.XMNUM = reportCaches.get(i).getXMNUM();
                    listBean.XMNAME = reportCaches.get(i).getXMNAME();
                    listBean.JSNAME = reportCaches.get(i).getJSNAME();
                    localReports.add(listBean);
                }
            }
        }

    }

    /**
     * Builds the query from the search text, region, filters and pageInfo, posts it, and in the
     * callback replaces the list on the first page or appends on later pages. It resets no state
     * itself: callers clear state for a new query, and load-more relies on pageInfo advanced by
     * the previous success.
     */
    private void getData() {
        String search = searchView.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("SEARCH", search);
//        由于传COUNTYNUM不必传CITYNUM
        if (TextUtils.isEmpty(countyNum)) {
            if (!TextUtils.isEmpty(cityNum)) {
                map.put("CITYNUM", cityNum);
            }
        } else {
            map.put("COUNTYNUM", countyNum);
        }
        if (permitFilter != -1) {
            map.put("ISSGXK", permitFilter);
        }
        if (manualAddFilter != 0) {
            map.put("ISSD", manualAddFilter);
        }
        map.put("NPAGEINDEX", pageInfo.page);
        map.put("NPAGESIZE", pageInfo.pageSize);
        MyLog.e(GsonUtils.toJson(map));

        ApiClient.getInstance(this).postJson("api/SafePrjReview/GetProjectInfo", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                // Both finish calls are made because the failed request may have come from either
                // a refresh or a load-more.
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void success(String msg) throws IOException {
                postRefreshLayout.finishRefresh();
                MyLog.e(msg);
                ExamineBean myInspectionBean = GsonUtils.fromJson(msg, ExamineBean.class);
                // A response counts as a page only when Success is true and Data holds at least
                // one item; anything else goes to the empty branch.
                if (myInspectionBean.Success == true && myInspectionBean.Data != null && myInspectionBean.Data.List.size() > 0) {
                    if (pageInfo.isFirstPage()) {
                        if (localReports.size() > 0) {
                            loadedItems.addAll(localReports);
                        }
                        loadedItems.addAll(myInspectionBean.Data.List);
                        examineAdapter.setList(loadedItems);
                        postRefreshLayout.finishRefresh();
                    } else {
                        examineAdapter.addData(myInspectionBean.Data.List);
                        postRefreshLayout.finishLoadMore();
                    }
                    // Load-more stays on only after a full page. With pageSize 10, a page of 10
                    // turns it on and a page of 7 turns it off, since no further page is expected.
                    if (myInspectionBean.Data.List.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                    }
                    // Advanced only after a non-empty page, so an empty response leaves the index
                    // where it was.
                    pageInfo.nextPage();
                } else {
                    // An empty later page changes nothing on screen. An empty first page still
                    // shows the cached local reports; without them its empty view shows.
                    if (pageInfo.isFirstPage() && localReports.size() > 0) {
                        loadedItems.addAll(localReports);
                        examineAdapter.setList(loadedItems);
                    }
                    // getEmptyDataView returns a freshly inflated view each time, so this branch
                    // runs for every empty first page.
                    if (pageInfo.isFirstPage() && getEmptyDataView() != null) {
                        examineAdapter.setEmptyView(getEmptyDataView());
                        postRefreshLayout.finishRefresh();
                        postRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                    }
                    postRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Inflates a new empty-state view on each call. Tapping it calls getData with the current
     * pageInfo and no reset.
     */
    private View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, recyclerView, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        return emptyView;
    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        // Change animations are switched off on the next line so that rows do not flash when items
        // change; the cast assumes the RecyclerView's default DefaultItemAnimator is still
        // installed.
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        examineAdapter = new ExamineAdapter(ExamineActivity.this);
        examineAdapter.setAnimationEnable(true);
        // 加载动画
        examineAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(examineAdapter);
        // Every pull-down refresh and every autoRefresh lands here. State and adapter are cleared
        // before getData so that the request asks for the first page.
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadedItems.clear();
                pageInfo.reset();
                examineAdapter.getData().clear();
                examineAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // Starts the first load after the refresh listener is in place.
        postRefreshLayout.autoRefresh();
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses pageInfo as advanced by the last successful page, so this requests the next
                // page.
                getData();
            }
        });
        examineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a row only hides the keyboard; no screen is opened here.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(ExamineActivity.this);
                }
            }
        });
    }
}
