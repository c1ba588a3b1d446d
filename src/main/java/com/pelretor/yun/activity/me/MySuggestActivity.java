/*
 * Lists the signed-in user's own records from the Complaints GetDataList endpoint, filtered by
 * their user id, with pull-to-refresh and load-more paging in a SmartRefreshLayout. initView
 * registers with EventBus, builds the list and triggers the first refresh, and then loads the
 * stored user record that getData reads. Refresh resets the shared pageInfo and clears the list,
 * and load-more continues from the page the last successful load advanced to. A MessageBean event
 * whose text is "3" forces a reload, and row images open in a full-screen pager.
 */
package com.pelretor.yun.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.pelretor.yun.adapter.me.MySuggestAdapter;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.MessageBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的反馈
 */
public class MySuggestActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.posRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;

    MySuggestAdapter adapter;
    //分页信息
    PageInfo pageInfo = new PageInfo();
    /**
     * Loaded from the local user table; getData reads the login id from it, so it must be assigned
     * before the first fetch runs.
     */
    private UserInfoDaoBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_suggest;
    }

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
        tooBarTitleTv.setText("我的反馈");
        // Registration is balanced by the unregister in onDestroy, which keeps the bus from
        // holding this activity after it is gone.
        EventBus.getDefault().register(this);

        initRecyclerView();
        userInfo = UtilsDao.queryUserInfoDao();
    }

    /**
     * Without a login id no request is sent: the retry view is shown and paging stops; otherwise
     * the user's page is requested and handled like a normal paged load.
     */
    private void getData() {


        String userId = userInfo.getLoginUserId();
        if (TextUtils.isEmpty(userId)) {
            if (getEmptyDataView() != null) {
                adapter.setEmptyView(getEmptyDataView());
                postRefreshLayout.finishRefresh();
                postRefreshLayout.setEnableLoadMore(false);
            }
            return;
        }

        // Body sent as JSON, for example {"PageIndex": page, "PageRows": pageSize, "Search":
        // {"UserId": userId}}.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageInfo.page);
        map.put("PageRows", pageInfo.pageSize);
        Map<String, String> search = new HashMap<>();
        search.put("UserId", userId);
        map.put("Search", search);

        ApiClient.getInstance(this).postJson("api/Base_Manage/Complaints/GetDataList", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                // Ends the refresh header before the reply is inspected, so it ends even when the
                // page turns out empty.
                postRefreshLayout.finishRefresh();
                MyLog.e(data);
                MySuggestBean suggestList = GsonUtils.fromJson(data, MySuggestBean.class);

                try {
                    if (suggestList.Data!=null&&suggestList.Data.size()>0) {
                        // Page one replaces the adapter's list and clears any empty view; any
                        // later page is appended and ends the load-more footer.
                        if (pageInfo.isFirstPage()){
                            adapter.setList(suggestList.Data);
                            postRefreshLayout.finishRefresh();
                        }else{
                            adapter.addData(suggestList.Data);
                            postRefreshLayout.finishLoadMore();
                        }
                        // Fewer rows than pageSize means this was the last page, for example 4 of
                        // 10 turns load-more off; a full page of 10 keeps it on.
                        if (suggestList.Data.size()<pageInfo.pageSize){
                            postRefreshLayout.setEnableLoadMore(false);
                        }else{
                            postRefreshLayout.setEnableLoadMore(true);
                        }
                        // Advanced only after a page with rows, so an empty or failed reply
                        // retries the same page next time.
                        pageInfo.nextPage();
                    }else{
                        // An empty first page shows the retry view and disables load-more; an
                        // empty later page only ends the footer.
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
                    // Any exception in the handling above, such as a null parsed reply, ends both
                    // the refresh and the footer and falls back to the empty view with paging off.
                    adapter.setEmptyView(getEmptyDataView());
                    postRefreshLayout.finishRefresh();
                    postRefreshLayout.finishLoadMore();
                    postRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void failed(IOException e) {
                // Ends both indicators as successful; pageInfo is unchanged, so the next pull asks
                // for the same page.
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Builds a new no-data view each time it is called; tapping it calls getData again for the
     * current page.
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
        // Disabling change animations avoids the fade flicker on redrawn rows; the cast assumes
        // the default item animator is in place.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        adapter = new MySuggestAdapter(this,new MySuggestAdapter.OnSuggestImageClickListener() {
            @Override
            public void callBack(ImageView imageView, int position, ImageViewModel imageViewModel, BaseViewHolder viewHolder, List<String> imgPathList) {
                // The pager opens at the tapped image with a counter and download option;
                // imgPathList has to be an ArrayList, or the cast fails.
                PictureConfig viewData = new PictureConfig.Builder()
                        .setListData((ArrayList<String>) imgPathList)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .build();
                ImagePagerActivity.startActivity(MySuggestActivity.this, viewData);

            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // pageInfo goes back to the first page before getData, so the reply replaces the
                // cleared list instead of being appended.
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Fires the OnRefreshListener, so the first load goes through the same reset path as a
        // manual pull.
        postRefreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBean event) {
        // Delivered on the main thread, so the refresh can touch views directly; only the message
        // "3" triggers it, and an empty message is ignored.
        if (!TextUtils.isEmpty(event.getMessage())) {
            if (event.getMessage().equals("3")) {
                postRefreshLayout.autoRefresh();
            }
        }
    }

}
