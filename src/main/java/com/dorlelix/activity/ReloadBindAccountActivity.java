/*
 * Drives a three-step flow for rebinding an account's phone number. Step 100 verifies a new number
 * with an SMS code, step 200 shows identity-card OCR results for review, and step 300 shows the
 * finished state. The starting step and the existing number come from the launching Intent, and
 * changeStep switches which panel is visible while recolouring the step indicator. Clicks all
 * arrive in onViewClicked, which validates input and hands off to the network helpers; their
 * callbacks restore the buttons and show server messages. The card result is read from the OCR
 * manager singleton both when step 200 is shown and when identity data is submitted, and a
 * successful face verification after submission moves the screen to step 300.
 */
package com.dorlelix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.idcard.ocr.core.IdCardOcrManager;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.App;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.LoginActivity;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.dialog.Modal;
import com.talrebex.dialog.SimpleModal;
import com.talrebex.utils.ActivityUtils;
import com.talrebex.utils.AuthIdCardUtils2;
import com.talrebex.utils.FaceSDKUtils;
import com.permissionx.guolindev.PermissionX;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;
import com.dorlelix.model.ApiResponseBean;
import com.dorlelix.model.AppUserRealPretreatment;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The lint suppression is needed because onViewClicked switches on R.id values, which lint flags
 * when resource ids are not compile-time constants.
 */
@SuppressLint("NonConstantResourceId")
public class ReloadBindAccountActivity extends BaseActivity {

    /**
     * Set after the server accepts a code request and cleared when the 60-second countdown ends;
     * while it is true, getPhoneCode sends no request, so a second code cannot be requested
     * mid-countdown.
     */
    Boolean is_send_code = false;

    /**
     * Created in getPhoneCode and kept as a field so onDestroy can cancel it, stopping ticks from
     * touching views after the screen is gone.
     */
    CountDownTimer countDownTimer;

    @BindView(R.id.check_btn)
    Button check_btn;
    @BindView(R.id.check_btn_loading)
    AVLoadingIndicatorView check_btn_loading;
    @BindView(R.id.step_label_line_1)
    View step_label_line_1;
    @BindView(R.id.step_label_line_2)
    View step_label_line_2;
    @BindView(R.id.layout_100)
    LinearLayout layout_100;
    @BindView(R.id.layout_200)
    LinearLayout layout_200;
    @BindView(R.id.layout_300)
    LinearLayout layout_300;
    @BindView(R.id.phone_input)
    EditText phone_input;
    @BindView(R.id.phone_code)
    EditText phone_code;
    @BindView(R.id.get_phone_code_view)
    TextView get_phone_code_view;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.user_name_input)
    EditText user_name_input;
    @BindView(R.id.user_sex_view)
    TextView user_sex_view;
    @BindView(R.id.user_nation_view)
    TextView user_nation_view;
    @BindView(R.id.user_birth_view)
    TextView user_birth_view;
    @BindView(R.id.user_address_view)
    TextView user_address_view;
    @BindView(R.id.user_idNo_view)
    TextView user_idNo_view;
    @BindView(R.id.user_office_view)
    TextView user_office_view;
    @BindView(R.id.user_validDate_view)
    TextView user_validDate_view;
    @BindView(R.id.upload_id_card_submit_btn)
    TextView upload_id_card_submit_btn;
    @BindView(R.id.upload_id_card_submit_btn_loading)
    AVLoadingIndicatorView upload_id_card_submit_btn_loading;

    /**
     * These three panels are looked up by hand in initView rather than bound, so they exist only
     * after initView runs, and changeStep depends on that.
     */
    LinearLayout check_phone_item;
    LinearLayout check_face_item;
    LinearLayout end_item;

    ScrollView idCardScrollView;

    /**
     * Passed to AuthIdCardUtils2 after the code check; the timestamp suffix is fixed when this
     * activity object is constructed, so each screen instance gets its own value.
     */
    String userId = "WbFaceVerifyREF" + System.currentTimeMillis();
    /**
     * Existing number taken from the Intent extra "tel"; postUserInfoRetrieve refuses to submit
     * while it is empty.
     */
    String tel;
    String addr;

    /**
     * Joined as "longitude,latitude" for the Location field when the identity data is submitted.
     */
    String latitude;
    String longitude;

    App myApplication;

    /**
     * Hides all three panels first so only the chosen one is visible afterwards, then colours the
     * indicator cumulatively: step 200 colours labels 100 and 200 plus the first connector line,
     * and step 300 colours all three labels and both lines. Any other value leaves every panel
     * hidden. Entering step 200 also fills the review fields from the OCR result.
     */
    private void changeStep(int currentStep) {
        check_phone_item.setVisibility(View.GONE);
        check_face_item.setVisibility(View.GONE);
        end_item.setVisibility(View.GONE);

        int activeColor = getResources().getColor(R.color.main_color);

        switch (currentStep) {
            case 100:
                changeTextViewsColor(layout_100, activeColor);
                check_phone_item.setVisibility(View.VISIBLE);
                break;
            case 200:
                step_label_line_1.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.main_color, null));
                changeTextViewsColor(layout_100, activeColor);
                changeTextViewsColor(layout_200, activeColor);
                check_face_item.setVisibility(View.VISIBLE);
                initIdCardView();
                break;
            case 300:
                step_label_line_2.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.main_color, null));
                changeTextViewsColor(layout_100, activeColor);
                changeTextViewsColor(layout_200, activeColor);
                changeTextViewsColor(layout_300, activeColor);
                end_item.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Walks the subtree depth-first, recolouring every TextView, which includes Button and
     * EditText since they extend it, and recursing into nested groups; any other view is left
     * alone.
     */
    private void changeTextViewsColor(ViewGroup viewGroup, int color) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) {
                // 递归处理嵌套的ViewGroup
                changeTextViewsColor((ViewGroup) child, color);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound by the binding class and every id looked up in
        // initView.
        return R.layout.activity_check_account_reset;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons suit a light bar, and applySystemFits pads the content so it
        // starts below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("更换绑定手机号");

        check_phone_item = findViewById(R.id.check_phone_item);
        check_face_item = findViewById(R.id.check_face_item);
        end_item = findViewById(R.id.end_item);

        idCardScrollView = findViewById(R.id.idCardView);

        // Defaults to step 100 when the caller passes no currentStep extra, so a caller that
        // supplies 200 or 300 can enter the flow at a later step.
        int currentStep = getIntent().getIntExtra("currentStep", 100);
        tel = getIntent().getStringExtra("tel");
        changeStep(currentStep);
    }


    /**
     * Requests camera permission through PermissionX; only a denial produces feedback, a modal
     * saying face verification will not be possible.
     */
    public void needCameraPermisions() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).request((allGranted, grantedList, deniedList) -> {
            if (!allGranted) {
                SimpleModal.withContext(ReloadBindAccountActivity.this).setMessage("您拒绝了获取相机拍摄权限，将无法进行人脸识别认证").show();
            }
        });
    }

    public void needLocationPermisions() {
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION).request((allGranted, grantedList, deniedList) -> {
            if (!allGranted) {
                SimpleModal.withContext(ReloadBindAccountActivity.this).setMessage("您拒绝了获取位置权限，将无法进行人脸识别认证").show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so no pending tick runs against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Single handler for the five clickable views wired up in the binding class. Both text fields
     * are read on every click, even for branches that ignore them.
     */
    @OnClick({R.id.get_phone_code_view, R.id.check_btn, R.id.loginLink, R.id.upload_id_card_submit_btn, R.id.user_name_edit_btn})
    public void onViewClicked(View view) {
        String phone = phone_input.getText().toString();
        String his_phone_code = phone_code.getText().toString();

        switch (view.getId()) {
            // The empty check runs before the format check so each case gets its own toast; both
            // return focus to the number field.
            case R.id.get_phone_code_view:
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入新手机号");
                    phone_input.requestFocus();
                } else if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    phone_input.requestFocus();
                } else {
                    getPhoneCode(phone);
                }
                break;
            case R.id.check_btn:
                // Without camera permission the user first sees an explanation modal, and the
                // system prompt appears only after tapping allow. The number and code are not
                // validated on this path, so the user must tap again after granting.
                if (!PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
                    Modal modal = Modal.withContext(this);
                    modal.setTitle("相机权限使用说明");
                    modal.setMessage("为确保你能使用刷脸、扫一扫、拍摄照片及视频等服务，" + "示例应用需要申请你的相机权限。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许示例应用访问相机？")
                            .setNegativeText("不允许").setPositiveOnClick("允许", v -> {
                        needCameraPermisions();
                        modal.hide();
                    }).show();
                } else {
                    // Validation runs in order: number present, number format, code present. Only
                    // when all three pass is the button swapped for the spinner and the code sent
                    // to the server.
                    needCameraPermisions();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.showShort("请输入新手机号");
                        phone_input.requestFocus();

                    } else if (!RegexUtils.isMobileExact(phone)) {
                        ToastUtils.showShort("请输入正确的手机号码");
                        phone_input.requestFocus();
                    } else
                        if (StringUtils.isEmpty(his_phone_code)) {
                            ToastUtils.showShort("请请入验证码");
                            phone_code.requestFocus();
                        } else {
                            check_btn.setVisibility(View.GONE);
                            check_btn_loading.setVisibility(View.VISIBLE);
                            check_btn_loading.show();
                            checkPhoneCode(phone, his_phone_code);
                        }
                }
                break;
            case R.id.upload_id_card_submit_btn:
                // Location is sent as "longitude,latitude", longitude first.
                postUserInfoRetrieve(longitude + "," + latitude, addr);
                break;
            case R.id.user_name_edit_btn:
                Modal modal = Modal.withContext(this);
                // The OCR-filled name field is unlocked only after the user acknowledges the
                // warning; clearing its background drawable and enabling touch focus make it
                // editable in place.
                modal.setMessage("请在身份证识别姓名错误下进行修改，错误的姓名会影响人脸识别认证。").setPositiveOnClick("确定", v -> {
                    user_name_input.setEnabled(true);
                    user_name_input.setBackground(null);
                    user_name_input.setFocusableInTouchMode(true);
                    user_name_input.requestFocus();
                    modal.hide();
                }).show();
                break;
            case R.id.loginLink:
                // Opens the login screen and finishes this one, so pressing back does not return
                // here.
                Intent intent = new Intent();
                intent.setClass(ReloadBindAccountActivity.this, LoginActivity.class);
                startActivity(intent);
                this.finish();
                break;
        }
    }

    /**
     * Sends the number and code to the verification endpoint. Both callbacks restore the button
     * first, so it is usable again whether the request fails or the server rejects the code. On
     * success the number is handed with userId to AuthIdCardUtils2 to begin card recognition;
     * otherwise the server's Msg is shown.
     */
    private void checkPhoneCode(final String phone, String vcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", phone);
        map.put("vCode", vcode);

        ApiClient.getInstance(this).post("api/AppUser/UserInfoRetrieveTelVerification", map, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                check_btn.setVisibility(View.VISIBLE);
                check_btn_loading.hide();
                check_btn_loading.setVisibility(View.GONE);
            }

            @Override
            public void success(String resp) {
                check_btn.setVisibility(View.VISIBLE);
                check_btn_loading.hide();
                check_btn_loading.setVisibility(View.GONE);
                BaseBean baseBean = GsonUtils.fromJson(resp, BaseBean.class);
                if (baseBean.Success) {
                    AuthIdCardUtils2.withContext(ReloadBindAccountActivity.this).init(userId, phone);
                } else {
                    SimpleModal.withContext(ReloadBindAccountActivity.this).setMessage(baseBean.Msg).show();
                }
            }
        });
    }

    /**
     * 获取手机验证码
     *
     * @param phone 手机号
     */
    private void getPhoneCode(String phone) {
        ToastUtils.showShort("开始获取验证码");
        // While is_send_code is true no request is made.
        if (!is_send_code) {
            Map<String, Object> map = new HashMap<>();
            map.put("tel", phone);
            ApiClient.getInstance(this).get("api/AppUser/GetUserInfoRetrieveTelVCode", map, new ApiClient.ResponseCallback() {
                @Override
                public void failed(IOException e) {
                    ToastUtils.showShort("验证码获取失败，请稍后再试");
                }

                @Override
                public void success(String resp) {
                    BaseBean baseBean = GsonUtils.fromJson(resp, BaseBean.class);
                    if (baseBean.Success) {
                        ToastUtils.showShort("验证码发送成功");
                        is_send_code = true;
                        get_phone_code_view.setTextColor(getResources().getColor(R.color.secondary));
                        // 60,000 ms in total with 1,000 ms ticks, so the label counts down in
                        // whole seconds; millisUntilFinished / 1000 truncates, e.g. 59,980 ms
                        // shows 59. onFinish then restores the label text, the colour and the
                        // flag.
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                get_phone_code_view.setText(millisUntilFinished / 1000 + " 秒后重试");
                            }

                            @Override
                            public void onFinish() {
                                get_phone_code_view.setText("获取验证码");
                                get_phone_code_view.setTextColor(getResources().getColor(R.color.main_color));
                                is_send_code = false;

                            }
                        }.start();


                    } else {
                        SimpleModal.withContext(ReloadBindAccountActivity.this).setMessage(baseBean.Msg).show();
                    }
                }
            });
        }
    }

    /**
     * Copies the recognised card fields into the review form. It returns without changing anything
     * when no OCR result exists yet, leaving the fields as they were.
     */
    private void initIdCardView() {
        EXIDCardResult exidCardResult = IdCardOcrManager.getInstance().getIdCardResult();

        if (exidCardResult == null) {
            return;
        }

        user_name_input.setText(exidCardResult.name);
        user_sex_view.setText(exidCardResult.sex);
        user_birth_view.setText(exidCardResult.birth);
        user_nation_view.setText(exidCardResult.nation);
        user_address_view.setText(exidCardResult.address);
        user_idNo_view.setText(exidCardResult.cardNum);
        user_office_view.setText(exidCardResult.office);
        user_validDate_view.setText(exidCardResult.validDate);
    }

    /**
     * Builds a JSON body from the stored number, the possibly edited name, the displayed ID
     * number, both card images, device identifiers and location, then posts it. It returns early
     * with a toast when tel is empty or no OCR result exists.
     */
    private void postUserInfoRetrieve(String location, String locationAddress) {
        if (StringUtils.isEmpty(tel)) {
            ToastUtils.showShort("tel is null");
            return;
        }

        EXIDCardResult idCardResult = IdCardOcrManager.getInstance().getIdCardResult();
        if (idCardResult == null) {
            ToastUtils.showShort("请先完成身份证识别");
            return;
        }
        String frontFullImageSrc = idCardResult.frontFullImageSrc;
        String backFullImageSrc = idCardResult.backFullImageSrc;

        // BitmapUtil reads and Base64-encodes each image path, and the result is prefixed to form
        // a JPEG data URI.
        String frontpPhoto = "data:image/jpg;base64," + BitmapUtil.imageToBase64(frontFullImageSrc);
        String backPhoto = "data:image/jpg;base64," + BitmapUtil.imageToBase64(backFullImageSrc);

        HashMap<String, Object> map = new HashMap<>();
        map.put("UserTel", tel);
        map.put("RealName", user_name_input.getText().toString());
        // IdCode is read from the on-screen view rather than from the OCR result, so it matches
        // what the user saw.
        map.put("IdCode", user_idNo_view.getText().toString());
        map.put("FontIdPhoto", frontpPhoto);
        map.put("BackIdPhoto", backPhoto);


        String deviceSn = ActivityUtils.getSN(ReloadBindAccountActivity.this);
        String model = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
        map.put("DeviceSN", deviceSn);
        map.put("DeviceName", model);
        map.put("ClientMac", ActivityUtils.getMac(ReloadBindAccountActivity.this));
        map.put("Location", location);
        map.put("LocationAddress", locationAddress);
        ApiClient.getInstance(ReloadBindAccountActivity.this).postJson("api/AppUser/UserInfoRetrieve", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                upload_id_card_submit_btn_loading.hide();
                upload_id_card_submit_btn_loading.setVisibility(View.GONE);
                upload_id_card_submit_btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void success(String resp) {
                upload_id_card_submit_btn_loading.hide();
                upload_id_card_submit_btn_loading.setVisibility(View.GONE);
                upload_id_card_submit_btn.setVisibility(View.VISIBLE);
                // The TypeToken keeps the generic parameter, so Gson builds
                // AppUserRealPretreatment for Data instead of a map. A null result is treated as a
                // timeout.
                ApiResponseBean<AppUserRealPretreatment> apiResponseBean = GsonUtils.fromJson(resp, new TypeToken<ApiResponseBean<AppUserRealPretreatment>>() {
                }.getType());
                if (apiResponseBean == null) {
                    ToastUtils.showShort("请求超时，请稍后再试。");
                    return;
                }

                if (apiResponseBean.Success) {
                    String orderNo = apiResponseBean.Data.orderNo;
                    String faceId = apiResponseBean.Data.faceId;
                    String token = apiResponseBean.Data.tikect;
                    String tempUserId = apiResponseBean.Data.tempUserId;

                    // The server's order number, face id, ticket and temporary user id start face
                    // verification; only a non-null result from its success callback advances to
                    // step 300.
                    FaceSDKUtils.withContext(BaseActivity.activity).init(tempUserId, orderNo, faceId, token).success(o -> {
                        if (o != null) {
                            changeStep(300);
                        }
                    }).start();
                } else {
                    // The server's message is shown as is when it rejects the submission.
                    SimpleModal.withContext(ReloadBindAccountActivity.this).setMessage(apiResponseBean.Msg).show();
                }
            }
        });
    }
}
