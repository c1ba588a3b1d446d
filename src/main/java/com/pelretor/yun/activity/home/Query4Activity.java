/*
 * Runs a certificate lookup against the WorkCert endpoints. It loads majors into a single-choice
 * grid and, on submit, posts the certificate number, name and selected major as JSON. The grid
 * listener and the submit handler share majorList and selectedPosition, so the cell tapped last
 * decides the Major value. Results go to Query3ContentActivity under "data". Unlike
 * Query3Activity, this screen has no grade or replacement-number input.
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
 * 建筑施工特种作业操作资格证书查询
 */
public class Query4Activity extends BaseActivity {
    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.query4_num)
    ClearEditText query4_num;
    @BindView(R.id.query4_name)
    ClearEditText query4_name;
    @BindView(R.id.query4_grid_view)
    GridView query4_grid_view;
    @BindView(R.id.query4)
    TextView query4;

    /**
     * Built only when the majors request succeeds; null before that.
     */
    public MajorGridAdapter adapter;
    /**
     * Grid index of the major to send; it stays 0 until a cell is tapped.
     */
    public int             selectedPosition = 0;
    /**
     * Empty until the majors reply arrives; while it is empty, Major is left out of the query.
     */
    public List<String>    majorList        = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.query4_activity;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    /**
     * The title is written into a bound view, so binding must be done by the time this runs.
     */
    @Override
    protected void initView() {
        getData();
        tooBarTitleTv.setText("建筑施工特种作业操作资格证书查询");
        super.initView();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        // Same path as Query5Activity, but with major 1 instead of 2.
        params.put("major", 1);
        ApiClient.with(this).get("api/WorkCert/GetMajors", params, new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                MyLog.e(data);
                Query3ItemBean itemBean = GsonUtils.fromJson(data, Query3ItemBean.class);
                // An unsuccessful reply leaves the grid without an adapter and majorList empty.
                if (itemBean.Success) {
                    adapter = new MajorGridAdapter(Query4Activity.this);
                    majorList = itemBean.Data;
                    adapter.setData(majorList);
                    query4_grid_view.setAdapter(adapter);
                    adapter.setSelectedPosition(selectedPosition);

                    query4_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A tap only moves the highlight and the stored index; the query is
                            // sent from the button.
                            selectedPosition = position;
                            adapter.setSelectedPosition(position);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            // Failures are ignored, so later queries go out without Major.
            @Override
            public void failed(IOException e) {
            }
        });

    }

    @OnClick(R.id.query4)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query4://提交接口
                String query4_numStr = query4_num.getText().toString();
                String query4_nameStr = query4_name.getText().toString();
                // The number is checked first, then the name; the first empty one shows its toast
                // and ends the submit.
                if (TextUtils.isEmpty(query4_numStr)) {
                    ToastUtils.showShort("证书编码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(query4_nameStr)) {
                    ToastUtils.showShort("姓名不能为空");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("CertificateNo", query4_numStr);
                params.put("Name", query4_nameStr);
                // Example: majors ["A", "B", "C"] with the third cell tapped give selectedPosition
                // 2 and Major "C".
                if (majorList.size() > 0) {
                    params.put("Major", majorList.get(selectedPosition));
                }
                String json = GsonUtils.toJson(params);
                MyLog.e(json);

                ApiClient.with(this).postJson("api/WorkCert/GetSpeciaOperationCertificateInfo", json, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String data) throws IOException {
                        MyLog.e(data);
                        Query3Bean bean = GsonUtils.fromJson(data, Query3Bean.class);
                        // Only a successful reply with at least one record opens the detail
                        // screen; the bean is passed whole and read back there by the key "data".
                        if (bean.Success && bean.Data.size() > 0) {
                            Intent intent = new Intent();
                            intent.setClass(Query4Activity.this, Query3ContentActivity.class);
                            intent.putExtra("data", bean);
                            startActivity(intent);

                        } else {
                            ToastUtils.showShort("未查询到相关内容，请核对后查询");
                        }

                    }

                    @Override
                    public void failed(IOException e) {
                        // A transport failure shows its exception message after the error prefix.
                        ToastUtils.showShort("错误：  " + e.getMessage());
                    }
                });

                break;
        }
    }
}
