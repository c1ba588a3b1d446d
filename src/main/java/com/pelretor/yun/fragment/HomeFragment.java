/*
 * Runs the home screen: it fills three scrolling text lists, one built in code and two from
 * HttpApi calls, and it shows project counts, a scan entry point, notification prompts and a
 * weather icon. initView starts the announcement, policy and statistics requests and asks for
 * location permission; the responses arrive on their own, so their order is not fixed. When
 * permission is granted, a location listener writes district and adCode, and a task on mExecutor
 * reads adCode every 30 seconds to request weather and pick an icon. Taps are routed through one
 * Intent in onViewClicked, and scan results are parsed in onActivityResult. onDestroy stops the
 * location client and the executor.
 */
package com.pelretor.yun.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.weather.OnGetWeatherResultListener;
import com.baidu.mapapi.search.weather.WeatherDataType;
import com.baidu.mapapi.search.weather.WeatherResult;
import com.baidu.mapapi.search.weather.WeatherSearch;
import com.baidu.mapapi.search.weather.WeatherSearchOption;
import com.baidu.mapapi.search.weather.WeatherSearchRealTime;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.AllThingAct;
import com.pelretor.yun.activity.home.FourKuMainAct;
import com.pelretor.yun.activity.home.FourKuMainAct2;
import com.pelretor.yun.activity.home.LicenseActivity;
import com.pelretor.yun.activity.home.MessageActivity;
import com.pelretor.yun.activity.home.OpenIngAct;
import com.pelretor.yun.activity.home.ProjectActivity;
import com.pelretor.yun.activity.home.ScanActivity;
import com.pelretor.yun.activity.home.SearchActivity;
import com.pelretor.yun.activity.me.RequestIdeaAct;
import com.pelretor.yun.activity.project.PoliciesRegulationAct;
import com.pelretor.yun.activity.qualifications.DataServiceAct;
import com.pelretor.yun.activity.qualifications.WybAct;
import com.pelretor.yun.activity.qualifications.WykAct;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.model.GcjsyModel;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.project.DataTotalModel;
import com.pelretor.yun.model.qualifications.WykBaseModel;
import com.pelretor.yun.model.qualifications.WykModel;
import com.pelretor.yun.model.qualifications.ZcfgChildModel;
import com.pelretor.yun.model.qualifications.ZcfgModel;
import com.pelretor.yun.permission.PermissionsUtil;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.AutoVerticalViewDataData;
import com.pelretor.yun.utils.AutoVerticalViewView;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.NotificationSetUtil;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.UrlUtils;
import com.pelretor.yun.widget.SimplePlayer;
import com.google.zxing.client.android.CaptureActivity2;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements the permission callback so that only a grant with request code 1995 opens the barcode
 * capture screen.
 */
public class HomeFragment extends BaseImmersionFragment implements PermissionsUtil.IPermissionsCallback {

    /**
     * Stays null unless location permission was granted, which is why onDestroy checks it before
     * calling stop.
     */
    private LocationClient mLocationClient;
    /**
     * Written by MyLocationListener on each fix and shown in address_home only when it is
     * non-null.
     */
    private String district = null;// 区域名称

    @BindView(R.id.address_home)
    TextView address_home;


    /**
     * Written by the location listener and read by the weather task; while it is null the task
     * skips its request, so no weather is fetched before the first fix that carries an address.
     */
    private String adCode = null;// 区域编码

    /**
     * Only getWeather schedules work here, and shutdownNow in onDestroy cancels that repeating
     * task.
     */
    public ScheduledThreadPoolExecutor mExecutor = new ScheduledThreadPoolExecutor(5);

    @BindView(R.id.new_urbanization)
    LinearLayout new_urbanization;

    @BindView(R.id.project_approve)
    LinearLayout project_approve;

    @BindView(R.id.qualification_transaction)
    LinearLayout qualification_transaction;

    @BindView(R.id.intermediary)
    LinearLayout intermediary;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @BindView(R.id.home_message)
    ImageView home_message;

    @BindView(R.id.home_search)
    TextView home_search;

    @BindView(R.id.home_service)
    ImageView home_service;

    @BindView(R.id.home_tefw)
    TextView home_tefw;

    @BindView(R.id.kefu)
    LinearLayout kefu;

    /**
     * Scrolls the announcement titles gathered in data1.
     */
    @BindView(R.id.tb)
    AutoVerticalViewView autoVerticalViewView;

    /**
     * Scrolls the fixed featured entries built in initView.
     */
    @BindView(R.id.avv_issue)
    AutoVerticalViewView autoVerticalViewView1;

    /**
     * Scrolls the policy file names gathered in data3.
     */
    @BindView(R.id.avv_falv)
    AutoVerticalViewView autoVerticalViewView2;

    /**
     * Covers the announcement area with a spinner from the start of addAnnouncement until a
     * response or failure arrives.
     */
    @BindView(R.id.ll_wait1)
    LinearLayout ll_wait1;

    @BindView(R.id.wait_login1)
    AVLoadingIndicatorView wait_login1;

    /**
     * Spinner shown in place of the weather icon until the first weather result swaps them.
     */
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;

    @BindView(R.id.weather_time)
    ImageView weather_time;

    @BindView(R.id.llScans)
    ImageView llScan;

    @BindView(R.id.ll_gsgg)
    LinearLayout ll_gsgg;

    @BindView(R.id.feedback)
    LinearLayout feedback;

    @BindView(R.id.xzxkTv)
    TextView xzxkTv;

    @BindView(R.id.videoPlayLL)
    LinearLayout videoPlayLL;

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.tv5)
    TextView tv5;

    @BindView(R.id.tv6)
    TextView tv6;

    /**
     * Holds the five fixed featured entries; being final and filled in initView, it gains five
     * more entries each time initView runs on the same instance.
     */
    final List<AutoVerticalViewDataData> data = new ArrayList<>();

    /**
     * Starts the announcement request first, so its loading overlay is visible before anything
     * else, then the permission request and the policy request; the UI lists below are filled
     * synchronously.
     */
    @Override
    protected void initView() {

        addAnnouncement();
        needLocationPermisions();
        addLegal();

        // Each entry takes a label, an icon, the text to scroll and a string id, here counting "1"
        // to "5".
        data.add(new AutoVerticalViewDataData("精选",getResources().getDrawable(R.mipmap.public_announcement), "建筑业企业资质标准文件是什么？", "1"));
        data.add(new AutoVerticalViewDataData("精选",getResources().getDrawable(R.mipmap.public_announcement), "申请表中的每一项都要填写吗？", "2"));
        data.add(new AutoVerticalViewDataData("精选",getResources().getDrawable(R.mipmap.public_announcement)," 政策法规详细描述文字滚动播放描述文字滚动放。", "3"));
        data.add(new AutoVerticalViewDataData("精选",getResources().getDrawable(R.mipmap.public_announcement), " 政策法规详细描述文字，不合理的要求叫做磨炼。", "4"));
        data.add(new AutoVerticalViewDataData("精选",getResources().getDrawable(R.mipmap.public_announcement), "关于2021年第一批乙、丙级工程监理企业关于2021年第一批乙、丙级工程监理企业", "5"));
        autoVerticalViewView1.setViews(data, 1);
        // The listener body is empty, so tapping a featured entry has no effect.
        autoVerticalViewView1.setOnItemClickListener(new AutoVerticalViewView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });


        llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScanActivity();
            }
        });


        //视频
        videoPlayLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SimplePlayer receives the full video address under the "path" extra, built by
                // appending a fixed relative file path to HttpApi.baseUrl.
                String path = HttpApi.baseUrl + "Attachment/video/融聚智慧_湘遇未来_03_23.mp4";
                Intent intent = new Intent(getActivity(), SimplePlayer.class);
                intent.putExtra("path", path);
                startActivity(intent);
            }
        });

        // Four cards are described in code; the fourth reuses the first card's title and
        // description with another image.
        List<GcjsyModel> list = new ArrayList<>();
        GcjsyModel gcjsyModel = new GcjsyModel();
        gcjsyModel.imgId = R.mipmap.home_hs_01;
        gcjsyModel.title = "行政审批";
        gcjsyModel.desc = "施工许可证、二级建造师、安全生产…";
        list.add(gcjsyModel);

        GcjsyModel gcjsyModel2 = new GcjsyModel();
        gcjsyModel2.imgId = R.mipmap.home_hs_02;
        gcjsyModel2.title = "事中事后监管";
        gcjsyModel2.desc = "招标代理机构动态监管平台、建筑工…";
        list.add(gcjsyModel2);

        GcjsyModel gcjsyModel3 = new GcjsyModel();
        gcjsyModel3.imgId = R.mipmap.home_hs_03;
        gcjsyModel3.title = "中介服务";
        gcjsyModel3.desc = "施工图审查";
        list.add(gcjsyModel3);

        GcjsyModel gcjsyModel4 = new GcjsyModel();
        gcjsyModel4.imgId = R.mipmap.home_hs_04;
        gcjsyModel4.title = "行政审批";
        gcjsyModel4.desc = "施工许可证、二级建造师、安全生产…";
        list.add(gcjsyModel4);

        // For each model a fresh card is inflated with no parent, given its title, description and
        // a rounded image through BitmapUtil, and set to open OpenIngAct when tapped.
        for (int i = 0; i < list.size(); i++) {
            GcjsyModel gcjsyModel1 = list.get(i);
            View imageview = LayoutInflater.from(getActivity()).inflate(R.layout.image, null);
            ImageView image = imageview.findViewById(R.id.image);
            TextView titleTv = imageview.findViewById(R.id.titleTv);
            TextView gcjsyDescTv = imageview.findViewById(R.id.gcjsyDescTv);

            titleTv.setText(gcjsyModel1.title);
            gcjsyDescTv.setText(gcjsyModel1.desc);
            BitmapUtil.roundImage(getActivity(),image,gcjsyModel1.imgId,5,0);

            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), OpenIngAct.class);
                    startActivity(intent);
                }
            });
        }

        // Runs after the lists and cards are set up; the statistics request is started last.
        isOpenNotification();

        getDataTotal();
    }

    /**
     * Reads the "notificationState" flag, default "0", once at the start, so all three checks see
     * the same value. On a matching device brand it stores "1" before showing the settings dialog,
     * so the prompt appears on the first run only: first run reads "0", writes "1" and shows the
     * dialog; the next run reads "1" and shows nothing. On any other brand the flag stays "0" and
     * the checks repeat each time.
     */
    private void isOpenNotification(){
        String notificationState = SharedPrefUtil.getInstance(getActivity()).getString("notificationState","0");

        // Called on every run, before and regardless of the flag checks, so the channel is
        // registered each time the view is set up.
        sendNotification();
        if (notificationState.equals("0")){
            if ("HUAWEI".equals(Build.BRAND)) {
                SharedPrefUtil.getInstance(getActivity()).putString("notificationState","1");
                showNormalDialog("请打开云上住建通知并勾选横幅通知，确保能收到横幅通知","HUAWEI");
            }
        }

        if (notificationState.equals("0")){
            if ("vivo".equals(Build.BRAND)) {
                SharedPrefUtil.getInstance(getActivity()).putString("notificationState","1");
                showNormalDialog("请关闭智能通知管理，确保能收到横幅通知","VIVO");
            }
        }

        if (notificationState.equals("0")){
            if ("OPPO".equals(Build.BRAND)) {
                SharedPrefUtil.getInstance(getActivity()).putString("notificationState","1");
                showNormalDialog("请开启屏幕顶部显示开关，确保能收到横幅通知","OPPO");
            }
        }

    }

    /**
     * Counts calls to sendNotification.
     */
    int index = 0;

    /**
     * On API 26 and later, registers channel "1" with high importance, lights and vibration;
     * calling createNotificationChannel again with the same id does not create a second channel.
     * The builder is then given a public version built from itself.
     */
    private void sendNotification() {
        index++;
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Activity.NOTIFICATION_SERVICE);
        String CHANNEL_ID = "1";// The id of the channel.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity(), CHANNEL_ID);
        // NotificationChannel exists only from API 26, so older systems skip channel setup and use
        // the builder as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知渠道的id、展示给用户看的通知渠道的名字、通知的重要程度；
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "通知渠道", NotificationManager.IMPORTANCE_HIGH);
            //显示的指示灯 (颜色)；
            notificationChannel.enableLights(true);

            //黄色灯光
            notificationChannel.setLightColor(Color.YELLOW);
            notificationChannel.setName("云上住建通知");
            notificationChannel.setDescription("云上住建APP通知");
            notificationChannel.enableVibration(true);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setChannelId(CHANNEL_ID);
        }
        mBuilder.setPublicVersion(mBuilder.build());
    }

    /**
     * 提示对话框，确定后跳转到系统通知设置
     *
     * @param sms    提示内容
     * @param pkName 手机厂商
     */
    private void showNormalDialog(String sms, final String pkName) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("提示");
        normalDialog.setMessage(sms);
        // Not cancelable, so the only way out is the button, which always opens the system
        // notification settings for the given brand key.
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NotificationSetUtil.gotoSet(getActivity(), pkName);
                    }
                });
        normalDialog.show();
    }

    /**
     * Plain information dialog with the same title and button as showNormalDialog, except the
     * button only closes it.
     */
    private void showDialogs(String sms) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("提示");
        normalDialog.setMessage(sms);
        // Back and outside taps do not close it; the user has to press the button.
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }

    /**
     * k is the next id given to a policy entry; like data3 it is a field, so a second successful
     * response continues the count, with ids 11 to 20 following 1 to 10.
     */
    int k = 1;
    final List<AutoVerticalViewDataData> data3 = new ArrayList<>();
    /**
     * Sends a GET for the first page of ten policy records of type 1 and turns each returned
     * FileName into a scrolling entry.
     */
    private void addLegal() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("policyType",1);
        map.put("pageIndex",1);
        map.put("pageSize",10);
        HttpApi.getInstance(getActivity()).get("api/ThreeApi/HGApi/GetPolicyMaterial", map, new HttpApi.MyCallback() {
            @Override
            public void success(final String result) throws IOException {
                // Parsing happens before the try, so a parse failure is not caught by this method.
                final ZcfgModel zcfgModel = GsonUtils.fromJson(result, ZcfgModel.class);

                try {
                    // A null Data object throws a NullPointerException here, which the catch below
                    // logs; an empty or null List leaves the view unchanged.
                    if (zcfgModel.Data.List != null && zcfgModel.Data.List.size() > 0) {
                        for (ZcfgChildModel item : zcfgModel.Data.List) {
                            String content = item.FileName;
                            data3.add(new AutoVerticalViewDataData("", null, content,""+k));
                            k++;
                        }
                    }
                    if (data3.size() > 0) {
                        // Any tapped entry opens PoliciesRegulationAct; the position is not used.
                        autoVerticalViewView2.setViews(data3, 3);
                        autoVerticalViewView2.setOnItemClickListener(new AutoVerticalViewView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                startActivity(PoliciesRegulationAct.class);
                            }
                        });
                    }
                } catch (Exception e) {

                    MyLog.e("Exception   --"+e.getMessage());
                }

            }

            @Override
            public void failed(IOException e) {
                // Failure clears the buffered entries but leaves whatever the view already shows.
                data3.clear();
                MyLog.e("GetPolicyMaterial "+e.getMessage());
            }
        });
    }

    /**
     * i is the next id given to an announcement entry and, as a field, continues counting across
     * responses.
     */
    int i = 1;
    /**
     * Supplies the page number and page size sent with the announcement request.
     */
    PageInfo pageInfo = new PageInfo();
    final List<AutoVerticalViewDataData> data1 = new ArrayList<>();
    /**
     * Shows the loading overlay, hides the list area, and posts a JSON body of the form
     * {"PageIndex":page,"PageRows":size,"Search":{"Condition":"","Keyword":""}}.
     */
    private void addAnnouncement(){
        ll_wait1.setVisibility(View.VISIBLE);
        wait_login1.show();
        ll_gsgg.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("PageIndex",pageInfo.page);
        map.put("PageRows",pageInfo.pageSize);
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Condition","");
        map2.put("Keyword","");
        map.put("Search",map2);
        String json = GsonUtils.toJson(map);
        HttpApi.getInstance(getActivity()).post("Base_AffairCloud/AffairCloud/GetIWANTSEEInfo",json , new HttpApi.MyCallback() {
            @Override
            public void success(final String result) throws IOException {
                // On every response that parses, the overlay is hidden and the list area shown,
                // even when Data is null or empty.
                final WykBaseModel baseModel = GsonUtils.fromJson(result, WykBaseModel.class);
                wait_login1.hide();
                ll_wait1.setVisibility(View.GONE);
                ll_gsgg.setVisibility(View.VISIBLE);
                try {
                    if (baseModel.Data != null && baseModel.Data.size()>0) {
                        for (WykModel item : baseModel.Data) {
                            String content = item.TITLE;

                            data1.add(new AutoVerticalViewDataData("", null, content,""+i));
                            i++;
                        }
                       // Any tapped announcement opens WykAct; the position is not used.
                       if (data1.size() > 0) {
                            autoVerticalViewView.setViews(data1, 2);
                            autoVerticalViewView.setOnItemClickListener(new AutoVerticalViewView.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    startActivity(WykAct.class);
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                    MyLog.e("Exception   --"+e.getMessage());
                }

            }

            @Override
            public void failed(IOException e) {
                // After a failure the overlay is hidden but ll_gsgg stays GONE, so the
                // announcement area disappears entirely.
                data1.clear();
                wait_login1.hide();
                ll_wait1.setVisibility(View.GONE);
                MyLog.e("GetIWANTSEEInfo "+e.getMessage());
            }
        });
    }



    /**
     * Posts an empty map and writes six counters into tv1 to tv6, the first three from bdn_ fields
     * and the last three from by_ fields.
     */
    private void getDataTotal() {
        HashMap<String, Object> map = new HashMap<>();
        HttpApi.getInstance(getActivity()).post("api/ZJApi/GetProjectStatisticsInfo", map, new HttpApi.MyCallback() {
            @Override
            public void success(final String result) throws IOException {

                MyLog.e("GetProjectStatisticsInfo............"+result);
                try {
                    DataTotalModel dataTotalModel = GsonUtils.fromJson(result,DataTotalModel.class);
                    if (dataTotalModel.Data != null){
                        DataTotalModel.DataBean data = dataTotalModel.Data;

                        // Concatenating with an empty string turns each field into text whatever
                        // its type.
                        tv1.setText(""+data.bdn_xm_total);
                        tv2.setText(""+data.bdn_xm_zb);
                        tv3.setText(""+data.bdn_sx_bj);
                        tv4.setText(""+data.by_xm_xz);

                        tv5.setText(""+data.by_xm_zb);
                        tv6.setText(""+data.by_sx_bj);
                    }else {
                        MyLog.e("GetProjectStatisticsInfo no data");
                    }
                }catch (Exception e){
                    MyLog.e("GetProjectStatisticsInfo "+e.getMessage());
                }
            }

            @Override
            public void failed(IOException e) {
                MyLog.e("eeeeeeee:"+e.getMessage());
            }
        });
    }

    /**
     * The scanner is not opened here; it opens from onPermissionsGranted once the camera
     * permission request reports back.
     */
    private void startScanActivity() {
        needCameraPermision();
    }

    /**
     * 系统拍照权限回调接口
     */
    @Override
    public void onPermissionsGranted(int requestCode, String... perms) {
        // Only code 1995 is handled; any other code is ignored.
        if (requestCode == 1995) {
            Intent intent = new Intent(getActivity(), CaptureActivity2.class);
            intent.putExtra("use_defualt_isbn_activity", true);
            // The request code SCAN_REQUEST_CODE, 1, is what onActivityResult matches to know the
            // result came from this scanner.
            startActivityForResult(intent, SCAN_REQUEST_CODE);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .applySystemFits(false)
                .init();
    }

    /**
     * Request code used to start the scanner and to recognise its result.
     */
    int SCAN_REQUEST_CODE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.e("onActivityResult===>" + requestCode + "-" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCAN_REQUEST_CODE) {
                String IsbnStr = data.getStringExtra("CaptureIsbn");
                if (!TextUtils.isEmpty(IsbnStr)) {
                    MyLog.e("内容" + IsbnStr);
                    // Any text starting with "http", https included, is read as a link with query
                    // parameters.
                    if (IsbnStr.startsWith("http")){
                        // A link carrying rowguid uses rowguid and certtype; otherwise the else
                        // branch reads id and Type from the same link.
                        String gid = UrlUtils.getParam(IsbnStr, "rowguid");
                        if (!TextUtils.isEmpty(gid)){
                            String thingType = UrlUtils.getParam(IsbnStr, "certtype");
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ScanActivity.class);
                            intent.putExtra("guid", gid);
                            intent.putExtra("certtype", thingType);
                            startActivity(intent);
                        }else {
                            String newgid = UrlUtils.getParam(IsbnStr, "id");
                            String newthingType = UrlUtils.getParam(IsbnStr, "Type");
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ScanActivity.class);
                            intent.putExtra("guid", newgid);
                            intent.putExtra("certtype", newthingType);
                            startActivity(intent);
                        }
                    }else{
                        // Non-link text is split on the caret and always sent with certtype "6".
                        String thingTypeStr = "6";
                        String guid = null;
                        // 以 ^ 分隔，第 4 段为 guid
                        String[] nghInfo = IsbnStr.split("\\^");
                        // Keeps the element at index 3 when there is one: "a^b^c^XYZ^e" yields
                        // guid "XYZ", while "a^b^c" has only three parts, leaves guid null and
                        // shows the error toast.
                        for (int i = 0; i < nghInfo.length; i++) {
                            if (i==3){
                                guid = nghInfo[i];
                            }
                        }
                        if (!TextUtils.isEmpty(guid)){
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ScanActivity.class);
                            intent.putExtra("guid", guid);
                            intent.putExtra("certtype", thingTypeStr);
                            startActivity(intent);
                        }else {
                            ToastUtils.showShort("index错误");
                        }

                    }
                }
            }
        }
    }


    /**
     * All 22 ids share this handler, and every tap ends in a startActivity call.
     */
    @OnClick({R.id.home_search, R.id.publicServiceTv, R.id.qiyeRL, R.id.creditRL,
            R.id.home_message, R.id.peopleRL, R.id.project_approve, R.id.new_urbanization,
            R.id.projectRL, R.id.intermediary,R.id.dataServiceTv,
            R.id.xzqlTv,R.id.xzcfTv,R.id.xzjcTv,R.id.xzjlTv,
            R.id.qualification_transaction,R.id.feedback,R.id.xzxkTv,R.id.allTv,
            R.id.allThing1Tv, R.id.allThing2Tv, R.id.allThing3Tv})
    public void onViewClicked(View view) {
        // AllThingAct with every category ("0") is the default target. The thingType cases replace
        // the category extra, and every other case replaces the class.
        Intent intent = new Intent();
        intent.setClass(getActivity(), AllThingAct.class);
        intent.putExtra("thingType", "0");
        // allThing1Tv, allThing2Tv and allThing3Tv have no case, so they keep the default target,
        // AllThingAct with thingType "0".
        switch (view.getId()) {
            case R.id.home_search:
                intent.setClass(getActivity(), SearchActivity.class);
                break;
            case R.id.home_message:
                intent.setClass(getActivity(), MessageActivity.class);
                break;
            case R.id.allTv:
                intent.setClass(getActivity(), WybAct.class);
                break;
            // The category cases only replace the thingType extra, so they still open AllThingAct.
            case R.id.xzqlTv:
                intent.putExtra("thingType", "10");
                break;
            case R.id.xzcfTv:
                intent.putExtra("thingType", "02");
                break;
            case R.id.xzjcTv:
                intent.putExtra("thingType", "06");
                break;
            case R.id.xzjlTv:
                intent.putExtra("thingType", "08");
                break;
            case R.id.publicServiceTv:
                intent.putExtra("thingType", "11");
                break;
            case R.id.peopleRL:
                // The four cases that open FourKuMainAct2 differ only in the number stored under
                // the FourKuMainAct.fourType key; the default thingType "0" also stays on these
                // intents.
                intent.putExtra(FourKuMainAct.fourType, 3);
                intent.setClass(getActivity(), FourKuMainAct2.class);
                break;
            case R.id.qiyeRL:
                intent.putExtra(FourKuMainAct.fourType, 2);
                intent.setClass(getActivity(), FourKuMainAct2.class);
                break;
            case R.id.creditRL:

                intent.putExtra(FourKuMainAct.fourType, 4);
                intent.setClass(getActivity(), FourKuMainAct2.class);
                break;
            case R.id.projectRL:
                intent.putExtra(FourKuMainAct.fourType, 1);
                intent.setClass(getActivity(), FourKuMainAct2.class);
                break;
            // project_approve and qualification_transaction both open ProjectActivity and differ
            // only in fourType, 1 against 0.
            case R.id.project_approve:
                intent.putExtra(FourKuMainAct.fourType, 1);
                intent.setClass(getActivity(), ProjectActivity.class);
                break;

            case R.id.qualification_transaction:
                intent.putExtra(FourKuMainAct.fourType, 0);
                intent.setClass(getActivity(), ProjectActivity.class);
                break;
            // OpenIngAct receives the section title under "underdevelopment".
            case R.id.new_urbanization:
                intent.putExtra("underdevelopment", "新型城镇化");
                intent.setClass(getActivity(), OpenIngAct.class);
                break;
            case R.id.intermediary:
                intent.putExtra("underdevelopment", "中介服务");
                intent.setClass(getActivity(), OpenIngAct.class);
                break;
            case R.id.dataServiceTv:
                intent.setClass(getActivity(), DataServiceAct.class);
                break;

            case R.id.xzxkTv:
                intent.setClass(getActivity(), LicenseActivity.class);
                break;

            case R.id.feedback:
                intent.setClass(getActivity(), RequestIdeaAct.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only after a location grant, so the check avoids a null call when
        // permission was denied.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // shutdownNow cancels the repeating weather task, so it does not keep running after the
        // fragment is destroyed.
        mExecutor.shutdownNow();
    }

    /**
     * 定位监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Ignores null fixes. adCode is replaced on every fix, null included, which pauses weather
         * requests until a later fix has a code; the district label changes only when a district
         * is present.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }

            district = location.getDistrict();
            adCode = location.getAdCode();

            if (district != null) {
                address_home.setText(district);
            }
        }
    }

    /**
     * Requests fine location through PermissionX. On a grant it shows the restart dialog only
     * while "isFirstAccredit" still has its default "2", stores "1" so the dialog never shows
     * again, then starts the location client and the weather polling. On a denial it shows a
     * toast, and neither the client nor the polling is started.
     */
    private void needLocationPermisions() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            if (SharedPrefUtil.getInstance(getActivity()).getString("isFirstAccredit", "2").equals("2")) {
                                showDialogs("为了显示完整的地图数据，请重启应用");
                                MyLog.e("showDialogs-home");
                            }
                            SharedPrefUtil.getInstance(getActivity()).putString("isFirstAccredit", "1");
                            mLocationClient = new LocationClient(getActivity());
                            LocationClientOption option = new LocationClientOption();
                            option.setOpenGps(true);// 打开gps
                            option.setCoorType("bd09ll"); // 设置坐标类型
                            // Asks for a new fix every 1000 ms, so district and adCode are
                            // refreshed about once a second while the client runs.
                            option.setScanSpan(1000);
                            // Address data has to be requested, or getDistrict and getAdCode have
                            // nothing to return.
                            option.setIsNeedAddress(true);
                            mLocationClient.setLocOption(option);
                            //注册监听函数
                            MyLocationListener myLocationListener = new MyLocationListener();
                            mLocationClient.registerLocationListener(myLocationListener);
                            mLocationClient.start();

                            // Polling starts right after the client, so the first run usually
                            // finds adCode still null and skips; the request is then retried every
                            // 30 seconds.
                            getWeather();
                        } else {
                            ToastUtils.showShort("您拒绝了获取位置权限，可能会导致地图显示不完整");
                        }
                    }
                });
    }

    /**
     * Schedules the task with no initial delay and a 30-second period; the TimerTask is used only
     * as a Runnable. The outer catch matters because an exception escaping a run would stop all
     * later runs of a scheduleAtFixedRate task.
     */
    private void getWeather() {
        mExecutor.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Without a district code there is nothing to query, so this tick does
                    // nothing.
                    if (adCode != null) {
                        final WeatherSearchOption weatherSearchOption = new WeatherSearchOption().weatherDataType(WeatherDataType.WEATHER_DATA_TYPE_ALL).districtID(adCode);
                        // A new search object and listener are created on each tick, and each one
                        // issues a single request.
                        final WeatherSearch weatherSearch = WeatherSearch.newInstance();
                        // 绑定检索结果回调接口
                        weatherSearch.setWeatherSearchResultListener(new OnGetWeatherResultListener() {
                            @Override
                            public void onGetWeatherResultListener(WeatherResult weatherResult) {
                                try {
                                    // The first result replaces the spinner with the icon; later
                                    // results only change the image.
                                    if (weather_time.getVisibility() != View.VISIBLE) {
                                        wait_login.hide();
                                        wait_login.setVisibility(View.GONE);
                                        weather_time.setVisibility(View.VISIBLE);
                                    }

                                    WeatherSearchRealTime weatherSearchRealTime = weatherResult.getRealTimeWeather();

                                    MyLog.e(weatherSearchRealTime.getPhenomenon());

                                    Drawable drawable = null;
                                    // Maps the phenomenon text to an icon, with both fog values
                                    // sharing one image and two rain values sharing another. Any
                                    // other text throws, and the empty catch below swallows it, so
                                    // the previous icon stays; a null result, null phenomenon or
                                    // detached activity also ends in that catch.
                                    switch (weatherSearchRealTime.getPhenomenon()) {
                                        case "晴":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.qing);
                                            break;
                                        case "阴":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.yin);
                                            break;
                                        case "多云":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.duoyun);
                                            break;
                                        case "雾":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.wumai);
                                            break;
                                        case "雾霾":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.wumai);
                                            break;
                                        case "阵雨":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.zhenyu);
                                            break;
                                        case "雷阵雨":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.leizhenyu);
                                            break;
                                        case "小雨":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.xiaoyu);
                                            break;
                                        case "暴雨":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.baoyu);
                                            break;
                                        case "雨":
                                        case "大雨":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.dayu);
                                            break;
                                        case "小雪":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.xiaoxue);
                                            break;
                                        case "大雪":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.daxue);
                                            break;
                                        case "暴雪":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.baoxue);
                                            break;
                                        case "沙尘暴":
                                            drawable = getActivity().getResources().getDrawable(R.mipmap.shachenbao);
                                            break;
                                        default:
                                            throw new IllegalStateException("Unexpected value: " + weatherSearchRealTime.getPhenomenon());
                                    }
                                    // Every case above assigns a drawable and the default throws,
                                    // so this check only guards against a null result from
                                    // getDrawable.
                                    if (drawable != null) {
                                        weather_time.setImageDrawable(drawable);
                                    }

                                }catch (Exception e){
                                }
                            }
                        });
                        // 发起检索请求
                        weatherSearch.request(weatherSearchOption);
                    }
                }catch (Exception e){

                }
            }
        }, 0, 30, TimeUnit.SECONDS);
    }
}
