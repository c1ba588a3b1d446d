/*
 * Lets a user apply for role "8" by choosing an administrative area, then a department within it,
 * and entering a position. initView shows the stored real name and a masked ID number, then
 * getData asks the server for existing account info. If that info exists, the department and
 * position are filled in, the address row is hidden and the submit button is greyed out and made
 * unclickable. The address picker stores province, city and area codes and clears any chosen
 * department. The department picker fetches departments for those codes into two index-aligned
 * lists. Submission validates the form, posts to AppyRole and finishes on success.
 */
package com.pelretor.yun.activity.me;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.DepartmentXCXBean;
import com.pelretor.yun.model.me.ZjApplyInfo;
import com.pelretor.yun.model.me.ZjMessageBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.AddressPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualitySafetyActivity extends BaseActivity {
    @BindView(R.id.tooBarTitle_tv)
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
    @BindView(R.id.ll_addr)
    LinearLayout ll_addr;
    /**
     * Area codes are set only by the address picker and sent to GetAllOrgInfo; departmentName and
     * departmentId are set only by the department picker.
     */
    private String provinceCode,cityCode,areaCode,departmentName,departmentId;
    /**
     * Stored record giving the displayed name and ID and the user id sent as UserId and CreatorId.
     */
    private ManageDaoBean manageDao;
    private ZjMessageBean zjMessage;
    /**
     * When true, the four submit checks are bypassed; it starts false.
     */
    private boolean validationSkipped = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_safety;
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
        tooBarTitleTv.setText("用户新申请");
        manageDao = UtilsDao.queryManageDao();
        if (manageDao != null){
            apply_name.setText(TextUtils.isEmpty(manageDao.getRealName())?"":manageDao.getRealName());
            // Masks the ID by keeping its first 6 and last 4 characters with "****" between. For
            // example, an 18-character value "123456789012345678" is shown as "123456****5678".
            apply_code.setText(TextUtils.isEmpty(manageDao.getRealId())?"":manageDao.getRealId().substring(0,6)+"****"+manageDao.getRealId().substring(manageDao.getRealId().length()-4));
        }
        getData();
    }
    private void getData() {
        // Without a stored record there is no user id to ask about, so the form stays editable and
        // empty.
        if (manageDao == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("UserId",manageDao.getId());
        ApiClient.getInstance(this).requestPost("api/LocalDirectorUser/GetZjAccountInfo", map,new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                ToastUtils.showShort(e.getMessage());
            }
            @Override
            public void success(String result) throws IOException {
                MyLog.e(result);
                zjMessage = GsonUtils.fromJson(result, ZjMessageBean.class);
                // A successful reply with null Data leaves the form unlocked for a new
                // application.
                if (zjMessage.Success){
                    if (zjMessage.Data != null){
                        apply_org_name.setText(zjMessage.Data.Department);
                        apply_job.setText(zjMessage.Data.Position);
                        // Locks the form for an existing account: the address row disappears, the
                        // department label and position no longer respond, and the submit button
                        // is greyed out and made unclickable.
                        ll_addr.setVisibility(View.GONE);
                        apply_org_name.setClickable(false);
                        apply_job.setClickable(false);
                        nextTv.setClickable(false);
                        nextTv.setBackgroundResource(R.drawable.shape_bg_grey);
                        apply_job.setFocusable(false);
                    }

                }
            }
        });
    }
    @OnClick({R.id.apply_addr,R.id.apply_org_name,R.id.nextTv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.apply_addr:
                showAddressPicker();
                break;
            case R.id.apply_org_name:
                showOrgPicker();
                break;
            case R.id.nextTv:
                // Each failed check shows a toast and returns before the UI changes or any request
                // is sent.
                if (!validationSkipped){
                    if (TextUtils.isEmpty(apply_name.getText().toString())){
                        ToastUtils.showShort("姓名为空");
                        return;
                    }
                    if (TextUtils.isEmpty(apply_code.getText().toString())){
                        ToastUtils.showShort("身份证号码为空");
                        return;
                    }
                    // The department is checked by its id, not its label. After an address change
                    // the label reads as a placeholder but departmentId is "", so this check
                    // fails.
                    if (TextUtils.isEmpty(departmentId)){
                        ToastUtils.showShort("部门名称为空");
                        return;
                    }
                    if (TextUtils.isEmpty(apply_job.getText().toString())){
                        ToastUtils.showShort("职务为空");
                        return;
                    }
                }
                // Same body shape as the other role application: RoleId "8", IsNeedApprove false,
                // ApplyDetails as a JSON string of department name, department id and position,
                // and the stored user id as CreatorId.
                Map map = new HashMap();
                ZjApplyInfo zjApplyInfo = new ZjApplyInfo();
                String job = apply_job.getText().toString();
                zjApplyInfo.Department = departmentName;
                zjApplyInfo.DepartmentId = departmentId;
                zjApplyInfo.Position = job;
                map.put("RoleId","8");
                map.put("IsNeedApprove",false);
                map.put("ApplyDetails",GsonUtils.toJson(zjApplyInfo));
                map.put("CreatorId",manageDao.getId());
                MyLog.e(GsonUtils.toJson(map));
                // The button is hidden only after the request body is built. It is restored only
                // on failure or a non-success reply, because a success finishes the activity.
                nextTv.setVisibility(View.GONE);
                wait_login.setVisibility(View.VISIBLE);
                wait_login.show();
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
                        BaseBean baseBean = GsonUtils.fromJson(result, BaseBean.class);
                        if (baseBean.Success){
                            ToastUtils.showShort(baseBean.Msg);
                            finish();
                        }else {
                            ToastUtils.showShort(baseBean.Msg);
                            nextTv.setVisibility(View.VISIBLE);
                            wait_login.setVisibility(View.GONE);
                            wait_login.hide();
                        }
                    }
                });
                break;
        }
    }
    /**
     * Shows a full-screen popup below apply_addr. Confirming stores the three codes, shows the
     * address text (or a placeholder when it is empty), clears the chosen department and closes
     * the popup.
     */
    private void showAddressPicker(){
        final PopupWindow popupWindow = new PopupWindow(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_addr_picker, null, false);
        AddressPickerView addrPickerViews = inflate.findViewById(R.id.addrPicker);
        addrPickerViews.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String area) {
                provinceCode = province;
                cityCode = city;
                areaCode = area;
                if (TextUtils.isEmpty(address)){
                    apply_addr.setText("请选择");
                }else {
                    apply_addr.setText(address);
                }

                // Clearing departmentId forces a new department choice, because departments are
                // listed per area and the old one may not belong to the new codes.
                apply_org_name.setText("请选择");
                departmentId = "";
                MyLog.e(province+"-"+city+"-"+area);
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(apply_addr);
    }
    /**
     * The dialog is built first, then filled from GetAllOrgInfo for the stored area codes, which
     * are unset until an address is picked. The dialog is shown in every outcome, with an empty
     * list after a failure or an error reply.
     */
    private void showOrgPicker(){
        final List<String> arrString = new ArrayList();
        // Kept index-aligned with arrString: entry i of each comes from the same server item, so
        // the clicked position finds both the name and the id.
        final List<String> remainderCode = new ArrayList();
        ListPickerDialog listPickerDialog = new ListPickerDialog(this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog listPickerDialog) {
                listPickerDialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog listPickerDialog, int position) {
                // Name and id come from the same position in the two parallel lists.
                departmentName = listPickerDialog.getItem(position);
                departmentId = remainderCode.get(position);
                apply_org_name.setText(departmentName);
                MyLog.e(departmentName+"---"+departmentId);
                listPickerDialog.dismiss();
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("province_code",provinceCode);
        map.put("city_code",cityCode);
        map.put("area_code",areaCode);
        ApiClient.getInstance(this).requestGet("api/DirectorOrgInfo/GetAllOrgInfo",map,new ApiClient.ResponseCallback() {
            @Override
            public void failed(final IOException e) {
                ToastUtils.showShort(e.getMessage());
                listPickerDialog.setItems(arrString).show();
            }
            @Override
            public void success(String result) throws IOException {
                MyLog.e(result);
                DepartmentXCXBean bean = GsonUtils.fromJson(result,DepartmentXCXBean.class);
                if (bean.Success) {
                    // An empty result still opens the dialog, with no items, after a toast saying
                    // the chosen area has no departments.
                    if (bean.Data.size() > 0){
                        for (DepartmentXCXBean.DataBean item: bean.Data) {
                            arrString.add(item.Name);
                            remainderCode.add(item.Id);
                        }
                    }else {
                        ToastUtils.showShort("当前选择的行政区域无部门信息");
                    }
                    listPickerDialog.setItems(arrString).show();
                } else {
                    ToastUtils.showShort(bean.Msg);
                    listPickerDialog.setItems(arrString).show();
                }
            }
        });
    }
}
