/*
 * Collects the applicant's organization name, credit code, position and department, and submits
 * them as a role application. After that it asks the server for a login token and opens a web page
 * with that token. initView fills the read-only name and ID labels from the locally stored manage
 * record, and the editable fields from a ManageBean.DataBean passed in the intent extra "Data".
 * onViewClicked validates the fields, swaps the button for a spinner and posts JSON to AppyRole.
 * Only a successful reply leads to openPermissionRequest, which opens WykContentActivity and
 * finishes this screen. userInfoDao supplies the login user id for both requests.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.WykContentActivity;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.GgMessageBean;
import com.pelretor.yun.model.me.LoginModel;
import com.pelretor.yun.model.me.ManageBean;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PerfectMessageActivity extends BaseActivity {
    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.apply_name)
    TextView apply_name;
    @BindView(R.id.apply_code)
    TextView apply_code;
    @BindView(R.id.apply_org_name)
    EditText apply_org_name;
    @BindView(R.id.apply_department)
    EditText apply_department;
    @BindView(R.id.apply_org_code)
    EditText apply_org_code;
    @BindView(R.id.apply_job)
    EditText apply_job;
    @BindView(R.id.nextTv)
    TextView nextTv;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    /**
     * Source of the login user id, sent as CreatorId in the application and as userId in the token
     * request.
     */
    UserInfoDaoBean userInfoDao;
    /**
     * Both are filled from UtilsDao.queryManageDao() in initView; manageDao is the one read to
     * fill the name and ID labels.
     */
    ManageDaoBean manageDaoCache,manageDao;
    /**
     * Optional data from the launching screen; when null, the editable fields start empty and
     * GgUserId/GgUserName are left at their defaults in the request.
     */
    ManageBean.DataBean manageData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_perfect_info;
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)  //设置状态栏字体是深色还是浅色
                .applySystemFits(true)
                .init();
    }
    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("完善信息");
        manageDaoCache = UtilsDao.queryManageDao();
        userInfoDao = UtilsDao.queryUserInfoDao();
        manageDao = UtilsDao.queryManageDao();
        // getSerializableExtra returns null when the "Data" extra is absent, which the null check
        // below handles.
        manageData = (ManageBean.DataBean) getIntent().getSerializableExtra("Data");
        if (manageDao != null){
            apply_name.setText(manageDao.getRealName());
            apply_code.setText(manageDao.getRealId());
        }
        if (manageData != null){
            apply_org_name.setText(manageData.OrgName);
            apply_org_code.setText(manageData.OrgCode);
            apply_job.setText(manageData.Position);
            apply_department.setText(manageData.Department);
        }
    }
    @OnClick({R.id.nextTv})
    public void onViewClicked(View view) {
        // Created before the switch but only filled after every field passes validation.
        GgMessageBean ggMessageBean = new GgMessageBean();
        String name = apply_name.getText().toString();
        String code = apply_code.getText().toString();
        String orgName = apply_org_name.getText().toString();
        String orgCode = apply_org_code.getText().toString();
        String job = apply_job.getText().toString();
        String departmentCode = apply_department.getText().toString();
        switch (view.getId()){
            case R.id.nextTv:
                // Checks run in the order organization name, credit code, position, department;
                // the first empty one shows a toast and returns before any UI change or request,
                // so the button stays usable.
                if (TextUtils.isEmpty(orgName)){
                    ToastUtils.showShort("所属单位为空");
                    return;
                }
                if (TextUtils.isEmpty(orgCode)){
                    ToastUtils.showShort("信用代码为空");
                    return;
                }
                if (TextUtils.isEmpty(job)){
                    ToastUtils.showShort("职务为空");
                    return;
                }
                if (TextUtils.isEmpty(departmentCode)){
                    ToastUtils.showShort("部门名称为空");
                    return;
                }
                // Hiding the button while the request is in flight stops a second submission; each
                // callback below makes it visible again.
                nextTv.setVisibility(View.GONE);
                wait_login.setVisibility(View.VISIBLE);
                wait_login.show();
                if (manageData != null){
                    ggMessageBean.GgUserId = manageData.Id;
                    ggMessageBean.GgUserName = manageData.UserName;
                }
                ggMessageBean.Department = departmentCode;
                ggMessageBean.OrgName = orgName;
                ggMessageBean.OrgCode = orgCode;
                ggMessageBean.Position = job;
                // Body has RoleId "4" as a string, IsNeedApprove false, CreatorId, and
                // ApplyDetails. ApplyDetails is the bean already turned into a JSON string, so the
                // outer JSON carries it as an escaped string value rather than a nested object.
                Map map = new HashMap();
                map.put("RoleId","4");
                map.put("IsNeedApprove",false);
                map.put("ApplyDetails", GsonUtils.toJson(ggMessageBean));
                map.put("CreatorId",userInfoDao.getLoginUserId());
                MyLog.e(GsonUtils.toJson(map));
                ApiClient.getInstance(this).requestPostJson("api/LocalDirectorUser/AppyRole", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        nextTv.setVisibility(View.VISIBLE);
                        wait_login.setVisibility(View.GONE);
                        wait_login.hide();
                        ToastUtils.showShort(e.getMessage());
                    }
                    @Override
                    public void success(String result) throws IOException {
                        MyLog.e(result);
                        // The UI is restored before parsing, so the button is back whether the
                        // server reports success or not.
                        nextTv.setVisibility(View.VISIBLE);
                        wait_login.setVisibility(View.GONE);
                        wait_login.hide();
                        BaseBean baseBean = GsonUtils.fromJson(result, BaseBean.class);
                        // Msg is shown in both branches; only a successful application moves on to
                        // the permission page.
                        if (baseBean.Success){
                            ToastUtils.showShort(baseBean.Msg);
                            openPermissionRequest();
                        }else {
                            ToastUtils.showShort(baseBean.Msg);
                        }
                    }
                });
                break;
        }
    }
    /**
     * Requests a token with userType 1 for the logged-in user and, on success, hands a URL built
     * from it to the web view screen.
     */
    private void openPermissionRequest(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userInfoDao.getLoginUserId());
        map.put("userType", 1);
        MyLog.e(GsonUtils.toJson(map));
        ApiClient.getInstance(this).requestGet("api/Base_Manage/Home/GetThirdLoginToken", map,new ApiClient.ResponseCallback(){
            @Override
            public void success(String result) throws IOException {
                LoginModel baseBean = GsonUtils.fromJson(result, LoginModel.class);
                if (baseBean.Success) {
                    Intent intent = new Intent();
                    intent.setClass(PerfectMessageActivity.this,WykContentActivity.class);
                    // The returned Data is appended as the token query parameter after
                    // ApiClient.BASE_URL plus "permissionRequest?token=".
                    intent.putExtra("url",ApiClient.BASE_URL + "permissionRequest?token="+baseBean.Data);
                    intent.putExtra("title","权限申请");
                    startActivity(intent);
                    // Finishing removes this form from the back stack, so leaving the web page
                    // does not return to an already submitted application.
                    finish();
                }else {
                    ToastUtils.showShort(baseBean.Msg);
                }
            }
            @Override
            public void failed(IOException e) {
                // On network failure the user stays on this screen with the button already
                // visible, so the submission can be retried.
                MyLog.e("getToken == "+e.getMessage());
                ToastUtils.showShort("获取权限申请页面失败，请检查网络后重试");
            }
        });
    }
}
