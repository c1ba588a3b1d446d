/*
 * Runs a form for asking for a role. It shows the stored user's name and a masked ID number. It
 * prefills region, department level and department in one of two ways: from a lookup by phone when
 * the intent extra "data" is "2", or otherwise from the user's earlier application. The user can
 * change these through an address popup, a level list and a department list fetched from the
 * server. The prefill responses and the picker callbacks all write into shared fields, and the
 * submit branch of onViewClicked checks and posts those fields, so whichever step ran last decides
 * what is sent.
 */
package com.pelretor.yun.activity.me;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.ApplyMessageBean;
import com.pelretor.yun.model.me.DepartmentInfoBean;
import com.pelretor.yun.model.me.ExamineAppyInfos;
import com.pelretor.yun.model.me.safe.ApplyPBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.AddressPickers;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyPermissionActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.apply_name)
    TextView apply_name;
    @BindView(R.id.apply_code)
    TextView apply_code;
    @BindView(R.id.apply_org)
    EditText apply_org;
    @BindView(R.id.apply_grade)
    TextView apply_grade;
    @BindView(R.id.apply_org_name)
    TextView apply_org_name;
    @BindView(R.id.apply_addr)
    TextView apply_addr;
    @BindView(R.id.apply_job)
    EditText apply_job;
    @BindView(R.id.nextTv)
    TextView nextTv;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    /**
     * Stored account record, used for the real name and ID shown, the phone used by the lookup,
     * and the CreatorId sent on submit.
     */
    private ManageDaoBean manageDao;
    /**
     * Intent extra "data": "2" picks the phone lookup in initView, and any other value loads the
     * earlier application.
     */
    private String type;
    /**
     * Only checked for emptiness before submit. Both prefills set it to "1", and the address popup
     * sets it to the picker's province value.
     */
    private String areaType = null;//行政区域
    /**
     * Region scope read by loadDepartments and sent on submit. An empty cityNum means provincial
     * scope, cityNum without countyNum means city scope, and both together mean county scope.
     */
    private String cityNum, cityName, townCode, level, countyNum, countyName;
    /**
     * Chosen department name and code. They are cleared whenever the region changes, so a
     * department from the previous region cannot be submitted.
     */
    private String orgName, orgCode;
    /**
     * Holds the department list from the last successful response.
     */
    private List<DepartmentInfoBean.DataBean> departmentList;
    private List<DepartmentInfoBean.DataBean> departments = new ArrayList<>();
    private UserInfoDaoBean userInfo;
    /**
     * Sent as USERNAME, and stays empty unless a prefill supplies it.
     */
    private String userName = "";
    /**
     * Sent as IsNeedApprove. Only the phone lookup turns it off, so echoed and manually filled
     * applications go out with approval required.
     */
    private boolean needApprove = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_permission;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Uses dark status bar text and applies system window fitting for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("权限申请");
        // Both stored records are read before either prefill request starts, because the requests
        // and the dialogs they open read them.
        this.manageDao = UtilsDao.queryManageDao();
        type = getIntent().getStringExtra("data");
        userInfo = UtilsDao.queryUserInfoDao();
        if (manageDao != null) {
            apply_name.setText(TextUtils.isEmpty(manageDao.getRealName()) ? "" : manageDao.getRealName());
            // Masks the ID to its first six and last four characters, so an 18-character value
            // becomes six characters, four asterisks and four characters. substring needs at least
            // six characters here.
            apply_code.setText(TextUtils.isEmpty(manageDao.getRealId()) ? "" : manageDao.getRealId().substring(0, 6) + "****" + manageDao.getRealId().substring(manageDao.getRealId().length() - 4));
        }
        if (type.equals("2")) {
            getData();
        } else {
            loadApplyInfo();
        }
    }

    /**
     * 根据手机号自动填写
     */
    private void getData() {
        // The lookup is skipped when no stored account exists, leaving the form for manual entry.
        if (manageDao != null) {
            // Reads the record again and sends its phone as the only request parameter.
            ManageDaoBean daoBean = UtilsDao.queryManageDao();
            if (daoBean != null) {
                String phone = daoBean.getTel();
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("phone", phone);
                ApiClient.getInstance(this)
                        .post("api/SafePrjReview/GetUserInfo", paramsMap, new ApiClient.ResponseCallback() {
                            @Override
                            public void success(String result) throws IOException {
                                MyLog.e(result);
                                ApplyPBean bean = GsonUtils.fromJson(result, ApplyPBean.class);
                                if (bean.Success) {
                                    ApplyPBean.DataBean data = bean.Data;
                                    if (data != null) {
                                        // Only the first entry of the returned list is used.
                                        ApplyPBean.DataBean.ListBean listBean = data.list.get(0);
                                        // These locals default to empty strings and are used only
                                        // for the address text. The qualified assignments below
                                        // store the raw values in the fields.
                                        String cityName = TextUtils.isEmpty(listBean.cityname) ? "" : listBean.cityname;
                                        String countyName = TextUtils.isEmpty(listBean.countyname) ? "" : listBean.countyname;

                                        // A phone match is submitted without approval.
                                        needApprove = false;//不需要审核
                                        level = listBean.JGJB;//部门级别
                                        areaType = "1";//行政区域

                                        cityNum = listBean.citynum;
                                        ApplyPermissionActivity.this.cityName = listBean.cityname;
                                        countyNum = listBean.countynum;
                                        ApplyPermissionActivity.this.countyName = listBean.countyname;

                                        // The address text is the fixed province prefix followed
                                        // by city and county names, so a missing county gives just
                                        // province plus city.
                                        apply_addr.setText("湖南省" + cityName + countyName);

                                        apply_org_name.setText(listBean.XZQDMNAME);
                                        orgName = listBean.XZQDMNAME;
                                        orgCode = listBean.XZQDMNUM;

                                        setGradeText(listBean.JGJB);

                                        userName = listBean.USERNAME;
                                        // Confirms the filled values in the same dialog layout
                                        // that loadApplyInfo uses.
                                        showApplyInfoDialog(listBean);
                                    }
                                }
                            }

                            // Failures are ignored, which leaves the form empty for manual entry.
                            @Override
                            public void failed(IOException e) {

                            }
                        });
            }

        }
    }

    /**
     * 加载部门信息
     */
    private void loadDepartments() {
        // 部门列表数据源
        List<String> departmentState = new ArrayList<>();
        // Holds department codes at the same index as their names in departmentState, so a picked
        // position maps straight to its code.
        List<String> states1 = new ArrayList<>();
        // The dialog is built before the request so both callbacks can fill and show it. Both
        // lists are rebuilt on every call, so each click fetches the departments again.
        final ListPickerDialog dialog = new ListPickerDialog(this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog dDialog, int position) {
                orgName = dDialog.getItem(position);
                // The failure placeholder has no code in states1, so a fixed code is used for it
                // instead.
                if (orgName.equals("获取失败，请重新获取")) {
                    orgCode = "0";
                } else {
                    orgCode = states1.get(position);
                }
                apply_org_name.setText(orgName);
                MyLog.e(orgName + "---" + orgCode);
                dDialog.dismiss();
            }
        });
        //获取部门
        Map<String, Object> paramsMap = new HashMap<>();
        ApiClient.getInstance(this)
                .get("api/SafetyExamineBase/GetZGBMInfo", paramsMap, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String result) throws IOException {
                        MyLog.e(result);
                        DepartmentInfoBean bean = GsonUtils.fromJson(result, DepartmentInfoBean.class);
                        if (bean.Success) {
                            departmentList = bean.Data;
                            for (DepartmentInfoBean.DataBean departmentBean : departmentList) {
                                // Scope follows the region fields. With no city code, entries with
                                // neither city nor county code are kept. With a city code alone,
                                // that city's city-level entries are kept. With both codes,
                                // entries matching both are kept. For example, cityNum set and
                                // countyNum empty keeps only entries whose citynum equals cityNum
                                // and whose countynum is empty.
                                if (TextUtils.isEmpty(cityNum)) {//省
                                    if (TextUtils.isEmpty(departmentBean.citynum) && TextUtils.isEmpty(departmentBean.countynum)) {
                                        departmentState.add(departmentBean.XZQDMNAME);
                                        states1.add(departmentBean.XZQDMNUM);
                                        // level is overwritten only when an entry matches,
                                        // replacing any level picked in showGradePicker. With no
                                        // match it keeps its old value, and the dialog still
                                        // opens, empty.
                                        level = "002";//省级部门
                                    }
                                } else {//市
                                    if (TextUtils.isEmpty(countyNum)) {
                                        if (!TextUtils.isEmpty(departmentBean.citynum) && TextUtils.isEmpty(departmentBean.countynum)) {
                                            if (departmentBean.citynum.equals(cityNum)) {
                                                departmentState.add(departmentBean.XZQDMNAME);
                                                states1.add(departmentBean.XZQDMNUM);
                                                level = "003";//市部门
                                            }
                                        }
                                    } else {//区县
                                        if (!TextUtils.isEmpty(departmentBean.citynum) && !TextUtils.isEmpty(departmentBean.countynum)) {
                                            if (departmentBean.citynum.equals(cityNum) && departmentBean.countynum.equals(countyNum)) {
                                                departmentState.add(departmentBean.XZQDMNAME);
                                                states1.add(departmentBean.XZQDMNUM);
                                                level = "004";//县级部门
                                            }
                                        }

                                    }

                                }
                            }
                            dialog.setItems(departmentState).show();
                        } else {
                            // An unsuccessful response shows one placeholder item, which can still
                            // be picked.
                            departmentState.add("获取失败，请重新获取");
                            dialog.setItems(departmentState).show();
                        }

                    }

                    @Override
                    public void failed(IOException e) {
                        departmentState.add("获取失败，请重新获取");
                        dialog.setItems(departmentState).show();
                    }
                });


    }

    /**
     * 加载级别
     */
    private void showGradePicker() {
        //部门级别
        List<String> states = new ArrayList<>();
        ListPickerDialog dialog = new ListPickerDialog(this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog dialog, int position) {
                // Labels map to the codes 002, 003 and 004, the same codes setGradeText turns back
                // into labels. The department is left as it is, and a later loadDepartments call
                // may overwrite this level.
                switch (dialog.getItem(position)) {
                    case "省级":
                        apply_grade.setText("省级");
                        level = "002";
                        break;
                    case "市州级":
                        apply_grade.setText("市州级");
                        level = "003";
                        break;
                    case "区县级":
                        apply_grade.setText("区县级");
                        level = "004";
                        break;

                }
                dialog.dismiss();
            }
        });
        states.add("省级");
        states.add("市州级");
        states.add("区县级");
        dialog.setItems(states).show();
    }

    /**
     * 回显数据
     */
    private void loadApplyInfo() {
        Map<String, Object> params = new HashMap<>();
        // Keyed by the logged-in user id, so userInfo must already be loaded by initView.
        params.put("UserId", userInfo.getLoginUserId());
        ApiClient.getInstance(this)
                .post("api/LocalDirectorUser/GetSafetyExamineAppyInfo", params, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String result) throws IOException {
                        MyLog.e(result);
                        ApplyMessageBean baseBean = GsonUtils.fromJson(result, ApplyMessageBean.class);
                        if (baseBean.Success) {
                            // initView has already called type.equals before reaching this
                            // request, so type is non-null here.
                            if (type != null) {
                                ApplyMessageBean.DataBean data = baseBean.Data;
                                String cityName = TextUtils.isEmpty(data.CITYNAME) ? "" : data.CITYNAME;
                                String countyName = TextUtils.isEmpty(data.COUNTYNAME) ? "" : data.COUNTYNAME;
                                // Copies the earlier application into the shared fields.
                                // needApprove is left untouched, so a resubmission still asks for
                                // approval.
                                level = data.JGJB;
                                areaType = "1";
                                cityNum = data.CITYNUM;
                                ApplyPermissionActivity.this.cityName = data.CITYNAME;
                                countyNum = data.COUNTYNUM;
                                ApplyPermissionActivity.this.countyName = data.COUNTYNAME;
                                apply_addr.setText("湖南省" + cityName + countyName);
                                apply_org_name.setText(data.XZQDMNAME);
                                orgName = data.XZQDMNAME;
                                orgCode = data.XZQDMNUM;

                                setGradeText(data.JGJB);

                                userName = data.UserName;
                                // Only this path refills the job field; the phone lookup leaves it
                                // for the user to type.
                                apply_job.setText(data.Postion);
                                showUserInfoDialog(data);
                            }
                        }
                    }

                    @Override
                    public void failed(IOException e) {
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }
                });

    }

    /**
     * Turns a level code into its label. Any other code leaves the current text unchanged.
     */
    private void setGradeText(String applyDetails) {
        switch (applyDetails) {
            case "002":
                apply_grade.setText("省级");
                break;
            case "003":
                apply_grade.setText("市州级");
                break;
            case "004":
                apply_grade.setText("区县级");
                break;
        }
    }

    /**
     * 显示行政区域
     */
    private void showAddressPicker() {
        // Full-screen popup shown as a drop-down from the address field.
        PopupWindow popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_addresspicker, null, false);
        AddressPickers addressPickers = view.findViewById(R.id.apply_picker);
        addressPickers.setOnAddressPickerSure(new AddressPickers.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String town, String villageCode, String city_name, String town_name) {
                // The picker's province value becomes areaType, and its city and town codes become
                // the region scope that loadDepartments reads.
                areaType = province;
                cityNum = city;
                countyNum = town;
                townCode = villageCode;

                cityName = city_name;
                countyName = town_name;

                apply_addr.setText(address);

                // Resets the department because the department list depends on the region. Submit
                // then stops at the department check until one is picked again.
                apply_org_name.setText("请选择");
                orgName = "";
                orgCode = "";
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(apply_addr);
    }


    /**
     * One handler for the four clickable views hooked up by the view binding. The first three open
     * pickers, and nextTv checks the form and then submits it.
     */
    @OnClick({R.id.apply_org_name, R.id.apply_addr, R.id.apply_grade, R.id.nextTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_addr:
                showAddressPicker();
                break;
            case R.id.apply_org_name:
                loadDepartments();
                break;
            case R.id.apply_grade:
                showGradePicker();
                break;
            case R.id.nextTv:
                // Checks run in a fixed order and stop at the first empty value with a toast.
                // level, areaType and orgCode are checked through the fields, not through the text
                // shown.
                if (TextUtils.isEmpty(apply_name.getText().toString())) {
                    ToastUtils.showShort("姓名为空");
                    return;
                }
                if (TextUtils.isEmpty(apply_code.getText().toString())) {
                    ToastUtils.showShort("身份证号码为空");
                    return;
                }
                if (TextUtils.isEmpty(level)) {
                    ToastUtils.showShort("部门级别为空");
                    return;
                }
                if (TextUtils.isEmpty(areaType)) {
                    ToastUtils.showShort("行政区域为空");
                    return;
                }
                if (TextUtils.isEmpty(orgCode)) {
                    ToastUtils.showShort("部门名称为空");
                    return;
                }
                if (TextUtils.isEmpty(apply_job.getText().toString())) {
                    ToastUtils.showShort("职务为空");
                    return;
                }
                String applyJob = apply_job.getText().toString();
                // Collects the shared fields into the application details. areaType is checked
                // above but is not among them.
                ExamineAppyInfos infos = new ExamineAppyInfos();
                infos.JGJB = level;

                infos.CITYNUM = cityNum;
                infos.CITYNAME = cityName;
                infos.COUNTYNAME = countyName;
                infos.COUNTYNUM = countyNum;

                infos.XZQDMNAME = orgName;
                infos.XZQDMNUM = orgCode;
                infos.USERNAME = userName;
                infos.Postion = applyJob;
                Map<String, Object> params = new HashMap<>();
                params.put("RoleId", "2");
                params.put("IsNeedApprove", needApprove);
                // The details are serialised to a JSON string and put inside the JSON body as a
                // string value, so they are encoded twice.
                params.put("ApplyDetails", GsonUtils.toJson(infos));
                // CreatorId comes from the stored account record.
                params.put("CreatorId", manageDao.getId());
                MyLog.e(GsonUtils.toJson(params));
                ApiClient.getInstance(this)
                        .postJson("api/LocalDirectorUser/AppyRole", GsonUtils.toJson(params), new ApiClient.ResponseCallback() {
                            @Override
                            public void success(String result) throws IOException {
                                MyLog.e(result);
                                BaseBean baseBean = GsonUtils.fromJson(result, BaseBean.class);
                                if (baseBean.Success) {
                                    ToastUtils.showShort(baseBean.Msg);
                                    Intent applyListIntent = new Intent(ApplyPermissionActivity.this, MyApplyActivity.class);
                                    startActivity(applyListIntent);
                                    // finish closes the form, so going back from the application
                                    // list does not return to it.
                                    finish();
                                } else {
                                    // On a refused application only the server's message is shown,
                                    // and the form stays open for changes.
                                    ToastUtils.showShort(baseBean.Msg);
                                }
                            }

                            @Override
                            public void failed(IOException e) {
                                ToastUtils.showShort("网络异常，请稍后重试");
                            }
                        });
                break;
        }
    }

    /**
     * 弹框
     */
    private void showUserInfoDialog(ApplyMessageBean.DataBean dataBean) {
        // Read-only summary of an echoed application. Name and masked ID come from the stored
        // account, and the rest from the response.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dg_user_info, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        TextView cancel, name, id, address, orgName, position;
        // The queren view only closes the dialog; nothing is submitted from here.
        cancel = dialogView.findViewById(R.id.queren);
        name = dialogView.findViewById(R.id.name);
        id = dialogView.findViewById(R.id.id);
        address = dialogView.findViewById(R.id.user_info_address);
        orgName = dialogView.findViewById(R.id.user_info_org_name);
        position = dialogView.findViewById(R.id.position);
        name.setText(TextUtils.isEmpty(manageDao.getRealName()) ? "" : manageDao.getRealName());
        id.setText(TextUtils.isEmpty(manageDao.getRealId()) ? "" : manageDao.getRealId().substring(0, 6) + "****" + manageDao.getRealId().substring(manageDao.getRealId().length() - 4));
        address.setText("湖南省" + (TextUtils.isEmpty(dataBean.CITYNAME) ? "" : dataBean.CITYNAME) + (TextUtils.isEmpty(dataBean.COUNTYNAME) ? "" : dataBean.COUNTYNAME));
        orgName.setText(TextUtils.isEmpty(dataBean.XZQDMNAME) ? "" : dataBean.XZQDMNAME);
        position.setText(TextUtils.isEmpty(dataBean.Postion) ? "" : dataBean.Postion);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 弹框
     */
    private void showApplyInfoDialog(ApplyPBean.DataBean.ListBean bean) {
        // Same layout and behaviour as showUserInfoDialog, filled from the phone lookup entry,
        // whose job field is named Position rather than Postion.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dg_user_info, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        TextView cancel, name, id, address, orgName, position;
        cancel = dialogView.findViewById(R.id.queren);
        name = dialogView.findViewById(R.id.name);
        id = dialogView.findViewById(R.id.id);
        address = dialogView.findViewById(R.id.user_info_address);
        orgName = dialogView.findViewById(R.id.user_info_org_name);
        position = dialogView.findViewById(R.id.position);
        name.setText(TextUtils.isEmpty(manageDao.getRealName()) ? "" : manageDao.getRealName());
        id.setText(TextUtils.isEmpty(manageDao.getRealId()) ? "" : manageDao.getRealId().substring(0, 6) + "****" + manageDao.getRealId().substring(manageDao.getRealId().length() - 4));
        address.setText("湖南省" + (TextUtils.isEmpty(bean.cityname) ? "" : bean.cityname) + (TextUtils.isEmpty(bean.countyname) ? "" : bean.countyname));
        orgName.setText(TextUtils.isEmpty(bean.XZQDMNAME) ? "" : bean.XZQDMNAME);
        position.setText(TextUtils.isEmpty(bean.Position) ? "" : bean.Position);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
