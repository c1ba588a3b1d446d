/*
 * Shows a searchable, paged list of service items of one fixed type, fetched from a server, with a
 * header line of totals. Pull-to-refresh, load-more and a debounced search box all end in getData,
 * which posts the page index, page size, search text and type, then replaces or appends rows
 * according to pageInfo. Each non-empty list reply triggers getDataNum, a second request whose
 * reply fills the header with the list's total and two counts of its own. setWidget must run
 * before any request, because it sets typeCount, which both requests send.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.qualifications.WybSubAdapter;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.home.AllthingBaseModel;
import com.pelretor.yun.model.home.CreditModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.pelretor.yun.widget.SearchViewCenter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LicenseActivity extends BaseActivity {
    @BindView(R.id.titleCountTv)
    TextView titleCountTv;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.searchLL)
    LinearLayout searchLL;
    @BindView(R.id.searchView)
    SearchViewCenter searchView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    /**
     * Adapter rows come only from getData: replaced on the first page and appended on later ones.
     */
    WybSubAdapter adapter;
    /**
     * Shared paging state: reset by refresh and search, advanced by getData after each non-empty
     * page, and read by both refresh listeners.
     */
    PageInfo pageInfo = new PageInfo();

    private final int RC_SEARCH = 1;
    private final  int INTERVAL = 300; // 和上次输入间隔300毫秒，就触发搜索
    /**
     * Debounce target: every text edit or qualifying editor action removes any queued RC_SEARCH
     * and posts a new one INTERVAL ms later, so only the last edit in a burst gets here. Typing
     * two letters 100 ms apart first queues a search for 300 ms, then replaces it with one for 400
     * ms, giving a single request.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH){
                // The list is cleared before fetching so rows from the old query never sit beside
                // the new results.
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        }
    };


    /**
     * Sent as TYPE in both request bodies; it stays null until setWidget assigns it.
     */
    String typeCount;

    private void initRecyclerView() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        // Change animations are turned off right after the layout manager is set, so updating an
        // existing row does not cross-fade it.
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new WybSubAdapter(this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging, so the first-page branch in getData replaces
                // the list instead of appending.
                pageInfo.reset();
                getData();
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current pageInfo, which getData advanced after the previous
                // non-empty page.
                getData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Tapping a row only closes the soft keyboard; no detail screen opens from here.
                if (SoftInputUtil.isOpen()){
                    SoftInputUtil.hideSysSoftInput(LicenseActivity.this);
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running in onStart reloads the list every time the screen becomes visible again, not
        // just on first creation.
        postRefreshLayout.autoRefresh();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }


    /**
     * nums is the Total from the list reply, while the online and sub-item counts come from this
     * request; a failed or unsuccessful reply leaves the header text as it was.
     */
    private void getDataNum(final int nums){
        Map<String, Object> map1 = new HashMap<>();
        map1.put("TYPE", typeCount);

        HttpApi.getInstance(this).post("Base_AffairCloud/AffairCloud/GetSubTotalDataList", map1, new HttpApi.MyCallback() {
            @Override
            public void success(String result) throws IOException {
                MyLog.e( "getDataNum ====>  "+result);
                try {
                    CreditModel model = GsonUtils.fromJson(result, CreditModel.class);
                    if (model.Success && model.Data != null){

                        // The counts are wrapped in big tags so Html.fromHtml renders them larger
                        // than the surrounding text; a nums of 12 shows as an enlarged 12 inside
                        // the sentence.
                        String totalNum = " <big>"+nums+"</big>";
                        String onlineCount = " <big>"+model.Data.OnlineTotalNum+"</big>";
                        String title = "共"+totalNum+"个服务项目(涉及"+model.Data.TotalSubNum+"个子项目)  其中 "+onlineCount+" 个可在线办理";
                        titleCountTv.setText(Html.fromHtml(title));
                    }

                }catch (Exception e){
                    MyLog.e("catch===>"+e.getMessage());
                }

            }

            @Override
            public void failed(IOException e) {

            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The body is JSON of the form {PageIndex, PageRows, Search: {Condition, TYPE}}, with
        // Condition taken from the current search box text, so an empty box sends an empty
        // condition.
        map.put("PageIndex", pageInfo.page);
        map.put("PageRows", pageInfo.pageSize);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("Condition", searchView.getText().toString());
        map1.put("TYPE", typeCount);
        map.put("Search", map1);

        String s = GsonUtils.toJson(map);
        HttpApi.getInstance(this).post("Base_AffairCloud/AffairCloud/GetDataList", s, new HttpApi.MyCallback() {
            @Override
            public void success(String result) throws IOException {
                MyLog.e("===>"+result);
                try {
                    // The indicators are finished before parsing, so a reply that fails to parse
                    // still stops the spinner and the exception is only logged.
                    postRefreshLayout.finishRefresh();
                    if (pageInfo.page ==0 ){
                        postRefreshLayout.setEnableLoadMore(true);
                        postRefreshLayout.finishRefresh();
                    }else {
                        postRefreshLayout.finishLoadMore();
                    }
                        AllthingBaseModel model = GsonUtils.fromJson(result, AllthingBaseModel.class);
                    if (model.Data != null && model.Data.size() >0){
                        // The header request runs on every non-empty page, so it is repeated on
                        // load-more too.
                        getDataNum(model.Total);
                        if (pageInfo.isFirstPage()) {
                            adapter.setList(model.Data);
                        } else {
                            adapter.addData(model.Data);
                        }

                        // A short page means no more rows: with a page size of 20, a reply of 7
                        // rows turns load-more off.
                        if (model.Data.size() < pageInfo.pageSize) {
                            postRefreshLayout.setEnableLoadMore(false);
                        } else {
                            postRefreshLayout.setEnableLoadMore(true);
                        }

                        pageInfo.nextPage();
                    } else if (!pageInfo.isFirstPage()) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        // An empty first page clears old rows, shows zero totals and swaps in the
                        // empty view.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        String totalNum = " <big>0</big>";
                        String title = "共"+totalNum+"个服务项目(涉及"+0+"个子项目) ";
                        titleCountTv.setText(Html.fromHtml(title));
                        adapter.setEmptyView(getEmptyDataView(recyclerView));
                    }
                }catch (Exception e){
                    MyLog.e("catch===>"+e.getMessage());
                }
            }

            @Override
            public void failed(IOException e) {
                // Passing false marks the operation as failed; both are called because the
                // callback does not track whether a refresh or a load-more started the request.
                postRefreshLayout.finishRefresh(false);
                postRefreshLayout.finishLoadMore(false);
            }
        });
    }
    private void setWidget(){
        // Hint text drawn by the custom search view; invalidate makes it redraw with the new text.
        searchView.searchTxt = "请输入项目名称/查询编码/事项名称";
        searchView.invalidate();
        searchLL.setBackground(null);
        typeCount = "01";
        tooBarTitleTv.setText("行政许可");

    }
    @Override
    protected void initView() {
        super.initView();
        // setWidget runs first so typeCount is set before initRecyclerView wires the listeners
        // that call getData.
        setWidget();
        initRecyclerView();
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                MyLog.e("actionId===>"+actionId);
                // Only IME_NULL or IME_ACTION_SEARCH arriving with a non-null key event schedule a
                // search, through the same debounce as typing; returning false lets the text view
                // carry on with its default action handling.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(keyEvent != null) {
                        // 清空原来的搜索数据
                        if (mHandler.hasMessages(RC_SEARCH)) {
                            mHandler.removeMessages(RC_SEARCH);
                        }
                        // 然后将所有搜索数据清空，开始搜索
                        mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);

                    }
                }
                return false;
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Dragging the list hides the keyboard, and returning false leaves the touch to
                // the RecyclerView so scrolling still works.
                if ( motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    if (SoftInputUtil.isOpen()) {
                        SoftInputUtil.hideSysSoftInput(LicenseActivity.this);
                    }
                }
                return false;
            }
        });


        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting all the text, re-queues the search, so clearing
                // the box reloads the unfiltered list.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                // 然后将所有搜索数据清空，开始搜索
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_all_thing_act1;


    }



}
