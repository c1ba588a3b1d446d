/*
 * Shows a paged list of records from the Complaints GetDataList endpoint, always filtered by
 * ParentId "-1", in a SmartRefreshLayout-wrapped RecyclerView. initView calls initRecyclerView,
 * which wires the adapter and the refresh and load-more listeners and then starts the first load
 * with autoRefresh. Both listeners call getData, and the shared pageInfo decides which page is
 * requested and whether rows replace or extend the list. Tapping an image inside a row opens a
 * full-screen pager over that row's image paths.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.MyDisposeAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.MySuggestBean;
import com.pelretor.yun.utils.MyLog;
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

/**
 * 我的处理
 */
public class MyDisposeActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.posRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;

    /**
     * Created in initRecyclerView; getData and both refresh listeners use it, so initRecyclerView
     * must run before any fetch.
     */
    MyDisposeAdapter adapter;
    //分页信息
    PageInfo pageInfo = new PageInfo();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dispose;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, with applySystemFits keeping the layout clear of the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("我的处理");


        initRecyclerView();
    }

    /**
     * Requests the page held in pageInfo and updates both the adapter and the refresh layout from
     * the reply; it advances pageInfo only when rows arrive, so a failed or empty request leaves
     * the same page to be asked for again.
     */
    private void getData() {
        // Body sent as JSON, for example {"PageIndex": page, "PageRows": pageSize, "Search":
        // {"ParentId": "-1"}}.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageInfo.page);
        map.put("PageRows", pageInfo.pageSize);
        Map<String, String> search = new HashMap<>();
        search.put("ParentId", "-1");
        map.put("Search", search);

        ApiClient.getInstance(this).postJson("api/Base_Manage/Complaints/GetDataList", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                // Stops the refresh header before the reply is inspected, so it stops even when
                // the page turns out empty.
                postRefreshLayout.finishRefresh();
                MyLog.e(data);
                MySuggestBean suggestList = GsonUtils.fromJson(data, MySuggestBean.class);

                try {
                    if (suggestList.Data!=null&&suggestList.Data.size()>0) {
                        // The first page replaces the list, which also drops any empty view; later
                        // pages are appended and end the load-more footer.
                        if (pageInfo.isFirstPage()){
                            adapter.setList(suggestList.Data);
                            postRefreshLayout.finishRefresh();
                        }else{
                            adapter.addData(suggestList.Data);
                            postRefreshLayout.finishLoadMore();
                        }
                        // A short page means the server has no more rows, for example 7 rows
                        // against a pageSize of 10 turns load-more off; a full page keeps it on.
                        if (suggestList.Data.size()<pageInfo.pageSize){
                            postRefreshLayout.setEnableLoadMore(false);
                        }else{
                            postRefreshLayout.setEnableLoadMore(true);
                        }
                        pageInfo.nextPage();
                    }else{
                        // With no rows, the first page shows the retry view and turns off
                        // load-more, while a later page only ends the footer and leaves load-more
                        // on.
                        if (pageInfo.isFirstPage()){
                            if (getEmptyDataView()!=null){
                                adapter.setEmptyView(getEmptyDataView());
                                postRefreshLayout.finishRefresh();
                                postRefreshLayout.setEnableLoadMore(false);
                            }
                        }else{
                            postRefreshLayout.finishLoadMore();
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the branch above, such as a null parsed reply, falls back
                    // to the empty view and stops paging.
                    adapter.setEmptyView(getEmptyDataView());
                    postRefreshLayout.finishRefresh();
                    postRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void failed(IOException e) {
                // Passing false marks the refresh or load as failed; pageInfo is untouched, so the
                // next pull retries the same page.
                postRefreshLayout.finishRefresh(false);
                postRefreshLayout.finishLoadMore(false);
            }
        });

    }

    /**
     * Inflates a new no-data view on each call, not attached to recyclerView; tapping it reruns
     * getData for the current page.
     */
    private View getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.layout_no_data, recyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getData();
            }
        });
        return view;
    }


    private void initRecyclerView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Turning off change animations stops the cross-fade flicker when a row is redrawn; the
        // cast expects the RecyclerView's default item animator.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        adapter = new MyDisposeAdapter(this,new MyDisposeAdapter.OnImageClickListener() {
            @Override
            public void callBack(ImageView imageView, int position, ImageViewModel imageViewModel, BaseViewHolder viewHolder, List<String> imgPathList) {
                // Opens the pager at the tapped position with the index shown and downloads
                // enabled; imgPathList must really be an ArrayList, or the cast throws.
                PictureConfig viewData = new PictureConfig.Builder()
                        .setListData((ArrayList<String>) imgPathList)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .build();
                ImagePagerActivity.startActivity(MyDisposeActivity.this, viewData);

            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        recyclerView.setAdapter(adapter);

        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before getData so the request asks for the first page and its
                // result replaces the list rather than appending.
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the page that the last successful load already advanced to.
                getData();
            }
        });
        // Shows the refresh header and fires the OnRefreshListener above, which makes the first
        // load.
        postRefreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Reloads from the first page only when both request and result codes match these values.
        if (requestCode == 10086 && resultCode == 10010) {
            postRefreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

}
