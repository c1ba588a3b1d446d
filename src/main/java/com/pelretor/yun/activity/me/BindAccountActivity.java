/*
 * Links a director account to the logged-in user through three chained network calls. The button
 * handler checks both fields and logs in with the account name and the lowercase MD5 of the
 * password. applyRole turns the login response into role-application details and posts them with
 * role "4". When that succeeds, openPermissionRequest fetches a third-party token, opens a web
 * page for the permission request and closes this screen. The button is hidden and the spinner
 * shown while the login runs, and both are restored as soon as a response arrives.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.WykContentActivity;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.GgMessageBean;
import com.pelretor.yun.model.me.LoginModel;
import com.pelretor.yun.model.me.ManageBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.ClearEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BindAccountActivity extends BaseActivity {

  @BindView(R.id.tooBarTitleTv)
  TextView tooBarTitleTv;
  @BindView(R.id.mobileEt)
  ClearEditText mobileEt;
  @BindView(R.id.codeEt)
  ClearEditText codeEt;
  @BindView(R.id.bindTv)
  TextView bindTv;
  /**
   * Loaded once in initView and used as CreatorId and userId in the later requests without a null
   * check.
   */
  UserInfoDaoBean userInfo;
  @BindView(R.id.wait_login)
  AVLoadingIndicatorView wait_login;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login_bind;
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
    userInfo = UtilsDao.queryUserInfoDao();
    tooBarTitleTv.setText("绑定账号");
  }

  @OnClick(R.id.bindTv)
  public void onViewClicked(View view) {
    String mobile = mobileEt.getText().toString();
    String code = codeEt.getText().toString();
    final HashMap<String, Object> map = new HashMap<>();
    switch (view.getId()) {
      case R.id.bindTv:
        // The account is checked before the password, so only one toast appears even when both
        // fields are empty.
        if (TextUtils.isEmpty(mobile)) {
          ToastUtils.showShort("账号不能为空");
        } else if (TextUtils.isEmpty(code)) {
          ToastUtils.showShort("密码不能为空");
        } else {
          // Hiding the button stops a second login from starting while the first is in flight.
          bindTv.setVisibility(View.GONE);
          wait_login.setVisibility(View.VISIBLE);
          wait_login.show();
          map.put("UserName", mobile);
          // The server receives the MD5 digest of the password in lowercase, never the plain text.
          map.put("PassWord", Utils.md5(code).toLowerCase());
          String json = GsonUtils.toJson(map);
          ApiClient.getInstance(this).postJson("api/LocalDirectorUser/DirectorLoginByAccount", json, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
              MyLog.e("错误 ：  ===>  " + e.getMessage());
              bindTv.setVisibility(View.VISIBLE);
              wait_login.setVisibility(View.GONE);
              wait_login.hide();
            }

            @Override
            public void success(String s) throws IOException {
              MyLog.e(s);
              applyRole(s);
            }
          });
        }
        break;
    }
  }

  private void applyRole(String json) {
    // The UI is restored first, whatever the login result.
    bindTv.setVisibility(View.VISIBLE);
    wait_login.setVisibility(View.GONE);
    wait_login.hide();
    final GgMessageBean ggMessageBean = new GgMessageBean();
    final ManageBean loginBean = GsonUtils.fromJson(json, ManageBean.class);
    if (loginBean != null && loginBean.Success) {
      // An empty phone number sets IsUpdateTel in the application details; otherwise it keeps its
      // default.
      if (TextUtils.isEmpty(loginBean.Data.Tel)) {
        ggMessageBean.IsUpdateTel = true;
      }
      ggMessageBean.GgUserId = loginBean.Data.Id;
      ggMessageBean.Department = loginBean.Data.Department;
      ggMessageBean.GgUserName = loginBean.Data.UserName;
      ggMessageBean.OrgName = loginBean.Data.OrgName;
      ggMessageBean.OrgCode = loginBean.Data.OrgCode;
      ggMessageBean.Position = loginBean.Data.Position;
      Map<String, Object> map = new HashMap<>();
      // ApplyDetails is serialized on its own and then again as part of the map, so the server
      // receives it as a JSON string field, not as a nested object.
      map.put("RoleId", "4");
      map.put("IsNeedApprove", false);
      map.put("ApplyDetails", GsonUtils.toJson(ggMessageBean));
      map.put("CreatorId", userInfo.getLoginUserId());
      MyLog.e(GsonUtils.toJson(map));
      ApiClient.getInstance(this).postJson("api/LocalDirectorUser/AppyRole", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
        @Override
        public void failed(IOException e) {
          bindTv.setVisibility(View.VISIBLE);
          wait_login.setVisibility(View.GONE);
          wait_login.hide();
        }

        @Override
        public void success(String s) throws IOException {
          MyLog.e(s);
          bindTv.setVisibility(View.VISIBLE);
          wait_login.setVisibility(View.GONE);
          wait_login.hide();
          BaseBean roleBean = GsonUtils.fromJson(s, BaseBean.class);
          // An unparsable response gives a null bean, and then no toast is shown.
          if (roleBean != null && roleBean.Success) {
            ToastUtils.showShort(roleBean.Msg);
            openPermissionRequest();
          } else if (roleBean != null) {
            ToastUtils.showShort(roleBean.Msg);
          }
        }
      });
    } else if (loginBean != null) {
      // A failed login shows the server message and the role request is not sent; a null bean
      // shows nothing.
      ToastUtils.showShort(loginBean.Msg);
    }
  }

  private void openPermissionRequest() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("userId", userInfo.getLoginUserId());
    map.put("userType", 1);
    MyLog.e(GsonUtils.toJson(map));
    ApiClient.getInstance(this).requestWithParams("api/Base_Manage/Home/GetThirdLoginToken", map, new ApiClient.ResponseCallback() {
      @Override
      public void failed(IOException e) {
        MyLog.e("getToken == " + e.getMessage());
      }

      @Override
      public void success(String s) throws IOException {
        LoginModel model = GsonUtils.fromJson(s, LoginModel.class);
        // On success Data holds the token, which is appended to the page address, e.g. BASE_URL +
        // "permissionRequest?token=" + the token.
        if (model.Success) {
          Intent intent = new Intent();
          intent.setClass(BindAccountActivity.this, WykContentActivity.class);
          intent.putExtra("url", ApiClient.BASE_URL + "permissionRequest?token=" + model.Data);
          intent.putExtra("title", "权限申请");
          startActivity(intent);
          // Finishing after the launch keeps the back key on the web page from returning to the
          // bind form.
          finish();
        } else {
          ToastUtils.showShort(model.Msg);
        }
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
