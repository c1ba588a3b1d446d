/*
 * Shows a paged list of the logged-in user's verification records and lets the user start a new
 * verification. The "RecordType" intent extra chooses the list: 1 for real-name records, anything
 * else for face-recognition records. initView reads that type, sets the titles and builds the
 * list. Its autoRefresh call fires the refresh listener, which resets pageInfo and calls getData;
 * load-more calls getData again with the current page. onResume re-reads the user record and asks
 * the server for the face-processing status, storing it in faceStatus and faceMessage for the
 * update button's click handler to read later.
 */
package com.pelretor.yun.activity.me;

import android.app.ProgressDialog;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.AuthListAdapter;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.AuthListBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.api.Api;
import com.talrebex.dialog.Modal;
import com.talrebex.utils.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlelix.activity.NoticeAuthActivity;
import com.webank.ocr.ResultActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthListActivity extends BaseActivity {

    private AuthListAdapter authListAdapter;
    private ProgressDialog progressDialog;

    /**
     * Paging cursor shared by refresh and load-more: reset on pull-to-refresh, and advanced only
     * after a successful non-empty page that still leaves rows on the server.
     */
    PageInfo pageInfo = new PageInfo();
    private ManageDaoBean manageDao;
    private UserInfoDaoBean userInfoDao;
    /**
     * Login role code copied from the user record in onResume; "3" or "4" makes the update button
     * read manageDao instead of userInfoDao.
     */
    String loginSort;
    /**
     * Last status reported by the face-processing query; it starts at 0, so until that callback
     * arrives the update button reports the check as still in progress. The click handler reacts
     * to 1, 0 and -1; any other value shows no dialog.
     */
    int faceStatus = 0;
    String faceMessage = "";
    /*  记录类型*/
    int recordType = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout postRefreshLayout;

    @BindView(R.id.tv_top_bar_title)
    TextView tooBarTitleTv;

    @BindView(R.id.edit_view)
    TextView edit_view;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .applySystemFits(true) // 解决状态栏和布局重叠问题，任选其一，默认为false
                .init();
    }

    private void initProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDialog = new ProgressDialog(this);
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setInverseBackgroundForced(true);
        }
        progressDialog.setMessage("加载中...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // The later setCancelable(false) overrides this, so the back key cannot dismiss the
        // dialog.
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //点击确认是否取消“返回键”操作功能
        progressDialog.setCancelable(false);
    }


    @Override
    protected void initView() {
        super.initView();
        // Defaults to 1; a value other than 1 or 2 keeps the layout's own titles, while getData
        // still treats it as the face list.
        recordType = getIntent().getIntExtra("RecordType", 1);
        if (recordType == 1) {
            tooBarTitleTv.setText("实名认证记录");
            edit_view.setText("更新实名");
        } else if (recordType == 2) {
            tooBarTitleTv.setText("人脸识别认证记录");
            edit_view.setText("更新人脸识别");
        }

        initRecyclerView();
        // getData and the click handler read these records; onResume reads the user record again
        // each time the screen comes to the front.
        userInfoDao = UtilsDao.queryUserInfoDao();
        manageDao = UtilsDao.queryManageDao();

        initProgressDialog();

    }

    @Override
    protected void onResume() {
        // Clears UtilsDao first, then re-reads the user record, so changes made on other screens
        // are picked up on return.
        UtilsDao.clearDao();
        userInfoDao = UtilsDao.queryUserInfoDao();
        if (userInfoDao != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", userInfoDao.getLoginUserId());

            // Only the (status, message) callback updates the face fields; the string callback
            // ignores the body. When there is no user record no request is sent, and faceStatus
            // keeps its earlier value.
            Api.withContext(this).getFaceLastPretreatmentIsProcessing(params, new Api.CallbackString() {
                @Override
                public void call(String response) {

                }

                @Override
                public void call(int status, String message) {
                    faceStatus = status;
                    faceMessage = message;
                }
            });
            loginSort = userInfoDao.getLoginSort();
        }
        super.onResume();
    }

    /**
     * Back finishes the screen; the update button chooses a path from recordType, the role and the
     * face status.
     */
    @OnClick({R.id.left_btn, R.id.edit_view})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        } else if (view.getId() == R.id.edit_view) {

            if (recordType == 1) {
                Boolean allowUpdateAuthInfo;
                String lastRealNameAuthTime;
                // The manage record is used only when it exists and loginSort is "3" or "4";
                // otherwise the user record supplies the update flag and the last auth time. For
                // example, with loginSort "4" and a manage record present,
                // manageDao.getAllowUpdateAuthInfo decides.
                if (null == manageDao || !(loginSort.equals("3") || loginSort.equals("4"))) {
                    allowUpdateAuthInfo = userInfoDao.getAllowUpdateAuthInfo();
                    lastRealNameAuthTime = userInfoDao.getLastRealNameAuthTime();
                } else {
                    allowUpdateAuthInfo = manageDao.getAllowUpdateAuthInfo();
                    lastRealNameAuthTime = manageDao.getLastRealNameAuthTime();
                }

                // A false flag shows the last auth time in a one-button dialog; true opens the
                // notice screen with msgType 3.
                if (!allowUpdateAuthInfo) {
                    String message = "您已于" + ActivityUtils.getDate(lastRealNameAuthTime) + "完成过实名认证，按规定，同一手机号与身份证件信息在三个月内不能重复实名，请勿重复操作！";
                    Modal modal = Modal.withContext(this);
                    modal.setMessage(message).hideNegativeButton()
                            .setPositiveOnClick("确定", positiveButton -> {
                                modal.hide();
                            }).show();
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("msgType", 3);
                    ActivityUtils.startActivity(this, NoticeAuthActivity.class, params);
                }
            } else if (recordType == 2) {

                Boolean allowUpdateAuthInfo;
                String lastRealNameAuthTime;
                if (null == manageDao || !(loginSort.equals("3") || loginSort.equals("4"))) {
                    allowUpdateAuthInfo = userInfoDao.getAllowUpdateAuthInfo();
                    lastRealNameAuthTime = userInfoDao.getLastRealNameAuthTime();
                } else {
                    // In face mode the manage branch reads getAllowUpdateRealInfo, not
                    // getAllowUpdateAuthInfo.
                    allowUpdateAuthInfo = manageDao.getAllowUpdateRealInfo();
                    lastRealNameAuthTime = manageDao.getLastRealNameAuthTime();
                }

                // Only status 1 goes on to the update-allowed check and then msgType 2; 0 shows an
                // in-progress notice, and -1 shows the failure reason with a retry.
                if (faceStatus == 1) {
                    if (!allowUpdateAuthInfo) {
                        String message = "您已于" + ActivityUtils.getDate(lastRealNameAuthTime) + "完成过实名认证，按规定，同一手机号与身份证件信息在三个月内不能重复实名，请勿重复操作！";
                        Modal modal = Modal.withContext(this);
                        modal.setMessage(message).hideNegativeButton()
                                .setPositiveOnClick("确定", positiveButton -> {
                                    modal.hide();
                                }).show();
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("msgType", 2);
                        ActivityUtils.startActivity(this, NoticeAuthActivity.class, params);
                    }
                } else {

                    Modal modal = Modal.withContext(this);
                    if (faceStatus == 0) {
                        modal.setMessage("正在为您人脸识别认证中，认证需要1～5分钟处理，请稍后再试。").setPositiveOnClick("确认", positiveButton -> {
                            modal.hide();
                        }).show();

                    } else if (faceStatus == -1) {
                        modal.setMessage("因为“" + faceMessage + "”原因认证失败，请点击“确定”重新实名，做人脸识别认证时系统将会采集相片，请保持衣冠整洁，光线充足，不要背光，不要戴眼镜，不要晃动，采用人脸正面拍摄。").setPositiveOnClick("确定", positiveButton -> {

                            // Confirming the failure dialog closes it and opens the result screen.
                            hideModalAndOpenResult(modal, positiveButton);
                        }).show();
                    }

                }
            }
        }
    }

    private void hideModalAndOpenResult(Modal modal, View positiveButton) {
        modal.hide();

        ActivityUtils.startActivity(this, ResultActivity.class);

    }

    /**
     * Picks the endpoint from recordType (1 gives the real-name list, anything else the face list)
     * and posts UserId with the current page index and size as JSON.
     */
    private void getData() {
        String url;
        if (recordType == 1) {
            url = "api/Base_Manage/UserReal/GerUseRealAuthList";
        } else {
            url = "api/Base_Manage/UserReal/GetList";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", userInfoDao.getLoginUserId());
        params.put("NPAGEINDEX", pageInfo.page);
        params.put("NPAGESIZE", pageInfo.pageSize);
        ApiClient.getInstance(AuthListActivity.this).postJson(url, GsonUtils.toJson(params), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                // Stops whichever indicator is running (refresh on the first page, load-more
                // otherwise) and shows a tappable empty view for retrying.
                if (pageInfo.isFirstPage()) {
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
                if (getEmptyDataView() != null) {
                    authListAdapter.setEmptyView(getEmptyDataView());
                }


            }

            @Override
            public void success(String data) {
                MyLog.e(data);
                // Every response stops the refresh indicator first, whatever it contains.
                postRefreshLayout.finishRefresh();
                AuthListBean authListBean = GsonUtils.fromJson(data, AuthListBean.class);
                if (authListBean.Success) {

                    pageInfo.setTotal(authListBean.Total);
                    List<AuthListBean.DataBean> resultData = authListBean.Data;
                    if (resultData != null && resultData.size() > 0) {
                        // The first page replaces the shown rows and later pages append to them.
                        if (pageInfo.isFirstPage()) {
                            authListAdapter.setList(authListBean.Data);
                        } else {
                            authListAdapter.addData(authListBean.Data);
                        }
                        // Example: Total 25 with 10 rows per page; after pages one and two the
                        // adapter holds 10 and 20 rows, so the page advances, and after page three
                        // it holds 25, so load-more is closed.
                        if (authListBean.Total == authListAdapter.getData().size()) {
                            postRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // The page advances only here, so a failed, empty or unsuccessful
                            // response retries the same page next time.
                            pageInfo.nextPage();
                            postRefreshLayout.finishLoadMore();
                        }
                    } else {
                        // An empty first page shows the retry view; an empty later page turns
                        // load-more off until the next refresh turns it back on.
                        if (pageInfo.isFirstPage()) {
                            if (getEmptyDataView() != null) {
                                authListAdapter.setEmptyView(getEmptyDataView());
                            }
                        } else {
                            postRefreshLayout.finishLoadMore();
                            postRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                } else {
                    // When Success is false, load-more is stopped and the server's Msg is shown.
                    postRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(authListBean.Msg);
                }
            }
        });
    }

    private void initRecyclerView() {

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        authListAdapter = new AuthListAdapter(this);


        authListAdapter.setAnimationEnable(true);
        authListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        // The adapter receives the record type before any data arrives.
        authListAdapter.setRecordType(recordType);
        recyclerView.setAdapter(authListAdapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging, re-enables load-more (an empty page may have disabled it) and
                // clears the shown rows before fetching page one.
                pageInfo.reset();
                postRefreshLayout.setEnableLoadMore(true);
                authListAdapter.getData().clear();
                authListAdapter.notifyDataSetChanged();
                getData();
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starts the first load through the refresh listener above.
        postRefreshLayout.autoRefresh();

    }

    /**
     * Inflates a new view on each call; tapping it calls getData again with the current page.
     */
    public View getEmptyDataView() {
        View outerView = getLayoutInflater().inflate(R.layout.rsl_no_data, recyclerView, false);
        outerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        return outerView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_list;
    }
}
