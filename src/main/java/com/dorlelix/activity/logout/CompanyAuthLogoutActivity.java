/*
 * Collects an SMS code and a face check for a company account logout. Clicks from four views all
 * arrive in onViewClicked. One view sends a code to the stored member's phone through
 * getPhoneCode, one starts the face step, one opens ReviewStatusActivity and one closes the page.
 * is_send_code and countDownTimer are shared by getPhoneCode, the timer callbacks and onDestroy,
 * which cancels the timer. handleConfirm checks the code length and the face flag and reports the
 * first missing input with a toast.
 */
package com.dorlelix.activity.logout;

import com.pelretor.yun.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.api.Api;
import com.talrebex.utils.ActivityUtils;
import com.tencent.mm.opensdk.utils.Log;

import me.goldze.mvvmhabit.utils.ToastUtils;

@SuppressLint("NonConstantResourceId")
public class CompanyAuthLogoutActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.phone_code)
    TextView phone_code;
    @BindView(R.id.get_phone_code)
    TextView get_phone_code;
    @BindView(R.id.face_status_view)
    TextView face_status_view;
    @BindView(R.id.custom_confirm_btn)
    TextView custom_confirm_btn;
    MemberDaoBean memberDaoBean;
    /**
     * Set once a code has been sent and cleared when the 60-second countdown ends; while it is
     * true, getPhoneCode only shows a toast.
     */
    Boolean is_send_code = false;
    /**
     * is_face marks a completed face check and is_start_face one that has begun; either one blocks
     * another start in onViewClicked.
     */
    Boolean is_face = false;
    Boolean is_start_face = false;
    CountDownTimer countDownTimer;
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.custom_cancel_btn, R.id.face_action_view, R.id.custom_confirm_btn, R.id.get_phone_code})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_cancel_btn:
                // 处理返回按钮点击事件
                finish();
                break;
            case R.id.get_phone_code:
                // 发送验证码
                getPhoneCode(memberDaoBean.getUserTel());
                break;
            case R.id.face_action_view:
                // If either flag is true, a repeat tap only logs. Otherwise is_start_face is set
                // first, so any later tap is blocked.
                if(is_face == true || is_start_face == true){
                    Log.i("face_log", "face_log：阻止重复开始刷脸");
                }else{
                    // 开始人脸检测
                    is_start_face = true;
                    ToastUtils.showShort("开启人脸检测中");
                    ActivityUtils.randomAlphabetic(32);
                    memberDaoBean.getUserId();
                    // The order number is the prefix ocr_orderNo followed by
                    // System.currentTimeMillis(), and it is only logged here.
                    String orderNo = "ocr_orderNo"+System.currentTimeMillis();
                    Log.i("face_log","ocr_orderNo："+orderNo);
                    memberDaoBean.getUserRealName();
                    memberDaoBean.getUserNumber();
                    Log.i("face_log", "face_log：开始启动刷脸");
                }

                break;
            case R.id.custom_confirm_btn:
                // 处理确认按钮点击事件
                ActivityUtils.startActivity(this, ReviewStatusActivity.class);
                break;
        }
    }

    private void getPhoneCode(String phone) {
        if(is_send_code == true){
            ToastUtils.showShort("已发送验证码");
        }else{
            // The flag is set inside the success callback, so it blocks a resend only after a send
            // has succeeded. A failed request leaves it false and the button usable.
            Api.withContext(this).sendPhoneCode(2, phone).success(result -> {
                ToastUtils.showShort("验证码发送成功");
                Log.i("getPhoneCode", "getPhoneCode：" + result);
                // 开启倒计时  发送成功后开始倒计时60s
                countDownTimer = new CountDownTimer(60000, 1000) { // total:总时间 60s, 间隔：每秒一次
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the remainder, so 42500 ms left shows as 42 秒.
                        get_phone_code.setText(millisUntilFinished / 1000 + " 秒"); //参数millisUntilFinished是总时间剩下的毫秒数，除以1000后为秒数
                    }

                    @Override
                    public void onFinish() {
                        // Restoring the label and clearing the flag together let the next tap send
                        // a new code.
                        get_phone_code.setText("发送验证码");
                        is_send_code = false;
                    }
                }.start();
                is_send_code = true;
            });
        }
    }

    /**
     * Checks run in order: empty input, a length other than 6, then the face flag, and only the
     * first failure is toasted. The last braces form a plain block rather than an else, but every
     * earlier branch returns, so the block runs only when all checks pass.
     */
    private Boolean handleConfirm() {
        String views = phone_code.getText().toString();
        if(views.isEmpty()){
            ToastUtils.showShort("请输入验证码");
            return false;
        }else if (!(views.length() == 6)) {
            ToastUtils.showShort("请输入正确的验证码");
            return false;
        }else if(is_face == false){
            ToastUtils.showShort("请进行人脸识别");
            return false;
        }{
            return true;
        }

    }

    /**
     * super.onBackPressed is not called, so the back key only shows a toast and the page stays
     * open. The cancel button's finish() closes the page instead.
     */
    @Override
    public void onBackPressed() {
        // 重写返回键的行为，禁用返回键
        ToastUtils.showShort("点击返回");
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views must already be set when super.onCreate returns, or this line throws.
        tooBarTitleTv.setText("企业账号注销");
        custom_confirm_btn.setText("提交申请");
        memberDaoBean = UtilsDao.queryMemberDao();

    }
    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching get_phone_code after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_auth_logout;
    }
}
