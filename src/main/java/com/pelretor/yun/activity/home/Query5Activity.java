/*
 * Runs a certificate lookup much like Query4Activity. It loads majors from the WorkCert majors
 * endpoint with major 2, shows them in a single-choice grid, and posts the number, name and
 * selected major as JSON to its own info endpoint. majorList and selectedPosition are shared by
 * the grid listener and the submit handler, so the last tapped cell decides Major. A hit opens
 * Query3ContentActivity with the reply under "data".
 */
package com.pelretor.yun.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.MajorGridAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.home.Query3Bean;
import com.pelretor.yun.model.home.Query3ItemBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.ClearEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 装配式建筑从业人员培训合格证查询
 */
public class Query5Activity extends BaseActivity {
    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.query5_num)
    ClearEditText query5_num;
    @BindView(R.id.query5_name)
    ClearEditText query5_name;
    @BindView(R.id.query5_grid_view)
    GridView query5_grid_view;
    @BindView(R.id.query5)
    TextView query5;

    /**
     * Private here, unlike the public fields of the other query screens; created only after a
     * successful majors reply.
     */
    private MajorGridAdapter adapter;
    /**
     * Index of the major to send; 0 until the user taps a cell.
     */
    private int             selectedPosition = 0;
    /**
     * Empty until the majors load; an empty list means Major is left out of the request.
     */
    private List<String>    majorList        = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        // Uses the layout named query5_content_activity, whose ids must match the five bound
        // views.
        return R.layout.query5_content_activity;
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();

    }
    @Override
    protected void initView() {

        // The title is set on a bound view, so binding must be complete before this runs.
        getData();
        tooBarTitleTv.setText("装配式建筑从业人员培训合格证查询");
        super.initView();
    }
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("major", 2);
        ApiClient.with(this).get("api/WorkCert/GetMajors", params, new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                MyLog.e(data);
                Query3ItemBean itemBean = GsonUtils.fromJson(data, Query3ItemBean.class);
                // On an unsuccessful reply the grid gets no adapter and majorList stays empty.
                if (itemBean.Success) {
                    adapter = new MajorGridAdapter(Query5Activity.this);
                    majorList = itemBean.Data;
                    adapter.setData(majorList);
                    query5_grid_view.setAdapter(adapter);
                    adapter.setSelectedPosition(selectedPosition);

                    query5_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A tap records the index and redraws the highlight; the request waits
                            // for the button.
                            selectedPosition = position;
                            adapter.setSelectedPosition(position);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            // A failed majors request is ignored, so later queries carry no Major.
            @Override
            public void failed(IOException e) {
            }
        });

    }


    @OnClick(R.id.query5)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.query5://提交接口
                String query3_numStr = query5_num.getText().toString();
                String query3_nameStr = query5_name.getText().toString();
                // Both inputs are required. The number is checked first, and the first empty one
                // shows its toast and stops the submit.
                if (TextUtils.isEmpty(query3_numStr)) {
                    ToastUtils.showShort("证书编码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(query3_nameStr)) {
                    ToastUtils.showShort("姓名不能为空");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("CertificateNo", query3_numStr);
                params.put("Name", query3_nameStr);
                // Example: a one-item list ["A"] with no tap keeps selectedPosition 0 and sends
                // Major "A".
                if (majorList.size() > 0) {
                    params.put("Major", majorList.get(selectedPosition));
                }
                String json = GsonUtils.toJson(params);
                MyLog.e(json);

                ApiClient.with(this).postJson("api/WorkCert/GetZpsCertInfo", json, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String data) throws IOException {
                        MyLog.e(data);
                        Query3Bean bean = GsonUtils.fromJson(data, Query3Bean.class);
                        // The detail screen opens only when Success is set and Data is a non-empty
                        // list; otherwise a not-found toast is shown.
                        if (bean.Success && bean.Data.size() > 0) {
                            Intent intent = new Intent();
                            intent.setClass(Query5Activity.this, Query3ContentActivity.class);
                            intent.putExtra("data", bean);
                            startActivity(intent);

                        } else {
                            ToastUtils.showShort("未查询到相关内容，请核对后查询");
                        }

                    }

                    @Override
                    public void failed(IOException e) {
                        // Network failures show the exception message after the error prefix.
                        ToastUtils.showShort("错误：  " + e.getMessage());
                    }
                });
                break;
        }
    }
}
