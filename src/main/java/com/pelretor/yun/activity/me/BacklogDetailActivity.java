/*
 * Shows one pending qualification-approval request and lets the user accept or refuse it. initView
 * reads the intent extras, registers on EventBus and calls getData, which fills the detail text
 * views from the server response. Refusing goes through a confirmation dialog straight to
 * processApproval(2). Accepting only starts the face-recognition flow through StartOrcUtils;
 * processApproval(1) is called only from onEvent, when a MessageBean whose message is "5" arrives.
 * A successful post closes the screen.
 */
package com.pelretor.yun.activity.me;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.MessageBean;
import com.pelretor.yun.model.me.BacklogBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StartOrcUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BacklogDetailActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.detail_office)
    TextView detail_office;
    @BindView(R.id.detail_name)
    TextView detail_name;
    @BindView(R.id.detail_idNum)
    TextView detail_idNum;
    @BindView(R.id.detail_tel)
    TextView detail_tel;
    @BindView(R.id.detail_orgName)
    TextView detail_orgName;
    @BindView(R.id.detail_matterName)
    TextView detail_matterName;
    @BindView(R.id.backlog_sure)
    TextView backlog_sure;
    @BindView(R.id.backlog_refuse)
    TextView backlog_refuse;

    /**
     * Sent as "id" to GetTheData so the server returns this item's details.
     */
    private String backlogId;
    /**
     * Sent as "QualificationApprovalId" with the accept or refuse decision in processApproval.
     */
    private String qualificationApprovalId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_backlog_detail;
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
        // Registering before anything else lets the "5" event reach onEvent for the screen's whole
        // life; onDestroy unregisters so the bus does not keep delivering to a finished activity.
        EventBus.getDefault().register(BacklogDetailActivity.this);
        tooBarTitleTv.setText("申报信息确认");
        backlogId = getIntent().getStringExtra("id");
        qualificationApprovalId = getIntent().getStringExtra("QualificationApprovalId");
        // A value of 1 makes the screen view-only by hiding both action buttons; any other value,
        // including the default 0 when the extra is absent, leaves them visible.
        int showDetail = getIntent().getIntExtra("showDetail", 0);
        if (showDetail == 1) {
            backlog_sure.setVisibility(View.GONE);
            backlog_refuse.setVisibility(View.GONE);
        }
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(BacklogDetailActivity.this);
    }

    /**
     * type 1 is the accept path (face authentication) and type 2 the refuse path. Any other value
     * keeps the layout's default texts, but its positive button still goes through the else branch
     * to processApproval(2).
     */
    private void showConfirmDialog(int type) {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogTheme);
        View view = View.inflate(this, R.layout.layout_confirm_dialog, null);
        dialog.setContentView(view);
        Display d1 = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog is the display width minus 120 pixels, e.g. a 1080-pixel-wide display gives a
        // 960-pixel dialog.
        p.width = d1.getWidth() - 120;
        dialog.getWindow().setAttributes(p);
        // Together these stop dismissal by an outside touch or the back key, so the user must
        // press one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView title = view.findViewById(R.id.dialogTitle);
        TextView message = view.findViewById(R.id.dialogMessage);
        TextView positive = view.findViewById(R.id.positive);
        TextView negative = view.findViewById(R.id.negative);
        if (type == 2) {
            positive.setText("确定");
            title.setText("拒绝确认");
            message.setText("是否确定拒绝企业使用本人资格证申报业务");
        } else if (type == 1) {
            positive.setText("前往认证");
            title.setText("实名认证");
            message.setText("申报标准要求的相关人员需通过人脸识别认证完成意愿确认");
        }
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting posts nothing here; the decision is sent later from onEvent, once the
                // face flow reports back.
                if (type == 1) {
                    StartOrcUtils.startOcrDemo(activity);
                } else {
                    processApproval(2);
                }
                dialog.dismiss();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //申报信息确认
    private void processApproval(int status) {
        HashMap<String, Object> map = new HashMap<>();

        UserInfoDaoBean userInfoDaoBean = UtilsDao.queryUserInfoDao();
        // With no stored user the method returns silently: nothing is sent and no toast is shown.
        if (userInfoDaoBean == null) return;
        map.put("UserId", userInfoDaoBean.getLoginUserId());
        map.put("QualificationApprovalId", qualificationApprovalId);
        // The server receives 1 for a confirmation made after face authentication and 2 for a
        // refusal.
        map.put("ApprovedStatus", status);//1: 人脸认证后确认 2: 拒绝

        MyLog.e(GsonUtils.toJson(map));
        ApiClient.getInstance(this).postJson("api/QualificationApproval/ProcessQualificationApproval", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void success(String str) throws IOException {
                BaseBean bean = GsonUtils.fromJson(str, BaseBean.class);
                ToastUtils.showShort(bean.Msg);
                // The screen closes only on success; otherwise the server message is shown and the
                // user can try again.
                if (bean.Success) {
                    BacklogDetailActivity.this.finish();
                }
            }

            @Override
            public void failed(IOException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", backlogId);
        ApiClient.getInstance(this).postJson("api/QualificationApproval/GetTheData", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void success(String str) throws IOException {
                BacklogBean bean = GsonUtils.fromJson(str, BacklogBean.class);
                // Data is read only when Success is true; on failure the text views keep their
                // layout contents and only the server message is shown.
                if (bean.Success) {
                    BacklogBean.DataBean data = bean.Data;
                    detail_office.setText(data.ApplyGuid);
                    detail_name.setText(data.PersonName);
                    detail_idNum.setText(data.IdNumber);
                    detail_tel.setText(data.Mobile);
                    detail_orgName.setText(data.CorpName);
                    detail_matterName.setText(data.TaskName);
                } else {
                    ToastUtils.showShort(bean.Msg);
                }
            }
        });
    }

    /**
     * MAIN delivery keeps processApproval and its toasts on the UI thread. Only the message "5"
     * triggers the accept post; empty and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBean messageBean) {
        if (!TextUtils.isEmpty(messageBean.getMessage())) {
            if (messageBean.getMessage().equals("5")) {
                processApproval(1);
            }
        }
    }

    @OnClick({R.id.backlog_sure, R.id.backlog_refuse})
    public void onViewClicked(View view) {
        // Refuse opens the type 2 dialog and accept opens the type 1 dialog.
        switch (view.getId()) {
            case R.id.backlog_refuse:
                showConfirmDialog(2);
                break;
            case R.id.backlog_sure:
                showConfirmDialog(1);
                break;
        }
    }
}
