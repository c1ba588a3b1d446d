/*
 * Shows the locally stored supervisor profile in editable fields and lets the user change it. The
 * department type comes from a list the server supplies, the area comes from a popup picker, and
 * the edited details are sent with an SMS verification code. initView reads the stored supervisor
 * record and the logged-in user from the local database and fills the form, and onViewClicked
 * handles the four clickable views. Submitting posts the form as JSON; on success,
 * refreshDirectorInfo fetches the full profile with the account token, stores it and closes the
 * screen. While a request runs, the commit button is hidden and a loading indicator is shown, and
 * every branch that does not call Utils.exitLogin swaps them back.
 */
package com.pelretor.yun.activity.me;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.net.ApiClient.ResponseCallback;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.DepartmentBean;
import com.pelretor.yun.model.me.ManageBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StringUtils;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.AddressPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdateSupervisorActivity extends BaseActivity {
    @BindView(R.id.too_bar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.manage_name)
    EditText manage_name;
    @BindView(R.id.manage_code)
    EditText manage_code;
    @BindView(R.id.manage_org_name)
    EditText manage_org_name;
    @BindView(R.id.manage_org_code)
    EditText manage_org_code;
    @BindView(R.id.manage_org_bumen)
    EditText manage_org_bumen;
    @BindView(R.id.manage_org_job)
    EditText manage_org_job;
    @BindView(R.id.manage_mobile_et)
    EditText manageMobileEt;
    @BindView(R.id.manage_mobile_code)
    EditText manageMobileCode;
    @BindView(R.id.manage_supervisor_type)
    TextView manage_supervisor_type;
    @BindView(R.id.manage_area)
    TextView manage_area;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    @BindView(R.id.send_code_tv)
    Button sendCodeTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;

    /**
     * 本地保存的监理人员信息
     */
    private ManageDaoBean manageDao;

    /**
     * These hold the three levels chosen in the area picker, filled only by its confirm callback.
     */
    private String city;
    private String district;
    private String town;
    /**
     * Drives the send-code button's countdown; it is created once in initView and restarted after
     * each successful send.
     */
    private SendCodeTimer sendCodeTimer;
    /**
     * Filled only by a successful dictionary request, in the same order as the picker options, so
     * a clicked position indexes it directly.
     */
    private List<DepartmentBean.DataBean> departments;//部门类型和部门类型key
    /**
     * Label and key of the chosen department type. The key is "0" when the only option was the
     * load-failure text.
     */
    private String supervisorTypeName;
    private String supervisorTypeKey;
    /**
     * Can be null. The submit then omits AccountToken, and refreshDirectorInfo only restores the
     * button.
     */
    private UserInfoDaoBean userInfo;//获取登录用户信息

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_supervisor_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // 60 000 ms in total with a 1 000 ms tick gives roughly sixty one-second updates of the
        // send-code button.
        sendCodeTimer = new SendCodeTimer(60 * 1000, 1000);

        // Both records are read before showManageInfo, which calls manageDao's getters without a
        // null check, so a stored supervisor record must exist when this screen opens.
        manageDao = UtilsDao.queryManageDao();
        userInfo = UtilsDao.queryUserInfoDao();

        tooBarTitleTv.setText("修改信息");
        showManageInfo();
    }

    @Override
    protected void onDestroy() {
        // The countdown can still be running here. Cancelling it stops onTick and onFinish from
        // touching sendCodeTv after the activity is destroyed.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    private void showManageInfo() {
        // Each field is filled only when its stored value is non-empty; otherwise the layout's own
        // text or hint stays.
        if (!TextUtils.isEmpty(manageDao.getRealName())) {
            manage_name.setText(manageDao.getRealName());
        }
        if (!TextUtils.isEmpty(manageDao.getRealId())) {
            manage_code.setText(manageDao.getRealId());
        }
        if (!TextUtils.isEmpty(manageDao.getTel())) {
            manageMobileEt.setText(manageDao.getTel());
        }
        if (!TextUtils.isEmpty(manageDao.getOrgName())) {
            manage_org_name.setText(manageDao.getOrgName());
        }
        if (!TextUtils.isEmpty(manageDao.getOrgCode())) {
            manage_org_code.setText(manageDao.getOrgCode());
        }
        if (!TextUtils.isEmpty(manageDao.getDepartment())) {
            manage_org_bumen.setText(manageDao.getDepartment());
        }
        if (!TextUtils.isEmpty(manageDao.getPosition())) {
            manage_org_job.setText(manageDao.getPosition());
        }

        if (!TextUtils.isEmpty(manageDao.getDeptTypeName())) {
            manage_supervisor_type.setText(manageDao.getDeptTypeName());
        }

        // The area line appears only when a province name exists. An empty district name becomes
        // an empty string, so province "A", city "B" and no district give "A B " with a trailing
        // space.
        if (!TextUtils.isEmpty(manageDao.getPCodeName())) {
            String s = "";
            if (!TextUtils.isEmpty(manageDao.getSCodeName())) {
                s = manageDao.getSCodeName();
            }
            manage_area.setText(manageDao.getPCodeName() + " " + manageDao.getCCodeName() + " " + s);
        }
    }

    @Override
    protected void onResume() {
        // Undoes a setClickable(false) left from a send request that was in flight. After a
        // successful send, setEnabled(false) still blocks taps until onFinish.
        sendCodeTv.setClickable(true);
        super.onResume();
    }

    //选择区域地址
    private void showAreaPicker() {
        // Builds a new full-screen popup on every call. Only the picker's confirm callback
        // dismisses it in this code.
        final PopupWindow popupWindow = new PopupWindow(this);

        View view = LayoutInflater.from(this).inflate(R.layout.layout_address_picker, null, false);
        AddressPickerView addressPickerViews = view.findViewById(R.id.addressPicker);
        addressPickerViews.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String area) {
                // The picker passes province, city and area. They are stored as city = province,
                // district = city and town = area, and the combined address string replaces the
                // area text.
                UpdateSupervisorActivity.this.city = province;
                UpdateSupervisorActivity.this.district = city;
                UpdateSupervisorActivity.this.town = area;
                manage_area.setText(address);
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(view);
        //设置popupWindow的宽、高
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        //显示popupWindow
        popupWindow.showAsDropDown(manage_area);
    }

    //发送短信验证码计时器
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hourTemp = millisUntilFinished - day * (1000 * 60 * 60 * 24);
                long hour = hourTemp / (1000 * 60 * 60);
                long minuteTemp = hourTemp - hour * (1000 * 60 * 60);
                long minute = minuteTemp / (1000 * 60);
                long secondTemp = minuteTemp - minute * (1000 * 60);
                long second = secondTemp / 1000;

                sendCodeTv.setText(second + "秒");
            }
        }

        @Override
        public void onFinish() {
            // Both flags are restored because the send path clears clickable and a successful send
            // clears enabled.
            sendCodeTv.setClickable(true);
            sendCodeTv.setEnabled(true);
            sendCodeTv.setText("发送验证码");
        }
    }

    //选择部门类型
    private void loadDepartmentOptions() {
        // 300 dp is converted to pixels for this screen and passed to ListPickerDialog as its last
        // argument.
        int max = Utils.dip2px(this, 300);
        final ListPickerDialog dialog = new ListPickerDialog(this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog dialogView) {
                dialogView.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog dialogView, int position) {
                supervisorTypeName = dialogView.getItem(position);
                // The failure text is the only option when loading failed, so matching it avoids
                // indexing departments, which may not be filled then.
                if (supervisorTypeName.equals("获取失败，请重新获取")) {
                    supervisorTypeKey = "0";
                } else {
                    supervisorTypeKey = departments.get(position).getKeyName();
                }
                manage_supervisor_type.setText(supervisorTypeName);
                dialogView.dismiss();
            }
        }, max);

        // The dialog is created first but shown only inside the request callbacks. A failed
        // request or an unsuccessful response shows a single failure entry instead of the list.
        final ArrayList<String> options = new ArrayList<>();
        HashMap<String, Object> timeLineMap = new HashMap<>();
        timeLineMap.put("category", "部门类型");
        ApiClient.getInstance(this).get("api/Base_Manage/Base_Dictionaries/GetBaseDictionaries", timeLineMap, new ResponseCallback() {
            @Override
            public void failed(IOException e) {
                options.add("获取失败，请重新获取");
                dialog.setItems(options).show();
            }

            @Override
            public void success(String responseStr) throws IOException {
                MyLog.e(responseStr);
                DepartmentBean bean = GsonUtils.fromJson(responseStr, DepartmentBean.class);
                if (bean.Success) {
                    departments = bean.getData();
                    // Options are added in response order, which keeps each picker position
                    // aligned with the same index in departments.
                    for (DepartmentBean.DataBean dataBean : departments) {
                        options.add(dataBean.getKeyName());
                    }
                    dialog.setItems(options).show();
                } else {
                    options.add("获取失败，请重新获取");
                    dialog.setItems(options).show();
                }
            }
        });
    }

    @OnClick({R.id.manage_supervisor_type
            , R.id.manage_area
            , R.id.send_code_tv
            , R.id.commit_tv
    })
    public void onViewClicked(View view) {
        // All form texts are read on every click, even for the two picker ids that do not use
        // them. The map is filled only by the send-code and commit branches.
        String name = manage_name.getText().toString();
        String code = manage_code.getText().toString();
        String mobile = manageMobileEt.getText().toString();
        String verifyCode = manageMobileCode.getText().toString();
        String org_name = manage_org_name.getText().toString();
        String org_code = manage_org_code.getText().toString();
        String org_bumen = manage_org_bumen.getText().toString();
        String org_job = manage_org_job.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.manage_supervisor_type:
                loadDepartmentOptions();
                break;
            case R.id.manage_area:
                showAreaPicker();
                break;
            case R.id.send_code_tv:
                // The mobile number must be non-empty and pass Utils.isMobile before a code is
                // requested.
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!Utils.isMobile(mobile)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                // Blocks repeat taps while the request runs. The failure callback and a rejected
                // response make the button clickable again.
                sendCodeTv.setClickable(false);
                map.put("telNumber", mobile);
                map.put("checkCodeType", 5);
                ApiClient.getInstance(this).post("api/ThreeApi/SMS/SendVerificationCode", map, new ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        ToastUtils.showShort("错误：   " + e.getMessage());
                        sendCodeTv.setClickable(true);
                    }

                    @Override
                    public void success(String responseStr) throws IOException {
                        BaseBean bean = GsonUtils.fromJson(responseStr, BaseBean.class);
                        if (bean.Success) {
                            // Only a successful send starts the countdown. The button stays
                            // disabled until the timer's onFinish.
                            sendCodeTimer.start();
                            sendCodeTv.setEnabled(false);
                            ToastUtils.showShort("验证码发送成功");
                        } else {
                            ToastUtils.showShort(bean.Msg);
                            sendCodeTv.setClickable(true);
                        }
                    }
                });
                break;
            case R.id.commit_tv:
                // The submit repeats the mobile checks and also requires a non-empty code. Name,
                // ID and organisation fields are sent even when empty.
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!Utils.isMobile(mobile)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                if (StringUtils.isEmpty(verifyCode)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }

                // Hiding the commit button stops a second submit while this request runs. Every
                // callback branch either reverses this or hands over to refreshDirectorInfo.
                commitTv.setVisibility(View.GONE);
                wait_login.setVisibility(View.VISIBLE);
                wait_login.show();

                map.put("Tel", mobile);
                map.put("RealName", name);
                map.put("RealId", code);
                map.put("OrgCode", org_code);
                map.put("OrgName", org_name);
                map.put("Department", org_bumen);
                map.put("Position", org_job);
                //有登录用户信息时带上token
                if(userInfo!=null){
                    map.put("AccountToken", userInfo.getAccountToken());
                }
                map.put("VerificationCode", verifyCode);
                // The map is serialized with GsonUtils and sent as a JSON body, whereas the
                // send-code request passes its map to post directly.
                String s = GsonUtils.toJson(map);
                ApiClient.getInstance(this).postJson("api/ThreeApi/UnifiedLogin/UpdateDirectorInfo", s, new ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        commitTv.setVisibility(View.VISIBLE);
                        wait_login.hide();
                        wait_login.setVisibility(View.GONE);
                    }

                    @Override
                    public void success(String responseStr) throws IOException {
                        MyLog.e(responseStr);
                        BaseBean bean = GsonUtils.fromJson(responseStr, BaseBean.class);
                        if (bean.Success) {
                            // The button is not restored here. refreshDirectorInfo restores it, or
                            // finishes the activity, depending on its outcome.
                            refreshDirectorInfo();
                        } else {
                            ToastUtils.showShort(bean.Msg);
                            commitTv.setVisibility(View.VISIBLE);
                            wait_login.hide();
                            wait_login.setVisibility(View.GONE);
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * 获取监理人员详细信息
     */
    private void refreshDirectorInfo() {
        // Without a logged-in user, the update has already succeeded but nothing is refetched, and
        // the form simply becomes submittable again.
        if(userInfo==null){
            commitTv.setVisibility(View.VISIBLE);
            wait_login.hide();
            wait_login.setVisibility(View.GONE);
           return;
        }
        // The profile is refetched only when the login status is "1" and the login sort is "3" or
        // "4". Any other combination just restores the button.
        if (userInfo.getLoginStatus().equals("1") && (userInfo.getLoginSort().equals("3") || userInfo.getLoginSort().equals("4"))) {
            String AccountToken=userInfo.getAccountToken();
            // An empty token calls Utils.exitLogin with "0" and leaves the button hidden.
            if (!TextUtils.isEmpty(AccountToken)) {
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("Token", AccountToken);
                ApiClient.getInstance(this).get("api/ThreeApi/UnifiedLogin/GetDirectorInfo", maps, new ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        commitTv.setVisibility(View.VISIBLE);
                        wait_login.hide();
                        wait_login.setVisibility(View.GONE);
                        Toast.makeText(UpdateSupervisorActivity.this, "错误：   " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void success(String responseStr) throws IOException {
                        MyLog.e("getMessage" + responseStr);
                        ManageBean bean = GsonUtils.fromJson(responseStr, ManageBean.class);
                        if (bean.Success) {
                            // Builds a fresh record from the response instead of editing the field
                            // manageDao, which this local variable shadows. updateManageDao
                            // therefore receives only server values.
                            ManageDaoBean manageDao = new ManageDaoBean();
                            ManageBean.DataBean dataBean = bean.Data;
                            manageDao.setId(dataBean.Id);
                            manageDao.setUserName(dataBean.UserName);
                            manageDao.setNickName(dataBean.NickName);
                            manageDao.setSex(dataBean.Sex);
                            manageDao.setBirthday(dataBean.Birthday);
                            manageDao.setOrgCode(dataBean.OrgCode);
                            manageDao.setDirectorOrgCode(dataBean.DirectorOrgCode);
                            manageDao.setTel(dataBean.Tel);
                            manageDao.setRealId(dataBean.RealId);
                            manageDao.setRealName(dataBean.RealName);
                            manageDao.setDepartment(dataBean.Department);
                            manageDao.setPosition(dataBean.Position);
                            manageDao.setAuthorState(dataBean.AuthorState);
                            manageDao.setFaceVerify(dataBean.FaceVerify);
                            manageDao.setCreatedTime(dataBean.CreatedTime);
                            manageDao.setOrgName(dataBean.OrgName);
                            manageDao.setForeignId(dataBean.ForeignId);
                            manageDao.setUserImagePath(dataBean.UserImagePath);
                            manageDao.setDeptType(dataBean.DeptType);
                            manageDao.setPCode(dataBean.PCode);
                            manageDao.setCCode(dataBean.CCode);
                            manageDao.setSCode(dataBean.SCode);
                            manageDao.setStatus(dataBean.Status);
                            manageDao.setSource(dataBean.Source);
                            manageDao.setPCodeName(dataBean.PCodeName);
                            manageDao.setCCodeName(dataBean.CCodeName);
                            manageDao.setSCodeName(dataBean.SCodeName);
                            manageDao.setDeptTypeName(dataBean.DeptTypeName);
                            // 人员信息存入到数据库
                            UtilsDao.updateManageDao(manageDao);
                            commitTv.setVisibility(View.VISIBLE);
                            wait_login.hide();
                            wait_login.setVisibility(View.GONE);
                            ToastUtils.showShort("修改成功");
                            finish();
                        } else if (bean.ErrorCode == -401) {
                            ToastUtils.showShort("登录过期，请重新登录");
                            Utils.exitLogin(UpdateSupervisorActivity.this, "0");
                        } else {
                            ToastUtils.showShort(bean.Msg);
                            commitTv.setVisibility(View.VISIBLE);
                            wait_login.hide();
                            wait_login.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                Utils.exitLogin(this, "0");
            }
        } else {
            commitTv.setVisibility(View.VISIBLE);
            wait_login.hide();
            wait_login.setVisibility(View.GONE);
        }
    }
}
