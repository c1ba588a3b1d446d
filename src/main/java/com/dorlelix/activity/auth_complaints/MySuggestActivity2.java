/*
 * Shows the signed-in user's real-name and face-recognition verification appeal records as a paged
 * list with pull-to-refresh and load-more. initView registers for EventBus, wires the RecyclerView
 * and refresh layout, then loads the stored user. Every refresh or load-more runs getData, which
 * posts the page index, page size and user id to the server. getData fills or extends the adapter
 * and advances the shared pageInfo cursor. Tapping an image in a row opens a swipeable viewer, and
 * a "3" message on the bus reloads the list from the first page.
 */
package com.dorlelix.activity.auth_complaints;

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
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.MessageBean;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlelix.adapter.MySuggestAdapter2;
import com.dorlelix.model.AuthRealInfoRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySuggestActivity2 extends BaseActivity {
    /**
     * Paging cursor shared by getData and the refresh listener: a refresh resets it, and each
     * non-empty page advances it.
     */
    PageInfo pageInfo = new PageInfo();
    @BindView(R.id.tvTitle)
    TextView tooBarTitleTv;
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MySuggestAdapter2 adapter;

    /**
     * Stored user record; getData reads the login id from it, so it must be set before any refresh
     * callback runs.
     */
    private UserInfoDaoBean beans;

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
        return R.layout.activity_mysuggest;
    }


    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("(实名/人脸识别)认证申诉记录");
        // Paired with the unregister call in onDestroy so the activity stops receiving onEvent
        // messages once destroyed.
        EventBus.getDefault().register(this);
        initRecyclerView();
        beans = UtilsDao.queryUserInfoDao();
    }




    /**
     * Loads one page into the list, whichever of pull-to-refresh, load-more or an empty-view tap
     * triggered it.
     */
    private void getData() {

        String uid = beans.getLoginUserId();
        // With no login id there is nothing to request, so the empty view is shown and the spinner
        // stopped instead of posting a request without a user.
        if (TextUtils.isEmpty(uid)){

            if (getEmptyDataView() != null) {
                adapter.setEmptyView(getEmptyDataView());
                postRefreshLayout.finishRefresh();
                postRefreshLayout.setEnableLoadMore(false);
            }

            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("NPAGEINDEX", pageInfo.page);
        map.put("NPAGESIZE", pageInfo.pageSize);
        map.put("UserId", uid);


        ApiClient.getInstance(this).post("api/Base_Manage/UserReal/GetRealInfoRequestList", GsonUtils.toJson(map),  new ApiClient.ResponseCallback() {
            @Override
            public void success(String response) throws IOException {
                // Stops the refresh spinner on any response, including the load-more path and
                // error cases below.
                postRefreshLayout.finishRefresh();

                AuthRealInfoRequest authComplaintModel = GsonUtils.fromJson(response, AuthRealInfoRequest.class);

                try {

                    // If the response parses to null, this access throws and the catch below shows
                    // the empty view instead of crashing.
                    List<AuthRealInfoRequest.DataBean> Data = authComplaintModel.Data;
                    if (Data != null && Data.size() > 0) {

                        // The first page replaces the list and later pages append to it, so each
                        // branch ends its own spinner.
                        if (pageInfo.isFirstPage()) {
                            adapter.setList(authComplaintModel.Data);
                            postRefreshLayout.finishRefresh();
                        } else {
                            adapter.addData(authComplaintModel.Data);
                            postRefreshLayout.finishLoadMore();
                        }

                        int pageSize = authComplaintModel.Data.size();
                        // A short page marks the end: with a page size of 10, a reply of 7 items
                        // turns load-more off, while exactly 10 leaves it on.
                        if (pageSize < pageInfo.pageSize) {
                            postRefreshLayout.setEnableLoadMore(false);

                        } else {
                            postRefreshLayout.setEnableLoadMore(true);
                        }

                        pageInfo.nextPage();
                    } else if (pageInfo.isFirstPage()) {
                        if (getEmptyDataView() != null) {
                            adapter.setEmptyView(getEmptyDataView());
                            postRefreshLayout.finishRefresh();
                            postRefreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        postRefreshLayout.finishLoadMore();
                    }
                }catch (Exception e){
                    adapter.setEmptyView(getEmptyDataView());
                    postRefreshLayout.finishRefresh();
                    postRefreshLayout.setEnableLoadMore(false);
                }

            }

            @Override
            public void failed(IOException e) {
                // Both spinners are stopped because this request may have come from either a
                // refresh or a load-more.
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Inflates a new view on every call; tapping it calls getData again with the current pageInfo.
     */
    private View getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, recyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        return view;
    }



    private void initRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new MySuggestAdapter2(MySuggestActivity2.this, new MySuggestAdapter2.IListener() {
            @Override
            public void callBack(ImageView mImageView, int clickPosition, ImageViewModel imageViewModel, BaseViewHolder baseViewHolder, List<String> listUrl) {
                // Builds the viewer config from the row's image URLs; the cast requires the
                // adapter to pass an ArrayList, and the position is zero-based.
                PictureConfig page = new PictureConfig.Builder()
                        //需要显示的图片url集合
                        .setListData((ArrayList<String>) listUrl)
                        //设置图片点击下标，从0开始
                        .setPosition(clickPosition)
                        //保存路径
                        .setDownloadPath("pictureviewer")
                        //显示数字指示器
                        .setIsShowNumber(true)
                        //是否需要下载
                        .needDownload(true)
                        .build();
                //启动
                ImagePagerActivity.startActivity(MySuggestActivity2.this, page);
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page and empties the adapter before fetching, so the reply
                // is treated as a first page and replaces the list.
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();

            }
        });
        /**
         * 上拉加载
         */
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starts the first load through the refresh listener, so it follows the same reset path as
        // a manual pull.
        postRefreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBean bean) {
        // Only the exact message "3" forces a reload; an empty or null message is ignored before
        // the comparison.
        if (TextUtils.isEmpty(bean.getMessage())) return;

        if (bean.getMessage().equals("3")) {
            postRefreshLayout.autoRefresh();
        }

    }



}
