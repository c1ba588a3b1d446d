/*
 * Lets the user look up an electronic certificate either by typing a number or by scanning a QR
 * code. A grid of five certificate types sets selectedCertType to the tapped position plus one.
 * Types 1 to 4 show the ID-card input and query by ID card; type 5 shows the certificate-number
 * input and queries the safety-permit list. A successful typed query opens
 * CertificateContentActivity or ScanActivity. The scan button asks for camera permission, and on
 * grant opens CustomScanActivity for a result; onActivityResult then turns the scanned text into a
 * guid and type for ScanActivity.
 */
package com.pelretor.yun.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.MajorGridAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.ScanDataBean;
import com.pelretor.yun.model.home.AnnHuiCardBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.UrlUtils;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.SearchViewCenter;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.ml.scan.HmsScan;
import com.pelretor.yun.permission.PermissionsUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ElectronicCertificateActivity extends BaseActivity {
    @BindView(R.id.toolbar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.query_tv)
    TextView query_tv;
    @BindView(R.id.scan_query)
    TextView scan_query;
    @BindView(R.id.et_number)
    SearchViewCenter et_number;
    @BindView(R.id.et_number_1)
    SearchViewCenter et_number_1;
    @BindView(R.id.ll_sfz)
    LinearLayout ll_sfz;
    @BindView(R.id.ll_zsbh)
    LinearLayout ll_zsbh;
    @BindView(R.id.query2_grid_view)
    GridView query2_grid_view;
    /**
     * Labels for the type grid in display order. A label's index plus one is the type code sent to
     * the server.
     */
    public List<String> certTypes = new ArrayList<>();
    public MajorGridAdapter certTypeAdapter;
    /**
     * selectedIndex and selectedCertType change together in the grid click handler. They start on
     * the first type, code "1".
     */
    public int selectedIndex = 0;
    public String selectedCertType = "1";
    /**
     * Supplies pageIndex and pageSize for the safety-permit query. Nothing in this class changes
     * it, so each query asks for the same page.
     */
    PageInfo pageInfo = new PageInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_certificate;
    }

    /**
     * 初始化状态栏
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("查询电子证照");
        certTypes.add("安管人员");
        certTypes.add("建造师(二级)");
        certTypes.add("建筑师(二级)");
        certTypes.add("结构师(二级)");
        certTypes.add("安全许可证");

        // The adapter draws the labels and highlights the selected position, starting at index 0.
        certTypeAdapter = new MajorGridAdapter(this);
        certTypeAdapter.setItems(certTypes);

        query2_grid_view.setAdapter(certTypeAdapter);
        certTypeAdapter.setSelectedPosition(selectedIndex);

        query2_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                // Example: tapping the fifth label, position 4, gives code "5". That falls to the
                // else branch and swaps the ID-card row for the certificate-number row.
                selectedCertType = String.valueOf(position + 1);
                if ("1".equals(selectedCertType) ||
                        "2".equals(selectedCertType) ||
                        "3".equals(selectedCertType) ||
                        "4".equals(selectedCertType)) {
                    // Exactly one of the ID-card row and the certificate-number row is visible at
                    // a time.
                    ll_sfz.setVisibility(View.VISIBLE);
                    ll_zsbh.setVisibility(View.GONE);
                } else {
                    ll_sfz.setVisibility(View.GONE);
                    ll_zsbh.setVisibility(View.VISIBLE);
                }

                // The highlight is moved and the grid redrawn so the tapped cell appears selected.
                certTypeAdapter.setSelectedPosition(position);
                certTypeAdapter.notifyDataSetChanged();
            }
        });

        // The initial visibility matches the default type "1", which queries by ID card.
        ll_sfz.setVisibility(View.VISIBLE);
        ll_zsbh.setVisibility(View.GONE);

        et_number.searchTxt = "请输入身份证号";
        et_number_1.searchTxt = "请输入证书编号";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and requestCode is not checked. The result intent
        // must then be non-null; a "scanResult" that is not an HmsScan is ignored.
        if (resultCode == RESULT_OK) {
            //获取扫码结果
            Parcelable obj = data.getParcelableExtra("scanResult");
            if (obj instanceof HmsScan) {
                //获取content部分的值.
                HmsScan result = (HmsScan) obj;
                if (!TextUtils.isEmpty(result.getOriginalValue())) {
                    MyLog.e("onActivityResult===>" + result.getOriginalValue());
                    String results = result.getOriginalValue();
                    if (!TextUtils.isEmpty(results)) {
                        MyLog.e("内容" + results);
                        try {
                            // Content shorter than four characters makes substring throw. The
                            // catch below turns that into the unsupported-code message.
                            boolean isHttp = results.substring(0, 4).equals("http");
                            if (isHttp) {
                                // URL codes are first read by their rowguid and certtype query
                                // parameters. Both must be non-empty to open ScanActivity.
                                String guid = UrlUtils.getParam(results, "rowguid");
                                if (!TextUtils.isEmpty(guid)) {
                                    String certType = UrlUtils.getParam(results, "certtype");
                                    Intent intent = new Intent();
                                    intent.setClass(this, ScanActivity.class);
                                    // An empty certtype lands on the unsupported-code message.
                                    if (!TextUtils.isEmpty(guid) && !TextUtils.isEmpty(certType)) {
                                        intent.putExtra("guid", guid);
                                        intent.putExtra("certtype", certType);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showShort("暂不支持该二维码");
                                    }
                                } else {
                                    // 解析不出来获取guid
                                    String param_guid = UrlUtils.getParam(results, "id");
                                    // This is the fallback for URLs without rowguid: the id and
                                    // type parameters play the same roles.
                                    String param_cert = UrlUtils.getParam(results, "type");

                                    Intent intent = new Intent();
                                    intent.setClass(this, ScanActivity.class);
                                    if (!TextUtils.isEmpty(param_guid) && !TextUtils.isEmpty(param_cert)) {
                                        intent.putExtra("guid", param_guid);
                                        intent.putExtra("certtype", param_cert);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showShort("暂不支持该二维码");
                                    }
                                }
                            } else {
                                // 内容以^分隔，取第4段作为guid
                                String[] str_arr = results.split("\\^");
                                // Example: "a^b^c^d^e" splits into five parts and code becomes
                                // "d". With fewer than four parts code stays null and the
                                // unsupported message is shown. An empty fourth part is also
                                // reported as unsupported.
                                String code = null;
                                for (int i = 0; i < str_arr.length; i++) {
                                    if (i == 3) code = str_arr[i];
                                }
                                if (!TextUtils.isEmpty(code)) {
                                    Intent intent = new Intent();
                                    intent.setClass(this, ScanActivity.class);
                                    if (!TextUtils.isEmpty(code)) {
                                        intent.putExtra("guid", code);
                                        // Codes in this caret-separated format are sent with the
                                        // fixed type "6".
                                        intent.putExtra("certtype", "6");
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showShort("暂不支持该二维码");
                                    }
                                } else {
                                    ToastUtils.showShort("暂不支持该二维码");
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while parsing the scanned text ends here and is
                            // reported as an unsupported code.
                            ToastUtils.showShort("暂不支持该二维码");
                        }
                    }
                }
            }
        }
    }

    private void requestCameraPermission() {
        // asked with 1995, the code that onPermissionsGranted opens the scanner for
        PermissionsUtil.with(this).requestCode(1995).permissions(Manifest.permission.CAMERA).request();
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull String... perms) {
        if (requestCode == 1995) {
            // The scanner is started for a result, which comes back through onActivityResult.
            startActivityForResult(new Intent(this, CustomScanActivity.class), 66);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.query_tv, R.id.scan_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query_tv:
                MyLog.e(selectedCertType + "");
                // Codes 1 to 4 search by ID card. Any other code, which from this grid can only be
                // 5, searches the safety-permit list by certificate number.
                if ("1".equals(selectedCertType) ||
                        "2".equals(selectedCertType) ||
                        "3".equals(selectedCertType) ||
                        "4".equals(selectedCertType)) {
                    try {
                        // The ID number is checked locally before any request. IDCardValidate
                        // declares ParseException; that is caught below and only printed, so no
                        // request is sent in that case.
                        if (!Utils.IDCardValidate(et_number.getText().toString().trim())) {
                            ToastUtils.showShort("身份证无效，不是合法的身份证号码");
                            return;
                        }

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("certtype", selectedCertType);
                        map.put("idcard", et_number.getText().toString().trim());
                        // The certificate-number field is sent as well. For these types its row is
                        // hidden, so the value is whatever was last typed there, possibly empty.
                        map.put("certificatenum", et_number_1.getText().toString().trim());
                        ApiClient.getInstance(this).request("api/DFApi/GetCertificate", map, new ApiClient.ResponseCallback() {
                            @Override
                            public void success(String data) throws IOException {
                                MyLog.e(data);
                                ScanDataBean bean = GsonUtils.fromJson(data, ScanDataBean.class);
                                // A match needs both the Success flag and at least one record. The
                                // parsed bean itself goes on as a serializable extra, so the next
                                // screen shows it without a second request.
                                if (bean.Success && bean.Data.size() > 0) {
                                    Intent intent = new Intent();
                                    intent.setClass(ElectronicCertificateActivity.this, CertificateContentActivity.class);
                                    intent.putExtra("data", bean);
                                    intent.putExtra("idcard", et_number.getText().toString().trim());
                                    intent.putExtra("certificatenum", et_number_1.getText().toString().trim());
                                    intent.putExtra("certtype", selectedCertType + "");
                                    intent.putExtra("guid", "");
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showShort("暂未查询到相关内容，请检查您的输入或联系管理员");
                                }
                            }

                            // Network failures show a short message.
                            @Override
                            public void failed(IOException e) {
                                ToastUtils.showShort("网络异常，请稍后重试");
                            }
                        });

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Permit lookups need a non-empty certificate number; otherwise only a prompt
                    // is shown.
                    if (!TextUtils.isEmpty(et_number_1.getText().toString().trim())) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("SafeNum", et_number_1.getText().toString().trim());
                        // corpname is sent empty; only SafeNum carries user input.
                        map.put("corpname", "");
                        map.put("pageIndex", pageInfo.page);
                        map.put("pageSize", pageInfo.pageSize);
                        ApiClient.getInstance(this).request("api/DFApi/GetSafetyPermitList", map, new ApiClient.ResponseCallback() {
                            @Override
                            public void success(String data) throws IOException {
                                MyLog.e(data);
                                // The permit response nests its records under Data.List, unlike
                                // the certificate response, whose Data is the list itself.
                                AnnHuiCardBean bean = GsonUtils.fromJson(data, AnnHuiCardBean.class);
                                // A match here is used only as a check. The list is not passed on;
                                // ScanActivity gets the certificate number with empty idcard and
                                // guid.
                                if (bean.Success && bean.Data.List.size() > 0) {
                                    Intent intent = new Intent();
                                    intent.setClass(ElectronicCertificateActivity.this, ScanActivity.class);
                                    intent.putExtra("idcard", "");
                                    intent.putExtra("certificatenum", et_number_1.getText().toString().trim());
                                    intent.putExtra("certtype", selectedCertType + "");
                                    intent.putExtra("guid", "");
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showShort("暂未查询到相关内容，请检查您的输入或联系管理员");
                                }
                            }

                            @Override
                            public void failed(IOException e) {
                                ToastUtils.showShort("网络异常，请稍后重试");
                            }
                        });
                    } else {
                        ToastUtils.showShort("请输入证书编号");
                    }
                }
                break;
            case R.id.scan_query:
                // Scanning begins with the permission request; the scanner opens only from
                // onPermissionsGranted.
                requestCameraPermission();
                break;
        }
    }
}
