/*
 * Shows whether the logged-in user's account is bound to WeChat and lets the user bind or unbind
 * it. loadBindState asks the server and stores the answer in isWxBound, and that flag decides what
 * tapping the row does. When bound, a confirmation dialog leads to unbindWx; when unbound, a
 * WeChat authorization request is sent through App.wxApi. The state is reloaded after a successful
 * unbind and whenever a MessageBean with message "2" arrives, and a failed load closes the screen.
 */
package com.pelretor.yun.activity.me;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.App;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.DialogHelper;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.MessageBean;
import com.pelretor.yun.model.me.BindStateBean;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindMessageActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.ll_bind_wx)
    RelativeLayout ll_bind_wx;
    @BindView(R.id.bind_state)
    TextView bind_state;


    /**
     * Stays false until the first successful load, so a tap before that starts WeChat
     * authorization.
     */
    private boolean isWxBound = false;
    private UserInfoDaoBean userInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_message;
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
        // The EventBus registration comes before the first query, and super.initView runs last.
        tooBarTitleTv.setText("账号绑定");
        EventBus.getDefault().register(BindMessageActivity.this);
        userInfo = UtilsDao.queryUserInfoDao();
        // With no stored user no query is made; the label keeps its layout text and taps start
        // authorization.
        if (userInfo != null) {
            loadBindState();
        }

        super.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(BindMessageActivity.this);
    }

    /**
     * MAIN delivery lets loadBindState update the label on the UI thread; only "2" triggers a
     * reload, and empty or other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBean messageBean) {
        if (!TextUtils.isEmpty(messageBean.getMessage())) {
            if (messageBean.getMessage().equals("2")) {
                loadBindState();
            }
        }
    }

    private void startWxAuth() {
        if (App.wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // WeChat returns state unchanged in its authorization response, which lets the
            // response be matched to this bind request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_bind";
            App.wxApi.sendReq(req);
        } else {
            ToastUtils.showShort("您未安装最新版微信！");
        }

    }

    //绑定状态查询
    private void loadBindState() {
        HashMap<String, Object> map = new HashMap<>();
        // userInfo must be non-null here; initView and unbindWx check it before they call this
        // method.
        map.put("userId", userInfo.getLoginUserId());
        ApiClient.getInstance(this).requestWithParams("api/ThreeApi/UnifiedLogin/GetAccountBindInfo", map, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                ToastUtils.showShort("获取绑定状态失败，请稍后重试");
                // If the request fails the bind state is unknown, so the screen closes.
                finish();
            }

            @Override
            public void success(String s) throws IOException {
                MyLog.e(s);
                BindStateBean bindStateBean = GsonUtils.fromJson(s, BindStateBean.class);
                if (bindStateBean.Success) {
                    isWxBound = bindStateBean.Data.IsBindWx;
                    if (bindStateBean.Data.IsBindWx) {
                        bind_state.setText("已绑定");
                    } else {
                        bind_state.setText("未绑定");
                    }
                } else {
                    // When the server reports failure, the account is treated as unbound, the
                    // message is shown and the screen closes.
                    isWxBound = false;
                    ToastUtils.showShort(bindStateBean.Msg);
                    bind_state.setText("未绑定");
                    finish();
                }
            }
        });
    }

    private void unbindWx() {
        if (userInfo == null) {
            ToastUtils.showShort("请登录后重试");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userInfo.getLoginUserId());
        MyLog.e(userInfo.getLoginUserId());
        ApiClient.getInstance(this).requestWithParams("api/ThreeApi/UnifiedLogin/UnBindWx", map, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                ToastUtils.showShort("解绑失败，请稍后重试");
            }

            @Override
            public void success(String s) throws IOException {
                MyLog.e(s);
                BaseBean baseBean = GsonUtils.fromJson(s, BaseBean.class);
                if (baseBean.Success) {
                    // The state is reloaded from the server, not flipped locally, so the label and
                    // flag match what the server holds.
                    loadBindState();
                    ToastUtils.showShort("解绑成功");
                } else {
                    ToastUtils.showShort("解绑失败，请稍后重试");
                }
            }
        });
    }

    @OnClick({R.id.ll_bind_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_bind_wx:
                // In the dialog, the negative button only dismisses it, while the positive button
                // dismisses it and then unbinds.
                if (isWxBound) {
                    new DialogHelper.Builder(BindMessageActivity.this).setTitle("提示").setMessage("是否取消微信绑定信息？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    unbindWx();
                                }
                            }).create().getDialog().show();

                } else {
                    startWxAuth();
                }

                break;

        }
    }

}
