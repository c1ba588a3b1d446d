/*
 * Runs the second step of account deletion. It shows the signed-in member's masked name, masked ID
 * number and phone, sends and checks an SMS code, and makes members whose auth flag is set pass a
 * face check first. initView loads the member and user-info records and fills phone, id_card and
 * realStatus; when that flag is false, isFace starts true and the face step is skipped. The
 * confirm button needs camera permission and a six-digit code. While isFace is false it fetches
 * pretreatment data and starts FaceSDKUtils; once isFace is true it verifies the code, asks for a
 * final confirmation and calls the delete-account endpoint.
 */
package com.dorlelix.activity.logout;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.App;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.PermissionUtils;
import com.talrebex.dialog.Modal;
import com.talrebex.dialog.SimpleModal;
import com.talrebex.utils.ActivityUtils;
import com.talrebex.utils.FaceSDKUtils;
import com.permissionx.guolindev.PermissionX;
import com.dorlelix.model.ApiResponseBean;
import com.dorlelix.model.AppUserRealPretreatment;
import com.dorlelix.model.LogoutResponseBean;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LogoutPersonActivity extends BaseActivity {
    @BindView(R.id.tooTbar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.name_label_text_view)
    TextView nameLabelTextView;
    @BindView(R.id.name_text_view)
    TextView nameTextView;
    @BindView(R.id.id_card_label_text_view)
    TextView idCardTextView;
    @BindView(R.id.id_card_layout)
    LinearLayout idCardLayout;
    @BindView(R.id.id_card_line_view)
    View idCardLineView;

    @BindView(R.id.phone_view)
    TextView phoneView;
    @BindView(R.id.get_phone_code_view)
    TextView getPhoneCodeView;
    @BindView(R.id.phone_code_view)
    TextView phoneCodeView;
    @BindView(R.id.confirm_btn_view)
    TextView confirmBtnView;

    /**
     * 登录类
     */
    private MemberDaoBean memberBean;
    /**
     * User-info record; initView reads only the auth flag from it.
     */
    private UserInfoDaoBean bean;
    //    获取验证码按钮状态，true禁用，false可点击，初始状态默认false
    private Boolean is_send_code = false;
    /**
     * Holds the running 60-second resend timer so onDestroy can cancel it; a new timer replaces it
     * each time a code is sent successfully.
     */
    private CountDownTimer countDownTimer;


    /**
     * Both are copied from memberBean in initView and reused for sending, checking and deletion;
     * they stay null when there is no member record.
     */
    private String phone;
    private String id_card;

    /**
     * onSuccess(true) means the server accepted the code, onSuccess(false) means it answered but
     * rejected it, and onFailed means the request itself failed.
     */
    public interface SuccessCallback {
        void onSuccess(Boolean _bool);

        void onFailed();
    }

    /**
     * 接口，验证验证码正确性
     *
     * @param phone    手机号
     * @param phoneNum 接收到的验证码
     */
    private void checkPhoneCode(String phone, String phoneNum, SuccessCallback successCallback) {
        // Sends the phone number and the entered code; the answer reaches the caller only through
        // successCallback, and a rejection shows the server's Msg as a toast before reporting
        // false.
        HashMap<String, Object> map = new HashMap<>();
        map.put("telNumber", phone);
        map.put("verificationCode", phoneNum);
        ApiClient.getInstance(this).request("api/ThreeApi/SMS/CheckTelCode", map, new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                BaseBean baseBean = GsonUtils.fromJson(data, BaseBean.class);
                if (baseBean.Success) {
                    successCallback.onSuccess(true);
                } else {
                    me.goldze.mvvmhabit.utils.ToastUtils.showShort(baseBean.Msg);
                    successCallback.onSuccess(false);
                }
            }

            @Override
            public void failed(IOException e) {
                successCallback.onFailed();
            }
        });

    }

    /**
     * 接口，获取验证码
     */
    private void getPhoneCode(String telNumber) {
        // This toast appears on every call, even when is_send_code stops the request below.
        me.goldze.mvvmhabit.utils.ToastUtils.showShort("开始获取验证码");
//        按钮状态判断
        if (!is_send_code) {
            Map<String, Object> param = new HashMap<>();
            param.put("telNumber", telNumber);
            param.put("checkCodeType", "8");
            ApiClient.getInstance(this).request("api/ThreeApi/SMS/SendVerificationCode", param, new ApiClient.ResponseCallback() {
                @Override
                public void success(String data) {
                    BaseBean baseBean = GsonUtils.fromJson(data, BaseBean.class);
                    // The button is locked only after the server reports success; a rejected send
                    // shows the server message in a modal and a network failure only shows a
                    // toast, and in both cases is_send_code stays false.
                    if (baseBean.Success) {
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("验证码发送成功");
//                        改变验证码按钮状态
                        is_send_code = true;
                        getPhoneCodeView.setBackgroundResource(R.color.get_phone_code_bakground_off);
//                        设置每秒更新验证码按钮文本
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            @SuppressLint("SetTextI18n")
                            public void onTick(long millisUntilFinished) {
                                // Ticks every 1000 ms over 60000 ms, and the division truncates:
                                // 59800 ms left shows "59 秒后重试".
                                getPhoneCodeView.setText(millisUntilFinished / 1000 + " 秒后重试");
                            }

                            @Override
                            public void onFinish() {
                                // onFinish restores the text, the background and is_send_code
                                // together, so the button accepts a new request.
                                getPhoneCodeView.setText("获取验证码");
                                getPhoneCodeView.setBackgroundResource(R.color.get_phone_code_bakground_on);
                                is_send_code = false;
                            }

                        }.start();
                    } else {
                        SimpleModal.withContext(LogoutPersonActivity.this)
                                .setMessage(baseBean.Msg)
                                .show();
                    }
                }

                @Override
                public void failed(IOException e) {
                    me.goldze.mvvmhabit.utils.ToastUtils.showShort("验证码发送失败");
                }
            });
        }

    }

    /**
     * 接口，注销用户账号
     *
     * @param phoneNum 手机号
     */
    private void logout(String phoneNum, String idCard) {
        // Sends tel and idCode as a JSON body through requestJson, while the SMS calls use request
        // with a plain map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", phoneNum);
        map.put("idCode", idCard);
        ApiClient.getInstance(this).requestJson("api/ThreeApi/UnifiedLogin/DeleteUserAccount", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                LogoutResponseBean responseBean = GsonUtils.fromJson(data, LogoutResponseBean.class);
                // Deletion counts as done only when both Success and Data are true, and then
                // Utils.exitLogin runs with "0"; any other answer shows the server's message and
                // keeps the user on this screen.
                if (responseBean.Success && responseBean.Data) {
                    me.goldze.mvvmhabit.utils.ToastUtils.showShort("注销成功");
                    Utils.exitLogin(LogoutPersonActivity.this, "0");
                } else {
                    me.goldze.mvvmhabit.utils.ToastUtils.showShort(responseBean.Msg);
                }
            }

            @Override
            public void failed(IOException e) {
                me.goldze.mvvmhabit.utils.ToastUtils.showShort("注销失败");
            }
        });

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
    protected int getLayoutId() {
        return R.layout.logout_person_activity;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating the views after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("人脸识别认证");
//        用户信息
//        获取登录状态
        memberBean = UtilsDao.queryMemberDao();
        bean = UtilsDao.queryUserInfoDao();
        // Without a member record nothing below runs: phone, id_card and realStatus stay null, and
        // the views keep their layout text.
        if (memberBean != null) {
            phone = memberBean.getUserTel();
            id_card = memberBean.getUserNumber();
            realStatus = bean.getIsAuthUser();
//            若还没实名认证， 则显示登录时使用的姓名；否则显示实名认证的姓名
            String name = memberBean.getUserRealName();
            // Masks every character after the first; a three-character name shows as its first
            // character plus "**". A null or empty real name falls back to the user name, and the
            // label changes to 用户名.
            if (name != null && name.length() > 0) {
                StringBuilder nameStar = new StringBuilder();
                nameStar.append(name.charAt(0));
                for (int i = 1; i < name.length(); i++) {
                    nameStar.append("*");
                }
                nameTextView.setText(nameStar.toString());
            } else {
                nameLabelTextView.setText("用户名");
                nameTextView.setText(memberBean.getUserName());
            }


            if (id_card != null && id_card.length() >= 4) {
                // Shows the first and last 4 characters around ten stars. An 18-character number
                // displays as 4 + 10 + 4. Values shorter than 4 characters hide the row.
                String id_card_first4 = id_card.substring(0, 4);
                String id_card_last4 = id_card.substring(id_card.length() - 4);
                String id_card_star = id_card_first4 + "**********" + id_card_last4;
                idCardTextView.setText(id_card_star);
            } else {
                idCardLayout.setVisibility(View.GONE);
                idCardLineView.setVisibility(View.GONE);
            }
            // When the auth flag is false the face step is skipped: isFace starts true and the
            // button reads 提交, so the first confirm press goes straight to checking the code.
            if (!realStatus) {
                isFace = true;
                confirmBtnView.setText("提交");
            }
            phoneView.setText(phone);
        }
    }

    /**
     * The code button does nothing while the resend timer is running.
     */
    @OnClick({R.id.get_phone_code_view, R.id.confirm_btn_view})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_phone_code_view:
                if (!is_send_code) {
                    getPhoneCode(phone);
                }
                break;
            case R.id.confirm_btn_view:
                // Camera permission is checked before either branch, even after the face step is
                // done. When it is missing, a modal explains the need and, on 允许, PermissionX asks
                // for CAMERA; because of the return, the user must press the button again after
                // granting.
                if (!PermissionUtils.hasCameraPermission(LogoutPersonActivity.this)) {
                    Modal qxsq = Modal.withContext(LogoutPersonActivity.this);
                    qxsq.setTitle("相机权限申请说明")
                            .setMessage("为确保您能使用账号注销服务，示例应用需要申请您的相机权限。用于验证您的身份信息。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许示例应用访问相机功能?")
                            .setNegativeText("不允许")
                            .setPositiveOnClick("允许", (dialogView) -> {
                                qxsq.hide();
                                PermissionX.init(LogoutPersonActivity.this).permissions(Manifest.permission.CAMERA).request((allGranted, grantedList, deniedList) -> {
                                    if (!allGranted) {
                                        ToastUtils.showShort("您拒绝了相机权限");
                                    }
                                });
                            })
                            .show();
                    return;
                }
                String code = phoneCodeView.getText().toString().trim();
//                判断phoneCode合法性
                if (code.length() != 6 || !(code.matches("\\d+"))) {
                    me.goldze.mvvmhabit.utils.ToastUtils.showShort("请输入6位数字验证码");
                    return;
                }
                // The button is swapped for the loading indicator here, and each callback of the
                // two requests below swaps it back before acting on the result.
                confirmBtnView.setVisibility(View.GONE);
                upload_id_card_submit_btn_loading.setVisibility(View.VISIBLE);
                upload_id_card_submit_btn_loading.show();

                if (!isFace) {
                    String deviceIP = Utils.getIP();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("busCode", "02");
                    map.put("busName", "账号注销");
                    map.put("userId", memberBean.getUserId());
                    map.put("clientIp", deviceIP);
                    map.put("clientMac", ActivityUtils.getMac(LogoutPersonActivity.this));
                    // Longitude comes before latitude, joined by a comma, as in "116.4,39.9".
                    map.put("location", longitude + "," + latitude);
                    map.put("locationAddress", addr);
                    map.put("isDirectUser", false);
                    map.put("idType", "01");
                    map.put("recId", "");
                    map.put("bizSeqNo", "");
                    String mDeviceSN = ActivityUtils.getSN(LogoutPersonActivity.this);
                    String deviceBrand = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
                    map.put("deviceSN", mDeviceSN);
                    map.put("deviceName", deviceBrand);
                    ApiClient.getInstance(LogoutPersonActivity.this).requestJson("api/Base_Manage/UserReal/FaceRealPretreatment", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
                        @Override
                        public void failed(IOException e) {
                            upload_id_card_submit_btn_loading.hide();
                            upload_id_card_submit_btn_loading.setVisibility(View.GONE);
                            confirmBtnView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void success(String data) {
                            upload_id_card_submit_btn_loading.hide();
                            upload_id_card_submit_btn_loading.setVisibility(View.GONE);
                            confirmBtnView.setVisibility(View.VISIBLE);
                            ApiResponseBean<AppUserRealPretreatment> responseBean = GsonUtils.fromJson(data, new TypeToken<ApiResponseBean<AppUserRealPretreatment>>() {
                            }.getType());
                            if (responseBean.Success) {
                                // orderNo is kept in a field because the final confirmation later
                                // passes it to updateFaceRealPretreatment.
                                orderNo = responseBean.Data.orderNo;
                                String faceId = responseBean.Data.faceId;
                                String tikect = responseBean.Data.tikect;
                                FaceSDKUtils.withContext(LogoutPersonActivity.this)
                                        .init(memberBean.getUserId(),
                                                orderNo,
                                                faceId,
                                                tikect)
                                        .success(faceResult -> {
                                            // Only a non-null result marks the face step done and
                                            // relabels the button; the user then presses it again
                                            // to have the code checked.
                                            if (faceResult != null) {
                                                //人证比对成功。
                                                isFace = true;
                                                confirmBtnView.setText("提交");
                                            }
                                        })
                                        .start();

                            } else {
                                me.goldze.mvvmhabit.utils.ToastUtils.showShort(responseBean.Msg);
                            }
                        }

                    });
                } else {
//                    获取用户输入的验证码
                    String phoneCode = phoneCodeView.getText().toString();
//                    验证验证码合法性

                    checkPhoneCode(phone, phoneCode, new SuccessCallback() {
                        @Override
                        public void onSuccess(Boolean _bool) {
                            upload_id_card_submit_btn_loading.hide();
                            upload_id_card_submit_btn_loading.setVisibility(View.GONE);
                            confirmBtnView.setVisibility(View.VISIBLE);
                            // Only an accepted code opens the final confirmation modal; a rejected
                            // code has already been shown as a toast inside checkPhoneCode.
                            if (_bool) {
//                            验证通过，提交
                                Modal dialog = Modal.withContext(LogoutPersonActivity.this);
                                dialog.setTitle("提示")
                                        .setMessage("确定是否完成注销？")
                                        .setNegativeText("取消")
                                        .setPositiveOnClick("确认", (dialogView) -> {
                                            // When realStatus is true, the face order update is
                                            // sent first, then deletion is requested at once
                                            // without waiting for that update's result.
                                            dialog.hide();
//                            接口注销账号
                                            if (realStatus) {
                                                updateFaceRealPretreatment(orderNo, memberBean.getUserId());

                                            }
                                            logout(phone, id_card);
                                        })
                                        .show();
                            }

                        }

                        @Override
                        public void onFailed() {
                            upload_id_card_submit_btn_loading.hide();
                            upload_id_card_submit_btn_loading.setVisibility(View.GONE);
                            confirmBtnView.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Copied from the user-info auth flag in initView; it decides whether the face step runs and
     * whether the face order is reported before deletion.
     */
    private Boolean realStatus;
    /**
     * True once the face step is done or skipped; it switches the confirm button from starting
     * face verification to checking the code.
     */
    private Boolean isFace = false;
    App myApplication;
    String latitude;
    String longitude;
    String addr;
    /**
     * Set from the pretreatment response; it stays null until a face check has been started.
     */
    String orderNo;
    @BindView(R.id.upload_id_card_submit_btn_loading)
    AVLoadingIndicatorView upload_id_card_submit_btn_loading;

    /**
     * Reports the face order as BizSeqNo together with the user id; both callbacks are empty, so
     * the result of this request does not affect the screen or the deletion.
     */
    private void updateFaceRealPretreatment(String orderNO, String userId) {
        HashMap<String, Object> bode = new HashMap<>();
        bode.put("BizSeqNo", orderNO);
        bode.put("UserId", userId);
        ApiClient.getInstance(this).requestJson("api/Base_Manage/UserReal/UpdateFaceRealPretreatment", GsonUtils.toJson(bode), new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {

            }

            @Override
            public void failed(IOException e) {

            }
        });
    }
}
