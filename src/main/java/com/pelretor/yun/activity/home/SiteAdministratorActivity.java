/*
 * Lets the user type an ID card number and checks it locally with Utils.IDCardValidate; only a
 * number that passes is posted to the AppGetPersonDetail endpoint. The JSON reply is parsed into a
 * QiyeDetailHeadModel. A successful reply with at least one Data entry is handed to
 * SiteAdministratorContentActivity as the "data" extra; any other reply shows a toast. A second
 * view opens a one-item list picker that sets the select_type label and the personType field.
 */
package com.pelretor.yun.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.QiyeDetailHeadModel;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.SearchViewCenter;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 根据身份证号查询证件
 */

public class SiteAdministratorActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.query_tv)
    TextView query_tv;
    @BindView(R.id.select_type)
    TextView select_type;
    @BindView(R.id.et_number)
    SearchViewCenter et_number;
    @BindView(R.id.ll_sfz)
    LinearLayout ll_sfz;
    PageInfo pageInfo = new PageInfo();
    /**
     * Holds the person type chosen in the picker. It starts as "1", which matches the value the
     * picker's only entry sets.
     */
    String personType = "1";

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home2_single_id_card;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("查询电子证照");
        // Gives the search widget the prompt text that asks for an ID card number.
        et_number.searchTxt = "请输入身份证号";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.query_tv, R.id.select_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query_tv:
                MyLog.e(personType);
                try {
                    // The trimmed input is validated first. IDCardValidate can throw
                    // ParseException, which the catch below only prints, so no request is sent in
                    // that case.
                    if (!Utils.IDCardValidate(et_number.getText().toString().trim())) {
                        ToastUtils.showShort("身份证无效，不是合法的身份证号码");
                    } else {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        // The request body carries the fixed persontype value "6" and the same
                        // trimmed ID card number that was validated.
                        params.put("persontype", "6");
                        params.put("idcard", et_number.getText().toString().trim());
                        ApiClient.getInstance(this).post("api/DFApi/AppGetPersonDetail",
                                params, new ApiClient.ResponseCallback() {
                                    @Override
                                    public void success(String json) throws IOException {
                                        MyLog.e(json);
                                        QiyeDetailHeadModel model = GsonUtils.fromJson(json, QiyeDetailHeadModel.class);
                                        // Navigation needs both Success true and a non-empty Data
                                        // list. When Success is false, short-circuit evaluation
                                        // skips the size check.
                                        if (!model.Success || model.Data.size() <= 0) {
                                            ToastUtils.showShort("暂未查询到相关内容，请检查您的输入或联系管理员");
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setClass(SiteAdministratorActivity.this, SiteAdministratorContentActivity.class);
                                            // The whole parsed model travels as a Serializable
                                            // extra under the key "data", which
                                            // SiteAdministratorContentActivity reads back with
                                            // getSerializableExtra.
                                            intent.putExtra("data", model);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void failed(IOException exception) {
                                    }
                                });
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.select_type:
                showSiteTypePopup();//弹出选择框
                break;
        }
    }


    /*
     * 打开类型选择器
     * */
    private void showSiteTypePopup() {
        // The listener maps the tapped entry's text back to a label and a personType. An entry
        // with no matching case leaves both unchanged, and both callbacks dismiss the dialog.
        ListPickerDialog dialog = new ListPickerDialog(SiteAdministratorActivity.this, new ListPickerListener() {
            @Override
            public void onPopItemClick(ListPickerDialog dialog, int position) {
                String result = dialog.getItem(position);
                switch (result) {
                    case "现场管理人员":
                        select_type.setText("现场管理人员");
                        personType = "1";
                        break;
                }
                dialog.dismiss();
            }

            @Override
            public void onCancleClick(ListPickerDialog dialog) {
                dialog.dismiss();
            }
        });
        // The picker's only entry is built here, so any new entry also needs a matching case in
        // onPopItemClick.
        ArrayList<String> items = new ArrayList<>();
        items.add("现场管理人员");
        dialog.setItems(items).show();
    }
}
