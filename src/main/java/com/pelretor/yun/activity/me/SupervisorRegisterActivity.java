/*
 * Registers a supervisor account from a form with name, ID number, organisation name and code,
 * department, position, phone and SMS code. A commit tap checks these fields one by one before
 * posting them as JSON. Sending a code first requests one from the server, and only on success
 * does a 60-second SendCodeTimer start, which relabels the button each second. The send button's
 * clickable and enabled flags are shared by the click handler, the request callbacks, the timer
 * and onResume. The department and address pickers are popups that fill in label views on the
 * form.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.DepartmentBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StringUtils;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.AddressPickerView;
import com.pelretor.yun.widget.ClearEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupervisorRegisterActivity extends BaseActivity {

  @BindView(R.id.mobileEt)
  ClearEditText mobileEt;
  @BindView(R.id.codeEt)
  ClearEditText codeEt;
  @BindView(R.id.sendCodeTv)
  Button sendCodeTv;
  @BindView(R.id.wait_login)
  AVLoadingIndicatorView wait_login;
  @BindView(R.id.registReadTv)
  TextView registReadTv;
  @BindView(R.id.commitTv)
  TextView commitTv;
  @BindView(R.id.register_address)
  TextView register_address;
  @BindView(R.id.register_name)
  ClearEditText register_name;
  @BindView(R.id.register_code)
  ClearEditText register_code;
  @BindView(R.id.org_code_icon)
  ClearEditText org_code_icon;
  @BindView(R.id.org_name_icon)
  ClearEditText org_name_icon;
  @BindView(R.id.org_job_icon)
  ClearEditText org_job_icon;
  @BindView(R.id.org_department_icon)
  TextView org_department_icon;
  @BindView(R.id.departmentNames)
  ClearEditText departmentNames;
  /**
   * Flipped on each tap of registReadTv. Commit refuses to go on while it is false.
   */
  boolean agreed = false;

  /**
   * Built in initView and started only after a successful send. onDestroy cancels it.
   */
  SendCodeTimer codeTimer;
  /**
   * Holds the list from the last successful dictionary load. Picker positions index into it
   * because the picker items are built from it in the same order.
   */
  private List<DepartmentBean.DataBean> departments;
  private String selectedDepartment;
  /**
   * Set when a department is picked: the entry's KeyName, or "0" when the failure placeholder is
   * picked.
   */
  private String departmentKey;

  @Override
  public void initImmersionBar() {
    super.initImmersionBar();
    // The status bar is made transparent, and applySystemFits(false) lets the layout draw under it
    // rather than being padded down.
    ImmersionBar.with(this).transparentStatusBar()
                    .applySystemFits(false).init();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_register_layout;
  }

  @Override protected void initView() {
    super.initView();
    // 60000 ms counted down in 1000 ms steps gives about one label update per second for a minute.
    codeTimer = new SendCodeTimer(60000, 1000);
    // A caller may pass the phone number as the "phone" extra, which prefills mobileEt.
    if (getIntent().getStringExtra("phone") != null){
       String phone = getIntent().getStringExtra("phone");
       mobileEt.setText(phone);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops onTick and onFinish from touching views after the activity is gone.
    if (codeTimer != null) {
      codeTimer.cancel();
    }
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    // Each resume makes the send button clickable again. The enabled flag that is cleared during a
    // countdown is a separate flag and is not touched here.
    sendCodeTv.setClickable(true);
    super.onResume();
  }

  @OnClick({
      R.id.backLL, R.id.sendCodeTv, R.id.registReadTv, R.id.commitTv,R.id.register_address,R.id.org_department_icon,R.id
      .user_agreement,R.id.privacy_policy
  }) public void onViewClicked(View view) {
    // The intent is used by the two web-page cases. tel and code are read once here for the
    // send-code and commit branches.
    Intent intent = new Intent();
    String tel = mobileEt.getText().toString();
    String code = codeEt.getText().toString();
    switch (view.getId()) {
      case R.id.backLL:
        finish();
        break;
      case R.id.registReadTv:
        // The icon is chosen from the value before the toggle, and then the flag flips. A tap
        // while agreed is true shows bt_wdx_xz01 and leaves agreed false.
        if (agreed) {
          registReadTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bt_wdx_xz01, 0, 0, 0);
        } else {
          registReadTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bt_wdx_xz, 0, 0, 0);
        }
        agreed = !agreed;
        break;
      case R.id.sendCodeTv:
        if (StringUtils.isEmpty(tel)) {
          ToastUtils.showShort("手机号不能为空");
          return;
        }
        if (!Utils.isMobile(tel)) {
          ToastUtils.showShort("手机号格式不正确");
          return;
        }
        // Clicks are turned off before the request so repeated taps do not send more codes. The
        // failure paths or the timer's onFinish turn them back on.
        sendCodeTv.setClickable(false);
        sendVerificationCode();
        break;
      case R.id.commitTv:
        String realname = register_name.getText().toString();
        String realId = register_code.getText().toString();
        String OrgCode = org_code_icon.getText().toString();
        String position = org_job_icon.getText().toString();
        String OrgName = org_name_icon.getText().toString();
        String Department = departmentNames.getText().toString();
        // The checks run in a fixed order and return at the first failure, so only one toast
        // shows. If the name and phone are both empty, only the name message appears.
        if (StringUtils.isEmpty(realname)) {
          ToastUtils.showShort("姓名不能为空");
          return;
        }
        if (StringUtils.isEmpty(realId)) {
          ToastUtils.showShort("身份证号码不能为空");
          return;
        }
        if (StringUtils.isEmpty(OrgName)) {
          ToastUtils.showShort("所属单位不能为空");
          return;
        }
        if (StringUtils.isEmpty(OrgCode)) {
          ToastUtils.showShort("信用代码不能为空");
          return;
        }
        if (StringUtils.isEmpty(Department)) {
          ToastUtils.showShort("科室名称不能为空");
          return;
        }
        if (StringUtils.isEmpty(position)) {
          ToastUtils.showShort("职务不能为空");
          return;
        }
        if (StringUtils.isEmpty(tel)) {
          ToastUtils.showShort("手机号不能为空");
          return;
        }
        if (!Utils.isMobile(tel)) {
          ToastUtils.showShort("手机号格式不正确");
          return;
        }
        if (StringUtils.isEmpty(code)) {
          ToastUtils.showShort("验证码不能为空");
          return;
        }
        if (!agreed){
          ToastUtils.showShort("请点击阅读并同意");
          return;
        }
        // The map keys are the field names of the register request. The phone number goes in as
        // "tel", unlike "telNumber" in sendVerificationCode.
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("RealName", realname);
        map.put("RealId", realId);
        map.put("OrgCode", OrgCode);
        map.put("OrgName", OrgName);
        map.put("Department", Department);
        map.put("Position", position);
        map.put("VerificationCode", code);
        String json = GsonUtils.toJson(map);
        MyLog.e(json);
        ApiClient.getInstance(SupervisorRegisterActivity.this)
            .postJson("api/ThreeApi/UnifiedLogin/DirectorRegister", json, new ApiClient.ResponseCallback
                () {
          @Override
          public void success(String json) throws IOException {
            MyLog.e("res;:" + json);
            BaseBean bean = GsonUtils.fromJson(json, BaseBean.class);
            // On success the server's message is shown and the screen closes. Otherwise the same
            // message field is shown and the form stays filled in.
            if (bean.Success) {
              ToastUtils.showShort(bean.Msg);
              finish();
            } else {
              ToastUtils.showShort(bean.Msg);
            }

          }

          // Transport failures show a fixed retry message, and the entered data is kept.
          @Override public void failed(IOException e) {
            ToastUtils.showShort("注册失败，请稍后重试");
          }
        });
        break;
      case R.id.org_department_icon:
        loadDepartments();
        break;
      case R.id.register_address:
        showAddressPicker();
        break;
      // Both documents open MeWebView, with a "title" extra for the page heading and a "fileName"
      // extra that picks which page to show.
      case R.id.privacy_policy://打开隐私政策
        MyLog.e("================隐私政策======================");
        intent.setClass(this, MeWebView.class);
        intent.putExtra("title", "隐私政策"); //网页名
        intent.putExtra("fileName", "xieyi"); //网页名
        startActivity(intent);
        break;
      case R.id.user_agreement://打开用户协议
        MyLog.e("================用户协议======================");
        intent.setClass(this, MeWebView.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("fileName", "userxieyi");
        startActivity(intent);
        break;
    }
  }

  /**
   * Builds the picker dialog first, then requests the department dictionary. The dialog is filled
   * and shown inside the response callback, so it appears only after the server answers. It shows
   * in every outcome, including failure.
   */
  private void loadDepartments() {
    // The 300 dp width is turned into pixels for this screen's density.
    int popWindowWidth = Utils.dip2px(this, 300.0F);

    ListPickerDialog popupWindow = new ListPickerDialog(this, new ListPickerListener() {
      @Override
      public void onCancleClick(ListPickerDialog dialog) {
        dialog.dismiss();
      }

      @Override
      public void onPopItemClick(ListPickerDialog dialog, int position) {
        selectedDepartment = dialog.getItem(position);
        // the failure entry has no matching department
        if (selectedDepartment.equals("获取失败，请重新获取")) {
          departmentKey = "0";
        } else {
          // The position maps straight into departments because, on success, the items were added
          // in that list's order.
          departmentKey = departments.get(position).getKeyName();
        }
        org_department_icon.setText(selectedDepartment);
        dialog.dismiss();
      }
    }, popWindowWidth);
    // A new list is made on each call, so opening the picker again does not pile up entries from
    // earlier loads.
    List<String> departmentList = new ArrayList<>();

    Map<String,Object> params = new HashMap<>();
    params.put("category","部门类型");
    ApiClient.getInstance(this)
        .getRequest("api/Base_Manage/Base_Dictionaries/GetBaseDictionaries", params,
            new ApiClient.ResponseCallback() {
              @Override
              public void success(String json) throws IOException {
                MyLog.e(json);
                DepartmentBean departmentBean = GsonUtils.fromJson(json, DepartmentBean.class);
                if (departmentBean.Success) {
                  departments = departmentBean.getData();
                  for (DepartmentBean.DataBean department : departments) {
                    departmentList.add(department.getKeyName());
                  }
                  popupWindow.setItems(departmentList).show();
                } else {
                  // When the server reports no success, a single placeholder item is shown.
                  // onPopItemClick recognises it by its exact text.
                  departmentList.add("获取失败，请重新获取");
                  popupWindow.setItems(departmentList).show();
                }
              }
              @Override
              public void failed(IOException e) {
                // Network failure shows the same placeholder as a server-side failure.
                departmentList.add("获取失败，请重新获取");
                popupWindow.setItems(departmentList).show();
              }
            });
  }

  /**
   * Counts down the resend wait. It writes the remaining seconds onto sendCodeTv on each tick and
   * restores the button when time runs out.
   */
  class SendCodeTimer extends CountDownTimer {

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public SendCodeTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override public void onTick(long millisUntilFinished) {
      // Ticks that arrive while the activity is finishing are ignored, so no label is set on a
      // closing screen.
      if (!isFinishing()) {
        // Whole days, hours and minutes are taken off, and only the leftover seconds are shown.
        // For example, 45300 ms gives days 0, hours 0, minutes 0, timeLeft 45300, second 45, shown
        // as "45秒".
        long days = millisUntilFinished / (24 * 60 * 60 * 1000);
        long timeLeft = millisUntilFinished - days * (24 * 60 * 60 * 1000);
        long hours = timeLeft / (60 * 60 * 1000);
        timeLeft = timeLeft - hours * (60 * 60 * 1000);
        long minutes = timeLeft / (60 * 1000);
        timeLeft = timeLeft - minutes * (60 * 1000);
        long second = timeLeft / 1000;
        sendCodeTv.setText(second + "秒");
      }
    }

    /**
     * Clears both the clickable and enabled restrictions set during a send, and puts back the
     * original label.
     */
    @Override public void onFinish() {
      sendCodeTv.setClickable(true);
      sendCodeTv.setEnabled(true);
      sendCodeTv.setText("发送验证码");
    }
  }

  /**
   * Reads the number fresh from mobileEt. onViewClicked has already checked it is non-empty and a
   * valid mobile number. The code type "4" is sent as is.
   */
  private void sendVerificationCode() {
    String mobile = mobileEt.getText().toString();
    Map<String, Object> map = new HashMap<>();
    map.put("telNumber", mobile);
    map.put("checkCodeType", "4");
    ApiClient.getInstance(this).postRequest("api/ThreeApi/SMS/SendVerificationCode", map, new ApiClient.ResponseCallback() {
      @Override public void success(String response) throws IOException {
        // The countdown starts only after the server accepts the request. Disabling here is what
        // keeps the button inert for the 60 s.
        BaseBean bean = GsonUtils.fromJson(response, BaseBean.class);
        // A response that does not parse or that reports failure shows the server message, or a
        // fixed fallback, and makes the button clickable again. No countdown is started.
        if (bean == null || !bean.Success) {
          ToastUtils.showShort(bean != null ? bean.Msg : "验证码发送失败");
          sendCodeTv.setClickable(true);
          return;
        }
        codeTimer.start();
        sendCodeTv.setEnabled(false);
        MyLog.e(response);
      }

      @Override public void failed(IOException e) {
        // Transport errors show the exception message and make the button clickable so the user
        // can try again.
        ToastUtils.showShort("错误：   " + e.getMessage());
        sendCodeTv.setClickable(true);
      }
    });
  }
  /**
   * 展示地址选择器
   */
  private void showAddressPicker() {
    // A full-screen popup holding an AddressPickerView is anchored below register_address.
    // Confirming stores the province, city and area and shows the combined address before closing.
    PopupWindow popupWindow = new PopupWindow(this);
    View view = LayoutInflater.from(this)
        .inflate(R.layout.pop_address_layout, null, false);
    AddressPickerView addressPicker = view.findViewById(R.id.addressPicker);
    addressPicker.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {

      @Override public void onSureClick(String address,String province,String city,String area) {
        SupervisorRegisterActivity.this.province = province;
        SupervisorRegisterActivity.this.city = city;
        SupervisorRegisterActivity.this.district = area;
        register_address.setText(address);
        popupWindow.dismiss();
      }
    });
    popupWindow.setContentView(view);
    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.showAsDropDown(register_address);
  }

  /**
   * These are set only by the address picker's confirm callback.
   */
  private String province;
  private String city;
  private String district;
}
