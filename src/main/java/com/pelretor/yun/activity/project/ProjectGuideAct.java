/*
 * Lists the service-guide items of one project phase, paged from the GetPhaseIssues endpoint with
 * pull-to-refresh and load-more. initView reads the phase and styles the header, then
 * initRecyclerView wires the adapter and listeners. Its autoRefresh fires onRefresh, which resets
 * pageInfo and calls getData; load-more calls getData with the page as it stands. getData's
 * callback replaces or appends the list, advances pageInfo only on a non-empty result, and
 * switches load-more off after a short page. Tapping an item opens ProjectGuideDetailAct with the
 * item's Code and the phase.
 */
package com.pelretor.yun.activity.project;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pelretor.yun.adapter.project.GuideAdapter;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.project.GuideChildModel;
import com.pelretor.yun.model.project.GuideModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;

/**
 * 办事指南
 */

public class ProjectGuideAct extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.guideLL)
    LinearLayout guideLL;
    @BindView(R.id.guideIv)
    ImageView guideIv;
    @BindView(R.id.guideTv)
    TextView guideTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    /**
     * Intent extra key under which callers pass the phase number read in initView.
     */
    public static final String guideType = "guideType";
    /**
     * Read once in initView, then sent with every page request and forwarded to the detail screen.
     */
    int PhaseType;
    PageInfo pageInfo = new PageInfo();
    GuideAdapter adapter;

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

        tooBarTitleTv.setText("项目办事指南");

        // A missing extra defaults to phase 1; values outside 1 to 4 match no case and leave the
        // header as the layout defines it.
        PhaseType = getIntent().getIntExtra(guideType, 1);
        switch (PhaseType) {
            case 1:
                guideIv.setImageResource(R.mipmap.xm_guide01);
                guideTv.setText("立项用地规划许可阶段");
                guideLL.setBackgroundResource(R.drawable.xm_guide01);
                break;
            case 2:
                // Phase 2 uses the 03 image and background set, and phase 3 below uses the 02 set.
                guideIv.setImageResource(R.mipmap.xm_guide03);
                guideTv.setText("工程建设许可阶段");
                guideLL.setBackgroundResource(R.drawable.xm_guide03);
                break;
            case 3:
                guideIv.setImageResource(R.mipmap.xm_guide02);
                guideTv.setText("施工许可阶段");
                guideLL.setBackgroundResource(R.drawable.xm_guide02);
                break;
            case 4:
                guideIv.setImageResource(R.mipmap.xm_guide04);
                guideTv.setText("竣工验收阶段");
                guideLL.setBackgroundResource(R.drawable.xm_guide04);
                break;

        }
        initRecyclerView();
        // The adapter only exists after initRecyclerView, so the empty view must be set after that
        // call.
        adapter.setEmptyView(getEmptyDataView(recyclerView));
    }

    /**
     * 列表
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        adapter = new GuideAdapter(this);
        //开启动画
        adapter.setAnimationEnable(true);
        //设置默认加载动画
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageInfo.reset();
                getData();
            }
        });

        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent mIntent = new Intent(ProjectGuideAct.this, ProjectGuideDetailAct.class);
                // The listener's adapter parameter shadows the field, so the field is reached
                // through ProjectGuideAct.this, and its items are cast to GuideChildModel.
                mIntent.putExtra("id", ((GuideChildModel) (ProjectGuideAct.this.adapter.getData().get(position))).Code);
                mIntent.putExtra("PhaseType",PhaseType);
                startActivity(mIntent);
            }
        });
        // Shows the refresh header and triggers onRefresh above, which performs the first load.
        postRefreshLayout.autoRefresh();
    }

    public void getData() {
        HashMap<String, Object> mMap = new HashMap<>();
        // The request carries the phase and pageInfo's page, which also decides how the result is
        // merged.
        mMap.put("PhaseType", PhaseType);
        mMap.put("pageIndex", pageInfo.page);
        mMap.put("pageSize", pageInfo.pageSize);

        HttpApi.getInstance(this).get("api/ThreeApi/HGApi/GetPhaseIssues", mMap, new HttpApi.MyCallback() {
            @Override
            public void success(String result) throws IOException {
                // Ends the refresh indicator before parsing, whatever the response holds, so a
                // pull-to-refresh does not stay spinning after a reply.
                postRefreshLayout.finishRefresh();
                MyLog.e(result);
                GuideModel guideModel = GsonUtils.fromJson(result, GuideModel.class);
                if (guideModel.Data != null && guideModel.Data.size() > 0) {

                    if (pageInfo.isFirstPage()) {
                        adapter.setList(guideModel.Data);
                        postRefreshLayout.finishRefresh();
                    } else {
                        adapter.addData(guideModel.Data);
                        postRefreshLayout.finishLoadMore();
                    }

                    // A short page marks the end: with a page size of 10, a reply of 7 items
                    // disables load-more, while a reply of 10 keeps it on.
                    if (guideModel.Data.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else
                        postRefreshLayout.setEnableLoadMore(true);
                    // Advancing only here means an empty reply leaves the page index unchanged, so
                    // the next load-more asks for the same page again.
                    pageInfo.nextPage();
                } else if (!pageInfo.isFirstPage()) {
                    postRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void failed(IOException error) {
                MyLog.e("eeeeeeee:" + error.getMessage());
                // pageInfo is unchanged on failure, so the next pull or load-more requests the
                // same page; only the indicator matching that page is ended.
                if (pageInfo.isFirstPage()) {
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xm_guide_act;
    }

}
