/*
 * Runs ID-card OCR through WbCloudOcrSDK. startOcrDemo reads the app id and logged-in user and
 * fetches a ticket from the backend. It signs the app id, a fresh nonce, a version string and the
 * user id with that ticket through sign. startOrc then logs in to the SDK with those values and
 * starts the scan once login succeeds. On a successful scan it opens ResultActivity carrying the
 * same user id, nonce, order number and signature. A progress dialog covers only the ticket
 * request.
 */
package com.pelretor.yun.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.common.hash.Hashing;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.TokenModel;
import com.webank.ocr.ResultActivity;
import com.webank.mbank.ocr.WbCloudOcrSDK;

import kotlin.text.Charsets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class StartOrcUtils {

    /**
     * Builds a string of exactly n characters, each chosen with even odds as an ASCII letter or a
     * digit. An n of zero or less gives an empty string.
     */
    public static String randomAlphabetic(int n) {
        Random random = new Random();

        String s = "";

        for (int i = 0; i < n; i++) {
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) { // 字符串
                // 65 and 97 are the codes of 'A' and 'a', so adding 0 to 25 yields one upper- or
                // lowercase letter; for example, 97 + 2 gives 'c'.
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97; // 取得大写字母还是小写字母
                s += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) { // 数字
                s += String.valueOf(random.nextInt(10));
            }
        }

        return s;
    }

    /**
     * Changes the caller's list in place, so the list must be modifiable. Nulls are dropped, sK is
     * appended, and everything is sorted in natural String order. The values are then joined with
     * no separator and hashed with SHA-1 into 40 uppercase hex characters. For values ["b", "a"]
     * and sK "c", the hashed text is "abc", whatever order the values were added in.
     */
    public static String sign(List<String> values, String sK) {
        Objects.requireNonNull(values, "values is null");
        values.removeAll(Collections.singleton(null));
        values.add(sK);
        Collections.sort(values);
        StringBuilder builder = new StringBuilder();
        for (String v : values) {
            builder.append(v);
        }
        MyLog.e("排序后的值是" + builder);
        return Hashing.sha1().hashString(builder, Charsets.UTF_8).toString().toUpperCase();
    }

    /*
     * 调用OCR SDK
     * */
    public static void startOcrDemo(Activity activity) {
        // Falls back to an empty app id when none is stored.
        String appid = SharedPrefUtil.getInstance(activity).getString("appid", "");
        UserInfoDaoBean userInfoDao = UtilsDao.queryUserInfoDao();
        // With no stored user, the method returns before any dialog is shown or request is sent.
        if (userInfoDao == null) {
            return;
        }
        String userId = userInfoDao.getLoginUserId();
        String nonce = randomAlphabetic(32);
        String openApiAppVersion = "1.0.0";
        WbCloudOcrSDK.WBOCRTYPEMODE ocrType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal;
        ProgressDialog progressDlg = new ProgressDialog(activity);
        progressDlg.setMessage("加载中...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
        progressDlg.show();
        // Unique per millisecond: "ocr_orderNo" followed by the current epoch milliseconds.
        String orderNo = "ocr_orderNo" + System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        // The request carries only the user id. The ticket returned in Data becomes the signing
        // key.
        ApiClient.getInstance(activity).request("api/ThreeApi/TencentCloud/GetNonceTicket", map, new ApiClient.ResponseCallback() {
            @Override
            public void success(String result) throws IOException {
                MyLog.e(result);
                TokenModel model = GsonUtils.fromJson(result, TokenModel.class);
                if (model.Success) {
                    List<String> values = new ArrayList<String>();
                    values.add(appid);
                    values.add(nonce);
                    values.add(openApiAppVersion);
                    values.add(userId);
                    MyLog.e("nonce=" + nonce + "openApiAppVersion=" + openApiAppVersion + "userId=" + userId);
                    // Values can be added in any order because sign sorts them. The dialog is
                    // dismissed only after startOrc returns.
                    startOrc(sign(values, model.Data), userId, activity, appid, nonce, openApiAppVersion, orderNo, "身份证识别");
                    progressDlg.dismiss();
                } else {
                    ToastUtils.showShort(model.Msg);
                    progressDlg.dismiss();
                }
            }

            @Override
            public void failed(IOException e) {
                // A network failure only dismisses the dialog and logs the error; the user sees no
                // message.
                progressDlg.dismiss();
                MyLog.e(e.getMessage());
            }
        });

    }

    private static void startOrc(String sign, String userId, Activity activity, String appId,
                                 String nonce, String openApiAppVersion, String orderNo, String title) {

        WbCloudOcrSDK.WBOCRTYPEMODE ocrType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal;

        // InputData carries the same app id, nonce, version and user id that went into the
        // signature, plus the order number.
        Bundle inputData = new Bundle(); //必须填写
        inputData.putSerializable("inputData",
                new WbCloudOcrSDK.InputData(orderNo, appId, openApiAppVersion, nonce, userId, sign));

        //其他参数可选
        inputData.putString("title_bar_color", "#ffffff"); // 标题栏背景色
        inputData.putString("title_bar_content", title); // 标题栏内容
        inputData.putString("water_mask_text", "仅供本次业务使用"); // 水印
        inputData.putLong("scan_time", 20000); // 扫描时间
        inputData.putString("ocr_flag", "2");

        WbCloudOcrSDK.getInstance().init(activity, inputData, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginFailed(final String errorCode, final String errorMsg) {
                // Code -20000 gets a parameter-error toast. Any other code is logged and shown
                // together with its message.
                if (errorCode.equals("-20000")) {
                    Toast.makeText(activity, "传入参数有误！" + errorMsg, Toast.LENGTH_LONG).show();
                } else {
                    MyLog.e("登录OCR sdk失败！errorCode= " + errorCode + " ;errorMsg=" + errorMsg);
                    Toast.makeText(activity, "登录OCR sdk失败！errorCode= " + errorCode + " ;errorMsg=" + errorMsg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onLoginSuccess() {
                MyLog.e("onLoginSuccess()");
                // The ocrType passed with this listener is the Normal mode set above, which is one
                // of the three modes onFinish accepts.
                WbCloudOcrSDK.getInstance().startActivityForOcr(activity, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String errorCode, String errorMsg) {
                        // Only "0" counts as success. "100103" gets a camera-permission hint, and
                        // any other code shows the SDK's message.
                        if ("0".equals(errorCode)) {
                            WbCloudOcrSDK.WBOCRTYPEMODE ocrType = WbCloudOcrSDK.getInstance().getModeType();
                            if (ocrType.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal) || ocrType.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide) || ocrType.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide)) {
                                MyLog.e("识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                                MyLog.e("识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                                Intent intent = new Intent(activity, ResultActivity.class);
                                intent.putExtra("userId", userId);
                                intent.putExtra("nonce", nonce);
                                intent.putExtra("orderNo", orderNo);
                                intent.putExtra("sign", sign);
                                // Request code 0 means the result comes back to the calling
                                // activity's onActivityResult with that code.
                                activity.startActivityForResult(intent, 0);
                            }
                        } else if ("100103".equals(errorCode)) {
                            ToastUtils.showShort("您多次拒绝相机权限导致无法认证，请手动至应用管理权限中手动打开相机权限");
                        } else {
                            ToastUtils.showShort(errorMsg);
                        }
                    }
                }, ocrType);
            }

        });
    }
}
