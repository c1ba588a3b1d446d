/*
 * Lets a signed-in user request deletion of their account. A reason typed into mobileEt is
 * required, a non-cancelable confirmation dialog follows, and confirming posts the stored user id
 * and that reason as JSON to the DeleteUser endpoint. When the reply's Success flag is set, the
 * user is logged out through Utils.exitLogin. Otherwise, or when the request fails, the server
 * message or the exception message is shown as a toast.
 */
package com.pelretor.yun.activity.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.ClearEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;

/**
 * 账号注销页面
 */
public class LogoutActivity extends BaseActivity {
    /**
     * Despite its name, this field holds the reason for deletion, which deleteAccount sends as
     * Cause.
     */
    @BindView(R.id.mobileEt)
    ClearEditText mobileEt;
    @BindView(R.id.shouji)
    TextView tooBarTitleTv;
    @BindView(R.id.enterprise_next)
    TextView enterprise_next;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    /**
     * Adds dark status-bar icons and applySystemFits on top of the base setup from super.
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
        tooBarTitleTv.setText("账户注销");
    }

    /**
     * Only enterprise_next is routed here. The text is read before the switch, and an empty reason
     * stops with a toast, so no dialog appears until something is typed. Whitespace alone counts
     * as non-empty, because TextUtils.isEmpty checks only length.
     */
    @OnClick({R.id.enterprise_next})
    public void onViewClicked(View view) {
        String mobile = mobileEt.getText().toString();


        switch (view.getId()) {

            case R.id.enterprise_next:

                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("请输入注销原因");
                    return;
                }
                goToLogout();
                break;
        }

    }

    /**
     * setCancelable(false) means a back press or a tap outside does not close the dialog, so the
     * user must choose one of the two buttons. Only the positive button calls deleteAccount.
     */
    private void goToLogout() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("请谨慎注销个人认证账号，注销后该人员手机号与身份证在3个月内无法再次注册认证，如有系统操作问题可先咨询000-00000000或Q群：123456789。");
        dialog.setCancelable(false);
        dialog.setPositiveButton("确认注销", new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAccount();
            }
        });
        dialog.setNegativeButton("暂不注销", new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 注销
     */
    private void deleteAccount() {

        // The reason is read again here rather than passed in, so it reflects the field at the
        // moment of confirmation.
        String mobile = mobileEt.getText().toString();
        // The user id comes from the locally stored member record.
        MemberDaoBean memberDaoBean = UtilsDao.queryMemberDao();
        Intent intent = new Intent();
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", memberDaoBean.getUserId());
        map.put("Cause", mobile);
        ApiClient.getInstance(this).postJson("api/ThreeApi/UnifiedLogin/DeleteUser", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void success(String response) throws IOException {
                BaseBean baseBean = GsonUtils.fromJson(response, BaseBean.class);

                // Only a Success reply ends the session. A refusal leaves the user signed in and
                // shows the server's Msg.
                if (baseBean.Success) {
                    Utils.exitLogin(LogoutActivity.this, "1");
                    ToastUtils.showShort("注销成功");
                } else {
                    ToastUtils.showShort(baseBean.Msg);
                }
            }

            @Override
            public void failed(IOException e) {
                // A network error surfaces only as the exception message, and the request is not
                // retried.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
