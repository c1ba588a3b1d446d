/*
 * Runs the account deletion screen for the logged-in member. onResume reloads the member from the
 * local database into memberDaoBean and shows its phone number, or opens LoginActivity if none is
 * stored. The code button asks the API to send a code and, on success, starts a 60-second
 * countdown that blocks resends through is_send_code. Submit checks that the typed code has six
 * characters and asks for confirmation in a modal; confirming chains two requests, deleting the
 * account and ending the login only if the code check succeeds.
 */
package com.dorlelix.activity.logout;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.LoginActivity;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.api.Api;
import com.talrebex.dialog.Modal;
import com.talrebex.utils.ActivityUtils;
import com.tencent.mm.opensdk.utils.Log;
import com.blankj.utilcode.util.GsonUtils;
import com.dorlelix.model.LogoutResponseBean;

import java.io.IOException;
import java.util.HashMap;

import me.goldze.mvvmhabit.utils.ToastUtils;

@SuppressLint("NonConstantResourceId")
public class SimplePersonalActivity extends BaseActivity {

  @BindView(R.id.toobar_title_tv)
  TextView tooBarTitleTv;
  @BindView(R.id.phone_view)
  TextView phone_view;
  @BindView(R.id.phone_code)
  TextView phone_code;
  @BindView(R.id.get_phone_code)
  TextView get_phone_code;
  @BindView(R.id.desc)
  TextView desc;

  /**
   * Refreshed on every resume; the code request and both deletion requests read the phone number
   * and user number from it.
   */
  MemberDaoBean memberDaoBean;

  @Override
  protected int getLayoutId() {
    return R.layout.simple_personal_activity;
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
  protected void initView() {
    super.initView();
    tooBarTitleTv.setText("账号注销");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Querying here rather than once at creation picks up a login made while this screen was in
    // the background.
    memberDaoBean = UtilsDao.queryMemberDao();
    if (memberDaoBean == null) {
      ToastUtils.showShort("请登录后使用");
      // This screen is not finished, so it stays under the login screen and reloads the member
      // when it resumes.
      ActivityUtils.startActivity(this, LoginActivity.class);
      return;
    }

    phone_view.setText(memberDaoBean.getUserTel());

  }

  @Override
  protected void onDestroy() {
    // Stops the countdown so its ticks no longer write to get_phone_code after the activity is
    // gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  Boolean is_send_code = false;
  CountDownTimer countDownTimer;

  @OnClick({R.id.back, R.id.submit_btn, R.id.get_phone_code})
  protected void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.get_phone_code:
        getPhoneCode(memberDaoBean.getUserTel());
        break;
      case R.id.submit_btn:
        String code = phone_code.getText().toString();
        String desc_str = desc.getText().toString();
        if (code.isEmpty()) {
          ToastUtils.showShort("请输入验证码");
          return;
        }
        // Only the length is checked: "12345" is rejected, while any six characters, digits or
        // not, pass.
        if (code.length() != 6) {
          ToastUtils.showShort("请输入正确的验证码");
          return;
        }
        // Nothing is submitted until the modal's confirm button is pressed; the modal is hidden
        // before the code is checked and the account deleted.
        Modal modal = new Modal(this);
        modal.setMessage("请确认是否立即注销此账号？")
            .setPositiveOnClick("确认", l -> {
              modal.hide();
              logout(memberDaoBean.getUserTel(), code);
            })
            .show();
        break;
    }
  }

  /**
   * Checks the code (SMS/CheckTelCode), then deletes the account (UnifiedLogin/DeleteUserAccount).
   * The login here ends only once the server has deleted the account.
   */
  private void logout(String phone, String code) {
    // The check request sends form fields through request, whereas the deletion request sends a
    // JSON body through requestJson.
    HashMap<String, Object> map = new HashMap<>();
    map.put("telNumber", phone);
    map.put("verificationCode", code);
    ApiClient.getInstance(this).request("api/ThreeApi/SMS/CheckTelCode", map, new ApiClient.ResponseCallback() {
      @Override
      public void success(String data) {
        BaseBean baseBean = GsonUtils.fromJson(data, BaseBean.class);
        // A rejected code shows the server's message and the deletion request is never sent.
        if (!baseBean.Success) {
          ToastUtils.showShort(baseBean.Msg);
          return;
        }
        HashMap<String, Object> account = new HashMap<>();
        account.put("tel", phone);
        account.put("idCode", memberDaoBean.getUserNumber());
        ApiClient.getInstance(SimplePersonalActivity.this).requestJson("api/ThreeApi/UnifiedLogin/DeleteUserAccount", GsonUtils.toJson(account), new ApiClient.ResponseCallback() {
          @Override
          public void success(String data) {
            LogoutResponseBean responseBean = GsonUtils.fromJson(data, LogoutResponseBean.class);
            // Deletion counts as done only when both Success and Data are true; any other reply
            // shows Msg and leaves the user logged in.
            if (responseBean.Success && responseBean.Data) {
              ToastUtils.showShort("注销成功");
              Utils.exitLogin(SimplePersonalActivity.this, "0");
            } else {
              ToastUtils.showShort(responseBean.Msg);
            }
          }

          @Override
          public void failed(IOException e) {
            ToastUtils.showShort("注销失败");
          }
        });
      }

      @Override
      public void failed(IOException e) {
        // A transport failure of either request only shows a toast; nothing is retried.
        ToastUtils.showShort("注销失败");
      }
    });
  }

  private void getPhoneCode(String mobile) {
    // Because is_send_code is set only in the success callback, a send that does not succeed
    // leaves the button usable again at once.
    if (is_send_code) {
      ToastUtils.showShort("已发送验证码");
      return;
    }

    // The countdown and flag start only once this request's success callback runs.
    Api.withContext(this).sendPhoneCode(2, mobile)
        .success(f -> {
          ToastUtils.showShort("验证码发送成功");
          Log.i("getPhoneCode", "getPhoneCode：" + f);
          countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
              // The integer division truncates: with 45500 ms left the button reads "45 秒".
              get_phone_code.setText((millisUntilFinished / 1000) + " 秒");
            }

            @Override
            public void onFinish() {
              get_phone_code.setText("发送验证码");
              // Clearing the flag here lets another code be requested once the full minute has run
              // out.
              is_send_code = false;
            }
          }.start();
          is_send_code = true;
        });
  }
}
