/*
 * Shows a server-fed list that the user can pull to refresh and scroll to load more, and opens a
 * detail screen when a row is tapped. initView builds the list, and autoRefresh then fires the
 * refresh listener, which resets pageInfo and calls getData. getData posts the page request. Its
 * callback stops the refresh or load-more animation, fills or extends the adapter, and advances
 * pageInfo. The listeners and the callback share pageInfo and the adapter; there is no other
 * state.
 */
package com.pelretor.yun.activity.qualifications;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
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
import com.pelretor.yun.activity.home.AnnouncementActivity;
import com.pelretor.yun.adapter.qualifications.WykAdapter;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.qualifications.WykBaseModel;
import com.pelretor.yun.model.qualifications.WykModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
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

public class WykAct extends BaseActivity {

    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.searchLL)
    LinearLayout searchLL;
    List<WykModel> datas=new ArrayList<>();

    /**
     * Paging cursor shared by both listeners and the response callback. Its page and pageSize go
     * into every request, and the callback advances it only after a non-empty response.
     */
    PageInfo pageInfo=new PageInfo();
    /**
     * Created in initRecyclerView, so it is null until initView has called that method.
     */
    WykAdapter adapter;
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

    @Override
    protected void initView() {
        super.initView();
        // The search bar is hidden, so nothing on this screen fills the Search block that getData
        // sends.
        searchLL.setVisibility(View.GONE);

        tooBarTitleTv.setText("我要看");
        initRecyclerView();
        // Must come after initRecyclerView, because the adapter does not exist before that call.
        adapter.setEmptyView(getEmptyDataView(recyclerView));

    }
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new WykAdapter(this);
        // 初始化动画
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                // Dragging the list closes an open keyboard. Returning false lets the RecyclerView
                // still handle the scroll itself.
                if (ev.getAction() == MotionEvent.ACTION_MOVE && SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(WykAct.this);
                }
                return false;
            }
        });

        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from the first page, so the first-page branch in the callback
                // replaces the list instead of appending to it.
                pageInfo.reset();
                getData();
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not reset, so it requests whatever page the last successful
                // response advanced pageInfo to.
                getData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(WykAct.this);
                }
                // Reads the tapped item from the adapter's own list, which holds the rows on
                // screen.
                List<WykModel> datas = WykAct.this.adapter.getData();
                String showTitle = datas.get(position).ShowTitle;
                String GGSJ = datas.get(position).GGSJ;
                MyLog.e("showTitle "+showTitle);
                MyLog.e("GGSJ "+GGSJ);
                Intent intent = new Intent();
                intent.setClass(WykAct.this, AnnouncementActivity.class);
                // The detail screen receives only these two strings, not the whole item.
                intent.putExtra("showTitle", showTitle);
                intent.putExtra("GGSJ", GGSJ);
                startActivity(intent);
            }
        });
        // Called last so that the refresh listener is already set when autoRefresh triggers it.
        postRefreshLayout.autoRefresh();
    }

    private void getData() {
       // Request body built from the current page and page size, then serialised to JSON with
       // Gson.
       Map<String,Object> params= new HashMap<>();
       params.put("PageIndex",pageInfo.page);
       params.put("PageRows",pageInfo.pageSize);
        Map<String,Object> search= new HashMap<>();
        // Condition and Keyword are always sent blank.
        search.put("Condition","");
        search.put("Keyword","");
        params.put("Search",search);
        String json = GsonUtils.toJson(params);

        HttpApi.getInstance(this).post("Base_AffairCloud/AffairCloud/GetIWANTSEEInfo", json, new HttpApi.MyCallback() {


            @Override
            public void success(String string) throws IOException {
                 MyLog.e(string);
                postRefreshLayout.finishRefresh();
                // When page is 0 the response answers a refresh, so load-more is turned back on.
                // Otherwise it answers a load-more, and only that animation is stopped.
                if (pageInfo.page == 0) {
                    postRefreshLayout.setEnableLoadMore(true);
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
                WykBaseModel baseModel = GsonUtils.fromJson(string, WykBaseModel.class);
                // A null or empty Data leaves the list and pageInfo unchanged, so the next
                // load-more asks for the same page again.
                if (baseModel.Data != null&&baseModel.Data.size()>0) {
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(baseModel.Data);
                    } else {

                        adapter.addData(baseModel.Data);
                    }
                    // A short page marks the end of the data. For example, if pageSize were 10 and
                    // 7 items came back, load-more is turned off.
                    if (baseModel.Data.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);

                    } else {
                        postRefreshLayout.setEnableLoadMore(true);

                    }
                    // After the first page fills the list, the page is advanced and the next one
                    // is requested at once. Later pages only advance the counter.
                    if (pageInfo.isFirstPage())
                    {
                        pageInfo.nextPage();
                        getData();
                    } else {
                        pageInfo.nextPage();
                    }
                }else {
                    adapter.setEmptyView(getEmptyDataView(recyclerView));

                }
            }

            @Override
            public void failed(IOException exception) {
                // Both animations are stopped, since the failed call may have come from either a
                // refresh or a load-more.
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
                adapter.setEmptyView(getEmptyDataView(recyclerView));
            }

        });
    }

}
