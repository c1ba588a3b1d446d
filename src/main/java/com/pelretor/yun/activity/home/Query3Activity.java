/*
 * Runs a certificate lookup screen. On start it loads a list of majors into a single-choice grid,
 * and a three-item dialog lets the user pick a grade. On submit it posts the entered number, name,
 * optional replacement number, grade and chosen major as JSON. The grid listener and the submit
 * handler share majorList and selectedPosition, so the last tapped cell decides Major. A reply
 * with at least one record opens Query3ContentActivity under the extra key "data"; any other reply
 * ends in a toast.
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
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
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
 * 初中级职称证书查询
 */
public class Query3Activity extends BaseActivity {

    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.query3_num)
    ClearEditText query3_num;
    @BindView(R.id.query3_replace_num)
    ClearEditText query3_replace_num;
    @BindView(R.id.query3_name)
    ClearEditText   query3_name;
    @BindView(R.id.query3_type)
    TextView        query3_type;
    @BindView(R.id.query3_grid_view)
    GridView        query3_grid_view;
    @BindView(R.id.query3)
    TextView        query3;
    /**
     * Built only after the majors request succeeds, so it stays null until then.
     */
    public MajorGridAdapter adapter;
    /**
     * Index into majorList of the highlighted cell; it starts at 0, so the first major is sent if
     * the user never taps the grid.
     */
    public int              selectedPosition = 0;
    /**
     * Starts empty and is replaced by the server list; while it is empty the submit handler leaves
     * Major out of the request.
     */
    public List<String> majorList = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.query3_activity;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();

    }

    /**
     * Writes the title straight into a bound view, so binding must be done before this runs.
     */
    @Override
    protected void initView() {

        //专业
        getData();
        tooBarTitleTv.setText("初、中级职称证书查询");
        super.initView();
    }

    /**
     * 初级 中级 高级
     */
    private void showLevelPicker() {
        // Picking an item copies its text into the grade field, and that text is later sent as
        // Grade unchanged. An item outside the three known labels leaves the field as it was, and
        // the dialog closes either way.
        ListPickerDialog pickerDialog = new ListPickerDialog(this, new ListPickerListener() {
            @Override
            public void onPopItemClick(ListPickerDialog pDialog, int position) {
                String item = pDialog.getItem(position);

                switch (item) {
                    case "初级":
                        query3_type.setText("初级");

                        break;
                    case "中级":
                        query3_type.setText("中级");

                        break;
                    case "高级":
                        query3_type.setText("高级");

                        break;
                }

                pDialog.dismiss();
            }

            @Override
            public void onCancleClick(ListPickerDialog pDialog) {
                pDialog.dismiss();
            }
        });

        //设置数据
        ArrayList<String> mSupportAreaList = new ArrayList<>();
        // onPopItemClick turns a position back into text with getItem, so the switch matches these
        // labels, not indices.
        mSupportAreaList.add("初级");
        mSupportAreaList.add("中级");
        mSupportAreaList.add("高级");

        pickerDialog.setItems(mSupportAreaList).show();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        // The value 2 is passed as is; Query4Activity sends 1 to its majors endpoint.
        params.put("major", 2);
        ApiClient.with(this).get("api/Certificate/GetMajors", params, new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                MyLog.e(data);
                Query3ItemBean itemBean = GsonUtils.fromJson(data, Query3ItemBean.class);
                // On an unsuccessful reply nothing is built, so the grid stays empty and majorList
                // keeps its empty default.
                if (itemBean.Success) {
                    adapter = new MajorGridAdapter(Query3Activity.this);
                    majorList = itemBean.Data;
                    adapter.setData(majorList);
                    query3_grid_view.setAdapter(adapter);
                    adapter.setSelectedPosition(selectedPosition);

                    query3_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A tap only records the index and redraws the grid; nothing is sent
                            // until the query button is pressed.
                            selectedPosition = position;
                            adapter.setSelectedPosition(position);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            // A failed request is ignored, which leaves majorList empty, so submissions go out
            // without a Major.
            @Override
            public void failed(IOException e) {

            }
        });

    }


    @OnClick({R.id.query3_type, R.id.query3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query3_type:

                showLevelPicker();
                break;
            case R.id.query3:
                //提交接口
                String query3_numStr=query3_num.getText().toString();
                String query3_nameStr=query3_name.getText().toString();
                // Certificate number and name are the only required inputs; the first empty one
                // shows its toast and stops the submit.
                if (TextUtils.isEmpty(query3_numStr)){
                    ToastUtils.showShort("证书编码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(query3_nameStr)){
                    ToastUtils.showShort("姓名不能为空");
                    return;
                }
               HashMap<String,Object> params=new HashMap<>();
                params.put("CertificateNo", query3_numStr);
                params.put("Name", query3_nameStr);
                // Example: with majors ["A", "B"] and the second cell tapped, selectedPosition is
                // 1 and Major is "B".
                if (majorList.size()>0){
                    params.put("Major",majorList.get(selectedPosition));
                }

                // Grade and the replacement number are sent even when empty, as whatever text the
                // views hold.
                params.put("Grade", query3_type.getText().toString());
                params.put("SupplementaryCertificateCode", query3_replace_num.getText().toString());
                String json=GsonUtils.toJson(params);
                MyLog.e(json);

                ApiClient.with(this).postJson("api/Certificate/GetTitleCertificateInfo", json, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String data) throws IOException {
                        MyLog.e(data);
                        Query3Bean bean= GsonUtils.fromJson(data,Query3Bean.class);
                        // A reply counts as a hit only when Success is set and Data holds at least
                        // one record; the whole bean goes to the detail screen, which reads it
                        // back with getSerializableExtra under the same key.
                        if (bean.Success&&bean.Data.size()>0){
                            Intent intent=new Intent();
                            intent.setClass(Query3Activity.this,Query3ContentActivity.class);
                            intent.putExtra("data",bean);
                            startActivity(intent);

                        }else {
                            ToastUtils.showShort("未查询到相关内容，请核对后查询");
                        }

                    }

                    @Override
                    public void failed(IOException e) {
                        ToastUtils.showShort("错误：  "+e.getMessage());
                    }
                });

                 break;
        }
    }
}
