/*
 * Runs ID-card OCR for the stored user. init asks the server for a nonce ticket, and sign hashes
 * the request values with that ticket. startOrc then logs into the OCR SDK and, after a successful
 * scan, opens IdCardResultActivity with the same user id, nonce, order number and signature. The
 * instance holds the host activity and one progress dialog: initProgress shows it before the
 * request, and each server callback dismisses it. The signature covers the same app id, nonce,
 * version and user id that go into the SDK input, so these values are created once per init and
 * shared by both steps.
 */
package com.talrebex.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.google.common.hash.Hashing;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.TokenModel;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.webank.ocr.IdCardResultActivity;
import com.webank.mbank.ocr.WbCloudOcrSDK;

import kotlin.text.Charsets;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AuthIdCardUtils {
    /**
     * The host activity is used for the dialog, preferences, SDK login and launching the result
     * screen.
     */
    Activity activity;
    /**
     * This field is shared by initProgress and the request callbacks, so each instance holds at
     * most one dialog.
     */
    ProgressDialog progressDlg;

    public AuthIdCardUtils(Activity activity) {
        this.activity = activity;
    }

    public static AuthIdCardUtils withContext(Activity activity) {
        return new AuthIdCardUtils(activity);
    }

    /**
     * A stored user row is required; without one, no dialog is shown and no request is sent. The
     * app id comes from preferences and defaults to an empty string.
     */
    public void init() {
        String appId = SharedPrefUtil.getInstance(activity).getString("appid", "");
        UserInfoDaoBean userInfoDaoBean = UtilsDao.queryUserInfoDao();
        if (userInfoDaoBean == null) {
            return;
        }
        initProgress();
        String userId = userInfoDaoBean.getLoginUserId();
        // The nonce, version and order number are fixed here so that the signature and the OCR
        // input use identical values. The current time in milliseconds makes the order number
        // differ per call.
        final String openApiNonce = randomAlphabetic(32);
        final String openApiAppVersion = "1.0.0";
        final String orderNo = "ocr_orderNo" + System.currentTimeMillis();

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        ApiClient.getInstance(activity).request("api/ThreeApi/TencentCloud/GetNonceTicket", map, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                // A failed request only dismisses the dialog and logs the error; nothing is shown
                // to the user.
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
                MyLog.e(e.getMessage());
            }

            @Override
            public void success(String string) throws IOException {
                // On Success, the Data ticket becomes the signing key; otherwise the server's Msg
                // is shown as a toast. In both branches the dialog is dismissed right after the
                // call, not when the SDK finishes.
                TokenModel tokenModel = GsonUtils.fromJson(string, TokenModel.class);
                if (tokenModel.Success) {
                    List<String> list1 = new ArrayList<>();

                    list1.add(appId);
                    list1.add(openApiNonce);
                    list1.add(openApiAppVersion);
                    list1.add(userId);
                    MyLog.e("nonce=" + openApiNonce + "openApiAppVersion=" + openApiAppVersion + "userId=" + userId);
                    // list1 is a fresh list because sign removes nulls from it and appends the key
                    // to it.
                    String sign = sign(list1, tokenModel.Data);
                    startOrc(sign, userId, activity, appId, openApiNonce, openApiAppVersion, orderNo, "身份证识别");
                    if (progressDlg != null) {
                        progressDlg.dismiss();
                    }
                } else {
                    ToastUtils.showShort(tokenModel.Msg);
                    if (progressDlg != null) {
                        progressDlg.dismiss();
                    }
                }
            }
        });
    }

    private static void startOrc(String sign, String userId, Activity activity, String appId, String openApiNonce, String openApiAppVersion, String orderNo, String name) {
        // Normal mode is requested here, but onFinish accepts results in normal, front-side and
        // back-side mode alike.
        WbCloudOcrSDK.WBOCRTYPEMODE sdkType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal;
        Bundle bundle = new Bundle();
        // 请求orc sdk接口必须要用到的数据
        bundle.putSerializable("inputData", new WbCloudOcrSDK.InputData(orderNo, appId, openApiAppVersion, openApiNonce, userId, sign));
        //设置标题栏文字颜色
        bundle.putString("title_bar_color", "#ffffff");
        //设置标题栏文字
        bundle.putString("title_bar_content", name);
        //设置水印文字
        bundle.putString("water_mask_text", "仅供本次业务使用");


        //设置扫码识别的时长
        bundle.putLong("scan_time", 20000);

        //截帧模式
        bundle.putString("ocr_flag", "2");
        // SDK login has to succeed before startActivityForOcr can run, which is why the scan
        // starts inside onLoginSuccess.
        WbCloudOcrSDK.getInstance().init(activity, bundle, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {

//                进入OCR sdk识别流程
                MyLog.e("onLoginSuccess()");

                WbCloudOcrSDK.getInstance().startActivityForOcr(activity, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String str, String msg) {

                        // Result "0" starts the result screen for result with request code 0,
                        // passing the nonce, order number and signature used at login. 100103
                        // shows the fixed camera-permission message, and any other code shows the
                        // SDK's msg.
                        if ("0".equals(str)) {
                            WbCloudOcrSDK.WBOCRTYPEMODE type = WbCloudOcrSDK.getInstance().getModeType();
                            if (type.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal) || type.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide) || type.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide)) {

                                MyLog.e("识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                                MyLog.e("识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                                Intent in = new Intent(activity, IdCardResultActivity.class);
                                in.putExtra("userId", userId);
                                in.putExtra("nonce", openApiNonce);
                                in.putExtra("orderNo", orderNo);
                                in.putExtra("sign", sign);
                                activity.startActivityForResult(in, 0);
                            }
                        } else if ("100103".equals(str)) {
                            ToastUtils.showShort("您多次拒绝相机权限导致无法认证，请手动至应用管理权限中手动打开相机权限");
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                }, sdkType);
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                // -20000 shows a wrong-parameter message. Any other code is logged and shown with
                // both the code and the message.
                if (errorCode.equals("-20000")) {

                    Toast.makeText(activity, "传入参数有误！" + errorMsg, Toast.LENGTH_LONG).show();

                } else {

                    MyLog.e("登录OCR sdk失败！errorCode= " + errorCode + " ;errorMsg=" + errorMsg);
                    Toast.makeText(activity, "登录OCR sdk失败！errorCode= " + errorCode + " ;errorMsg=" + errorMsg, Toast.LENGTH_LONG).show();

                }

            }


        });
    }

    /**
     * 把传入的values 及密钥进行排序后拼接，计算哈希签名
     */
    public static String sign(List<String> values, String key) {
        // The caller's list is changed in place. Nulls are removed first and the key is appended
        // afterwards, so a null key stays in the list and sorting throws NullPointerException.
        // Values are sorted in String natural order, joined without separators, hashed with SHA-1
        // over UTF-8 and returned as 40 uppercase hex characters. For example, values ["b","a"]
        // with key "c" hash the text "abc".
        Objects.requireNonNull(values, "values is null");
        values.removeAll(Collections.singleton((String) null));
        values.add(key);
        Collections.sort(values);
        StringBuilder sb = new StringBuilder();

        for (String str : values) {
            sb.append(str);
        }
        return Hashing.sha1().hashString(sb, Charsets.UTF_8).toString().toUpperCase();
    }

    /**
     * Any dialog left from an earlier init on this instance is dismissed before a new one is made.
     * Both API branches build the same dialog, and the older one also forces the inverse
     * background. The dialog cannot be cancelled by touch or by back, so only a callback closes
     * it.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(activity);
        } else {
            progressDlg = new ProgressDialog(activity);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("加载中...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setProgressStyle(0);
        progressDlg.setCancelable(false);
        progressDlg.show();
    }

    /**
     * 生成指定数目的随机英文、数字、英文+数字的字符串
     */
    public static String randomAlphabetic(int count) {
        // The output rule matches the ActivityUtils version: each character is a digit from 0 to 9
        // or a letter at 65 or 97 plus 0 to 25, each picked by a fair coin. Here the string is
        // built by concatenation.
        String str = "";
        SecureRandom r = new SecureRandom();


        for (int i = 0; i < count; i++) {

            boolean isChar = ("char".equalsIgnoreCase((r.nextInt(2) % 2 == 0) ? "char" : "num"));
            if (isChar) {

                int nextInt = r.nextInt(2) % 2 == 0 ? 65 : 97;

                str += (char) (nextInt + r.nextInt(26));

            } else {

                str += String.valueOf(r.nextInt(10));

            }

        }

        return str;

    }

}
