/*
 * Runs the same ID-card OCR sequence as AuthIdCardUtils, but for account rebinding: the caller
 * supplies the user id and phone number. init fetches the nonce ticket, signs the app id, nonce,
 * version and user id with it, and hands the same values to startOrc. A successful scan opens
 * ReloadBindAccountActivity with currentStep 200 and the phone number, then finishes the current
 * activity. The phone number is kept in a field because it is only needed later, inside the SDK
 * result callback.
 */
package com.talrebex.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.common.hash.Hashing;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.TokenModel;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.dorlelix.activity.ReloadBindAccountActivity;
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

public class AuthIdCardUtils2 {
    private Activity activity;
    /**
     * init sets this and the OCR callback reads it; a second init on the same instance replaces
     * it.
     */
    private String tel;

    public AuthIdCardUtils2(Activity activity) {
        this.activity = activity;
    }

    public static AuthIdCardUtils2 withContext(Activity activity) {
        return new AuthIdCardUtils2(activity);
    }

    /**
     * 身份证识别成功后进入重新绑定账号流程
     */
    public void init(String userId, String tel) {
        // Unlike AuthIdCardUtils, no stored user row is needed, because userId comes from the
        // caller.
        this.tel = tel;
        String appId = SharedPrefUtil.getInstance(activity).getString("appid", "");
        final String openApiNonce = randomAlphabetic(32);
        // This dialog is local to the call. The later setCancelable(false) overrides
        // setCancelable(true), so the user cannot dismiss it and only the request callbacks close
        // it.
        ProgressDialog progressDlg = new ProgressDialog(activity);
        progressDlg.setMessage("加载中...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(0);
        progressDlg.setCancelable(false);
        progressDlg.show();
        final String openApiAppVersion = "1.0.0";
        // The current time in milliseconds makes the order number differ per call. It goes into
        // the SDK input but is not among the signed values.
        final String orderNo = "ocr_orderNo" + System.currentTimeMillis();

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        ApiClient.getInstance(activity).request("api/ThreeApi/TencentCloud/GetNonceTicket", map, new ApiClient.ResponseCallback() {

            @Override
            public void success(String string) {
                TokenModel tokenModel = GsonUtils.fromJson(string, TokenModel.class);
                // On success, the Data ticket is the key for sign, and a fresh list is passed
                // because sign modifies it. On failure, the server's Msg is shown as a toast. The
                // dialog is dismissed in both branches.
                if (tokenModel.Success) {
                    List<String> list1 = new ArrayList<>();

                    list1.add(appId);
                    list1.add(openApiNonce);
                    list1.add(openApiAppVersion);
                    list1.add(userId);
                    MyLog.e("nonce=" + openApiNonce + "openApiAppVersion=" + openApiAppVersion + "userId=" + userId);
                    String sign = sign(list1, tokenModel.Data);
                    startOrc(sign, userId, activity, appId, openApiNonce, openApiAppVersion, orderNo, "身份证识别");

                    progressDlg.dismiss();
                } else {
                    ToastUtils.showShort(tokenModel.Msg);
                    progressDlg.dismiss();
                }
            }

            @Override
            public void failed(IOException e) {
                // A network failure only closes the dialog and logs the error.
                progressDlg.dismiss();
                MyLog.e(e.getMessage());
            }
        });
    }

    /**
     * This is an instance method, unlike its counterpart in AuthIdCardUtils, because the success
     * path reads the tel field.
     */
    private void startOrc(String sign, String userId, Activity activity, String appId, String openApiNonce, String openApiAppVersion, String orderNo, String name) {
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
        // The scan can start only after SDK login succeeds, so startActivityForOcr is called from
        // onLoginSuccess.
        WbCloudOcrSDK.getInstance().init(activity, bundle, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {

//                进入OCR sdk识别流程
                MyLog.e("onLoginSuccess()");

                WbCloudOcrSDK.getInstance().startActivityForOcr(activity, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String str, String msg) {

                        if ("0".equals(str)) {
                            WbCloudOcrSDK.WBOCRTYPEMODE type = WbCloudOcrSDK.getInstance().getModeType();
                            if (type.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal) || type.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide) || type.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide)) {

                                MyLog.e("识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                                MyLog.e("识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                                // On result "0" in any of the three accepted modes, the rebinding
                                // screen is started for result and this activity finishes at once.
                                // The nonce, order number and signature are not forwarded.
                                Intent in = new Intent(activity, ReloadBindAccountActivity.class);
                                in.putExtra("currentStep", 200);
                                in.putExtra("tel", tel);
                                activity.startActivityForResult(in, 0);
                                activity.finish();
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
                // -20000 shows a wrong-parameter message. Other codes are logged and shown with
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
        // Modifies the caller's list: nulls are removed, the key is appended, and the list is
        // sorted in String natural order. The values are then joined and hashed with SHA-1 over
        // UTF-8, giving 40 uppercase hex characters. The key must be non-null because it is added
        // after the null removal.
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
     * 生成指定数目的随机英文、数字、英文+数字的字符串
     */
    public static String randomAlphabetic(int count) {
        // Each of the count characters is either a digit from 0 to 9 or a letter at 65 or 97 plus
        // 0 to 25, each choice made by a fair coin. A count of 0 returns an empty string.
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
