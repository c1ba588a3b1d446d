/*
 * Shows a verification result screen whose tv_auth button posts the "data" intent extra,
 * unchanged, to one of two UnifiedLogin endpoints chosen by the "type" extra. A successful reply
 * closes the screen with a toast. A failure shows either the server's message or a network hint,
 * and leaves the screen open for another tap.
 */
package com.pelretor.yun.activity.me;

import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;

public class AuthSuccessActivity extends BaseActivity {


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.tv_auth)
    TextView tv_auth;


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_success;
    }

    /**
     * This is the default endpoint. It is still used for any type other than 1 or 2, since the
     * switch then leaves apiPath as it is.
     */
    String apiPath = "api/ThreeApi/UnifiedLogin/accountRetrieveRealNameVerify";
    String data;

    @Override
    protected void initView() {
        super.initView();
        // An intent without a "type" extra is treated as type 1.
        int type = getIntent().getIntExtra("type", 1);
        // This value is sent as the raw request body; it is null when the intent carries no "data"
        // extra.
        data = getIntent().getStringExtra("data");

        tooBarTitleTv.setText("验证结果");

        tv_auth.
                setOnClickListener(view -> {
                    // Type 1 posts to applyAccountRetrieveInfo and type 2 to
                    // accountRetrieveRealNameVerify. The choice is made on every tap, before
                    // submitAuth reads apiPath.
                    switch (type) {
                        case 1:
                            apiPath = "api/ThreeApi/UnifiedLogin/applyAccountRetrieveInfo";
                            break;
                        case 2:
                            apiPath = "api/ThreeApi/UnifiedLogin/accountRetrieveRealNameVerify";
                            break;
                    }
                    submitAuth();
                });

    }


    private void submitAuth() {
        ApiClient.getInstance(this).post(
                apiPath,
                data,
                new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        MyLog.e("failed:" + e.getMessage());
                        ToastUtils.showShort("提交失败，请检查网络后重试");
                    }

                    @Override
                    public void success(String str) throws IOException {
                        // Passing the reply through Gson's toJson logs it as a quoted, escaped
                        // JSON string rather than as the raw text.
                        MyLog.e("success:" + GsonUtils.toJson(str));
                        BaseBean bean = GsonUtils.fromJson(str, BaseBean.class);
                        // Only a reply with Success set closes the screen; otherwise the server's
                        // Msg is shown and the button can be tapped again.
                        if (bean.Success) {
                            finish();
                            ToastUtils.showShort("提交成功");
                        } else {
                            ToastUtils.showShort(bean.Msg);
                        }
                    }
                });
    }

}
