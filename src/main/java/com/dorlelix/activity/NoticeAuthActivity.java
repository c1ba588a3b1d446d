/*
 * Shows a notice screen whose title and HTML body are picked from the integer "msgType" intent
 * extra. The next button only moves on once the user has ticked the acknowledgement radio, except
 * for type 4. For type 3 it also needs camera permission. It may reopen a countdown modal while
 * time remains. Otherwise it opens the screen for the type and closes itself. The camera and
 * location request helpers only show a message when access is refused; they do not retry.
 */
package com.dorlelix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.dialog.CountdownModal;
import com.talrebex.dialog.Modal;
import com.talrebex.dialog.SimpleModal;
import com.talrebex.utils.ActivityUtils;
import com.talrebex.utils.AuthIdCardUtils;
import com.permissionx.guolindev.PermissionX;
import com.dorlelix.model.ApiResponseBean;
import com.dorlelix.model.AppNotice;
import com.webank.ocr.ResultActivity;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class NoticeAuthActivity extends BaseActivity {

    @BindView(R.id.radio)
    RadioButton radio;
    @BindView(R.id.back_btn)
    TextView back_btn;
    @BindView(R.id.next_btn)
    TextView next_btn;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.content_view)
    TextView content_view;
    /**
     * Holds a notice response object that nothing shown in this activity reads or writes.
     */
    ApiResponseBean<AppNotice> bean;
    // 2: face recognition notice, 3: real-name (ID card) notice, 4: rebind phone number notice
    int msgType;
    /**
     * Milliseconds still left on the countdown; it is reset to 0 in onCreate and refreshed from
     * countdownModal before each next-button attempt.
     */
    long timeLeftInMillis;
    CountdownModal countdownModal;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    public void needCameraPermisions() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).request((allGranted, grantedList, deniedList) -> {
            if (!allGranted) {
                SimpleModal.withContext(this).setMessage("您拒绝了获取相机拍摄权限，将无法进行人脸识别认证").show();
            }
        });
    }

    public void needCameraPermisions2() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).request((allGranted, grantedList, deniedList) -> {
            if (!allGranted) {
                SimpleModal.withContext(this).setMessage("您拒绝了获取相机拍摄权限，将无法进行实名认证").show();
            }
        });
    }


    public void needLocationPermisions() {
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION).request((allGranted, grantedList, deniedList) -> {
            if (!allGranted) {
                SimpleModal.withContext(this).setMessage("您拒绝了获取位置权限，将无法进行人脸识别认证").show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_auth;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 4, the rebind notice, which hides the radio and needs no
        // acknowledgement.
        msgType = getIntent().getIntExtra("msgType", 4);
        // Default title; it is overwritten below for types 2 and 4, so every other value, not just
        // 3, keeps it.
        tooBarTitleTv.setText("实名认证操作须知");
        String text;
        if (msgType == 2) {
            tooBarTitleTv.setText("人脸识别认证操作须知");
            text = "操作须知<br>1、企业资质审批人员进行人脸识别认证前，企业必须先登录资质系统录入“人员姓名、身份证号、手机号3个准确信息”。人员在示例通APP完成L1、L2、L3三项认证后，回到电脑打开资质系统，点击刷新认证结果即可。<br>2、安管人员进行人脸识别认证之前，企业必须在安管人员系统里录入该人员的身份信息。<br>3、完成实名认证之后点击“人脸识别”必须选择业务类型后方可进入下一步人脸识别认证。<br>4、L3人脸识别认证点击“已认证”进入页面内无认证数据，请点击页面右上角“更新人脸识别认证”重新刷脸认证。<br>5、一个手机号只能绑定一个身份证，一个身份证只能绑定一个手机号。";
        } else if (msgType == 4) {
            radio.setVisibility(View.GONE);
            tooBarTitleTv.setText("身份验证绑定手机号须知");
            text = "1、手机号与身份信息不一致或系统提示身份信息绑定在其它手机号的情况下，可进行此账户找回的操作<br>2、账户绑定新的手机号必须完成新手机号短信验证、身份证实名与人脸识别验证。<br>3、更换账户绑定的手机号之后，原账户的身份信息将绑定到新的手机号账户上。<br>4、此操作仅限个人账户找回/更新绑定手机号。<br>5、一个人的身份证信息仅对应一个手机号，一个账户。<br>6、手机号码、身份证认证信息三个月内仅限更换一次。";
        } else {
            text = "实名认证操作须知<br>1、该操作仅完成实名认证（身份证正反面验证）。<br>2、一个手机号只能绑定一个身份证，一个身份证只能绑定一个手机号。<br>3、普通注册账户完成实名认证即可，如需办理业务申报，请进行实人认证。<br>4、实名认证成功后请稍等3-5分钟同步数据并更新状态。<br>5、个人信息页面的真实姓名与证件号码将自动从实名认证中采集。";
        }
        // Html.fromHtml turns each <br> in the notice text into a line break.
        content_view.setText(Html.fromHtml(text));
        timeLeftInMillis = 0;
        back_btn.setOnClickListener(v -> finish());
        next_btn.setOnClickListener(v -> {
            // Type 4 hid the radio above, so it skips the tick check.
            if (msgType != 4 && !radio.isChecked()) {
                ToastUtils.showShort("请先阅读上面内容并勾选已知悉");
                return;
            }
            // The camera permission is checked on every tap, so granting it in the system settings
            // takes effect on the next tap.
            boolean cradio = PermissionX.isGranted(this, Manifest.permission.CAMERA);
            // Type 3 without camera access stops here after showing an explanation. Tapping "允许"
            // requests the permission and closes the modal, and the user must tap next again to
            // continue.
            if (msgType == 3 && !cradio) {
                Modal modal = Modal.withContext(this);
                modal.setTitle("相机权限使用说明");
                modal.setMessage("为确保你能使用刷脸、扫一扫、拍摄照片及视频等服务，示例通需要申请你的相机权限。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许示例通访问相机？").setNegativeText("不允许").setPositiveOnClick("允许", positiveView -> {
                    needCameraPermisions2();
                    modal.hide();
                }).show();
                return;
            }
            // Takes the remaining time from the modal that is already open so a new tap cannot
            // restart the wait from zero.
            if (countdownModal != null) {
                timeLeftInMillis = countdownModal.timeLeftInMillis;
            }
            // A full second or more left reopens the countdown instead of moving on. For example,
            // 2500 ms shows a new modal with 2500, while 800 ms falls through to navigation.
            if (timeLeftInMillis >= 1000) {
                countdownModal = new CountdownModal(this, timeLeftInMillis);
                countdownModal.show();
            } else {
                // A msgType outside 2, 3 and 4 starts nothing here and only reaches finish().
                if (msgType==2){
                    ActivityUtils.startActivity(this, ResultActivity.class);
                }else if (msgType==3){
                    AuthIdCardUtils.withContext(this).init();
                }else if (msgType==4){
                    ActivityUtils.startActivity(this, ReloadBindAccountActivity.class);
                }

                // Finishing after the launch keeps this notice off the back stack.
                finish();
            }
        });
    }
}
