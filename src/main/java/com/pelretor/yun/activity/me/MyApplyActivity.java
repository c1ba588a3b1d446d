package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.ApprovalRecordAdapter;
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
import java.util.List;
import java.util.Map;

/**
 * Lists the applications created by the current manager account page by page, and lets each row
 * post an approval status back to the server.
 */
public class MyApplyActivity extends BaseActivity {

    /**
     * Paging cursor shared by refresh and load-more. Refresh resets it, and only a non-empty page
     * advances it.
     */
    PageInfo pageInfo = new PageInfo();
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ApprovalRecordAdapter approvalAdapter;
    ManageDaoBean manageDao;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;



    /**
     * Posts the chosen OperatorStatus for one application on behalf of the logged-in user. helper
     * is passed through but not read here. The server's Msg is shown whether or not Success is
     * set. On IOException a short failure message is shown and the list stays as it was.
     */
    private void updateApplyStatus(ApprovalBean.DataBean dataBean, BaseViewHolder helper,String OperatorStatus) {
        UserInfoDaoBean userInfoDao = UtilsDao.queryUserInfoDao();
        Map<String, Object> req = new HashMap<>();
        req.put("ApplyId", dataBean.Id);
        req.put("Description", "");
        req.put("OperatorStatus", OperatorStatus);
        // The stored user record must exist here, since its login id is read without a check.
        req.put("CreatorId", userInfoDao.getLoginUserId());
        MyLog.e(GsonUtils.toJson(req));
        ApiClient.getInstance(MyApplyActivity.this).postJson("api/LocalDirectorUser/AppyRoleProcess", GsonUtils.toJson(req), new ApiClient.ResponseCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e(response);

                BaseBean basebean = GsonUtils.fromJson(response, BaseBean.class);
                if (basebean.Success) {
                    ToastUtils.showShort(basebean.Msg);
                    postRefreshLayout.autoRefresh();
                } else {
                    ToastUtils.showShort(basebean.Msg);
                    postRefreshLayout.autoRefresh();
                }
            }

            @Override
            public void failed(IOException e) {
                ToastUtils.showShort("操作失败，请稍后重试");
            }
        });
    }

    /**
     * Requests page pageInfo.page of pageInfo.pageSize rows, sorted desc, limited to records whose
     * CreatorId is the manager's Id. manageDao must already be set when this runs.
     */
    private void getData() {
        Map<String, Object> req = new HashMap<>();
        req.put("PageIndex", pageInfo.page);
        req.put("PageRows", pageInfo.pageSize);
        req.put("SortType", "desc");
        Map<String, Object> search = new HashMap<>();
        search.put("CreatorId", manageDao.getId());
        req.put("Search", search);
        MyLog.e(GsonUtils.toJson(req));
        ApiClient.getInstance(this).postJson("api/DirectorBusApplyInfo/GetDataList", GsonUtils.toJson(req), new ApiClient.ResponseCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e(response);
                postRefreshLayout.finishRefresh();

                if (pageInfo.page == 0) {
                    postRefreshLayout.setEnableLoadMore(true);
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
                ApprovalBean data = GsonUtils.fromJson(response, ApprovalBean.class);



                List<ApprovalBean.DataBean> dataBeanList = data.Data;


                // A null or empty page keeps the current rows and the cursor unchanged, and
                // installs the empty view instead.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    if (pageInfo.isFirstPage()) {
                        approvalAdapter.setList(data.Data);
                    } else {

                        approvalAdapter.addData(data.Data);
                    }
                    // A page shorter than pageSize counts as the last one. For example, pageSize
                    // 10 with 7 rows returned means there is nothing more to load.
                    if (data.Data.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                    }
                    // Advance only after a non-empty page, so a failed or empty load asks for the
                    // same page again.
                    pageInfo.nextPage();
                } else {
                    // getEmptyDataView inflates a new view on every call, so the check and the
                    // view that is set are two different instances.
                    if (getEmptyDataView() != null) {
                        approvalAdapter.setEmptyView(getEmptyDataView());
                    }

                }

            }

            @Override
            public void failed(IOException e) {
                // A failed request keeps the rows already shown and does not move the cursor.
                if (pageInfo.isFirstPage()) {
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }

                if (getEmptyDataView() != null) {
                    approvalAdapter.setEmptyView(getEmptyDataView());
                }
            }
        });
    }

    private void initRecyclerView() {

        WrapContentLinearLayoutManager myLinearLayoutManage = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(myLinearLayoutManage);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A row's action passes its item and the chosen status straight to updateApplyStatus.
        approvalAdapter = new ApprovalRecordAdapter(new ApprovalRecordAdapter.OnRecordActionListener() {
            @Override
            public void onRecordAction(ApprovalBean.DataBean item, BaseViewHolder helper,String status) {
                updateApplyStatus(item, helper,status);
            }
        },0, this);
        approvalAdapter.setAnimationEnable(true);
        approvalAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(approvalAdapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset the cursor and clear the rows before fetching, so the first page replaces
                // the list instead of being appended to it.
                pageInfo.reset();
                approvalAdapter.getData().clear();
                approvalAdapter.notifyDataSetChanged();
                getData();
            }
        });

        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });

        postRefreshLayout.autoRefresh();

        approvalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
            }
        });
    }

    /**
     * Returns a freshly inflated empty-state view. Tapping it fetches the current page again
     * without resetting the cursor.
     */
    public View getEmptyDataView() {
        View Nodata_view = getLayoutInflater().inflate(R.layout.layout_empty_view1, recyclerView, false);
        Nodata_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        return Nodata_view;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("我的办件");

        initRecyclerView();

        // Must be set before the first getData call, which reads its Id.
        manageDao = UtilsDao.queryManageDao();

        if (getEmptyDataView() != null) {
            approvalAdapter.setEmptyView(getEmptyDataView());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_record;
    }
}
