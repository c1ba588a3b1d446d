/*
 * Shows the account applications waiting for approval that are filtered by the stored manager's
 * id, and lets the user approve or reject each one after confirming. initView sets the title,
 * builds the list in initRecyclerView and reads the manager record. The refresh layout's
 * auto-refresh then calls getData, which posts a page request and either replaces or appends rows
 * according to pageInfo. Row actions from the adapter go to showConfirmDialog. Every confirmed
 * request ends with an auto-refresh, whether it succeeds or fails, so the list reloads from the
 * first page.
 */
package com.pelretor.yun.activity.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.ApprovalAdapter;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.ApprovalBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 账号审核
 */
public class ApprovalActivity extends BaseActivity {


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.my_suggest)
    ImageView my_suggest;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;
    /**
     * Created in initRecyclerView; the network callbacks and refresh listeners all read it.
     */
    ApprovalAdapter adapter;
    /**
     * Paging cursor shared by getData and the refresh listener: it is reset on refresh and
     * advanced only after a non-empty page arrives.
     */
    PageInfo pageInfo = new PageInfo();
    /**
     * Read from the local database in initView; its id is sent as the CreatorId search filter in
     * getData.
     */
    ManageDaoBean manageBean;

    /**
     * The status and description chosen in the adapter row are forwarded unchanged into the
     * request body once the user confirms.
     */
    private void showConfirmDialog(ApprovalBean.DataBean item, BaseViewHolder holder, String operatorStatus, String description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("是否确认当前操作");
        // Back presses and outside touches do not close the dialog, so the user must press one of
        // the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The logged-in user is read when the button is pressed, and its id is sent as the
                // CreatorId of the operation.
                UserInfoDaoBean bean = UtilsDao.queryUserInfoDao();
                // The map keys are the server's field names; GsonUtils turns the map into the JSON
                // body.
                Map map = new HashMap();
                map.put("ApplyId", item.Id);
                map.put("Description", description);
                map.put("OperatorStatus", operatorStatus);
                map.put("CreatorId", bean.getLoginUserId());
                ApiClient.getInstance(ApprovalActivity.this).postJson("api/LocalDirectorUser/AppyRoleProcess", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String json) throws IOException {

                        MyLog.e(json);

                        BaseBean myData = GsonUtils.fromJson(json, BaseBean.class);
                        // Both branches show the server's message and refresh, so the list shows
                        // the server's current state whatever the outcome.
                        if (myData.Success) {
                            ToastUtils.showShort(myData.Msg);
                            postRefreshLayout.autoRefresh();
                        } else {
                            ToastUtils.showShort(myData.Msg);
                            postRefreshLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void failed(IOException e) {
                        // On a network failure a generic toast is shown and the list is still
                        // reloaded.
                        ToastUtils.showShort("操作失败，请重试");
                        postRefreshLayout.autoRefresh();
                    }
                });


            }
        });
        // Cancelling only closes the dialog; no request is sent.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Posts PageIndex and PageRows plus a nested Search object. The first page replaces the
     * adapter's rows and later pages are appended. For example, with pageSize 10, a reply of 10
     * rows keeps load-more on and advances the page, while 4 rows marks the last page and turns
     * load-more off.
     */
    private void getData() {

        Map map = new HashMap();
        map.put("PageIndex", pageInfo.page);
        map.put("PageRows", pageInfo.pageSize);
        Map search = new HashMap();
        search.put("CreatorId", manageBean.getId());
        map.put("Search", search);
        MyLog.e(GsonUtils.toJson(map));
        ApiClient.getInstance(this).postJson("api/DirectorBusApplyInfo/GetIsNeedSpDataList", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {

            @Override
            public void failed(IOException e) {
                // Closes whichever indicator matches the page that was requested. pageInfo is not
                // advanced, so a retry asks for the same page again.
                if (pageInfo.isFirstPage()) {
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
                // Tapping the empty view calls getData again.
                if (getEmptyDataView() != null) {
                    adapter.setEmptyView(getEmptyDataView());
                }
            }

            @Override
            public void success(String json) throws IOException {
                MyLog.e(json);
                postRefreshLayout.finishRefresh();

                // On page 0, load-more is switched back on, so a last-page state left over from an
                // earlier load does not block the new list.
                if (pageInfo.page == 0) {
                    postRefreshLayout.setEnableLoadMore(true);
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }

                ApprovalBean myData = GsonUtils.fromJson(json, ApprovalBean.class);
                // A null or empty Data leaves the rows and the page unchanged and shows the empty
                // view instead.
                if (myData.Data != null && myData.Data.size() > 0) {

                    if (pageInfo.isFirstPage()) {
                        adapter.setList(myData.Data);
                    } else {
                        adapter.addData(myData.Data);
                    }
                    // A page shorter than pageSize means the server has no more rows.
                    if (myData.Data.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    // The page advances only after rows arrive, so the next load-more asks for the
                    // following page.
                    pageInfo.nextPage();
                } else {
                    if (getEmptyDataView() != null) {
                        adapter.setEmptyView(getEmptyDataView());
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Each approve or reject action in a row is routed to the confirmation dialog.
        adapter = new ApprovalAdapter(new ApprovalAdapter.OnApprovalActionListener() {
            @Override
            public void onApprovalAction(ApprovalBean.DataBean item, BaseViewHolder holder, String operatorStatus, String description) {
                showConfirmDialog( item, holder, operatorStatus, description);
            }

        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        recyclerView.setAdapter(adapter);

        // Resets paging, clears the rows and notifies the adapter before fetching, so stale rows
        // never mix with the first page.
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        // Asks for whatever page pageInfo currently points to.
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starts the refresh animation, which runs onRefresh above and performs the first load.
        postRefreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });

    }




    /**
     * Inflates a new view on each call. recyclerView supplies layout params, but the view is not
     * attached to it. A tap on the view retries getData.
     */
    public View getEmptyDataView() {
        View notDataView = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        return notDataView;
    }

    /**
     * Uses dark status-bar icons and fits the content below the system bars.
     */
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
        tooBarTitleTv.setText("账号审核");
        initRecyclerView();

        // This record supplies the CreatorId filter that getData sends.
        manageBean = UtilsDao.queryManageDao();
        if (getEmptyDataView() != null) {
            adapter.setEmptyView(getEmptyDataView());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval;
    }


    /**
     * The my_suggest icon opens the review history screen.
     */
    @OnClick({R.id.my_suggest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_suggest:
                startActivity(new Intent(this, ApprovalRecord.class));
                break;
        }
    }
}
