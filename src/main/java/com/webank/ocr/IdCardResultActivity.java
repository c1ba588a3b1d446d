/*
 * Shows the identity-card fields read by the OCR SDK, lets the user correct the name, and submits
 * a real-name verification request. initView loads the stored user to fill userId and userType,
 * wires the next button, then copies the SDK result into the views. Tapping next opens a
 * confirmation dialog. Confirming calls submitRealAuth, which posts the card images, the form
 * values and device details to the server. On success it calls a second Api update for the account
 * token and closes the screen; each path that is handled ends by putting the next button back.
 */
package com.webank.ocr;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ocr.sdk.core.api.OcrSdkManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.api.Api;
import com.talrebex.dialog.ConfirmIdCardModal;
import com.talrebex.dialog.Modal;
import com.talrebex.utils.ActivityUtils;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;
import com.dorlelix.model.ApiResponseBean;
import com.dorlelix.model.AppUserRealPretreatment;
import com.wang.avi.AVLoadingIndicatorView;
import com.webank.normal.tools.WLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 展示OCR 识别之后的信息
 */
@SuppressLint("NonConstantResourceId")
public class IdCardResultActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;// 标题 文本

    /**
     * Filled from the OCR SDK singleton in showCardInfo. submitRealAuth reads the SDK singleton
     * again instead of this field.
     */
    private EXIDCardResult  idCardResult;// 身份证信息对象

    // 姓名输入框
    @BindView(R.id.user_name_input)
    EditText user_name_input;
    // 姓名编辑
    @BindView(R.id.user_name_input_icon)
    TextView user_name_input_icon;
    // 性别
    @BindView(R.id.user_sex_view)
    TextView user_sex_view;
    // 民族
    @BindView(R.id.user_nation_view)
    TextView user_nation_view;
    // 生日
    @BindView(R.id.user_birth_view)
    TextView user_birth_view;
    // 地址
    @BindView(R.id.user_address_view)
    TextView user_address_view;
    // 身份证号
    @BindView(R.id.user_idNo_view)
    TextView user_idNo_view;
    // 签发机关
    @BindView(R.id.user_office_view)
    TextView user_office_view;
    // 有效日期
    @BindView(R.id.user_validDate_view)
    TextView user_validDate_view;

    // 下一步
    @BindView(R.id.nextTv)
    TextView nextTv;

    // 等待动画
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;


    // user_real 认证需要的参数
    private int userType = 1;// 用户类型
    /**
     * Stays null if no user is stored. In that case userId also stays null and userType stays 1.
     */
    private UserInfoDaoBean userInfo;
    String userId;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card_result;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("身份证识别");

        // The user row supplies loginSort, which picks userType here and picks the follow-up Api
        // call after a successful submit.
        userInfo = UtilsDao.queryUserInfoDao();
        if (userInfo != null) {
            String loginSort = userInfo.getLoginSort();
            userId = userInfo.getLoginUserId();
            // Only loginSort "3" raises userType to 2. Every other value, including "4", keeps the
            // default of 1 in the request.
            if (loginSort.equals("3")) {
                userType = 2;

            }
        }

        // 下一步
        setNextClickListener();

        // 显示真实的识别数据
        showCardInfo();
    }


    /**
     * 展示识别出的姓名、身份证号等信息
     */
    private void showCardInfo() {
        // The name goes into an EditText rather than a TextView, so enableNameInput can later let
        // the user edit it before it is submitted.
        idCardResult = OcrSdkManager.getInstance().getIdCardResult();
        WLogger.d("ResultActivity", "TYPE IS" + idCardResult.type);// 身份证识别结果类型
        // 填充身份证面板
        user_name_input.setText(idCardResult.name);// 姓名
        user_sex_view.setText(idCardResult.sex);// 性别
        user_birth_view.setText(idCardResult.birth);// 生日

        user_nation_view.setText(idCardResult.nation);// 民族

        user_address_view.setText(idCardResult.address);// 地址
        user_idNo_view.setText(idCardResult.cardNum);// 身份证号

        user_office_view.setText(idCardResult.office);// 签发机关

        user_validDate_view.setText(idCardResult.validDate);// 有效日期
    }



    // 下一步按钮点击事件
    private void setNextClickListener() {
        nextTv.setOnClickListener(view -> {
            // 进行最终确认
            showConfirmDialog(view);
        });
    }


    // 提交实名认证
    private void submitRealAuth(ConfirmIdCardModal modal, View view) {
        // A hidden next button means a request is already running, so a second confirm tap returns
        // here. Both network callbacks make the button visible again, which re-enables submitting.
        if (nextTv.getVisibility() == View.GONE) {
            return;
        }
        nextTv.setVisibility(View.GONE);
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();

        // The dialog is closed before the request starts, so its confirm button cannot be pressed
        // again while the request runs.
        modal.hide();

        // 获取版本号
        int versionCode = MainActivity.getVersionCode(getApplicationContext());

        // 身份证正面照片
        String portraitBase64 = OcrSdkManager.getInstance().getIdCardResult().frontFullImageSrc;
        // 身份证反面照片
        String nationalBase64 = OcrSdkManager.getInstance().getIdCardResult().backFullImageSrc;
        // Whatever imageToBase64 returns is prefixed with a data-URI header that declares JPEG,
        // for both the front and back images.
        String faceImg = "data:image/jpg;base64," + BitmapUtil.imageToBase64(portraitBase64);
        String backImg = "data:image/jpg;base64," + BitmapUtil.imageToBase64(nationalBase64);

        // 上传服务器进行认证
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", userId);// 用户id
        // The name comes from the input box, not the OCR result, so a name corrected through
        // enableNameInput is what gets submitted.
        map.put("RealName", user_name_input.getText().toString());// 用户姓名
        map.put("IdType", "11");// 证件类型
        map.put("FaceVerify", "0");// 用户是否人脸验证
        map.put("IdCode", user_idNo_view.getText().toString());// 用户身份证号
        map.put("FontIdPhoto", faceImg);// 证件正面
        map.put("BackIdPhoto", backImg);// 证件反面
        // The version code and userType go in as ints, so Gson writes them as JSON numbers. The
        // other values are strings.
        map.put("VersionNumber", versionCode);// APP 版本号
        map.put("UserType", userType);// 用户类型
        map.put("OrgName", "");// 用户机构名称
        map.put("CreditCode", "");// 用户机构统一社会编码

        // Logs the device's IPv4 address; the true argument asks NetworkUtils for IPv4. The
        // address is not added to the request.
        MyLog.e(NetworkUtils.getIPAddress(true));// IP 地址
        // 获取SN号
        String sn = ActivityUtils.getSN(this);
        // 获取型号
        String name = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
        // 获取物理地址
        String mac = ActivityUtils.getMac(this);

        map.put("DeviceSN", sn);// 设备唯一标识,
        map.put("DeviceName", name);// 设备描述
        map.put("ClientMac", mac);// mac地址

        // The map is serialised with Gson and posted as the JSON body. The result comes back only
        // through one of the two callbacks below.
        ApiClient.getInstance(BaseActivity.activity).postJson(
            "api/Base_Manage/UserReal/UserRealAuth",
            GsonUtils.toJson(map),
            new ApiClient.ResponseCallback() {
                @Override
                public void failed(IOException e) {
                    // Shows the exception message, then brings back the next button and hides the
                    // spinner so the user can try again.
                    ToastUtils.showShort("错误：" + e.getMessage());
                    nextTv.setVisibility(View.VISIBLE);
                    wait_login.setVisibility(View.GONE);
                    wait_login.hide();
                }

                @Override
                public void success(String s) {
                    // The button and spinner are reset before parsing, so they are restored
                    // whatever the response contains.
                    nextTv.setVisibility(View.VISIBLE);
                    wait_login.setVisibility(View.GONE);
                    wait_login.hide();
                    // 解析返回的数据
                    ApiResponseBean<AppUserRealPretreatment> userRealBean = GsonUtils.fromJson(s, new TypeToken<ApiResponseBean<AppUserRealPretreatment>>() {}.getType());
                    // A response that Gson cannot turn into a bean is reported as a timeout
                    // message.
                    if (userRealBean == null) {
                        ToastUtils.showShort("请求超时，请稍后再试。");
                        return;
                    }
                    if (userRealBean.Success) {

                        // This reads userInfo without a null check, unlike initView. loginSort "3"
                        // or "4" goes to the super-user update and any other value goes to the
                        // ordinary-user update.
                        String loginSort = userInfo.getLoginSort();
                        if (loginSort.equals("3") || loginSort.equals("4")) {
                            // 管理员认证
                            Api.withContext(BaseActivity.activity).updateSuperUserRealAuth(
                                userInfo.getAccountToken(),
                                new Api.CallbackString() {
                                    @Override
                                    public void call(String result) {
                                        // The activity is closed only after the second update
                                        // succeeds. If the first call succeeds and this one fails,
                                        // the screen stays open and shows the message.
                                        finish();
                                        ToastUtils.showShort("提交成功");
                                    }

                                    @Override
                                    public void call(int code, String msg) {
                                        ToastUtils.showShort(msg);
                                    }
                                }
                            );
                        } else {
                            // 普通用户认证
                            Api.withContext(BaseActivity.activity).updateUserRealAuth(
                                userInfo.getAccountToken(),
                                new Api.CallbackString() {
                                    @Override
                                    public void call(String result) {
                                        finish();
                                        ToastUtils.showShort("提交成功");
                                    }

                                    @Override
                                    public void call(int code, String msg) {
                                        // Same handling as the super-user branch: show the message
                                        // and keep the screen open.
                                        ToastUtils.showShort(msg);
                                    }
                                }
                            );
                        }
                    }
                    else {ToastUtils.showShort(userRealBean.Msg);}
                }
            }
        );





    }




    /**
     * The dialog repeats the current name and ID-number text, including any edits, for a last
     * check. The modal is passed on so submitRealAuth can close it.
     */
    private void showConfirmDialog(View view) {
        ConfirmIdCardModal modal = ConfirmIdCardModal.withContext(this);

        modal
            .setMessage("请检查下方的姓名和身份证号是否有误？")
            .setTitle("提示")
            .setNameAndIdText(user_name_input.getText().toString(), user_idNo_view.getText().toString())
            .setPositiveOnClick("确认无误", (v) -> {
                submitRealAuth(modal, v);
            }).show();
    }




    /**
     * ButterKnife wires this handler through the generated binding, which debounces clicks on the
     * edit icon.
     */
    @OnClick({
        R.id.user_name_input_icon,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_name_input_icon:
                // 显示遮罩
                Modal modal = Modal.withContext(this);
                modal
                    .setMessage("请在身份证识别姓名错误下进行修改，错误的姓名会影响人脸识别认证。")
                    .setPositiveOnClick("确定", (v) -> {
                        // 开启名称输入框
                        enableNameInput(modal, v);
                    }).show();

                break;
        }
    }

    // 开启姓名输入框
    private void enableNameInput(Modal modal, View v) {
        // Turns the name field into an editable input and moves focus to it. Setting the
        // background to null clears any background the view had.
        user_name_input.setEnabled(true);
        user_name_input.setBackground(null);
        user_name_input.setFocusableInTouchMode(true);
        user_name_input.requestFocus();
        modal.hide();
    }
}
