/*
 * Shows a filterable list of task records for the logged-in director, fetched from the server. On
 * start it sets up the RecyclerView, then requests the address list; the reply fills a
 * city-to-districts map and the city spinner. Selecting a city reloads the list and rebuilds the
 * district spinner, and the first city selection also creates the status spinner. The three filter
 * fields hold the current choices, and the spinner callbacks pass them to loadExamineList, which
 * sends them as optional request parameters and replaces the adapter data.
 */
package com.pelretor.yun.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.ExamineListAdapter;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.AddressBean;
import com.pelretor.yun.model.me.ExamineBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExamineListActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.citySpinner)
    Spinner citySpinner;
    @BindView(R.id.districtSpinner)
    Spinner districtSpinner;
    @BindView(R.id.statusSpinner)
    Spinner statusSpinner;
    private ExamineListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_list;
    }

    // 城市 → 区县 映射
    private LinkedHashMap<String, List<String>> cityDistrictMap = new LinkedHashMap<>();
    /**
     * Starts true and is reset to false by the district listener on its first call, so exactly one
     * district selection event is skipped after each adapter swap.
     */
    private boolean ignoreDistrictEvent = true;

    /**
     * A null filter leaves its parameter out of the request; city and district hold the display
     * names shown in the spinners.
     */
    String statusFilter = null; // 当前核实状态筛选值
    String districtFilter = null; // 当前区县
    String cityFilter = null; // 当前城市


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //状态栏黑色字体。
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();

    }


    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("卫星排查任务汇总");
        // The adapter must exist before loadAddressOptions, because its reply sets up spinners
        // whose callbacks call loadExamineList, and that method's success handler writes into
        // adapter.
        initRecyclerView();
        loadAddressOptions();
    }

    /**
     * 从服务器加载城市和区县
     */
    private void loadAddressOptions() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getInstance(activity).request("api/Satellite/GetAddress", map, new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                AddressBean results = GsonUtils.fromJson(data, AddressBean.class);
                // When Success is false only the server message is shown and no spinner gets an
                // adapter, so no list request is made at all.
                if (results.Success) {
                    List<AddressBean.DataBean> dataList = results.Data;
                    // 初始化第一项为“请选择”
                    List<String> list = new ArrayList<>();
                    list.add("请选择");
                    // The placeholder maps to a one-item list of itself, so choosing it as the
                    // city still gives a district spinner that shows only the placeholder.
                    cityDistrictMap.put("请选择", list);
                    for (AddressBean.DataBean city : dataList) {
                        List<String> districts = new ArrayList<>();
                        // Each level-2 entry becomes a key; its districts are the level-3 entries
                        // whose Code contains the first four characters of the city Code, found by
                        // scanning the whole list again. Example: a city Code 1234xx gives the
                        // prefix 1234, so a district Code 123456 matches. substring needs a city
                        // Code of at least four characters.
                        if (city.Level == 2) { // Level==2 是市
                            for (AddressBean.DataBean district : dataList) {
                                if (district.Level == 3 && district.Code.contains(city.Code.substring(0, 4))) {
                                    districts.add(district.CodeName);
                                }
                            }
                            // A second city with the same CodeName replaces the first one's
                            // districts but keeps the first one's place in the LinkedHashMap.
                            cityDistrictMap.put(city.CodeName, districts);
                        }
                    }

                    MyLog.e(GsonUtils.toJson(cityDistrictMap));
                    // ✅ 加载城市下拉框
                    ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(ExamineListActivity.this,
                            R.layout.item_spinner_text, new ArrayList<>(cityDistrictMap.keySet()));
                    // Spinner items follow the map's insertion order, so the placeholder is
                    // position 0, followed by the cities in server order.
                    cityAdapter.setDropDownViewResource(R.layout.item_spinner_text);
                    citySpinner.setAdapter(cityAdapter);

                    // ✅ 选择城市时，更新区县下拉框
                    citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            cityFilter = (String) parent.getItemAtPosition(position);
                            // Changing the city always clears the district filter, since the old
                            // district may not belong to the new city.
                            districtFilter = null;
                            List<String> districtList = cityDistrictMap.get(cityFilter);
                            // The district list is looked up with the raw selection first, so the
                            // placeholder key still finds its one-item list before cityFilter
                            // becomes null and no CityState is sent.
                            if (cityFilter.equals("请选择")) {
                                cityFilter=null;
                                loadExamineList(null, null, statusFilter);
                            } else {
                                loadExamineList(cityFilter, null, statusFilter);
                            }

                            // The placeholder is inserted into the list stored in the map, so it
                            // stays there; this check stops it being added twice when the same
                            // city is picked again. An empty district list gets no placeholder and
                            // the spinner shows nothing.
                            if (!districtList.isEmpty() && !districtList.get(0).equals("请选择")) {
                                districtList.add(0, "请选择");
                            }
                            // Set just before setAdapter so the automatic callback for the new
                            // adapter is swallowed instead of reloading the list a second time.
                            ignoreDistrictEvent = true;
                            ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(ExamineListActivity.this,
                                    R.layout.item_spinner_text, districtList);
                            districtSpinner.setAdapter(districtAdapter);

                            // A new district listener is installed on each city change; it reads
                            // cityFilter when it runs, so it filters by whichever city is selected
                            // at that moment.
                            districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    if (ignoreDistrictEvent) {
                                        ignoreDistrictEvent = false;
                                        return; // 忽略第一次自动触发
                                    }
                                    districtFilter = (String) parent.getItemAtPosition(position);
                                    // Picking the placeholder drops the district filter and
                                    // reloads by city alone.
                                    if (districtFilter.equals("请选择")) {
                                        if (cityFilter.equals("请选择")){
                                            loadExamineList(null,null,statusFilter);
                                        }else {
                                            districtFilter=null;
                                            loadExamineList(cityFilter,null,statusFilter);
                                        }
                                    } else {
                                        MyLog.e("56");
                                        loadExamineList(cityFilter,districtFilter,statusFilter);
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                            // ✅ 加载核实状态下拉框
                            if (statusSpinner.getAdapter() == null) {
                            // The status spinner is built only on the first city selection,
                            // detected by its adapter still being null, so its listener and chosen
                            // value survive later city changes.
                            List<String> statusList = new ArrayList<>();
                            statusList.add("请选择");
                            statusList.add("已核实");
                            statusList.add("未核实");
                            ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(ExamineListActivity.this,
                                    R.layout.item_spinner_text, statusList);
                            statusSpinner.setAdapter(statusAdapter);

                            statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // 已核实 sends State "1" and 未核实 State "0"; 请选择 leaves State
                                    // out.
                                    if (position == 0) {
                                        statusFilter = null;
                                    } else if (position == 1) {
                                        statusFilter = "1";
                                    } else {
                                        statusFilter = "0";
                                    }
                                    // 调用接口刷新数据
                                    loadExamineList(cityFilter, districtFilter, statusFilter);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });


                } else {
                    ToastUtils.showShort(results.Msg);
                }
            }

            // Network failures are ignored, so the screen stays without spinners or list data.
            @Override
            public void failed(IOException error) {
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadExamineList(String city, String district, String status) {
        MyLog.e("getData");
        //获取本地存储的用户信息
        UserInfoDaoBean daoBean = UtilsDao.queryUserInfoDao();
        // Both locally stored records must exist; otherwise the method returns without a request
        // and the list keeps what it showed before.
        if (daoBean == null) return;
        //获取负责人负责管理的信息
        if (UtilsDao.queryManageDao() == null) return;

        HashMap<String, Object> map = new HashMap<>();
        // DirectorUserId is always sent; the other three values are added only when non-empty, so
        // null and "" both mean no filter. Example: city set, district null and status "0" send
        // DirectorUserId, CityState and State only.
        map.put("DirectorUserId", daoBean.getLoginUserId());
        if (!StringUtils.isEmpty(city)) {
            map.put("CityState", city);
        }
        if (!StringUtils.isEmpty(district)) {
            map.put("UrbanArea", district);
        }
        //1	已经核实, 0 未核实
        if (!StringUtils.isEmpty(status)) {
            map.put("State", status);
        }
        ApiClient.getInstance(activity).request("api/Satellite/GetSatelliteByDirecUserId", map, new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                ExamineBean results = GsonUtils.fromJson(data, ExamineBean.class);
                // A successful reply replaces the whole adapter list and sets the count label to
                // the returned size; Data has to be non-null, as it is iterated and sized.
                if (results.Success) {
                    List<ExamineBean.DataBean> dataList = results.getData();
                    for (ExamineBean.DataBean dataBean : dataList) {
                        String submitDate = dataBean.getSubmitDate();
                        StringUtils.isEmpty(submitDate);
                    }
                    tv_number.setText("当前总数:" + dataList.size() + "个");
                    adapter.setNewData(dataList);
                } else {
                    ToastUtils.showShort(results.Msg);
                }
            }

            @Override
            public void failed(IOException error) {
            }
        });
    }

    //设置rv
    private void initRecyclerView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new ExamineListAdapter(this);
        // Items play a scale-in animation as they appear.
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
    }

}
