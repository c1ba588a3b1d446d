/*
 * Lets the user query exam scores by ID number and batch. On start, getData fetches the batch list
 * and fills the parallel batches and years lists, which the pickers read. Picking a year by
 * position also fills the batch text and records selectedIndex, and the batch picker then offers
 * only that one batch. Pressing query posts IdNo and Batch, and a reply with records opens
 * Query6ContentActivity with the whole result bean.
 */
package com.pelretor.yun.activity.home;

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
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.model.home.Query6Bean;
import com.pelretor.yun.model.home.Query6TypeBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class Query6Activity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.query6_batch)
    TextView query6_batch;
    @BindView(R.id.query6_num)
    TextView query6_num;
    @BindView(R.id.query6_type)
    TextView query6_type;
    @BindView(R.id.query6_year)
    TextView query6_year;
    @BindView(R.id.query6)
    TextView query6;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query6;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }
    /**
     * Parallel lists filled in the same loop, so index i of years belongs with index i of batches;
     * showYearPicker depends on this pairing. They stay empty until getData's success callback
     * adds to them.
     */
    ArrayList<String> batches = new ArrayList<>();
    ArrayList<String> years = new ArrayList<>();
    @Override
    protected void initView() {
        // Starts the batch-list request before anything else; until its success callback runs, the
        // year picker shows no items and the batch picker offers nothing.
        getData();
        tooBarTitleTv.setText("成绩查询");
        super.initView();
    }

    private void getData() {
        // Empty parameter map: the batch-list request sends no query parameters.
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        ApiClient.with(this).get("api/ScoreQuery/ExamBatchList", objectObjectHashMap, new ApiClient.ResponseCallback() {
            @Override
            public void success(String json) throws IOException {
                MyLog.e(json);
                Query6TypeBean initCheckBean = GsonUtils.fromJson(json, Query6TypeBean.class);
                // On Success false, or when failed is called, nothing is added and no message
                // appears, so the pickers simply stay empty.
                if (initCheckBean.Success) {
                    for (Query6TypeBean.DataBean dataBean : initCheckBean.Data) {
                        batches.add(dataBean.Batch);
                        years.add(dataBean.DYear);

                    }
                }
            }

            @Override
            public void failed(IOException e) {

            }
        });
    }

    /**
     * A single handler for all four clickable views, told apart by view id.
     */
    @OnClick({R.id.query6_batch, R.id.query6_type, R.id.query6_year, R.id.query6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query6_batch:
                showBatchPicker();
                break;
            case R.id.query6_type:
                showTypePicker();
                break;
            case R.id.query6_year:
                showYearPicker();
                break;
            case R.id.query6:
                // The batch comes from the TextView text as it stands, so it is empty if no year
                // or batch was picked; only the ID number is checked before sending.
                String batch = query6_batch.getText().toString();
                String id = query6_num.getText().toString();
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShort("身份证号不能为空");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("IdNo", id);
                map.put("Batch", batch);
                String json = GsonUtils.toJson(map);
                MyLog.e(json);
                ApiClient.with(this).post("api/ScoreQuery/QueryScoreInfo", json, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String json) throws IOException {
                        MyLog.e(json);
                        Query6Bean query6Bean = GsonUtils.fromJson(json, Query6Bean.class);
                        // Both a true Success and at least one record are needed. A successful
                        // reply with an empty Data list shows the same "not found" toast as
                        // Success false. The bean goes as a Serializable extra under "data", which
                        // Query6ContentActivity reads back.
                        if (query6Bean.Success && query6Bean.Data.size() > 0) {
                            Intent intent = new Intent();
                            intent.setClass(Query6Activity.this, Query6ContentActivity.class);
                            intent.putExtra("data", query6Bean);
                            startActivity(intent);

                        } else {
                            ToastUtils.showShort("未查询到相关内容，请核对后查询");
                        }

                    }

                    @Override
                    public void failed(IOException e) {
                        ToastUtils.showShort("错误：  " + e.getMessage());

                    }
                });
                break;
        }
    }

    /**
     * Position last chosen in the year picker. It starts at 0, so the batch picker offers the
     * first batch before any year has been picked.
     */
    private int selectedIndex = 0;

    private void showYearPicker() {
        new ListPickerDialog(this,new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog listPickerDialog) {
                listPickerDialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog listPickerDialog, int position) {
                String item = listPickerDialog.getItem(position);
                query6_year.setText(item);
                query6_batch.setText(batches.get(position));
                listPickerDialog.dismiss();
                selectedIndex=position;
            }
        }).setItems(years).show();
    }

    private void showTypePicker() {
        ListPickerDialog build = new ListPickerDialog(this,new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog listPickerDialog) {
                listPickerDialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog listPickerDialog, int position) {
                String item = listPickerDialog.getItem(position);
                query6_type.setText(item);
                listPickerDialog.dismiss();
            }
        });
        // The type picker has a single fixed entry, independent of any server data.
        ArrayList<String> list = new ArrayList<>();
        list.add("土建职称考试");
        build.setItems(list).show();
    }

    // Offers only the batch belonging to the selected year
    private void showBatchPicker() {
        ListPickerDialog build = new ListPickerDialog(this,new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog listPickerDialog) {
                listPickerDialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog listPickerDialog, int position) {
                String item = listPickerDialog.getItem(position);
                query6_batch.setText(item);
                listPickerDialog.dismiss();
            }
        });
        ArrayList<String> list = new ArrayList<>();
        // The bounds check keeps get from throwing while batches is still empty, for example
        // before the list request succeeds; the dialog then opens with no items.
        if (selectedIndex < batches.size()) {
            list.add(batches.get(selectedIndex));
        }
        build.setItems(list).show();
    }
}
