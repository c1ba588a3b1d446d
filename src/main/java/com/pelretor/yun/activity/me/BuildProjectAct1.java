/*
 * Shows a paged, pull-to-refresh list of projects for the enterprise whose id is stored under
 * "corpid" in shared preferences, fetched from the AppGetEnterpriseProject endpoint. initView
 * titles the screen and builds the list and its listeners; onStart then calls autoRefresh, whose
 * listener resets pageInfo and calls getData1, while load-more calls getData1 without resetting.
 * The response keeps its rows in Data.List; they replace the list on the first page and are
 * appended on later ones, pageInfo advances after each non-empty page, and load-more is turned off
 * once a page is shorter than pageSize.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.FourDetailDownChildModel;
import com.pelretor.yun.model.FourDetailDownModel;
import com.pelretor.yun.adapter.me.BuildProjectAdapter1;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.BuildProjectModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.SharedPrefUtil;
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

public class BuildProjectAct1 extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    BuildProjectAdapter1 adapter;

    List<BuildProjectModel> datas = new ArrayList<>();
    /**
     * Paging cursor shared by both listeners and the response callback; getData1 reads it, and
     * only a non-empty success advances it.
     */
    PageInfo pageInfo = new PageInfo();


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
        return R.layout.me_register_info_act;
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("建设工程");

        initRecyclerView();

        // Gives the list at least the window's height so the empty view set on the next line has
        // room to show.
        recyclerView.setMinimumHeight(getWindowHeight());
        // Uses the one-argument overload, not this class's no-argument getEmptyDataView; the
        // retry-on-click view replaces it only after an empty first page.
        adapter.setEmptyView(getEmptyDataView(recyclerView));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reloads from page one through the refresh listener each time the screen becomes visible.
        postRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The callback fills each row from a FourDetailDownChildModel; unlike the person list, the
        // last field shows the county rather than an address.
        adapter = new BuildProjectAdapter1(this, new BuildProjectAdapter1.IFourMain() {
            @Override
            public void callBack(BaseViewHolder holder, FourDetailDownChildModel model) {

                holder.setText(R.id.titleTv, model.prjname);
                holder.setText(R.id.projectNumTv, model.prjnum);
                holder.setText(R.id.projectTypeTv, model.prjtypename);
                holder.setText(R.id.buildUnitTv,model.buildcorpname);
                holder.setText(R.id.buildProjectTv,model.county);
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting first makes getData1 ask for page one and makes the response replace
                // the list rather than append to it.
                pageInfo.reset();
                getData1();
            }
        });

        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Continues from the page that the last successful response advanced to.
                getData1();

            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A row tap only closes an open soft keyboard.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(BuildProjectAct1.this);
                }
            }
        });
    }
    /**
     * The corp id is read from shared preferences on every call, with "" used when none is stored,
     * so a newly saved id takes effect on the next refresh without rebuilding the screen.
     */
    public void getData1(){
        String corpID = SharedPrefUtil.getInstance(this).getString( "corpid", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("CorpID", corpID);
        map.put("pageIndex", pageInfo.page);
        map.put("pageSize", pageInfo.pageSize);
        HttpApi.getInstance(this).get("api/DFApi/AppGetEnterpriseProject", map, new HttpApi.MyCallback() {
            @Override
            public void success(String data) throws IOException {
                // Ends the refresh indicator before parsing, whatever the outcome.
                postRefreshLayout.finishRefresh();
                FourDetailDownModel backData = GsonUtils.fromJson(data, FourDetailDownModel.class);
                // Rows sit one level deeper here, in Data.List; the list branch needs Success, a
                // non-null Data and at least one row in that list.
                if (backData.Success&&backData.Data != null && backData.Data.List.size() > 0){
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(backData.Data.List);
                        postRefreshLayout.finishRefresh();
                    } else {
                        adapter.addData(backData.Data.List);
                        postRefreshLayout.finishLoadMore();
                    }
                    // Example: with a pageSize of 10, a page of 4 rows turns load-more off, while
                    // 10 rows keep it on.
                    if (backData.Data.List.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    // Moves to the next page only after rows have arrived.
                    pageInfo.nextPage();
                } else {
                    // Stops the load-more spinner whether the empty result is a first or a later
                    // page; the first-page case then also swaps in the retry empty view and turns
                    // load-more off.
                    postRefreshLayout.finishLoadMore();
                    if (pageInfo.isFirstPage()) {
                        if (getEmptyDataView() != null) {
                            adapter.setEmptyView(getEmptyDataView());
                            postRefreshLayout.finishRefresh();
                            postRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
            }

            @Override
            public void failed(IOException e) {
                // Stops both indicators and leaves pageInfo unchanged, so a retry requests the
                // same page.
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * Each call inflates a new empty view that is not attached to the list; tapping it calls
     * getData1 again with the current pageInfo.
     */
    private View getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData1();
            }
        });
        return view;
    }
}
