/*
 * Runs a cloud face-verification session for the host activity through a fluent chain: withContext
 * creates the helper, init stores the user, order, face and ticket values and draws a new nonce,
 * success and failed register handlers, and start launches the flow. start shows a blocking
 * spinner, fixes the page settings, signs the request and passes everything to
 * openCloudFaceService. That method logs in to WbCloudFaceVerifySdk and, only after login
 * succeeds, starts verification, routing the result to the handlers. The spinner, nonce and ticket
 * live in instance fields, so init must run before start and one instance carries one session's
 * state.
 */
package com.talrebex.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.google.common.hash.Hashing;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.ui.FaceVerifyStatus;

import kotlin.text.Charsets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class FaceSDKUtils {
    /**
     * Goes into the signed values in start and into InputData, so the two stay equal only because
     * both read this one field.
     */
    private final String openApiAppVersion = "1.0.0";
    private final Activity activity;
    private ProgressDialog progressDlg;

    public FaceSDKUtils(Activity mMainActivity) {
        this.activity = mMainActivity;
    }

    /**
     * 可选字段
     * 配置页面颜色
     */
    private String color;
    /**
     * 可选字段
     * 配置页面声音配置，true=启用 false=禁用
     */
    private boolean isPlayVoice;
    /**
     * 可选字段
     * 配置用户比对方式
     */
    private String compareType;

    /**
     * Set by init; appid, nonce and userId are signed in start and read again when InputData is
     * built, so they must not change between those two steps.
     */
    String userId;
    String orderNo;
    String appid;
    String faceId;
    String ticketStr;
    String nonce;

    /**
     * Dismissing the earlier dialog before replacing it means a repeated start leaves a single
     * spinner; the dialog cannot be cancelled by the user, so only the SDK login callbacks close
     * it.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        progressDlg = new ProgressDialog(activity);
        progressDlg.setMessage("加载中...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
        progressDlg.show();
    }

    /**
     * Passed as the last InputData argument.
     */
    String keyListener = "YOUR_FACE_SDK_LICENCE";


    /**
     * api 配置字段
     */
    private void setListeners() {
        // Settings read when openCloudFaceService fills the bundle; start calls this first,
        // otherwise color and compareType would be null and voice disabled.
        color = "black";
        isPlayVoice = true;
        compareType = "idCard";
    }

    /**
     * Sorts the non-null values together with the ticket in natural String order, joins them with
     * no separator and returns the uppercase hex SHA-1 of the UTF-8 text; for values [b, a] and
     * ticket c the hashed text is abc. The caller's list is changed in place, so it must allow
     * removal and add, and a null ticket is added after the null filter and makes the sort throw
     * NullPointerException.
     */
    public static String sign(List<String> values, String ticket) {
        Objects.requireNonNull(values, "values is null");
        // Removing nulls first keeps StringBuilder.append from writing the text null into the
        // hashed string.
        values.removeAll(Collections.singleton(null));
        values.add(ticket);
        Collections.sort(values);

        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = values.iterator();

        while (iterator.hasNext()) {
            String value = iterator.next();
            builder.append(value);
        }

        return Hashing.sha1().hashString(builder, Charsets.UTF_8).toString().toUpperCase();
    }

    /**
     * Entry point of the fluent chain.
     */
    public static FaceSDKUtils withContext(Activity context) {
        return new FaceSDKUtils(context);
    }

    private FaceVerifyErrorListener errorCallback;

    /**
     * The handler gets verification failures and empty results, but never login failures; it may
     * receive null.
     */
    public FaceSDKUtils failed(FaceVerifyErrorListener errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }

    /**
     * Each call draws a new nonce by passing 32 to ActivityUtils.randomAlphabetic; appid is read
     * from shared preferences under the key appid, with an empty string when unset.
     */
    public FaceSDKUtils init(String userId, String orderNo, String faceId, String ticketStr) {
        this.nonce = ActivityUtils.randomAlphabetic(32);
        this.userId = userId;
        this.orderNo = orderNo;
        this.appid = SharedPrefUtil.getInstance(this.activity).getString("appid", "");
        this.faceId = faceId;
        this.ticketStr = ticketStr;
        return this;
    }

    /**
     * compareGrade, orderNo, sign and faceId come from the arguments, while appid, nonce, userId
     * and keyListener come from fields. Both login callbacks dismiss progressDlg without a null
     * check, so this method relies on start having shown the spinner first.
     */
    public void openCloudFaceService(FaceVerifyStatus.Mode compareGrade, String orderNo, String sign, String faceId) {
        Bundle bundle = new Bundle();

        //inputData 必填字段。
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceId, orderNo, appid, openApiAppVersion, nonce, userId, sign, compareGrade, keyListener);
        bundle.putSerializable("inputData", inputData);

        // 是否显示成功结果页
        bundle.putBoolean("showSuccessPage", false);
        // 是否显示失败结果页
        bundle.putBoolean("showFailPage", false);
        // 配置页面颜色
        bundle.putString("colorMode", color);
        // 配置是否上传视频
        bundle.putBoolean("videoUpload", true);
        // 设置是否检查视频
        bundle.putBoolean("videoCheck", true);
        // 设置页面声音配置
        bundle.putBoolean("playVoice", isPlayVoice);
        // 设置用户比对方式
        bundle.putString("compareType", compareType);

        WbCloudFaceVerifySdk.getInstance().initSdk(activity, bundle, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                MyLog.e("MyLog  onLoginSuccess");
                // The spinner is closed before the verification screen opens, so it never covers
                // the SDK's own page.
                progressDlg.dismiss();

                // 拉取刷脸结果
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(activity, faceVerifyResult -> {
                    // A null result is passed to errorCallback as a null error.
                    if (faceVerifyResult != null) {
                        if (faceVerifyResult.isSuccess()) {
                            MyLog.e("MyLog  刷脸成功! liveRate=" + faceVerifyResult.getLiveRate() + "; similarity=" + faceVerifyResult.getSimilarity());
                            // 刷脸成功回调，通过 success() 传入
                            if (successCallback != null) {
                                successCallback.onSuccess(faceVerifyResult);
                            }
                        } else {
                            WbFaceError error = faceVerifyResult.getError();

                            if (error != null) {
                                ToastUtils.showShort("刷脸失败！" + error.getReason());
                                MyLog.e("MyLog  刷脸失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());

                                // 比对服务失败时输出活体分数与相似度
                                if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                    MyLog.e("MyLog  对比 失败，liveRate=" + faceVerifyResult.getLiveRate() + "; similarity=" + faceVerifyResult.getSimilarity());
                                }
                            } else {
                                MyLog.e("sdk返回error为空！");
                            }

                            // Called even when error is null, so the failure handler must accept
                            // null.
                            if (errorCallback != null) {
                                errorCallback.onError(error);
                            }
                        }
                    } else {
                        MyLog.e("sdk返回结果为空！");
                        if (errorCallback != null) {
                            errorCallback.onError(null);
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                MyLog.e("MyLog  onLoginFailed!");
                // Login failures end here with a log and a toast; neither registered handler runs.
                progressDlg.dismiss();

                if (error != null) {
                    MyLog.e("MyLog  登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());

                    //注意:传入参数有误
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        Toast.makeText(activity, "传入参数有误！" + error.getDesc(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    MyLog.e("sdk返回error为空！");
                }
            }
        });
    }


    public interface FaceVerifyResultListener {
        void onSuccess(WbFaceVerifyResult faceVerifyResult);
    }


    public interface FaceVerifyErrorListener {
        void onError(WbFaceError faceVerifyError);
    }

    private FaceVerifyResultListener successCallback;

    /**
     * The order matters: the spinner must exist before the SDK callbacks dismiss it, and
     * setListeners must run before the bundle is built. The signature covers appid, nonce, version
     * and userId plus the ticket, and those same field values then go into InputData. Mode GRADE
     * is passed every time.
     */
    public void start() {
        this.initProgress();
        this.setListeners();
        List<String> values = new ArrayList<>();
        values.add(this.appid);
        values.add(this.nonce);
        values.add(this.openApiAppVersion);
        values.add(this.userId);
        String signature = sign(values, this.ticketStr);
        this.openCloudFaceService(FaceVerifyStatus.Mode.GRADE, this.orderNo, signature, this.faceId);
    }

    /**
     * Stores the handler for successful verification; returns this for chaining.
     */
    public FaceSDKUtils success(FaceVerifyResultListener success) {
        this.successCallback = success;
        return this;
    }
}
