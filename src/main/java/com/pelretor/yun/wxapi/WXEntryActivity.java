/*
 * Handles the results the WeChat SDK sends back to the app and turns a granted sign-in into a
 * login with the app's own backend. App.wxApi.handleIntent passes each incoming intent to onReq or
 * onResp. For an accepted auth response, a chain of asynchronous calls follows: fetch the
 * encrypted app id and secret from the backend, decrypt them, exchange the one-time code for
 * access_token and openid, read the WeChat user info, then post openId and the stored user id to
 * the backend login. Every failure posts MessageBean("2") on the default EventBus.
 */
package com.pelretor.yun.wxapi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.App;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.RegisterAct;
import com.pelretor.yun.model.MessageBean;
import com.pelretor.yun.model.WxModel;
import com.pelretor.yun.model.me.LoginModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.request.HttpClientWx;
import com.pelretor.yun.utils.AESUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.UserLogin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//接收返回结果
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Skips the orientation request only on API 26 when the window is translucent or floating. On
     * Android 8.0 a fixed orientation request for such an activity can throw. Every other case
     * goes to the normal implementation.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Reads the window style attributes through the internal styleable array. It then calls
     * ActivityInfo's hidden static isTranslucentOrFloating through reflection. If the class, field
     * or method is missing, or the call fails, the exception is caught and the result stays false,
     * so the orientation request goes through.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            // Recycles the TypedArray once the flag has been read from it.
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTranslucentOrFloating;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hands the launching intent to the SDK handler, which dispatches to onReq or onResp with
        // this activity as the callback.
        super.onCreate(savedInstanceState);
        App.wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns the latest delivery when this activity
        // instance is reused.
        setIntent(intent);
        App.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A null response closes the activity without posting any event.
        if (resp == null) {
            finish();
            return;
        }
        MyLog.e(GsonUtils.toJson(resp));

        // Share results are only switched on; no case takes any action.
        if (resp instanceof SendMessageToWX.Resp) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    String transaction = resp.transaction;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    break;
            }

        } else if (resp instanceof SendAuth.Resp) {   //这里是登陆返回

            // Only ERR_OK continues the login. Cancel and denial post the same failure message;
            // any other code does nothing.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK://用户同意
                    String code = ((SendAuth.Resp) resp).code;
                    MyLog.e("发起认证===code===>" + code);
                    getAccessToken(code);//获取openid access_token
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                    EventBus.getDefault().post(new MessageBean("2"));
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                    EventBus.getDefault().post(new MessageBean("2"));
                    break;
                default:
                    break;

            }
        }
        // Finishes for every non-null response, including right after getAccessToken has started.
        // Its network callbacks still use WXEntryActivity.this for strings, preferences and
        // starting activities.
        finish();
    }


    /**
     * Step one of the login chain: a GET with no parameters to the backend returns the app id and
     * secret in encrypted form.
     */
    public void getAccessToken(final String code) {
        HashMap<String, Object> params = new HashMap<>();
        HttpApi.getInstance(this).get("api/ThreeApi/UnifiedLogin/GetWeiXinParam", params, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                MyLog.e("res........................." + res);
                MyLog.e("code........................." + code);
                WxModel bean = GsonUtils.fromJson(res, WxModel.class);
                //微信的APPID  和 秘钥
                String wxAppId = "";
                String WXAppSecret = "";
                try {
                    // Decrypts both values with AESUtil. A failure is logged and the flow
                    // continues with whatever values were assigned before the exception.
                    wxAppId = AESUtil.Decrypt(bean.Data.WXAppId, "YOUR_AES_KEY_16B");
                    WXAppSecret = AESUtil.Decrypt(bean.Data.WXAppSecret, "YOUR_AES_KEY_16B");
                    MyLog.e("wxAppId-     " + wxAppId);
                } catch (Exception e) {
                    MyLog.e("Exception-     " + e.getMessage());
                    e.printStackTrace();
                }
                //       获取openid    access_token
                String Url = getString(R.string.wx_api_base_url) + "sns/oauth2/access_token?appid=" + wxAppId + "&secret=" +
                        WXAppSecret +
                        "&code=" + code + "&grant_type=authorization_code";

                // The URL built above joins the base URL from resources with the OAuth2
                // access_token path. It passes appid, secret, the one-time code and
                // grant_type=authorization_code.
                MyLog.e("--------即将获取到的access_token的地址--------");
                HttpClientWx.getInstance(WXEntryActivity.this).get(Url, new HttpClientWx.MyCallback() {
                    @Override
                    public void success(String res) throws IOException {
                        MyLog.e("解析以及存储获取到的信息");

                        // The token response is parsed into the same WxModel type. Its
                        // access_token and openid feed the user-info request.
                        WxModel bean = GsonUtils.fromJson(res, WxModel.class);

                        getPersonMessage(bean.access_token,//获取用户信息
                                bean.openid);
                    }

                    @Override
                    public void failed(IOException error) {

                        MyLog.e("失败=========" + error.getMessage());
                        EventBus.getDefault().post(new MessageBean("2"));
                        // The number after "&" in each failure toast names the stage. 1 is the
                        // backend parameter fetch, 2 the token exchange, 3 the backend login, and
                        // 4 the user-info request.
                        ToastUtils.showShort(error.getMessage() + " &" + 2);

                    }
                });
            }

            @Override
            public void failed(IOException error) {
                EventBus.getDefault().post(new MessageBean("2"));
                ToastUtils.showShort(error.getMessage() + " &" + 1);


            }

        });


    }

    private void getPersonMessage(final String access_token, final String openId) {

        // Builds the user-info URL from the same base URL, passing the access token and openid as
        // query parameters.
        final String MOITOR = getString(R.string.wx_api_base_url) + "sns/userinfo?access_token=" + access_token + "&openid=" + openId;

        HttpClientWx.getInstance(this).get(MOITOR, new HttpClientWx.MyCallback() {
            @Override
            public void success(String res) throws IOException {

                MyLog.e("用户信息      " + res);

                WxModel bean = GsonUtils.fromJson(res, WxModel.class);
                // Reads the locally stored loginUserId so the backend login receives it together
                // with the openid.
                String userId = SharedPrefUtil.getInstance(WXEntryActivity.this).getString("loginUserId");
                //发起登录请求
                Map<String, Object> params = new HashMap<>();
                params.put("openId", bean.openid);
                params.put("userId", userId);
                MyLog.e("微信信息====>   " + GsonUtils.toJson(params));
                HttpApi.getInstance(WXEntryActivity.this).post("api/ThreeApi/UnifiedLogin/RequestWxLogin", params, new HttpApi.MyCallback() {
                    @Override
                    public void success(String res) throws IOException {
                        MyLog.e("RequestWxLogin        " + res);
                        LoginModel model = GsonUtils.fromJson(res, LoginModel.class);
                        // ErrorCode -2 opens RegisterAct and finishes this activity.
                        if (model.ErrorCode==-2){
                            Intent intent = new Intent(WXEntryActivity.this, RegisterAct.class);
                            startActivity(intent);
                            WXEntryActivity.this.finish();

                        }

                        // On success, the backend's Data is handed to UserLogin.getUserInfo.
                        // Otherwise the failure message is posted and the server's Msg is shown.
                        if (model.Success) {
                            new UserLogin(WXEntryActivity.this).getUserInfo(model.Data);
                        } else {
                            EventBus.getDefault().post(new MessageBean("2"));
                            ToastUtils.showShort(model.Msg);
                        }

                    }

                    @Override
                    public void failed(IOException error) {
                        // This path shows two toasts: the bare error message, then the same
                        // message with the stage suffix.
                        ToastUtils.showShort(error.getMessage());
                        EventBus.getDefault().post(new MessageBean("2"));
                        ToastUtils.showShort(error.getMessage() + " &" + 3);

                    }
                });

            }

            @Override
            public void failed(IOException error) {


                // A failed user-info request ends the chain here, so the backend login is never
                // called.
                EventBus.getDefault().post(new MessageBean("2"));
                ToastUtils.showShort(error.getMessage() + " &" + 4);

            }
        });

    }


}
