/*
 * Runs a check screen for one satellite-image construction record: it parses the record from the
 * launching intent's "data" extra, replays any stored check result into the form, shows how many
 * of the user's records are still pending, and follows the device location on a Baidu map. The
 * user picks legal, illegal or doubtful, fills the field group for that case and attaches photos;
 * every photo add or remove re-sends the whole photo list as base64 data URIs. Saving posts the
 * form as a draft, while submitting posts the same form and, on success, calls a second push
 * endpoint that marks the record verified. The methods share state through fields: caseType,
 * methodType, photoList, the last latitude/longitude, and currentAddress, which the location
 * listener keeps refreshing.
 */
package com.pelretor.yun.activity.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.WebViewActivity;
import com.pelretor.yun.adapter.DropdownAdapter;
import com.pelretor.yun.adapter.me.ExamineAdapter;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.ExaminePhotoBean;
import com.pelretor.yun.model.LikeNameBean;
import com.pelretor.yun.model.me.ExamineBean;
import com.pelretor.yun.model.me.ExamineDataBean;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.GifSizeFilter;
import com.pelretor.yun.utils.ImageUtils;
import com.pelretor.yun.utils.MapNaviUtils;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StringUtils;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.MapContainer;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.PermissionUtils;
import com.talrebex.dialog.Modal;
import com.permissionx.guolindev.PermissionX;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ExamineActivity extends BaseActivity {
    /**
     * Assigned only in requestLocationAndInitMap after location permission is granted;
     * LocationReceiver uses it, and when permission is refused the activity finishes instead.
     */
    private BaiduMap baiduMap;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.map_view_end)
    TextureMapView map_view_end;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.map_addr)
    TextView map_addr;

    /**
     * Label of et_no; rg_sg switches it between the permit-number caption and the situation-record
     * caption.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    /**
     * Holds the permit number for methods 0 and 1 but the free-text situation record for method 2,
     * and saveDraft and submitProject route its text to constructonProcedureNo or Remark
     * accordingly.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.et_no)
    AutoCompleteTextView et_no;
    /**
     * Receives the page's scroll view in requestLocationAndInitMap.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.map_container)
    MapContainer map_container;
    /**
     * Field group shown only when caseType is 1.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_legal)
    LinearLayout ll_legal;
    /**
     * Field group shared by caseType 2 and 3, so illegal and doubtful records use the same name,
     * address and remark fields.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_illegality)
    LinearLayout ll_illegality;
    /**
     * Project name for the legal case; in method 0, typing two or more characters here queries
     * matching project names.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.actv_name_ok)
    AutoCompleteTextView actv_name_ok;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.et_address_ok)
    EditText et_address_ok;
    /**
     * Project name for the illegal and doubtful cases.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.actv_name)
    EditText actv_name;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.et_address)
    EditText et_address;
    /**
     * Situation record for cases 2 and 3; saving or submitting those cases requires it to be
     * non-empty.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.et_remark)
    EditText et_remark;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Navigation button; onViewClicked routes its click to openBaiDuMap.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_goods)
    TextView tv_go;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tooBar_title_tv)
    TextView tooBarTitleTv;


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_no)
    TextView tv_no;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rg_case)
    RadioGroup rg_case;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rg_sg)
    RadioGroup rg_sg;


    /**
     * Busy spinner shown while save or submit requests are running.
     */
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_time)
    TextView tv_time;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_save)
    TextView saveDateTv;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_send)
    TextView sendDateTv;
    /**
     * Its text also works as state: startPush refuses to push when it reads "已核实", and both
     * loadSatelliteResult and a successful push set it.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_status)
    TextView tv_status;
    /**
     * Pending records from loadPendingTasks; this screen uses only its size and whether it is
     * empty.
     */
    private List<ExamineBean.DataBean> dataList;

    /**
     * Shows the record's satellite image loaded by loadImagePreview; tapping it opens the image in
     * WebViewActivity.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * openBaiDuMap reads the navigation target from the text of this view and tv_latitude, not
     * from the device-location fields below.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_longitude)
    TextView tv_longitude;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_latitude)
    TextView tv_latitude;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_location)
    TextView tv_location;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Last parsed response of loadSatelliteResult. While it is null, save and submit send the
     * current user as both CreatePersonId and EditPersonId.
     */
    private ExamineDataBean examineData;

    /**
     * 0 means no case chosen yet, 1 legal, 2 illegal, 3 doubtful; rg_case sets it and the payload
     * sends it as isLegitimate.
     */
    private int caseType = 0;
    /**
     * -1 means no construction method chosen; 0, 1 and 2 follow rb_sg1 to rb_sg3 and go out as the
     * string constructionMethod. Only 0 turns on the name and number suggestions.
     */
    private int methodType = -1;

    /**
     * Photos that uploadImages sends. Each add or remove also updates the adapter at the same
     * point, so a position refers to the same photo in both lists.
     */
    private List<ExaminePhotoBean> photoList = new ArrayList<>();
    ExamineAdapter adapter;

    /**
     * Id of the record from the intent. It keys every request for this record, and an empty value
     * blocks adding photos and saving.
     */
    private String projectId = "";
    /**
     * Read once in initView and sent as ClientIp by startPush.
     */
    private String clientIp;

    /**
     * Coordinates of the latest fix as strings. They stay empty until LocationReceiver gets its
     * first fix, and saveDraft and submitProject send whatever they hold at that moment.
     */
    private String latitude = "";
    private String longitude = "";

    List<InfoWindow> infoWindows = new ArrayList<>();

    /**
     * Record parsed from the intent. The image URL in onViewClicked and loadImagePreview is built
     * from its city, area and image number.
     */
    private ExamineBean.DataBean selectedBean;

    /**
     * Address of the latest fix, null before the first one. It fills any address field whose own
     * value is empty.
     */
    private String currentAddress;

    /**
     * Created and started in requestLocationAndInitMap and stopped in onDestroy.
     */
    private LocationClient mLocationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_begin_take_photos;
    }

    /**
     * Wires the photo list UI. The adapter's remove callback goes to removePhoto, so a deletion
     * from the grid also resyncs the server.
     */
    @Override
    protected void initData() {
        super.initData();
        // The cast works only while the RecyclerView keeps a DefaultItemAnimator. Change
        // animations are off so that updated rows don't cross-fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        adapter = new ExamineAdapter(this, this::removePhoto);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons with system fits, so the content sits below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    /**
     * Builds the screen state in a fixed order: parse the record, start both loads, attach the
     * form listeners, then handle location permission.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("在建工地卫星照片核查");
        String stringExtra = getIntent().getStringExtra("data");
        // Every later request reads projectId and the image fields from this bean, so it is parsed
        // before the loads below are started.
        selectedBean = GsonUtils.fromJson(stringExtra, ExamineBean.DataBean.class);
        projectId = selectedBean.getId();
        tv_no.setText(selectedBean.getImageNo());
        tv_location.setText(selectedBean.getCityState() + selectedBean.getUrbanArea());
        // Both loads run asynchronously. loadImagePreview is reached only through loadPendingTasks
        // and reads selectedBean, which is already set at this point.
        loadSatelliteResult();
        loadPendingTasks();
        MyLog.e("Test!!!!");
        // Both case groups start hidden until a case is chosen, or until loadSatelliteResult
        // checks one.
        ll_legal.setVisibility(View.GONE);
        ll_illegality.setVisibility(View.GONE);
        //查询登录保存的值
        ManageDaoBean manageDao = UtilsDao.queryManageDao();
        tv_name.setText(manageDao.getRealName());
        // The IP is read once here, and startPush later sends this stored value.
        clientIp = Utils.getIP();
        MyLog.e(clientIp);
        //工程项目名称
        actv_name_ok.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs only while the user is typing in this field and only in method 0. It first
            // clears a permit number that no longer matches, then searches when at least 2
            // characters are present. Typing "ab" sends ProjectName=ab, and each further keystroke
            // sends another request.
            @Override
            public void afterTextChanged(Editable editable) {
                // The focus check keeps programmatic setText calls from clearing et_no or starting
                // a search. These calls come from a chosen suggestion in showSuggestions and from
                // a loaded result in loadSatelliteResult.
                if (actv_name_ok.hasFocus()) {
                    if (!et_no.getText().toString().isEmpty() && methodType == 0) {
                        et_no.setText("");
                    }
                    if (editable.length() > 1 && methodType == 0) {
                        searchLikeNames(editable, 1);
                    }
                }
            }
        });

        // Mirrors the name watcher for permit numbers, with an extra nameSearchEnabled gate.
        et_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MyLog.e("onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                MyLog.e("afterTextChanged");
                // Only focused typing counts here, so filling this field from a name suggestion
                // does not clear the name again.
                if (et_no.hasFocus() && nameSearchEnabled) {
                    if (!actv_name_ok.getText().toString().isEmpty() && methodType == 0) {
                        actv_name_ok.setText("");
                    }
                    // The number search waits for more than 10 characters: a 10-character entry
                    // sends nothing and the 11th character sends No=<those 11 characters>.
                    if (editable.length() > 10 && methodType == 0) {
                        searchLikeNames(editable, 2);
                    }
                }
            }
        });

        // Maps the checked radio button to caseType and shows its field group. clearCheck passes
        // -1, which matches no case, so caseType and the visibility stay as they were.
        rg_case.setOnCheckedChangeListener((group, checkedId) -> {
            // The address is read before the group switch so that an existing entry can be kept.
            String et4 = et_address.getText().toString();
            switch (checkedId) {
                case R.id.rb_legal:
                    //合法的工程
                    caseType = 1;
                    ll_legal.setVisibility(View.VISIBLE);
                    ll_illegality.setVisibility(View.GONE);
                    break;
                case R.id.rb_illegality:
                    //违法的工程
                    caseType = 2;
                    ll_legal.setVisibility(View.GONE);
                    ll_illegality.setVisibility(View.VISIBLE);
                    // Pre-fills the address from the current fix only when the field is empty, so
                    // a typed or loaded address is not overwritten.
                    et_address.setText(com.blankj.utilcode.util.StringUtils.isEmpty(et4) ? currentAddress : et4);
                    break;
                case R.id.rb_doubt:
                    //可疑工程
                    caseType = 3;
                    ll_legal.setVisibility(View.GONE);
                    ll_illegality.setVisibility(View.VISIBLE);
                    et_address.setText(com.blankj.utilcode.util.StringUtils.isEmpty(et4) ? currentAddress : et4);
                    break;
            }
        });
        // Only method 0 enables suggestions. Methods 1 and 2 set the dropdown height to 0 so that
        // no suggestion list opens, and method 2 relabels et_no as the situation-record field.
        rg_sg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_sg1:
                    nameSearchEnabled = true;
                    methodType = 0;
                    actv_name_ok.setDropDownHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                    et_no.setDropDownHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv_name1.setText("施工许可证编号：");
                    et_no.setHint("请上传施工许可证相片或录入编号");
                    break;
                case R.id.rb_sg2:
                    nameSearchEnabled = false;
                    methodType = 1;
                    actv_name_ok.setDropDownHeight(0);
                    et_no.setDropDownHeight(0);
                    tv_name1.setText("施工许可证编号：");
                    et_no.setHint("请上传施工许可证相片或录入编号");
                    break;
                case R.id.rb_sg3:
                    nameSearchEnabled = false;
                    methodType = 2;
                    actv_name_ok.setDropDownHeight(0);
                    et_no.setDropDownHeight(0);
                    tv_name1.setText("情况说明记录：");
                    et_no.setHint("请输入情况说明记录");
                    break;
            }
        });
        // When fine location is missing, an explanation dialog comes before the system prompt.
        // Only its positive button leads to requestLocationAndInitMap, so declining leaves the map
        // and location client unset.
        if (!PermissionX.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Modal modal = Modal.withContext(this);
            modal.setTitle("位置权限使用说明");
            modal.setMessage("为确保您能使用自动定位地图导航等服务，湘建云需要申请您的位置信息权限。" +
                    "允许后，您可以随时通过手机系统设置对授权进行管理。" +
                    "是否允许湘建云访问位置？");
            modal.setNegativeText("不允许");
            modal.setPositiveOnClick("允许", (view) -> {
                requestLocationAndInitMap();
                modal.hide();

            });
            modal.show();
        } else {
            requestLocationAndInitMap();
        }
    }

    /**
     * Receives the path of the compressed file from compressImage.
     */
    public interface PhotoCallback {
        void callBack(String url);
    }

    /**
     * Asks the server for the records assigned to the logged-in user and shows how many are still
     * unchecked. It returns without a request when either stored login record is missing.
     */
    private void loadPendingTasks() {
        MyLog.e("getLocationData:  开始请求");
        UserInfoDaoBean userInfoBean = UtilsDao.queryUserInfoDao();
        if (userInfoBean == null) return;
        ManageDaoBean manageDao = UtilsDao.queryManageDao();
        if (manageDao == null) return;
        tv_name.setText(manageDao.getRealName());
        HashMap<String, Object> params = new HashMap<>();
        params.put("DirectorUserId", userInfoBean.getLoginUserId());
        ApiClient.with(activity).get("api/Satellite/GetSatelliteByDirecUserId", params, new ApiClient.ResponseCallback() {
            @Override
            public void success(String resultData) throws IOException {
                MyLog.e("getLocationData:  " + resultData);
                // A reply with Success false has its Msg toasted and leaves the count text
                // unchanged. failed() does nothing, so network errors stay silent here.
                ExamineBean examineBean = GsonUtils.fromJson(resultData, ExamineBean.class);
                if (examineBean.Success) {
                    dataList = examineBean.getData();
                    for (ExamineBean.DataBean dataBean : dataList) {
                        StringUtils.isEmpty(dataBean.getSubmitDate());
                    }
                    // For example, 3 returned records produce "您还有3个未核实的任务".
                    tv_time.setText("您还有" + dataList.size() + "个未核实的任务");
                    if (!dataList.isEmpty()) {
                        // The satellite preview loads only when at least one record is pending.
                        loadImagePreview();
                    }
                } else {
                    ToastUtils.showShort(examineBean.Msg);
                }
            }

            @Override
            public void failed(IOException e) {

            }
        });

    }

    /**
     * Fetches any stored check for projectId and replays it into the form. Checking radio buttons
     * here fires their listeners, so caseType, methodType, the dropdown state and group visibility
     * come from the same code as a user tap.
     */
    private void loadSatelliteResult() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SatelliteProject", projectId);
        ApiClient.with(this).get("api/Satellite/GetSatelliteResult", params, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                MyLog.e("IOException:  " + e.getMessage());
            }

            @Override
            public void success(String resultData) throws IOException {
                try {
                    examineData = GsonUtils.fromJson(resultData, ExamineDataBean.class);
                    if (examineData.Success) {
                        ExamineDataBean.DataBean bean = examineData.getData();
                        // With no stored result, every field and both state values go back to the
                        // unchosen state, the same reset as the Success-false branch below.
                        if (bean == null) {
                            rg_case.clearCheck();
                            photoList.clear();
                            adapter.setList(photoList);
                            rg_sg.clearCheck();
                            caseType = 0;
                            methodType = -1;
                            actv_name_ok.setText("");
                            et_address_ok.setText("");
                            et_no.setText("");
                            actv_name.setText("");
                            et_address.setText("");
                            et_remark.setText("");
                            tv_status.setText("未核实");
                            tv_status.setTextColor(getResources().getColor(R.color.colorAccent));
                        } else {
                            // Old photos are dropped first; the stored images are added again one
                            // by one below.
                            photoList.clear();
                            adapter.setList(photoList);
                            // isLegitimate 1 fills the legal group and 2 the illegal group. Any
                            // other value, including 3, is shown as doubtful.
                            if (bean.getIsLegitimate() == 1) {
                                rg_case.check(R.id.rb_legal);
                                // The stored method selects the sub-option, and through the rg_sg
                                // listener it also sets methodType. A value other than 0, 1 or 2
                                // leaves rg_sg as it was.
                                switch (String.valueOf(bean.getConstructionMethod())) {
                                    case "0":
                                        rg_sg.check(R.id.rb_sg1);
                                        break;
                                    case "1":
                                        rg_sg.check(R.id.rb_sg2);
                                        break;
                                    case "2":
                                        rg_sg.check(R.id.rb_sg3);
                                        break;
                                }
                                actv_name_ok.setText(bean.getProjectName());
                                // Falls back to the current address when the stored one is empty;
                                // this is null if no fix has arrived yet.
                                et_address_ok.setText(com.blankj.utilcode.util.StringUtils.isEmpty(bean.getAddress()) ? currentAddress : bean.getAddress());
                                // In method 2 et_no shows the situation record, sent as Remark.
                                et_no.setText(bean.getConstructionMethod() == 2 ? bean.getRemark() : bean.getConstructonProcedureNo());
                            } else if (bean.getIsLegitimate() == 2) {
                                rg_case.check(R.id.rb_illegality);
                                actv_name.setText(bean.getProjectName());
                                et_address.setText(com.blankj.utilcode.util.StringUtils.isEmpty(bean.getAddress()) ? currentAddress : bean.getAddress());
                                et_remark.setText(bean.getRemark());
                            } else {
                                rg_case.check(R.id.rb_doubt);
                                actv_name.setText(bean.getProjectName());
                                et_address.setText(com.blankj.utilcode.util.StringUtils.isEmpty(bean.getAddress()) ? currentAddress : bean.getAddress());
                                et_remark.setText(bean.getRemark());
                            }
                            // A stored submitter id marks the record verified, and startPush later
                            // refuses to push again based on this label.
                            if (com.blankj.utilcode.util.StringUtils.isEmpty(bean.getSubmitPersonId())) {
                                tv_status.setText("未核实");
                                tv_status.setTextColor(getResources().getColor(R.color.colorAccent));
                            } else {
                                tv_status.setText("已核实");
                                tv_status.setTextColor(getResources().getColor(R.color.is));
                            }
                            if (!bean.getSatelliteProjectImages().isEmpty()) {
                                for (ExamineDataBean.DataBean.SatelliteProjectImagesBean image : bean.getSatelliteProjectImages()) {
                                    // An image with an empty URL ends the loop, so any images
                                    // listed after it are not shown.
                                    if (com.blankj.utilcode.util.StringUtils.isEmpty(image.getImageUrl())) {
                                        break;
                                    }

                                    ExaminePhotoBean photo = new ExaminePhotoBean();
                                    // The stored path loses its first character before the base
                                    // URL is added, so "/x.jpg" becomes baseUrl + "x.jpg".
                                    String remoteImageUrl = ApiClient.baseUrl + image.getImageUrl().substring(1);
                                    photo.setSrc(remoteImageUrl);
                                    // The photo joins photoList and the adapter only inside
                                    // onSuccess. An image whose conversion never reports success
                                    // is neither shown nor sent again by uploadImages.
                                    ImageUtils.convertImageUrlToBase64(ExamineActivity.this, remoteImageUrl, new ImageUtils.ImageCallback() {
                                        @Override
                                        public void onSuccess(String base64Image) {
                                            photo.setBase64("data:image/jpg;base64," + base64Image);
                                            photoList.add(photo);
                                            adapter.addData(photo);
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        // Success false from the server resets the form in the same way as an
                        // empty result.
                        rg_case.clearCheck();
                        photoList.clear();
                        adapter.setList(photoList);
                        rg_sg.clearCheck();
                        caseType = 0;
                        methodType = -1;
                        actv_name_ok.setText("");
                        et_address_ok.setText("");
                        et_no.setText("");
                        actv_name.setText("");
                        et_address.setText("");
                        et_remark.setText("");
                        tv_status.setText("未核实");
                        tv_status.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("解析错误");
                }
            }
        });
    }

    /**
     * Save, submit and add-photo all require GPS to be on, because the payload carries the latest
     * fix. Save and submit also need at least one photo.
     */
    @OnClick({R.id.tv_goods, R.id.tv_save, R.id.tv_send, R.id.iv_add,R.id.mWebView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击导航按钮
            case R.id.tv_goods:
                openBaiDuMap();
                break;
            case R.id.tv_save:
                if (!isGpsEnabled()) {
                    showGpsDialog();
                    return;
                }
                if (photoList.isEmpty()) {
                    ToastUtils.showShort("请上传照片");
                    return;
                }
                saveDraft();
                break;
            case R.id.tv_send:
                if (!isGpsEnabled()) {
                    showGpsDialog();
                    return;
                }
                if (photoList.isEmpty()) {
                    ToastUtils.showShort("请上传照片");
                    return;
                }
                submitProject();
                break;
            case R.id.iv_add:
                if (!isGpsEnabled()) {
                    showGpsDialog();
                    return;
                }
                // Photos are tied to projectId, so adding one needs a record id.
                if (com.blankj.utilcode.util.StringUtils.isEmpty(projectId)) {
                    ToastUtils.showShort("请选择项目");
                    return;
                }
                openPhoto();
                break;
            case R.id.mWebView:
                if (selectedBean == null) return;
                // Uses the same URL pattern as loadImagePreview and passes it to the image viewer
                // together with the image number.
                String url = ApiClient.baseUrl + "App/" + selectedBean.getCityState() + "/" + selectedBean.getImageNo()
                        + selectedBean.getCityState() + selectedBean.getUrbanArea() + ".jpg";

                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("no", selectedBean.getImageNo());  // 传递影像编号
                intent.putExtra("url", url);  // 传递图片地址
                activity.startActivity(intent);  // 启动 WebViewActivity

                break;
        }
    }

    /**
     * Validates the form for the chosen case and posts it as a draft. Unlike submitProject, it
     * checks projectId and never calls StartPush, so the record stays unverified.
     */
    private void saveDraft() {
        HashMap<String, Object> params = new HashMap<>();
        String latitude1 = latitude;
        String longitude1 = longitude;
        //查询登录保存的值
        UserInfoDaoBean userInfoBean = UtilsDao.queryUserInfoDao();
        // These three entries are added before validation. An early return throws the whole map
        // away, so the order has no effect on what is sent.
        params.put("satelliteProjectId", projectId);
        params.put("longitude", longitude1);
        params.put("latitude", latitude1);
        String name = "";
        String et_address1 = "";
        String confirmationNo = "";
        String remark = "";
        if (com.blankj.utilcode.util.StringUtils.isEmpty(projectId)) {
            ToastUtils.showShort("请选择工程项目");
            return;
        }
        // Nothing can be saved until a case is chosen.
        if (caseType == 0) {
            ToastUtils.showShort("请选择工程项目情况");
            return;
        }
        // Without a stored login record, the method returns silently without a toast.
        if (userInfoBean == null) return;
        // Legal case: the name, address and number come from the legal group, and a construction
        // method is required.
        if (caseType == 1) {

            name = actv_name_ok.getText().toString();
            et_address1 = et_address_ok.getText().toString();
            confirmationNo = et_no.getText().toString();

            if (methodType == -1) {
                ToastUtils.showShort("请选择工程报建情况");
                return;
            }
            // The project name is optional only in method 2. For example, method 1 with an empty
            // name stops here.
            if (com.blankj.utilcode.util.StringUtils.isEmpty(name) && methodType != 2) {
                ToastUtils.showShort("请输入项目名称");
                return;
            }
            // In method 2, et_no carries the situation record, so it moves to Remark and the
            // permit number is sent empty.
            if (methodType == 2) {
                remark = et_no.getText().toString();
                confirmationNo = "";
            }
            // Sent as a string, so method 2 becomes "2".
            params.put("constructionMethod", methodType + "");
        } else {
            // Illegal and doubtful cases send an empty method and require the remark from their
            // own group.
            params.put("constructionMethod", "");
            name = actv_name.getText().toString();
            et_address1 = et_address.getText().toString();
            remark = et_remark.getText().toString();
            if (com.blankj.utilcode.util.StringUtils.isEmpty(remark)) {
                ToastUtils.showShort("请输入情况说明记录");
                return;
            }
        }
        params.put("projectName", name);
        params.put("address", et_address1);
        params.put("constructonProcedureNo", confirmationNo);
        params.put("Remark", remark);
        params.put("isLegitimate", caseType);
        // 根据examineData的结果来选择EditPersonId和CreatePersonId
        if (examineData != null && examineData.Success) {
            params.put("EditPersonId", userInfoBean.getLoginUserId());
            if (examineData.getData() != null) {
                params.put("CreatePersonId", examineData.getData().getCreatePersonId());
            } else {
                params.put("CreatePersonId", userInfoBean.getLoginUserId());
            }
        } else {
            params.put("CreatePersonId", userInfoBean.getLoginUserId());
            params.put("EditPersonId", userInfoBean.getLoginUserId());
        }

        MyLog.e(GsonUtils.toJson(params));
        // The spinner stays visible until either callback hides it.
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        ApiClient.with(activity).postJson("api/Satellite/AddSatelliteProjectData", GsonUtils.toJson(params), new ApiClient.ResponseCallback() {
            @Override
            public void success(String resultData) throws IOException {
                wait_login.setVisibility(View.GONE);
                wait_login.hide();
                MyLog.e(resultData);
                BaseBean baseBean = GsonUtils.fromJson(resultData, BaseBean.class);
                if (baseBean.Success) {
                    ToastUtils.showShort("暂存成功");
                } else {
                    ToastUtils.showShort(baseBean.Msg);
                }
            }

            @Override
            public void failed(IOException e) {
                wait_login.setVisibility(View.GONE);
                wait_login.hide();
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Runs the same validation and builds the same payload as saveDraft, except that it does not
     * check projectId. It posts to the same endpoint and then hands over to startPush.
     */
    private void submitProject() {
        HashMap<String, Object> params = new HashMap<>();
        String latitude1 = latitude;
        String longitude1 = longitude;
        //查询登录保存的值
        UserInfoDaoBean userInfoBean = UtilsDao.queryUserInfoDao();
        params.put("satelliteProjectId", projectId);
        params.put("longitude", longitude1);
        params.put("latitude", latitude1);
        String name = "";
        String et_address1 = "";
        String confirmationNo = "";
        String remark = "";
        // Without a chosen case, the method stops with a toast before any request.
        if (caseType == 0) {
            ToastUtils.showShort("请选择工程项目情况");
            return;
        }
        if (userInfoBean == null) return;
        if (caseType == 1) {

            name = actv_name_ok.getText().toString();
            et_address1 = et_address_ok.getText().toString();
            confirmationNo = et_no.getText().toString();

            if (methodType == -1) {
                ToastUtils.showShort("请选择工程报建情况");
                return;
            }
            if (com.blankj.utilcode.util.StringUtils.isEmpty(name) && methodType != 2) {
                ToastUtils.showShort("请输入项目名称");
                return;
            }
            // As in saveDraft, in method 2 et_no's text is the situation record and goes out as
            // Remark.
            if (methodType == 2) {
                remark = et_no.getText().toString();
                confirmationNo = "";
            }
            params.put("constructionMethod", methodType + "");
        } else {
            // Cases 2 and 3 use the illegal group's fields and need a non-empty remark.
            params.put("constructionMethod", "");
            name = actv_name.getText().toString();
            et_address1 = et_address.getText().toString();
            remark = et_remark.getText().toString();
            if (com.blankj.utilcode.util.StringUtils.isEmpty(remark)) {
                ToastUtils.showShort("请输入情况说明记录");
                return;
            }
        }

        params.put("projectName", name);
        params.put("address", et_address1);
        params.put("constructonProcedureNo", confirmationNo);
        params.put("Remark", remark);
        params.put("isLegitimate", caseType);
        // 根据examineData的结果来选择EditPersonId和CreatePersonId
        if (examineData != null && examineData.Success) {
            params.put("EditPersonId", userInfoBean.getLoginUserId());
            if (examineData.getData() != null) {
                params.put("CreatePersonId", examineData.getData().getCreatePersonId());
            } else {
                params.put("CreatePersonId", userInfoBean.getLoginUserId());
            }
        } else {
            params.put("CreatePersonId", userInfoBean.getLoginUserId());
            params.put("EditPersonId", userInfoBean.getLoginUserId());
        }

        MyLog.e(GsonUtils.toJson(params));
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        ApiClient.with(activity).postJson("api/Satellite/AddSatelliteProjectData", GsonUtils.toJson(params), new ApiClient.ResponseCallback() {
            @Override
            public void success(String resultData) throws IOException {
                BaseBean baseBean = GsonUtils.fromJson(resultData, BaseBean.class);
                // On success, the spinner stays up and startPush decides when to hide it. On a
                // failure flag it is hidden here along with the server message.
                if (baseBean.Success) {
                    MyLog.e("Success");
                    startPush();
                } else {
                    wait_login.setVisibility(View.GONE);
                    wait_login.hide();
                    ToastUtils.showShort(baseBean.Msg);
                }
            }

            @Override
            public void failed(IOException e) {
                wait_login.setVisibility(View.GONE);
                wait_login.hide();
            }
        });
    }

    /**
     * Last step of submission. It stops with a toast when the status already reads verified;
     * otherwise it posts the record id, the client IP and the user to StartPush, then marks the
     * status verified when the server reports success.
     */
    private void startPush() {
        //查询登录保存的值
        UserInfoDaoBean userInfoBean = UtilsDao.queryUserInfoDao();
        if (userInfoBean == null) return;
        // Compares the label text that loadSatelliteResult or an earlier push set, so a record
        // already shown as verified is not pushed a second time.
        if ("已核实".equals(tv_status.getText().toString())) {
            wait_login.setVisibility(View.GONE);
            wait_login.hide();
            ToastUtils.showShort("当前选择的项目已核实");
            return;
        }
        if (caseType == 0 && methodType == -1) {
            ToastUtils.showShort("请检查信息");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ClientIp", clientIp);
        params.put("SatelliteProject", projectId);
        params.put("SubDirectorUserId", userInfoBean.getLoginUserId());
        MyLog.e(GsonUtils.toJson(params));
        ApiClient.with(activity).post("api/Satellite/StartPush", params, new ApiClient.ResponseCallback() {
            @Override
            public void success(String resultData) throws IOException {
                wait_login.setVisibility(View.GONE);
                wait_login.hide();
                MyLog.e("getLocationData:  " + resultData);
                BaseBean baseBean = GsonUtils.fromJson(resultData, BaseBean.class);
                if (baseBean.Success) {
                    ToastUtils.showShort("提交成功");
                    tv_status.setText("已核实");
                    tv_status.setTextColor(getResources().getColor(R.color.is));
                } else {
                    ToastUtils.showShort(baseBean.Msg);
                }
            }

            @Override
            public void failed(IOException e) {
                wait_login.setVisibility(View.GONE);
                wait_login.hide();
            }
        });
    }

    /**
     * Sends the whole current photo list, one entry per photo with its base64 data URI, not just
     * the change. For this reason it runs after every add and remove: with 3 photos the body is a
     * JSON array of 3 maps.
     */
    private void uploadImages() {
        List<HashMap<String, Object>> paramsList = new ArrayList<>();
        //查询登录保存的值
        UserInfoDaoBean userInfoBean = UtilsDao.queryUserInfoDao();
        if (userInfoBean == null) return;
        // With no photos left, for example after the last one is deleted, it still sends a single
        // entry with an empty ImageUrl.
        if (photoList.isEmpty()) {
            HashMap<String, Object> params2 = new HashMap<>();
            params2.put("satelliteProjectId", projectId);
            params2.put("ImageUrl", "");
            params2.put("createPersonId", userInfoBean.getLoginUserId());
            paramsList.add(params2);
        } else {
            for (ExaminePhotoBean bean : photoList) {
                HashMap<String, Object> params2 = new HashMap<>();
                params2.put("satelliteProjectId", projectId);
                params2.put("ImageUrl", bean.getBase64());
                params2.put("createPersonId", userInfoBean.getLoginUserId());
                paramsList.add(params2);
            }
        }

        ApiClient.with(this).postJson("api/Satellite/AddSatelliteProjectImage", GsonUtils.toJson(paramsList), new ApiClient.ResponseCallback() {
            @Override
            public void success(String resultData) throws IOException {
                MyLog.e(resultData);
                BaseBean bean = GsonUtils.fromJson(resultData, BaseBean.class);
                if (!bean.Success) {
                    ToastUtils.showShort(bean.Msg);
                }
            }

            @Override
            public void failed(IOException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Removes the photo at the same index from both lists and then resends the remaining photos.
     * The index is correct only while photoList and the adapter stay aligned.
     */
    private void removePhoto(int position) {
        photoList.remove(position);
        adapter.removeAt(position);
        uploadImages();
    }


    /**
     * Offers camera or gallery. The switch in onPopItemClick matches the item text, so its labels
     * must stay equal to the strings added to menuList.
     */
    private void openPhoto() {
        ListPickerDialog listDialog = new ListPickerDialog(this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog listDialog) {
                listDialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog listDialog, int position) {
                String name = listDialog.getItem(position);
                switch (name) {
                    case "拍照":
                        //权限检查
                        if (!PermissionUtils.hasCameraPermission(ExamineActivity.this)) {
                            Modal modal = Modal.withContext(ExamineActivity.this);
                            modal.setTitle("相机权限申请说明");
                            modal.setMessage("为确保您能使用随手拍服务，湘建云需要申请您的相机权限。" +
                                    "用于帮助您上传图片内容。" +
                                    "允许后，你可以随时通过手机系统设置对授权进行管理。" +
                                    "是否允许湘建云访问相机功能?");
                            modal.setNegativeText("不允许");
                            modal.setPositiveOnClick("允许", (view) -> {
                                modal.hide();
                                PermissionX.init(ExamineActivity.this)
                                        .permissions(
                                                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .request((allGranted, grantedList, deniedList) -> {
                                            if (allGranted) {
                                                takeCamera();
                                            } else {
                                                ToastUtils.showShort("您拒绝了相机权限");
                                            }
                                        });
                            });
                            modal.show();
                        } else {
                            takeCamera();
                        }
                        break;
                    case "从图库选择":
                        //权限检查
                        if (!PermissionUtils.hasStoragePermission(ExamineActivity.this)) {
                            Modal modal = Modal.withContext(ExamineActivity.this);
                            modal.setTitle("储存权限申请说明");
                            modal.setMessage("为确保您能使用随手拍服务，湘建云需要申请您的媒体和文件存储权限。" +
                                    "用于帮助您上传图片内容。" +
                                    "允许后，你可以随时通过手机系统设置对授权进行管理。" +
                                    "是否允许湘建云访问媒体和文件?");
                            modal.setNegativeText("不允许");
                            modal.setPositiveOnClick("允许", (view) -> {
                                modal.hide();
                                PermissionX.init(ExamineActivity.this)
                                        .permissions(
                                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .request((allGranted, grantedList, deniedList) -> {
                                            if (allGranted) {
                                                pickImages();
                                            } else {
                                                ToastUtils.showShort("您拒绝了相机权限");
                                            }
                                        });
                            });
                            modal.show();
                        } else {
                            pickImages();
                        }
                        break;
                }
                // The chooser closes after either choice, whether or not a permission dialog is
                // still open.
                listDialog.dismiss();
            }
        });
        ArrayList<String> menuList = new ArrayList<>();
        menuList.add("拍照");
        menuList.add("从图库选择");
        listDialog.setItems(menuList).show();
    }

    /**
     * Compresses the image at path with Luban and passes the compressed file's path to callBack.
     * onError only logs, so callBack is never called and that photo is dropped.
     */
    private void compressImage(String path, PhotoCallback callBack) {
        Luban.with(this)
                .load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        //压缩开始前调用
                        MyLog.e("onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        String filePath = file.getPath();
                        callBack.callBack(filePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //当压缩发生错误时调用，并返回对应的异常
                        MyLog.e("onError");
                    }
                }).launch();//启动压缩
    }

    /**
     * Request code 1 comes from the camera and 2 from pickImages. Each photo is compressed, added
     * to both lists and followed by a full upload: picking 3 images into an empty list gives
     * uploads of 1, 2 and 3 entries if the compressions finish in that order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 拍照返回
            case 1:
                ExaminePhotoBean photo = new ExaminePhotoBean();
                // The camera result is read from photoUri rather than from data. Nothing is added
                // unless a file exists at its path.
                String realPathFromUri = BitmapUtil.getRealPathFromUri(this, photoUri);
                if (Utils.fileIsExists(realPathFromUri)) {
                    compressImage(realPathFromUri, new PhotoCallback() {
                        @Override
                        public void callBack(String url) {
                            photo.setSrc(url);
                            photo.setBase64("data:image/jpg;base64," + BitmapUtil.imageToBase64(url));
                            photo.setId(projectId);
                            // Cleared once the shot is stored, so a later camera result does not
                            // reuse this path.
                            photoUri = null;
                            photoList.add(photo);
                            adapter.addData(photo);
                            uploadImages();
                        }
                    });
                }
                break;
            // 图库选择返回
            case 2:
                // A null data, as when the picker is closed without a result, adds nothing.
                if (data == null) return;
                List<Uri> uriList = Matisse.obtainResult(data);
                for (int i = 0; i < uriList.size(); i++) {
                    ExaminePhotoBean bean = new ExaminePhotoBean();
                    compressImage(BitmapUtil.getRealPathFromUri(this, uriList.get(i)), new PhotoCallback() {
                        @Override
                        public void callBack(String url) {
                            bean.setSrc(url);
                            bean.setBase64("data:image/jpg;base64," + BitmapUtil.imageToBase64(url));
                            bean.setId(projectId);
                            photoList.add(bean);
                            adapter.addData(bean);
                            uploadImages();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * True before any method is chosen and for method 0. Only the et_no watcher checks it.
     */
    private boolean nameSearchEnabled = true;

    // 定义一个方法来查询数据
    private void searchLikeNames(CharSequence text, int type) {
        HashMap<String, Object> params = new HashMap<>();
        if (type == 1) {
            params.put("ProjectName", text.toString());
        } else {
            params.put("No", text.toString());
        }
        ApiClient.with(this).get("api/Satellite/GetApiByName", params, new ApiClient.ResponseCallback() {
            @Override
            public void success(String resultData) throws IOException {
                LikeNameBean examineBean = GsonUtils.fromJson(resultData, LikeNameBean.class);
                if (examineBean.Success) {
                    if (!examineBean.Data.isEmpty()) {
                        showSuggestions(examineBean.Data, type);
                    }
                } else {
                    ToastUtils.showShort(examineBean.Msg);
                }
            }

            @Override
            public void failed(IOException e) {

            }
        });
    }

    // 显示搜索结果
    private void showSuggestions(List<LikeNameBean.DataBean> resultList, int type) {
        // 取出要显示在下拉框中的名称或编号
        List<String> data = new ArrayList<>();
        // The displayed text comes from gcmc for name searches and from sgxkzbh for number
        // searches. The positions stay aligned with resultList, and the click handlers below rely
        // on that.
        for (LikeNameBean.DataBean item : resultList) {
            if (type == 1) {
                data.add(item.gcmc);
            } else {
                data.add(item.sgxkzbh);
            }
        }
        MyLog.e(GsonUtils.toJson(data));

        // Each search installs a new adapter, replacing the earlier suggestions.
        DropdownAdapter adapter = new DropdownAdapter(this, android.R.layout.simple_dropdown_item_1line, data);
        if (type == 1) {
            actv_name_ok.setAdapter(adapter);
            // 给自动提示框中的每个项目添加click事件
            actv_name_ok.setOnItemClickListener((parent, view, position, id) -> {
                // 获取点击的项目
                et_address_ok.setText(com.blankj.utilcode.util.StringUtils.isEmpty(resultList.get(position).jsdz) ? currentAddress : resultList.get(position).jsdz);
                // Picking a name fills the address and the permit number. Focus is still on the
                // name field, so the et_no watcher neither clears the name nor searches again.
                et_no.setText(resultList.get(position).sgxkzbh);
            });
            // A threshold of 2 matches the watcher, which searches once there are more than 1
            // character.
            actv_name_ok.setThreshold(2);
        } else {
            et_no.setAdapter(adapter);
            // 给自动提示框中的每个项目添加click事件
            et_no.setOnItemClickListener((parent, view, position, id) -> {
                // 获取点击的项目
                et_address_ok.setText(com.blankj.utilcode.util.StringUtils.isEmpty(resultList.get(position).jsdz) ? currentAddress : resultList.get(position).jsdz);
                // Picking a number fills the address and the project name. The name watcher does
                // not react because the name field does not have focus.
                actv_name_ok.setText(resultList.get(position).gcmc);
            });
            et_no.setThreshold(5);
        }
    }

    /**
     * Releases the map view and stops location updates. When permission was never granted, the
     * client is null and nothing is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (map_view_end != null) {
            map_view_end.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Forwards the pause to the TextureMapView, which follows the activity lifecycle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (map_view_end != null) {
            map_view_end.onPause();
        }
    }

    /**
     * The GPS check runs on every resume, so coming back from the settings screen with GPS still
     * off shows the dialog again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (map_view_end != null) {
            map_view_end.onResume();
        }
        // Check if GPS is enabled
        if (!isGpsEnabled()) {
            showGpsDialog();
        }
    }

    /**
     * Sets up the map and location client only after fine location is granted; a refusal toasts
     * and finishes the activity. The map opens at zoom 17, and the client asks for bd09ll
     * coordinates with addresses, GPS on and a 10000 ms interval, sending each fix to
     * LocationReceiver.
     */
    private void requestLocationAndInitMap() {
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                try {
                                    // baiduMap is assigned before the client starts, so
                                    // LocationReceiver finds it set when the first fix arrives.
                                    baiduMap = map_view_end.getMap();
                                    map_container.setScrollView(scrollView);
                                    baiduMap.setMyLocationEnabled(true);
                                    mLocationClient = new LocationClient(this);
                                    MapStatus.Builder builder = new MapStatus.Builder();
                                    builder.zoom(17.0f);
                                    baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                                    //设置定位信息
                                    LocationClientOption locationClientOption = new LocationClientOption();
                                    //设置返回经纬度坐标类型：百度经纬度坐标
                                    locationClientOption.setCoorType("bd09ll");
                                    //设置发起定位请求的间隔，单位ms
                                    locationClientOption.setScanSpan(10000);
                                    locationClientOption.setOpenGps(true);
                                    locationClientOption.setIsNeedAddress(true);
                                    mLocationClient.setLocOption(locationClientOption);
                                    //获取定位信息
                                    mLocationClient.registerLocationListener(new LocationReceiver());
                                    mLocationClient.start();
                                } catch (Exception e) {
                                    ToastUtils.showShort(e.getMessage());
                                }
                            } else {
                                ToastUtils.showShort("您拒绝了获取位置权限");
                                finish();
                            }
                        }
                );
    }


    /**
     * On each fix it updates currentAddress and the address label, the latitude and longitude
     * strings used by save and submit, and the location marker, then recenters the map there.
     * Fixes arrive at the 10000 ms interval set in requestLocationAndInitMap.
     */
    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive location
            if (location != null && map_view_end != null) {
                //定位成功
                currentAddress = location.getAddrStr();
                map_addr.setText(currentAddress);
                // Concatenating the double gives its plain string form, so 28.1 becomes "28.1".
                latitude = location.getLatitude() + "";
                longitude = location.getLongitude() + "";

                MyLocationData locationData = new MyLocationData.Builder()
                        //设置定位数据的精度信息，单位：米
                        .accuracy(location.getRadius())
                        //此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.getDirection())
                        //此处设置开发者获取到的经度和纬度
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(locationData);

                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
            }
        }
    }

    /**
     * Takes the dialog-listener arguments so it can serve as the download button's handler; it
     * opens the download page in a browser.
     */
    private void openBaiduMapDownload(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://map.baidu.com/zt/client/index/"));
        startActivity(intent);
    }

    /**
     * Opens the system location settings. The GPS state is checked again in onResume when the user
     * returns.
     */
    private void openLocationSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    /**
     * Tries the Baidu map app first, then the second navigation app that MapNaviUtils checks, and
     * otherwise offers to download Baidu Map. The coordinates are the text of tv_longitude and
     * tv_latitude.
     */
    private void openBaiDuMap() {
        if (MapNaviUtils.isBaiduMapInstalled()) {
            MapNaviUtils.openBaiDuNaviFor(this, tv_longitude.getText().toString(), tv_latitude.getText().toString());
        } else if (MapNaviUtils.isGdMapInstalled()) {
            MapNaviUtils.openGaoDeNavi(this, tv_longitude.getText().toString(), tv_latitude.getText().toString());
        } else {
            new android.app.AlertDialog.Builder(this)
                    .setMessage("下载百度地图？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("下载", (dialogInterface, i) -> {
                        openBaiduMapDownload(dialogInterface, i);
                    })
                    .show();
        }
    }

    /**
     * Only the GPS provider counts, so location from the network provider alone still reports
     * false.
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isGpsEnabled;
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, only with its buttons.
     * The positive button opens the location settings.
     */
    private void showGpsDialog() {
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("APP需要获取位置信息,请打开GPS定位")
                .setCancelable(false)
                .setPositiveButton("确定", (dialogInterface, i) -> openLocationSettings(dialogInterface, i))
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        // The size is set after show(), on the created window, to stretch the dialog to full
        // width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    /**
     * Loads the record's satellite image into the embedded WebView. JavaScript is on, file and
     * content access are off, and zoom, a wide viewport and overview mode let the image fit the
     * view and be zoomed in.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadImagePreview() {
        // The same path pattern as the click handler, e.g. cityState "A", imageNo "001", urbanArea
        // "B" gives ".../App/A/001AB.jpg".
        String imageURL = ApiClient.baseUrl + "App/"
                + selectedBean.getCityState() + "/"
                + selectedBean.getImageNo() + selectedBean.getCityState() + selectedBean.getUrbanArea() + ".jpg";
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);  // Enable JavaScript
        webSettings.setAllowFileAccess(false);  // Disable file access
        webSettings.setAllowContentAccess(false);  // Disable content access
        webSettings.setAllowFileAccessFromFileURLs(false);  // Disable file access from file URLs
        webSettings.setAllowUniversalAccessFromFileURLs(false);  // Disable universal access from file URLs
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);  // 启用缩放支持
        webSettings.setBuiltInZoomControls(true);  // 启用内置缩放控件
        webSettings.setUseWideViewPort(true);  // 启用宽视图端口
        webSettings.setLoadWithOverviewMode(true);  // 启用适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.loadUrl(imageURL);
    }
    /**
     * Opens the gallery picker for up to 9 images, counted in the order chosen. The result returns
     * to onActivityResult under request code 2.
     */
    public void pickImages() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(2);
    }
}
