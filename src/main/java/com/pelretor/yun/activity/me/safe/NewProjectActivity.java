/*
 * Form for adding a project: text fields for the name, number, build unit and address, plus
 * pickers that set a project-type code and region codes. On submit, onViewClicked checks the
 * required fields in order, stops at the first missing one with a toast, then posts the form along
 * with the name and id from the locally stored manage record. The screen closes only when the
 * server reports success; otherwise the server's message is shown and the form stays filled.
 */
package com.pelretor.yun.activity.me.safe;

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
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.AddressPickers;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewProjectActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.xmmc)
    EditText xmmc;
    @BindView(R.id.xmbh)
    EditText xmbh;
    @BindView(R.id.jsdw)
    EditText jsdw;
    @BindView(R.id.xmdz)
    EditText xmdz;
    @BindView(R.id.gclb)
    TextView gclb;
    @BindView(R.id.szqh)
    TextView szqh;
    @BindView(R.id.qrtj)
    TextView qrtj;
    /**
     * Type code set by the picker: 01, 02, 20 or 99. It stays empty until a choice is made, and an
     * empty value blocks submission.
     */
    private String projectTypeNum;
    /**
     * Set together by the region picker. provinceNum is only checked to confirm that a region was
     * chosen, while the city and county codes are the ones sent.
     */
    private String provinceNum;
    private String cityNum;
    private String countyNum;
    /**
     * Record read from the local database in initView; submission reads its real name and id from
     * it, so it must be present by then.
     */
    private ManageDaoBean manageInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_project;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    private void showProjectTypePicker() {
        ListPickerDialog pickerDialog = new ListPickerDialog(this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog dialog, int position) {
                String item = dialog.getItem(position);
                // Each label maps to the code sent as PRJTYPENUM and is echoed into gclb;
                // cancelling leaves both unchanged.
                switch (item) {
                    case "房屋建筑":
                        gclb.setText("房屋建筑");
                        projectTypeNum = "01";
                        break;
                    case "市政工程":
                        gclb.setText("市政工程");
                        projectTypeNum = "02";
                        break;
                    case "城市轨道交通":
                        gclb.setText("城市轨道交通");
                        projectTypeNum = "20";
                        break;
                    case "其他":
                        gclb.setText("其他");
                        projectTypeNum = "99";
                        break;
                }
                dialog.dismiss();
            }
        });
        ArrayList<String> valueList = new ArrayList<>();
        valueList.add("房屋建筑");
        valueList.add("市政工程");
        valueList.add("城市轨道交通");
        valueList.add("其他");
        pickerDialog.setItems(valueList).show();
    }

    //  所在区划
    private void showRegionPicker() {
        PopupWindow popupWindow = new PopupWindow(this);
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_address_picker_2, null, false);
        final AddressPickers addressPicker = popView.findViewById(R.id.addressPicker);
        addressPicker.setOnAddressPickerSure(new AddressPickers.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String countryCode, String provinceName, String cityName, String countyName) {
                // A confirmed pick overwrites all three codes and shows the full address text, so
                // a later pick fully replaces an earlier one.
                provinceNum = provinceCode;
                cityNum = cityCode;
                countyNum = countryCode;
                szqh.setText(address);
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(popView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Sized to match its parent and anchored under the region field, so the popup covers the
        // form until a choice dismisses it.
        popupWindow.showAsDropDown(szqh);
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("新增");
        // Read once when the screen opens; a record written afterwards is not seen here.
        manageInfo = UtilsDao.queryManageDao();
    }

    @OnClick({R.id.gclb, R.id.szqh, R.id.qrtj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gclb:
                showProjectTypePicker();
                break;
            case R.id.szqh:
                showRegionPicker();
                break;
            case R.id.qrtj:
                // 提交
                String prjname = xmmc.getText().toString();
                // Checks run in this order: name, build unit, address, type, region. The first one
                // that fails shows its toast and returns. The project number is not checked and
                // may be sent empty.
                if (TextUtils.isEmpty(prjname)) {
                    ToastUtils.showShort("请输入项目名称");
                    return;
                }
                String prjnum = xmbh.getText().toString();
                String buildcorpname = jsdw.getText().toString();
                if (TextUtils.isEmpty(buildcorpname)) {
                    ToastUtils.showShort("请输入建设单位");
                    return;
                }
                String address = xmdz.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShort("请输入项目地址");
                    return;
                }
                if (TextUtils.isEmpty(projectTypeNum)) {
                    ToastUtils.showShort("请选择项目类别");
                    return;
                }
                // Once the picker has been confirmed, the city and county codes are sent exactly
                // as they arrived, even if either one is empty.
                if (TextUtils.isEmpty(provinceNum)) {
                    ToastUtils.showShort("请选择所在区划");
                    return;
                }

                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("PRJNUM", prjnum);
                paramsMap.put("PRJNAME", prjname);
                paramsMap.put("PRJTYPENUM", projectTypeNum);
                paramsMap.put("BUILDCORPNAME", buildcorpname);
                paramsMap.put("ADDRESS", address);
                paramsMap.put("PERSONAME", manageInfo.getRealName());
                paramsMap.put("PERSONIDCARD", manageInfo.getRealId());
                // No province code is sent; the request carries only the city and county codes.
                paramsMap.put("CITYNUM",cityNum);
                paramsMap.put("COUNTYNUM",countyNum);
                String jsonStr = GsonUtils.toJson(paramsMap);
                MyLog.e(jsonStr);
                ApiClient.getInstance(this).postJson("api/SafePrjReview/SaveProjectinfotwo", jsonStr, new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        // A network failure only shows the exception message, and the form stays
                        // open for another try.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void success(String s) throws IOException {
                        MyLog.e(s);
                        BaseBean baseBean = GsonUtils.fromJson(s, BaseBean.class);
                        // Msg is shown for both outcomes; only Success true closes the screen, and
                        // otherwise the inputs stay in place for another try.
                        ToastUtils.showShort(baseBean.Msg);
                        if (baseBean.Success == true) {
                            finish();
                        }
                    }
                });
                break;
        }
    }
}
