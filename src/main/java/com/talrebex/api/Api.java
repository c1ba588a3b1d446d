/*
 * Requests go out in two styles. A fluent instance from withContext holds the context and a
 * SuccessListener, and its request methods answer through toSuccess. The void methods take a
 * CallbackString and parse the body with Gson to pick an overload. Failed requests are only logged
 * in both styles, and no listener or callback is called.
 */
package com.talrebex.api;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.dorlelix.model.ApiResponseBean;
import com.dorlelix.model.FaceLastPretreatmentIsProcessingModel;
import com.google.gson.reflect.TypeToken;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.UserBackModel;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.talrebex.utils.ActivityUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Account calls of the talrebex and dorlelix screens, sent through ApiClient. A call started with
 * withContext(ctx).x(...) hands the response body to the listener given to success(...), on the
 * main thread; the older calls take a CallbackString instead.
 */
public class Api {
    private final Context context;
    /**
     * Read only when a response arrives, so success(...) must be set by then; while it is null,
     * the body is dropped.
     */
    private SuccessListener successCallback;

    private Api(Context context) {
        this.context = context;
    }

    public static Api withContext(Context context) {
        return new Api(context);
    }

    public Api success(SuccessListener success) {
        this.successCallback = success;
        return this;
    }

    private ApiClient.ResponseCallback toSuccess() {
        return new ApiClient.ResponseCallback() {
            @Override
            public void success(String result) {
                if (successCallback != null) {
                    // The raw body is passed on whatever its Success flag says.
                    successCallback.onSuccess(result);
                }
            }

            @Override
            public void failed(IOException e) {
                MyLog.e("Api failed: " + e.getMessage());
            }
        };
    }

    /**
     * call(String) with the body when Success is true, call(ErrorCode, Msg) otherwise.
     */
    private static ApiClient.ResponseCallback toCallback(final CallbackString callback) {
        return new ApiClient.ResponseCallback() {
            @Override
            public void success(String result) {
                // The body is parsed even when no callback is given.
                BaseBean bean = GsonUtils.fromJson(result, BaseBean.class);
                if (callback == null) {
                    return;
                }
                // call(String) receives the whole raw body, not only its data part.
                if (bean.Success) {
                    callback.call(result);
                } else {
                    callback.call(bean.ErrorCode, bean.Msg);
                }
            }

            @Override
            public void failed(IOException e) {
                MyLog.e("Api failed: " + e.getMessage());
            }
        };
    }

    /**
     * 发送短信验证码; type is the checkCodeType of SMS/SendVerificationCode.
     */
    public Api sendPhoneCode(int type, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("telNumber", phone);
        params.put("checkCodeType", type);
        // Sent as a GET with the two values as query parameters.
        ApiClient.getInstance(context).get("api/ThreeApi/SMS/SendVerificationCode", params, toSuccess());
        return this;
    }

    public Api getFaceLastPretreatmentDataByUserId(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ApiClient.getInstance(context).get("api/Base_Manage/UserReal/GetFaceLastPretreatmentDataByUserId", params, toSuccess());
        return this;
    }

    public Api addResubmitRealInfoRequest(Map<String, Object> params) {
        // The caller's map is serialized as the JSON request body.
        ApiClient.getInstance(context).postJson("api/Base_Manage/UserReal/AddResubmitRealInfoRequest", GsonUtils.toJson(params), toSuccess());
        return this;
    }

    /**
     * Fetches the signed-in user's account by its token and writes its real-name state into the
     * stored account (ActivityUtils.updateUserInfo), which the authentication screens read.
     */
    public void updateUserRealAuth(String token, CallbackString callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // Built first so that both the success path and the failure path of the wrapper below end
        // in the same CallbackString handling.
        ApiClient.ResponseCallback reply = toCallback(callback);
        ApiClient.getInstance(context).post("api/ThreeApi/UnifiedLogin/getUserInfo", params, new ApiClient.ResponseCallback() {
            @Override
            public void success(String result) throws IOException {
                UserBackModel account = GsonUtils.fromJson(result, UserBackModel.class);
                // The stored account is updated only when Success is set, Data is present and the
                // context is an Activity. The body is passed on either way.
                if (account.Success && account.Data != null && context instanceof Activity) {
                    ActivityUtils.updateUserInfo((Activity) context, 2, token, account.Data);
                }
                // toCallback parses the body again as BaseBean and chooses call(String) or
                // call(ErrorCode, Msg).
                reply.success(result);
            }

            @Override
            public void failed(IOException e) {
                reply.failed(e);
            }
        });
    }

    /**
     * Fetches the signed-in supervisor's account by its token.
     */
    public void updateSuperUserRealAuth(String token, CallbackString callback) {
        Map<String, Object> params = new HashMap<>();
        // This endpoint takes the key "Token" with a capital letter, unlike "token" in
        // updateUserRealAuth.
        params.put("Token", token);
        ApiClient.getInstance(context).get("api/ThreeApi/UnifiedLogin/GetDirectorInfo", params, toCallback(callback));
    }

    /**
     * call(ProcessStatus, ProcessDesc) of the latest face check, or call(ErrorCode, Msg) when there
     * is none.
     */
    public void getFaceLastPretreatmentIsProcessing(Map<String, Object> params, final CallbackString callback) {
        // The callback is called without a null check here, so it must not be null.
        ApiClient.getInstance(context).postJson("api/Base_Manage/UserReal/GetFaceLastPretreatmentIsProcessing", GsonUtils.toJson(params), new ApiClient.ResponseCallback() {
            @Override
            public void success(String result) {
                // The TypeToken keeps the generic argument, so Data is parsed as
                // FaceLastPretreatmentIsProcessingModel.
                ApiResponseBean<FaceLastPretreatmentIsProcessingModel> bean = GsonUtils.fromJson(result,
                        new TypeToken<ApiResponseBean<FaceLastPretreatmentIsProcessingModel>>() {
                        }.getType());
                // Success with a null Data also goes to the error overload, with whatever
                // ErrorCode and Msg the body carries.
                if (bean.Success && bean.Data != null) {
                    callback.call(bean.Data.getProcessStatus(), bean.Data.getProcessDesc());
                } else {
                    callback.call(bean.ErrorCode, bean.Msg);
                }
            }

            @Override
            public void failed(IOException e) {
                MyLog.e("Api failed: " + e.getMessage());
            }
        });
    }

    public interface SuccessListener {
        void onSuccess(String result);
    }

    /**
     * Which overload runs depends on the response's Success flag and, for the face check, on Data
     * being present.
     */
    public interface CallbackString {
        void call(String result);

        void call(int code, String msg);
    }
}
