/*
 * Shows project personnel in a paged list with pull-to-refresh, filtered by one text field whose
 * meaning is picked in a drop-down menu. initView builds the list and the menu. autoRefresh then
 * fires the refresh listener, which resets pageInfo and calls getData. getData sends the search
 * text under the key that matches the menu position, plus the page index and size; its callback
 * either replaces or appends rows and turns load-more on or off. Editor search actions reach
 * getData through the handler after a 300 ms delay. pageInfo is the paging state shared by every
 * path that calls getData.
 */
package com.pelretor.yun.activity.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.PledgeCertificateAdapter;
import com.pelretor.yun.adapter.me.safe.PullDownMenu;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.home.PledgeCertificateBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.SearchViewCenter;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PledgeCertificateActivity extends BaseActivity {
    /**
     * Paging state read by getData for pageIndex and pageSize. It advances only after a non-empty
     * page arrives, and it is reset before every refresh or search.
     */
    PageInfo pageInfo = new PageInfo();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.tvPullDownMenu)
    PullDownMenu tvPullDownMenu;
    @BindView(R.id.searchView)
    SearchViewCenter searchView;
    PledgeCertificateAdapter adapter;
    private final int initialPage = 1;
    /**
     * Delay in milliseconds between an editor search action and the reload it schedules through
     * the handler.
     */
    private final int searchDelayMillis = 300;

    /**
     * Builds the request from the current search text, menu position and pageInfo, then handles
     * the reply on the callback. It does not clear rows itself, so callers that want a fresh list
     * reset pageInfo and empty the adapter first.
     */
    private void getData() {
        String name = searchView.getText().toString();
        HashMap<String, Object> data = new HashMap<>();
        // Position -1 sends no filter key, only paging, and so does any position above 3. For
        // example, position 2 with text "abc" sends corpname=abc. Positions follow the order of
        // the menu entries added in initView.
        if (tvPullDownMenu.getPosition() != -1) {
            if (tvPullDownMenu.getPosition() == 0) {//人员名称
                data.put("personname", name);
            } else if (tvPullDownMenu.getPosition() == 1) {//身份证号
                data.put("idcard", name);
            } else if (tvPullDownMenu.getPosition() == 2) {//企业名称
                data.put("corpname", name);
            } else if (tvPullDownMenu.getPosition() == 3) {//工程名称
                data.put("prjname", name);
            }
        }
        data.put("pageIndex", pageInfo.page);
        data.put("pageSize", pageInfo.pageSize);
        // On failure both indicators are finished, so neither a refresh nor a load-more spinner is
        // left running.
        ApiClient.getInstance(this).requestWithParams("api/DFApi/GetSiteManager", data, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
            }

            @Override
            public void success(String response) throws IOException {
                postRefreshLayout.finishRefresh();
                MyLog.e(response);
                PledgeCertificateBean bean = GsonUtils.fromJson(response, PledgeCertificateBean.class);
                // A page counts as data only when Data and its List are present and List is not
                // empty.
                if (bean.Data != null && bean.Data.List != null && bean.Data.List.size() > 0) {
                    // The first page replaces the adapter's rows. Later pages are appended to
                    // them.
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(bean.Data.List);
                        postRefreshLayout.finishRefresh();
                    } else {
                        adapter.addData(bean.Data.List);
                        postRefreshLayout.finishLoadMore();
                    }
                    // Load-more stays on until the server's page count equals the page just
                    // loaded. For example, with Pages = 3, loading page 2 keeps it on, and loading
                    // page 3 turns it off. nextPage then moves on for the next load-more.
                    if (bean.Data.List.size() <= pageInfo.pageSize && bean.Data.Pages == pageInfo.page) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    pageInfo.nextPage();
                } else {
                    // An empty first page shows the empty view. An empty later page just ends
                    // loading. Both turn load-more off, and pageInfo is not advanced.
                    if (pageInfo.isFirstPage()) {
                        adapter.setEmptyView(getEmptyDataView(recyclerView));
                        postRefreshLayout.finishRefresh();
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.finishLoadMore();
                        postRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });
    }

    /**
     * Wires the search field, list, adapter, refresh callbacks and click handling, then starts the
     * first load. It must run before anything uses adapter.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Presses arriving within searchDelayMillis (300 ms) of each other replace the
                // pending search, so only the last one reloads. A null event only schedules a
                // search for the search action.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Keyboards that report the action with a key event pass here with either
                    // action id.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if(handler.hasMessages(1)){
                            handler.removeMessages(1);
                        }
                        handler.sendEmptyMessageDelayed(1,searchDelayMillis);
                    }
                }
                return false;
            }
        });

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Fills one row from a PledgeItemBean; the adapter calls it for each item it shows.
        adapter = new PledgeCertificateAdapter(this, new PledgeCertificateAdapter.BindCallback() {
            @Override
            public void onBind(BaseViewHolder helper, PledgeCertificateBean.PledgeItemBean item) {
                helper.setText(R.id.tvPeopleName, item.personname);
                // Only KaoqinStatusNum equal to "1" shows the normal icon. Null, empty or any
                // other value shows the lack icon.
                if (!TextUtils.isEmpty(item.KaoqinStatusNum) && item.KaoqinStatusNum.equals("1")) {
                    helper.setImageDrawable(R.id.ivSiteName, activity.getResources().getDrawable(R.mipmap.ic_item_normal));
                } else {
                    helper.setImageDrawable(R.id.ivSiteName, activity.getResources().getDrawable(R.mipmap.ic_item_lack));
                }
                helper.setText(R.id.tvIdNumber, item.idcard);
                helper.setText(R.id.tvEnterpriseName, item.corpname);
                helper.setText(R.id.tvSiteSpecialty, item.dutytypename);
                helper.setText(R.id.tvEngineeringProjectName, item.prjname);
                helper.setText(R.id.tvBusinessLicense, item.prjnum);
                // Only the first ten characters of each date text are shown. An empty or null
                // value clears the field.
                if (!TextUtils.isEmpty(item.createdate)){
                    helper.setText(R.id.tvFrontDate, item.createdate.substring(0,10));
                }else {
                    helper.setText(R.id.tvFrontDate, "");
                }

                if (!TextUtils.isEmpty(item.Managedepdate)){
                    helper.setText(R.id.tvBackDate, item.Managedepdate.substring(0,10));
                }else {
                    helper.setText(R.id.tvBackDate, "");
                }


                // Status "1" or "6" shows green, "3" or "5" shows yellow, "2" shows the ic_wu icon
                // and "4" shows red. Any other value leaves the status image as it was.
                if (item.statusnum.equals("1") || item.statusnum.equals("6")) {
                    helper.setImageDrawable(R.id.ivStatus, activity.getResources().getDrawable(R.mipmap.ic_green));
                } else if (item.statusnum.equals("3")||item.statusnum.equals("5")) {
                    helper.setImageDrawable(R.id.ivStatus, activity.getResources().getDrawable(R.mipmap.ic_yellow));
                } else if (item.statusnum.equals("2")) {
                    helper.setImageDrawable(R.id.ivStatus, activity.getResources().getDrawable(R.mipmap.ic_wu));
                } else if (item.statusnum.equals("4")) {
                    helper.setImageDrawable(R.id.ivStatus, activity.getResources().getDrawable(R.mipmap.ic_red));
                }
            }

        });


        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        // Hides an open keyboard while the user drags the list. It returns false so the list still
        // scrolls.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_MOVE){
                    if(SoftInputUtil.isOpen()) {
                        SoftInputUtil.hideSysSoftInput(PledgeCertificateActivity.this);

                    }
                }
                return false;
            }
        });
        // Pull-to-refresh starts over: it resets pageInfo, clears the rows and redraws them before
        // getData, so the reply takes the first-page branch.
        postRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        // Load-more calls getData with the page that nextPage already moved to after the last
        // successful page.
        postRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Tapping a row only hides an open keyboard.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(SoftInputUtil.isOpen()){
                    SoftInputUtil.hideSysSoftInput(PledgeCertificateActivity.this);

                }
            }
        });
        // autoRefresh fires the refresh listener above, and that makes the first request.
        postRefreshLayout.autoRefresh();
    }
    /**
     * Runs on the thread that created the activity. Message 1 is the delayed search: it does the
     * same reset, clear and reload as pull-to-refresh. removeMessages(1) in the editor listener
     * cancels a search that has not run yet.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        }
    };
    /**
     * Inflates the empty-data layout into the list's parent without attaching it. Tapping it calls
     * getData again with the current pageInfo.
     */
    public View getEmptyDataView() {
        View notDataView = getLayoutInflater().inflate(R.layout.load_data_empty_layout, recyclerView, false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        return notDataView;
    }


    /**
     * Uses dark status-bar icons and fits the content to the system bars.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    /**
     * initRecyclerView must run before the empty view is set, because it creates adapter.
     */
    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("项目人员");
        initRecyclerView();

        List<String> pullDownData = new ArrayList<>();
        pullDownData.add("人员名称");
        pullDownData.add("身份证号");
        pullDownData.add("企业名称");
        pullDownData.add("工程名称");



        // Starts with the first entry shown. The selection callback does nothing: getData reads
        // tvPullDownMenu.getPosition() each time it runs.
        tvPullDownMenu.setData("人员名称", pullDownData, false, new PullDownMenu.OnItemSelectedListener() {
            @Override
            public void onSelected(int position) {

            }
        });
        if (getEmptyDataView() != null) {
            adapter.setEmptyView(getEmptyDataView());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pledge_certificate;
    }
}
