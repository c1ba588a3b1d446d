/*
 * Lets a user build and send a safety report of photos and a video in one of two modes, picked by
 * radio_1 or radio_2: a special inspection tied to a chosen project and inspection item, or a
 * photo report tied to a chosen inspection record. Images go through a source picker, Luban
 * compression and an OkHttp multipart upload. Each returned URL becomes a PhotoSrcBean inserted
 * ahead of the add-button placeholder in photoList, which the image grid renders. A Baidu location
 * client supplies the latitude, longitude and address sent with each record. Choices made on other
 * screens come back through onActivityResult request codes. An unsent special-inspection draft is
 * cached per project id and restored when that project is picked again.
 */
package com.pelretor.yun.activity.me.safe;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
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
import com.pelretor.yun.adapter.home.FourDetailAdapter1;
import com.pelretor.yun.adapter.me.SpecialAdapter;
import com.pelretor.yun.adapter.me.ZgUserDialogAdapter;
import com.pelretor.yun.adapter.me.safe.ReportImagViewAdapter;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.ReportCacheDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.PhotoSrcBean;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.safe.RectificationDetailsBean;
import com.pelretor.yun.model.me.safe.SpecialBean;
import com.pelretor.yun.model.me.safe.UploadFileBean;
import com.pelretor.yun.model.me.safe.ZgUserBean;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.GifSizeFilter;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.MyViewPager;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.PermissionUtils;
import com.talrebex.dialog.Modal;
import com.permissionx.guolindev.PermissionX;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.imuxuan.floatingview.FloatingView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Overrides BaseActivity's getLayoutId and initView hooks, and reads its static flags isHasSSP,
 * isHasZXJC and isHasZXZG when choosing which report mode the screen starts in.
 */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.xm_addr)
    TextView xm_addr;
    /**
     * Set to 1 once the user refuses the location request, so onResume stops asking on later
     * resumes; while it is 0, every resume checks the permission again.
     */
    int locationDenied = 0;
    //位置相关
    @BindView(R.id.mMapView)
    TextureMapView mMapView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.map_addr)
    TextView map_addr;
    /**
     * Taken from mMapView only after location permission is granted, and LocationReceiver writes
     * the marker data into it, so it is not set before the first grant.
     */
    private BaiduMap baiduMap;
    /**
     * Rebuilt on every granted permission callback. The previous instance is stopped first, so
     * repeated onResume calls don't leave several clients sending fixes.
     */
    private LocationClient locationClient;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.safe_open)
    LinearLayout safe_open;
    @BindView(R.id.safe_img)
    ImageView safe_img;
    @BindView(R.id.shouqi)
    LinearLayout shouqi;
    @BindView(R.id.safe_shouqi)
    TextView safe_shouqi;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.wtlx)
    LinearLayout wtlx;
    @BindView(R.id.tv_djjc)
    TextView tv_djjc;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.radio_1)
    RadioButton radio_1;
    @BindView(R.id.radio_2)
    RadioButton radio_2;
    @BindView(R.id.jcx)
    TextView jcx;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.saveDateTv)
    TextView saveDateTv;
    @BindView(R.id.tongzhi)
    LinearLayout tongzhi;
    @BindView(R.id.ll_map)
    LinearLayout ll_map;
    @BindView(R.id.sjzxjc)
    LinearLayout sjzxjc;
    @BindView(R.id.sendDateTv)
    TextView sendDateTv;
    /**
     * Tracks whether the shouqi section is shown; safe_open flips it together with the label text
     * and the arrow icon.
     */
    private boolean expanded = true;
    /**
     * Target path chosen by createVideoFile before the recorder starts; request code 6 uploads
     * whatever file is at this path.
     */
    String videoPath;
    /**
     * Latest fix from LocationReceiver. Both stay 0.0 until a fix arrives, and they are sent as
     * text in the photo-report records.
     */
    double latitude, longitude;
    String address;
    int unusedFlag = 0;
    private String emptyText = "";
    String[] tabTitles;
    private String district = "";
    /**
     * Makes the map camera move to the user only on the first fix, so the 10-second updates don't
     * keep re-centring the map.
     */
    private boolean firstLocate = true;

    ArrayList<Fragment> fragments = new ArrayList<>();
    private FourDetailAdapter1 pagerAdapter;
    private SpecialAdapter specialAdapter;
    List<Uri> selectedUris;

    /**
     * Backing list of the image grid. initRecyclerView appends an add-button placeholder with
     * resId set, and uploads are inserted at index 0, so the placeholder stays last and real items
     * have resId 0. A size of 1 therefore means nothing has been uploaded yet.
     */
    List<PhotoSrcBean> photoList = new ArrayList<>();
    ReportImagViewAdapter imageAdapter;
    /**
     * Rebuilt on each tap of a real item from the photoList entries whose TYPE is 1.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Inspection record for photo reports; -1 means none is chosen. It comes from the XCSGID extra
     * or from request code 88, and is reset to -1 whenever radio_1 is checked.
     */
    private int inspectionId = -1;
    /**
     * Project for special-inspection reports; -1 means none is chosen. It is set by request code
     * 66, or from xmId when a category is passed. It is cleared when radio_2 is checked and is the
     * key of the draft cache.
     */
    private int projectId = -1;
    /**
     * Tab position plus one, so 1 to 3, or the XMTYPE of a picked inspection. previousProjectType
     * keeps that inspection's type so the tab listener can warn about a mismatch.
     */
    private int projectType = 1;
    private int previousProjectType = 1;
    private int reportId = -1;
    private int pendingId = -1;
    private String projectTitle;
    private String projectTypeNum;
    private String projectNumber;
    private String projectName;
    private String constructionUnit;
    /**
     * Raised by one for each finished upload and used as the new item's id. The placeholder gets 0
     * and uploads get 1, 2, 3 in the order they complete, not the order they started.
     */
    int photoCounter = 0;
    /**
     * Id of the chosen special-inspection item. The adapter callback updates it on a tap, and it
     * is worked out again from the adapter data at submit time.
     */
    String specialId = "";
    @BindView(R.id.idea_content)
    EditText idea_content;
    /**
     * Report mode: 0 before any radio is checked, 1 for special inspection (radio_1), 2 for the
     * photo report (radio_2). Uploads copy checkType == 1 into each item's radioCheck, and submit
     * branches on 1 versus any other value.
     */
    int checkType = 0;
    /**
     * The ZXJCTYPE extra, default 1. With 1, a project must be picked on this screen and XMID
     * comes from projectId. With 2, the project title is fixed from the extras and XMID comes from
     * xmId.
     */
    int inspectType = 1;
    int inspectId = -1;
    /**
     * The FBID extra. When it is not -1, every photo is submitted under this category and the
     * category and project selection UI is hidden.
     */
    int categoryId = -1;
    String specialName = "";
    /**
     * Loaded asynchronously by getData. tv_djjc opens the user picker only once this is non-null
     * and reports Success.
     */
    ZgUserBean zgUsers;
    ZgUserBean.DataBean selectedUser;
    private UserInfoDaoBean userInfo;
    private ManageDaoBean manageBean;
    /**
     * The XMID extra. It is sent as XMID when inspectType is 2, and copied into projectId when a
     * category is passed.
     */
    int xmId = -1;
    List<RectificationDetailsBean.ListBean.TBZXJCDETAILSBean> rectifyDetails = new ArrayList<>();
    /**
     * 1 while the report is unsent, 2 after a submit attempt. saveReportCache writes a draft only
     * while it is 1.
     */
    private int submitState = 1;
    List<String> pendingUrls = new ArrayList<>();
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;

    /**
     * Colours the title of the tab at position black. It needs setTabCustomView to have run for
     * that tab, or getCustomView gives null. It does not grey the other tabs; the selection
     * listener does that when the selection changes.
     */
    private void highlightTab(int position) {
        TextView tabCurrentView = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_title);
        tabCurrentView.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Makes sure the public Download folder exists, then builds an .mp4 path named after the
     * current millisecond time, so each recording gets a new file. The path is stored in videoPath
     * for the result handler.
     */
    private File createVideoFile() {
        File file = new File("/sdcard/Download");
        if (!file.exists()) {
            file.mkdirs();
        }
        long timeStamp = System.currentTimeMillis();
        String imageFileName = "" + System.currentTimeMillis();
        videoPath = "/sdcard/Download/" + imageFileName + ".mp4";
        return new File(videoPath);
    }

    /**
     * Looks up the draft saved under a project id. If one exists, it restores the description text
     * and replaces photoList with the stored items, refreshing the grid only when that list is
     * non-empty. It runs after a project is picked through request code 66.
     */
    private void restoreReportCache(String prjid) {
        ReportCacheDaoBean dao = UtilsDao.queryReportCacheDao(prjid);
        if (dao != null) {
            idea_content.setText(dao.getISSUE());
            cacheAddress = dao.getADRESS();
            photoList = dao.getSrcBeans();
            if (photoList.size() > 0) {
                imageAdapter.setList(photoList);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Chooses the starting mode from the account's permissions and loads remote data. Checking a
     * radio fires the listener set in initView. With both the snapshot permission and a
     * special-inspection permission, radio_2 is checked first and radio_1 then wins, which leaves
     * checkType at 1. The special-inspection branch runs only when no inspection id was passed in.
     */
    private void getData() {
        //0检测到随手拍权限
        if (BaseActivity.isHasSSP) {
            radio_2.setVisibility(View.VISIBLE);
            radio_2.setChecked(true);
            idea_content.setVisibility(View.GONE);
            tongzhi.setVisibility(View.GONE);
        } else {
            radio_2.setVisibility(View.GONE);
        }
        //1检测到专项检查权限
        MyLog.e(inspectionId + "==========");
        if (inspectionId == -1) {
            if (BaseActivity.isHasZXJC || BaseActivity.isHasZXZG) {
                radio_1.setVisibility(View.VISIBLE);
                radio_1.setChecked(true);
                idea_content.setVisibility(View.VISIBLE);
                sjzxjc.setVisibility(View.VISIBLE);
                HashMap<String, Object> map = new HashMap<>();
                // Fills the special-inspection item list. An empty or unsuccessful response leaves
                // the adapter empty, and a network failure is ignored.
                ApiClient.with(this).get("api/SafetyExamineBase/GetSpecialInspectionConfigDataList", map, new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                    }

                    @Override
                    public void success(String json) throws IOException {
                        MyLog.e(json);
                        SpecialBean sb = GsonUtils.fromJson(json, SpecialBean.class);
                        if (sb.Success) {
                            if (sb.Data != null && sb.Data.size() > 0) {
                                specialAdapter.setList(sb.Data);
                            }
                        }
                    }
                });
                Map<String, Object> pm = new HashMap<>();
                // IsAll true asks for the full user list that the tv_djjc picker shows.
                pm.put("IsAll", true);
                ApiClient.with(this).post("api/DirectorRoleItems/GetZgUserList", GsonUtils.toJson(pm), new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                    }

                    @Override
                    public void success(String json) throws IOException {
                        MyLog.e("IsAll==" + json);
                        zgUsers = GsonUtils.fromJson(json, ZgUserBean.class);
                    }
                });
            } else {
                radio_1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets up the special-inspection item list with scrolling turned off, so all rows lay out
     * inside the page's own scrolling. specialName, from the ZXJCNAME extra, is handed to the
     * adapter, and the Id of a tapped item becomes specialId.
     */
    private void initSpecialList() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview1.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerview1.getItemAnimator()).setSupportsChangeAnimations(false);
        specialAdapter = new SpecialAdapter(this, new SpecialAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(SpecialBean.DataBean dataBean) {
                specialId = dataBean.Id;
            }
        }, specialName);
        specialAdapter.setAnimationEnable(true);
        specialAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview1.setAdapter(specialAdapter);
    }

    /**
     * Builds the four-column, non-scrolling image grid and seeds photoList with the add
     * placeholder. Tapping the placeholder (resId non-zero) opens the source picker. Tapping a
     * real item opens PhotoVideoActivity with its type, position, path, remark and the whole list
     * as JSON under request code 100, which sends the edited list back.
     */
    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        imageAdapter = new ReportImagViewAdapter(this, new ReportImagViewAdapter.ImageClickListener() {
            @Override
            public void onImageClick(int position, PhotoSrcBean data) {
                if (data.resId != 0) {
                    openPhoto();
                } else {
                    if (photoList.size() > 0) {
                        imagePaths.clear();
                        for (int i = 0; i < photoList.size(); i++) {
                            if (photoList.get(i).TYPE == 1) {
                                imagePaths.add(photoList.get(i).path);
                            }
                        }
                    }
                    Intent intent = new Intent(ReportActivity.this, PhotoVideoActivity.class);
                    intent.putExtra("TYPE", data.TYPE);
                    intent.putExtra("ID", position);
                    intent.putExtra("PATH", data.path);
                    intent.putExtra("REMARK", data.MARK);
                    intent.putExtra("SRC", GsonUtils.toJson(photoList));
                    startActivityForResult(intent, 100);
                }
            }
        }, new ReportImagViewAdapter.RemoveListener() {
            @Override
            public void onRemoveClick(int position) {
                // Removes by adapter position, which lines up with photoList indices because the
                // adapter is fed photoList itself.
                if (photoList.size() > 0) {
                    photoList.remove(position);
                    imageAdapter.setList(photoList);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
        imageAdapter.setAnimationEnable(true);
        imageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(imageAdapter);
        // This placeholder is what keeps photoList at size 1 when no photos exist, and its resId
        // is how the tap handler and submit tell it apart from real items.
        PhotoSrcBean photoSrcBean = new PhotoSrcBean();
        photoSrcBean.resId = R.mipmap.img_add;
        photoSrcBean.id = photoCounter;
        photoList.add(photoSrcBean);
        imageAdapter.setList(photoList);
    }

    /**
     * Positive action of the location explanation modal: it starts the real permission request and
     * closes the modal.
     */
    private void requestLocationAfterDialog(Modal modal, View view) {
        needLocationPermisions();
        modal.hide();
    }

    /**
     * Requests fine location. If it is refused, locationDenied is set so onResume stops prompting.
     * If it is granted, the method resumes the map, enables its location layer, sets zoom 17, and
     * starts a client that asks for bd09ll coordinates with an address every 10000 ms (every 10
     * seconds). Fixes go to LocationReceiver.
     */
    private void needLocationPermisions() {
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        ToastUtils.showShort("您拒绝了获取位置权限");
                        locationDenied = 1;
                    } else {
                        mMapView.onResume();
                        baiduMap = mMapView.getMap();
                        baiduMap.setMyLocationEnabled(true);
                        if (locationClient != null) {
                            locationClient.stop();
                        }
                        try {
                            locationClient = new LocationClient(ReportActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.zoom(17.0f);
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        LocationClientOption option = new LocationClientOption();
                        option.setOpenGps(true);
                        option.setCoorType("bd09ll");
                        option.setScanSpan(10000);
                        option.setIsNeedAddress(true);
                        locationClient.setLocOption(option);
                        LocationReceiver myLocationListener = new LocationReceiver();
                        locationClient.registerLocationListener(myLocationListener);
                        locationClient.start();
                    }
                });
    }

    /**
     * Creates three ReportFragment pages, one per project type, and keeps all of them alive with
     * an offscreen limit of 2. Custom title views are attached after setupWithViewPager, because
     * that call creates the tabs they go into. The listener maps tab position to projectType as
     * position + 1.
     */
    private void initTabs() {

        tabTitles = new String[]{"房屋建筑", "市政工程", "城市轨道交通"};
        fragments.clear();
        // The fragment arguments run in reverse of tab position: tab 0 gets 3, tab 1 gets 2 and
        // tab 2 gets 1.
        fragments.add(new ReportFragment(3));
        fragments.add(new ReportFragment(2));
        fragments.add(new ReportFragment(1));
        pagerAdapter = new FourDetailAdapter1(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            setTabCustomView(tabTitles, i);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    projectType = (tab.getPosition() + 1);
                    MyLog.e(previousProjectType + "---" + projectType);
                    // The warning shows only when an inspection is chosen and the new tab differs
                    // from its type. For example, with an inspection of XMTYPE 2, tapping tab 0
                    // gives projectType 1, so the dialog appears. A previousProjectType of 0
                    // suppresses it. Either way the new tab stays selected.
                    if (inspectionId != -1) {
                        if (previousProjectType != projectType) {
                            if (previousProjectType != 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ReportActivity.this);
                                builder.setTitle("项目类型修改提醒");
                                builder.setMessage("项目类型需要与网页考评时保持一致，请确认修改项目类型");

                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        }
                    }
                    MyLog.e(projectType + "");
                    TextView name = customView.findViewById(R.id.tab_title);
                    name.setTextColor(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView name = customView.findViewById(R.id.tab_title);
                    name.setTextColor(getResources().getColor(R.color.dark9));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tab 0 is already selected when the listener is added, so the listener never colours it;
        // this call does.
        highlightTab(0);
    }

    /**
     * Shows a source picker with three choices: camera, gallery or video. For camera and gallery,
     * a missing permission first brings up an explanation modal, and the real request runs only
     * after the user agrees. Video recording starts at once with a 20-second limit and no size
     * cap.
     */
    private void openPhoto() {
        ListPickerDialog dialog = new ListPickerDialog(this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog dialog, int position) {
                String item = dialog.getItem(position);
                // Matches on the label text, so these case strings must stay identical to the
                // labels added to the list below.
                switch (item) {
                    case "拍照":
                        boolean hasCamera =
                                PermissionUtils.hasCameraPermission(ReportActivity.this);
                        if (!hasCamera) {
                            Modal modal = Modal.withContext(ReportActivity.this);
                            modal.setTitle("相机权限申请说明").setMessage("为确保您能使用随手拍服务，湘建云需要申请您的相机权限。" +
                                            "用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问相机功能?"
                                    )
                                    .setNegativeText("不允许")
                                    .setPositiveOnClick("允许", (view) -> requestCameraPermission(modal, view))
                                    .show();
                        } else {
                            takeCamera();
                        }
                        break;
                    case "从图库选择":
                        boolean sdCard = PermissionUtils.hasStoragePermission(ReportActivity.this);
                        if (!sdCard) {
                            Modal modal = Modal.withContext(ReportActivity.this);
                            modal.setTitle("储存权限申请说明").setMessage("为确保您能使用随手拍服务，湘建云需要申请您的媒体和文件存储权限。" +
                                            "用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问媒体和文件?"
                                    )
                                    .setNegativeText("不允许")
                                    .setPositiveOnClick("允许", (view) -> requestStoragePermission(modal, view))
                                    .show();
                        } else {
                            openImagePicker();
                        }
                        break;
                    case "视频录制":
                        recordVideo(20, 0);
                        break;
                }
                // The picker closes after any choice, while the explanation modal or the started
                // activity carries on.
                dialog.dismiss();
            }

            // Asks for camera together with external storage read and write, and captures only
            // when all three are granted.
            private void requestCameraPermission(Modal modal, View view) {
                modal.hide();
                PermissionX.init(ReportActivity.this)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (!allGranted) {
                                ToastUtils.showShort("您拒绝了相机权限");
                            } else {
                                takeCamera();
                            }
                        });
            }

            // Asks for storage read and write for the gallery, and opens it only when both are
            // granted.
            private void requestStoragePermission(Modal modal, View view) {
                modal.hide();
                PermissionX.init(ReportActivity.this)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (!allGranted) {
                                ToastUtils.showShort("您拒绝了相机权限");
                            } else {
                                openImagePicker();
                            }
                        });
            }
        });
        ArrayList<String> array = new ArrayList<>();
        array.add("拍照");
        array.add("从图库选择");
        array.add("视频录制");
        dialog.setItems(array)
                .show();
    }

    /**
     * Inflates custom_view, puts the title for this position into its tab_title view and attaches
     * it to the tab. highlightTab and the tab listener later read that tab_title view back.
     */
    private void setTabCustomView(String[] tabTitles, int position) {
        View customView = LayoutInflater.from(this).inflate(R.layout.custom_view, null);
        TextView tabText = (TextView) customView.findViewById(R.id.tab_title);
        tabText.setText(tabTitles[position]);
        TabLayout.Tab tabItem = tabLayout.getTabAt(position);
        tabItem.setCustomView(customView);
    }

    /**
     * Plain modal used for submit validation messages; its OK button just closes it.
     */
    private void showMessageDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Lists zgUsers.Data in a dialog. Picking a user stores it in selectedUser, shows its RealName
     * on tv_djjc and closes the dialog. Callers must make sure zgUsers is loaded first.
     */
    private void showUserDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_zg_user, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ZgUserDialogAdapter mAdapter = new ZgUserDialogAdapter(this, new ZgUserDialogAdapter.OnUserSelectListener() {
            @Override
            public void onUserSelected(ZgUserBean.DataBean user) {
                selectedUser = user;
                tv_djjc.setText(user.RealName);
                dialog.dismiss();
            }
        });
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(zgUsers.Data);
        dialog.show();
    }

    /**
     * Uploads a file without compressing it; this is used for recorded videos with type 2. It
     * posts to the big-file endpoint with 60-second connect and read timeouts. A successful
     * UploadFileBean yields a new item with the returned URL, the type and the local path, added
     * to the front of photoList on the UI thread. The synchronized modifier covers only building
     * and enqueuing the call, because the upload itself runs on OkHttp threads.
     */
    private synchronized void uploadImage(String path, ImageViewModel model, int type) {
        MyLog.e(path);
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        PhotoSrcBean photoSrcBean = new PhotoSrcBean();
        File file = new File(path);
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient = okHttpClient.newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS) // 设置连接超时时间
                .readTimeout(60, TimeUnit.SECONDS) // 设置读取数据超时时间
                .build();
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        Request request = new Request.Builder()
                .url(ApiClient.baseUrl + "api/Base_Manage/Upload/UploadBigFile")
                .headers(Utils.SetHeaders(this))
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MyLog.e("uploadImg==>" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(e.getMessage());
                        ReportActivity.this.wait_login.hide();
                        wait_login.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Any parse failure, including a body that isn't the expected JSON, lands in
                    // the catch and shows the generic failure toast.
                    String json = response.body().string();
                    MyLog.e("uploadImg==>" + json);
                    UploadFileBean fileBean = GsonUtils.fromJson(json, UploadFileBean.class);
                    if (fileBean.Success) {
                        if (checkType == 1) {
                            photoSrcBean.radioCheck = true;
                        } else {
                            photoSrcBean.radioCheck = false;
                        }
                        photoSrcBean.SRC = fileBean.getData().getUrl();
                        photoSrcBean.TYPE = type;
                        photoSrcBean.path = model.path;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The counter and the list change only inside runOnUiThread, so
                                // uploads that finish at the same time update them one after
                                // another.
                                photoSrcBean.id = photoCounter + 1;
                                photoCounter = photoCounter + 1;
                                // Inserting at index 0 keeps the add placeholder at the end of the
                                // grid.
                                photoList.add(0, photoSrcBean);
                                imageAdapter.setList(photoList);
                                imageAdapter.notifyDataSetChanged();
                                wait_login.hide();
                                wait_login.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        showUploadFailed("上传失败");
                    }
                } catch (Exception e) {
                    MyLog.e("========" + e.getMessage());
                    showUploadFailed("上传失败");
                }
            }
        });
    }

    /**
     * Shows the spinner and hands the image to Luban; CompressCallback then uploads the compressed
     * file. Each picked or captured image gets its own call, so several uploads can run at once
     * and finish in any order.
     */
    private synchronized void compressAndUpload(String path, ImageViewModel model, int type) {
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        MyLog.e(path);
        Luban.with(this)
                .load(path)
                .setCompressListener(new CompressCallback(this, type, model))
                .launch();
    }

    private String cacheAddress;

    /**
     * Starts the system video recorder, writing to a FileProvider URI for a new file from
     * createVideoFile, with request code 6. length is in seconds and filesize in megabytes, and
     * each is skipped when 0. For example, filesize 5 becomes 5 * 1024 * 1024 = 5242880 bytes for
     * EXTRA_SIZE_LIMIT. Quality 1 asks for high quality, and the read grant lets the recorder app
     * use the URI.
     */
    public void recordVideo(int length, int filesize) {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (filesize != 0)
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, filesize * 1024 * 1024L);
        if (length != 0)
            intent.putExtra("android.intent.extra.durationLimit", length);//限制录制的时间

        Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", createVideoFile());
        if (uri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, 6);
        }
    }

    /**
     * Luban listener that holds the item type and model for one image. On success it posts the
     * compressed file to the form-upload endpoint and lets UploadCallback turn the response into a
     * photo item. On error it shows the compression-failure toast, which also hides the spinner.
     */
    class CompressCallback implements OnCompressListener {
        int type;
        ImageViewModel model;
        ReportActivity activity;

        @Override
        public void onStart() {
            //压缩前回调
            MyLog.e("onStart");
        }

        @Override
        public void onSuccess(File compressedFile) {
            MyLog.e("onSuccess");
            PhotoSrcBean photoSrcBean = new PhotoSrcBean();
            OkHttpClient okHttpClient = new OkHttpClient();
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", compressedFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile))
                    .build();
            Request request = new Request.Builder()
                    .url(ApiClient.baseUrl + "api/Base_Manage/Upload/UploadFileByForm")
                    .headers(Utils.SetHeaders(activity))
                    .post(body)
                    .build();

            // The PhotoSrcBean is created before the request and filled in by UploadCallback when
            // the response arrives.
            okHttpClient.newCall(request).enqueue(new UploadCallback(this, photoSrcBean));
        }

        @Override
        public void onError(Throwable e) {
            MyLog.e("onError");
            activity.showUploadFailed("图片压缩失败");
        }


        public CompressCallback(ReportActivity activity, int type, ImageViewModel model) {
            this.activity = activity;
            this.type = type;
            this.model = model;
        }

        /**
         * Reads the url field from the JSON response. A missing field throws JSONException, and
         * the catch turns that into the upload-failed toast.
         */
        class UploadCallback implements Callback {
            CompressCallback compressCallback;
            PhotoSrcBean photoSrc;

            public UploadCallback(CompressCallback compressCallback, PhotoSrcBean photoSrcBean) {
                this.compressCallback = compressCallback;
                this.photoSrc = photoSrcBean;
            }

            @Override
            public void onFailure(Call call, IOException e) {
                MyLog.e("uploadImg==>" + e.getMessage());
                compressCallback.activity.runOnUiThread(new UploadFailureRunnable(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // 获取响应体内容
                    String responseBody = response.body().string();
                    // 解析JSON字符串为JSONObject
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // 获取url字段
                    String url = jsonObject.getString("url");
                    MyLog.e("uploadImg==>onResponse===" + url);
                    // Type 1, which every compressAndUpload call in this class passes, fills the
                    // item and updates the counter and list on the UI thread before refreshing the
                    // grid. Other types take the branch below.
                    if (type == 1) {
                        if (activity.checkType == 1) {
                            photoSrc.radioCheck = true;
                        } else {
                            photoSrc.radioCheck = false;
                        }
                        photoSrc.SRC = url;
                        photoSrc.TYPE = type;
                        photoSrc.path = model.path;
                        compressCallback.activity.runOnUiThread(() -> {
                            photoSrc.id = activity.photoCounter + 1;
                            activity.photoCounter = activity.photoCounter + 1;
                            activity.photoList.add(0, photoSrc);
                            new UploadDoneRunnable().run();
                        });
                    } else {
                        // In this branch the item, counter and list are updated on the OkHttp
                        // callback thread, and only the grid refresh is posted to the UI thread.
                        photoSrc.SRC = url;
                        photoSrc.id = activity.photoCounter + 1;
                        photoSrc.TYPE = type;
                        activity.photoCounter = activity.photoCounter + 1;
                        photoSrc.path = model.path;
                        activity.photoList.add(0, photoSrc);
                        compressCallback.activity.runOnUiThread(new UploadDoneAltRunnable());
                    }
                } catch (Exception e) {
                    MyLog.e("========" + e.getMessage());
                    activity.showUploadFailed("上传失败");
                }
            }

            /**
             * Pushes photoList into the adapter and hides the spinner; it has the same body as
             * UploadDoneRunnable.
             */
            class UploadDoneAltRunnable implements Runnable {

                public UploadDoneAltRunnable() {
                }

                @Override
                public void run() {
                    activity.imageAdapter.setList(photoList);
                    activity.imageAdapter.notifyDataSetChanged();
                    activity.wait_login.hide();
                    activity.wait_login.setVisibility(View.GONE);
                }
            }

            class UploadDoneRunnable implements Runnable {

                public UploadDoneRunnable() {
                }

                @Override
                public void run() {
                    activity.imageAdapter.setList(photoList);
                    activity.imageAdapter.notifyDataSetChanged();
                    activity.wait_login.hide();
                    activity.wait_login.setVisibility(View.GONE);
                }
            }

            /**
             * Shows the network error message and hides the spinner, run on the UI thread.
             */
            class UploadFailureRunnable implements Runnable {
                IOException error;

                @Override
                public void run() {
                    ToastUtils.showShort(error.getMessage());
                    activity.wait_login.hide();
                    activity.wait_login.setVisibility(View.GONE);
                }

                public UploadFailureRunnable(IOException error) {
                    this.error = error;
                }
            }
        }
    }


    /**
     * Opens the gallery picker for images only, up to 9, with numbered selection and request code
     * 2. GifSizeFilter gets 320 by 320 and 5 * Filter.K * Filter.K. Filter.K is 1024, so the size
     * bound is 5242880 bytes.
     */
    public void openImagePicker() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(2);
    }

    /**
     * Runs on every fix. It stores latitude, longitude, address and district, shows the address in
     * map_addr and moves the map's location marker. Only the first fix also animates the camera to
     * the position. Fixes are ignored while mMapView is null.
     */
    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && mMapView != null) {
                //获取纬度信息
                latitude = location.getLatitude();
                //获取经度信息
                longitude = location.getLongitude();
                //获取定位精度
                float radius = location.getRadius();
                //获取经纬度坐标类型
                String coorType = location.getCoorType();
                //获取定位类型
                int errorCode = location.getLocType();
                // address is what submissions send as ADRESS or PZADRESS, so it stays unset until
                // a fix arrives.
                address = location.getAddrStr();
                map_addr.setText(address);
                district = location.getDistrict();
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                if (firstLocate) {
                    firstLocate = false;
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                }
            }
        }
    }

    /**
     * Uses dark status bar text and fits content to the system windows.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    /**
     * Reads the launch extras and wires the screen. The radio listener is registered before any
     * radio is checked, so radio_2.setChecked below and the checks in getData run it and set
     * checkType. The later blocks override things: inspectType 2 fixes the project title, a long
     * title is cut to 15 characters, and a passed category hides the selection UI and uses xmId as
     * projectId.
     */
    @Override
    protected void initView() {
        super.initView();

        getSwipeBackLayout().setEnableGesture(false);
        tooBarTitleTv.setText("我要上报");
        xmId = getIntent().getIntExtra("XMID", -1);
        inspectionId = getIntent().getIntExtra("XCSGID", -1);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any mode change resets the project label. Together with clearing inspectionId or
                // projectId below, this drops the previous mode's choice.
                xm_addr.setText("请选择");
                switch (checkedId) {
                    case R.id.radio_1:
                        checkType = 1;
                        sjzxjc.setVisibility(View.VISIBLE);
                        inspectionId = -1;
                        // If there is at least one real photo, every item has isSelect and isCheck
                        // cleared and radioCheck set to true, and the grid is refreshed. With only
                        // the placeholder, nothing changes.
                        if (photoList.size() > 1) {
                            List<PhotoSrcBean> photoSrcBeans = new ArrayList<>();
                            for (PhotoSrcBean photoModel : photoList) {
                                if (photoModel.isSelect) {
                                    photoModel.isSelect = false;
                                }
                                if (!photoModel.radioCheck) {
                                    photoModel.radioCheck = true;
                                }
                                if (photoModel.isCheck) {
                                    photoModel.isCheck = false;
                                }
                                photoSrcBeans.add(photoModel);
                            }
                            photoList.clear();
                            photoList.addAll(photoSrcBeans);
                            refreshPhotoList();
                        }
                        break;
                    case R.id.radio_2:
                        sjzxjc.setVisibility(View.GONE);
                        if (photoList.size() > 1) {
                            List<PhotoSrcBean> photoSrcBeans = new ArrayList<>();
                            for (PhotoSrcBean photoModel : photoList) {
                                if (photoModel.isSelect) {
                                    photoModel.isSelect = false;
                                }
                                if (!photoModel.radioCheck) {
                                    photoModel.radioCheck = true;
                                }
                                if (photoModel.isCheck) {
                                    photoModel.isCheck = false;
                                }
                                photoSrcBeans.add(photoModel);
                            }
                            photoList.clear();
                            photoList.addAll(photoSrcBeans);
                            refreshPhotoList();
                        }
                        checkType = 2;
                        projectId = -1;
                        break;
                }
            }
        });
        // A passed inspection id forces photo-report mode and makes radio_1 unclickable.
        if (inspectionId != -1) {
            radio_2.setChecked(true);
            radio_1.setClickable(false);
        }
        inspectType = getIntent().getIntExtra("ZXJCTYPE", 1);
        inspectId = getIntent().getIntExtra("ZXJCID", -1);
        projectTitle = getIntent().getStringExtra("XMNAME");
        specialName = getIntent().getStringExtra("ZXJCNAME");
        categoryId = getIntent().getIntExtra("FBID", -1);
        initTabs();
        getData();
        manageBean = UtilsDao.queryManageDao();
        userInfo = UtilsDao.queryUserInfoDao();
        initRecyclerView();
        initSpecialList();

        // A fixed project from the extras: the snapshot radio is unchecked and locked, the label
        // shows the given title, and the notice and save views are hidden.
        if (inspectType == 2) {
            if (isHasSSP) {
                radio_2.setChecked(false);
                radio_2.setClickable(false);
            }
            xm_addr.setText(projectTitle);
            xm_addr.setClickable(false);
            tongzhi.setVisibility(View.GONE);
            saveDateTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(projectTitle)) {
            // Titles longer than 15 characters show their first 15 plus "..."; a 20-character
            // title shows characters 1 to 15 and then the ellipsis.
            if (projectTitle.length() > 15) {
                String p1 = projectTitle.substring(0, 15);
                xm_addr.setText(p1 + "...");
            } else {
                xm_addr.setText(projectTitle);
            }
        }
        // Removes the global floating view if one is showing.
        if (FloatingView.get().getView() != null) {
            FloatingView.get().remove();
        }
        // With a passed category, the category and project pickers and the save button are hidden,
        // and the project comes from the XMID extra.
        if (categoryId != -1) {
            sjzxjc.setVisibility(View.GONE);
            shouqi.setVisibility(View.GONE);
            ll_select.setVisibility(View.GONE);
            saveDateTv.setVisibility(View.GONE);
            projectId = xmId;
        }
    }

    /**
     * Posts a toast and hides the spinner on the UI thread, so upload callbacks on background
     * threads can call it directly.
     */
    private void showUploadFailed(String msg) {
        runOnUiThread(() -> {
            ToastUtils.showShort(msg);
            wait_login.hide();
            wait_login.setVisibility(View.GONE);
        });
    }

    /**
     * Pushes photoList into the adapter and redraws the whole grid. It is used after in-place
     * edits and after the list is replaced.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshPhotoList() {
        MyLog.e("refresh========");
        imageAdapter.setList(photoList);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Writes a draft keyed by projectId as text, holding the address, photos, description, project
     * details and selected tab position. It writes only before a submit attempt and when
     * projectName is set, which in this class happens only through request code 66.
     */
    public void saveReportCache() {
        // 仅在尚未提交成功时缓存
        if (submitState == 1) {
            if (!TextUtils.isEmpty(projectName)) {
                String content = idea_content.getText().toString();
                ReportCacheDaoBean dao = new ReportCacheDaoBean();
                dao.setPRJID(projectId + "");
                dao.setADRESS(address);
                dao.setSrcBeans(photoList);
                dao.setISSUE(content);
                dao.setPRJTYPENUM(projectTypeNum);
                dao.setXMNUM(projectNumber);
                dao.setXMNAME(projectName);
                dao.setJSNAME(constructionUnit);
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                dao.setPOSITION(selectedTabPosition);
                MyLog.e(selectedTabPosition + "==========");
                UtilsDao.insertReportCacheDao(dao);
            }
        }
    }

    /**
     * Dispatches by request code: 1 camera photo, 2 gallery images, 66 picked project, 88 picked
     * inspection, 100 list edited in PhotoVideoActivity, 6 recorded video. Branches read their
     * data without checking resultCode, and the try blocks and null checks cover returns with no
     * data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        switch (requestCode) {
            case 1:
                ImageViewModel model = new ImageViewModel();
                // photoUri is the capture target URI. Nothing is uploaded unless the file it
                // resolves to exists.
                String imagePath = BitmapUtil.getRealPathFromUri(this, photoUri);
                if (Utils.fileIsExists(imagePath)) {
                    model.path = imagePath;
                    photoUri = null;// 清空一次 防止重复添加
                    compressAndUpload(imagePath, model, 1);
                }
                break;

            case 2:
                // A gallery return with no data adds nothing.
                if (data == null)
                    return;
                selectedUris = Matisse.obtainResult(data);
                // Each selected image is compressed and uploaded on its own.
                for (int i = 0; i < selectedUris.size(); i++) {
                    ImageViewModel imageModel = new ImageViewModel();
                    imageModel.path = BitmapUtil.getRealPathFromUri(this, selectedUris.get(i));
                    compressAndUpload(imageModel.path, imageModel, 1);
                }
                break;
            case 66:
                try {
                    // The values come from ExamineActivity. A null Intent throws here, and the
                    // catch leaves all state unchanged.
                    projectId = data.getIntExtra("PRJID", -1);
                    projectTitle = data.getStringExtra("XMNAME");
                    projectName = projectTitle;
                    projectTypeNum = data.getStringExtra("PRJTYPENUM");
                    projectNumber = data.getStringExtra("XMNUM");
                    constructionUnit = data.getStringExtra("JSNAME");
                    // Maps the project type code to a tab: 01 to tab 0, 02 to tab 1, 20 to tab 2,
                    // anything else to tab 0. A null code throws and skips the label update and
                    // the draft restore.
                    if (projectTypeNum.equals("01")) {
                        highlightTab(0);
                        tabLayout.setScrollPosition(0, 0, false);
                        viewPager.setCurrentItem(0);
                    } else if (projectTypeNum.equals("02")) {
                        highlightTab(1);
                        tabLayout.setScrollPosition(1, 0, false);
                        viewPager.setCurrentItem(1);
                    } else if (projectTypeNum.equals("20")) {
                        highlightTab(2);
                        tabLayout.setScrollPosition(2, 0, false);
                        viewPager.setCurrentItem(2);
                    } else {
                        highlightTab(0);
                        tabLayout.setScrollPosition(0, 0, false);
                        viewPager.setCurrentItem(0);
                    }
                    MyLog.e(projectTitle);
                    if (!TextUtils.isEmpty(projectTitle) && projectId != -1) {
                        if (projectTitle.length() > 15) {
                            String p1 = projectTitle.substring(0, 15);
                            xm_addr.setText(p1 + "...");
                        } else {
                            xm_addr.setText(projectTitle);
                        }
                    }

                    // Restores any draft saved for the project just picked.
                    restoreReportCache(projectId + "");
                } catch (Exception e) {
                    MyLog.e(e.getMessage());
                }
                break;
            case 88:
                try {
                    inspectionId = data.getIntExtra("XCSGID", -1);
                    projectTitle = data.getStringExtra("XMNAME");
                    // XMTYPE defaults to 0. previousProjectType takes the same value, so the tab
                    // listener can warn if the user later picks a different type. Types 1 to 3
                    // select tab type - 1, and 0 selects tab 0.
                    projectType = data.getIntExtra("XMTYPE", 0);
                    previousProjectType = projectType;
                    MyLog.e(inspectionId + "===" + projectTitle + "===" + projectType);
                    if (projectType != 0) {
                        highlightTab(projectType - 1);
                        tabLayout.setScrollPosition(projectType - 1, 0, false);
                        viewPager.setCurrentItem(projectType - 1);
                    } else {
                        highlightTab(projectType);
                        tabLayout.setScrollPosition(projectType, 0, false);
                        viewPager.setCurrentItem(projectType);
                    }

                    if (!TextUtils.isEmpty(projectTitle) && inspectionId != -1) {
                        if (projectTitle.length() > 15) {
                            String p1 = projectTitle.substring(0, 15);
                            xm_addr.setText(p1 + "...");
                        } else {
                            xm_addr.setText(projectTitle);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 100:
                try {
                    String jsonStr = data.getStringExtra("dataBean");
                    // Replaces photoList with the list PhotoVideoActivity returns as JSON under
                    // dataBean. A missing extra or a null Intent throws inside the try and keeps
                    // the current list.
                    photoList = new ArrayList<>(Arrays.asList((new Gson()).fromJson(jsonStr, PhotoSrcBean[].class)));
                    refreshPhotoList();
                } catch (Exception e) {

                }
                break;
            case 6:
                // Uploading requires the recorder to return a URI in data; without one, the
                // handler returns and uploads nothing.
                if (data!=null)
                    uri = data.getData();
                if (uri == null) {
                    MyLog.e("1");
                    return;
                }
                ImageViewModel videoModel = new ImageViewModel();
                videoModel.path = videoPath;
                wait_login.setVisibility(View.VISIBLE);
                wait_login.show();
                // Videos skip compression and go through uploadImage with type 2.
                uploadImage(videoPath, videoModel, 2);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Saves the draft before super.onDestroy runs, then stops location updates.
     */
    @Override
    protected void onDestroy() {
        saveReportCache();
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * Checks location permission again on each resume unless the user refused it. If it is
     * missing, the method explains and asks; if it is granted, it restarts location directly.
     * Because needLocationPermisions rebuilds the client, each resume replaces the previous one.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (locationDenied != 1) {
            boolean hasLocationGPS = PermissionX.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (!hasLocationGPS) {
                Modal modal = Modal.withContext(this);
                modal.setTitle("位置权限使用说明");
                modal.setMessage("为确保您能使用自动定位地图导航等服务，湘建云需要申请您的位置信息权限。" +
                        "允许后，您可以随时通过手机系统设置对授权进行管理。" +
                        "是否允许湘建云访问位置？");

                modal.setNegativeText("不允许")
                        .setPositiveOnClick("允许", (view) -> requestLocationAfterDialog(modal, view))
                        .show();
            } else {
                needLocationPermisions();
            }
        }
    }

    @OnClick({R.id.xm_addr, R.id.safe_open, R.id.tv_djjc,
            R.id.radio_1, R.id.radio_2, R.id.saveDateTv, R.id.sendDateTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xm_addr:
                // The picker depends on the mode: ExamineActivity (66) for special inspection, or
                // SafeListActivity with type 2 (88) for photo reports. With no radio checked, only
                // a toast is shown.
                if (radio_1.isChecked()) {
                    startActivityForResult(new Intent(ReportActivity.this, ExamineActivity.class), 66);
                } else if (radio_2.isChecked()) {
                    Intent intent = new Intent(this, SafeListActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 88);
                } else {
                    ToastUtils.showShort("请选择检查类型");
                }
                break;
            case R.id.safe_open:
                // Collapses or expands the shouqi section, switching the label and the arrow icon
                // to match.
                if (expanded) {
                    expanded = false;
                    shouqi.setVisibility(View.GONE);
                    safe_shouqi.setText("展开");
                    safe_img.setBackgroundResource(R.mipmap.xiala);
                } else {
                    expanded = true;
                    shouqi.setVisibility(View.VISIBLE);
                    safe_shouqi.setText("收起");
                    safe_img.setBackgroundResource(R.mipmap.shousuo);
                }
                break;
            case R.id.tv_djjc:
                // The user list loads asynchronously in getData, so the picker opens only once it
                // has arrived and reported success.
                if (zgUsers != null && zgUsers.Success) {
                    showUserDialog();
                } else {
                    ToastUtils.showShort("请重新刷新当前页面");
                }
                break;
            case R.id.radio_1:
                idea_content.setVisibility(View.VISIBLE);
                sjzxjc.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_2:
                // Without the snapshot permission, the user is told so and radio_1 is unchecked,
                // but the fields are hidden either way.
                if (!isHasSSP) {
                    radio_1.setChecked(false);
                    ToastUtils.showShort("当前账号未拥有随手拍权限");
                }
                idea_content.setVisibility(View.GONE);
                sjzxjc.setVisibility(View.GONE);
                tongzhi.setVisibility(View.GONE);
                break;
            case R.id.saveDateTv:
                // Shows the saved toast and closes; the draft itself is written only when
                // saveReportCache's conditions hold.
                saveReportCache();
                ToastUtils.showShort("保存成功");
                finish();
                break;
            case R.id.sendDateTv:
                //上传照片
                if (photoList.size() <= 1) {
                    // Size 1 means only the add placeholder is left, so at least one real photo is
                    // required.
                    ToastUtils.showShort("请上传至少1张清晰照片");
                    return;
                }
                //专项检查照片上报
                if (checkType == 1) {
                    String idea = idea_content.getText().toString();
                    // inspectType 1 needs a project picked on this screen; inspectType 2 brings
                    // its project through xmId.
                    if (inspectType == 1) {
                        if (projectId == -1) {
                            ToastUtils.showShort("请选择检查项目");
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(idea)) {
                        ToastUtils.showShort("请输入问题描述");
                        return;
                    }
                    List<SpecialBean.DataBean> datas = specialAdapter.getData();
                    // Without a passed category, specialId becomes the Id of the last checked
                    // item. With one, it becomes the Id of the item whose Name equals specialName.
                    // If nothing matches, the earlier specialId stays.
                    if (categoryId == -1) {
                        for (SpecialBean.DataBean data : datas) {
                            if (data.isCheck) {
                                specialId = data.Id;
                            }
                        }
                    } else {
                        for (SpecialBean.DataBean data : datas) {
                            if (data.Name.equals(specialName)) {
                                specialId = data.Id;
                            }
                        }
                    }
                    MyLog.e("data === " + GsonUtils.toJson(datas));
                    Map<String, Object> params = new HashMap<>();
                    List<PhotoSrcBean> zxjcList = new ArrayList<>();
                    for (PhotoSrcBean data : photoList) {
                        // Only real photos are sent. Unless categoryId overrides it, each needs an
                        // FBID other than 0 or -1, and one photo without a category stops the
                        // whole submit with a dialog.
                        if (data.resId == 0) {
                            if (categoryId == -1) {
                                if (data.FBID == 0 || data.FBID == -1) {
                                    showMessageDialog("请选择项目类别和检查内容");
                                    return;
                                }
                            }
                            PhotoSrcBean zxjcBean = new PhotoSrcBean();
                            zxjcBean.SRC = data.SRC;
                            zxjcBean.TYPE = data.TYPE;
                            if (categoryId == -1) {
                                zxjcBean.FBID = data.FBID;
                            } else {
                                zxjcBean.FBID = categoryId;
                            }
                            // Every record gets the current user's name, the submit time and the
                            // current address, not values captured when the photo was taken.
                            zxjcBean.USERNAME = manageBean.getRealName();
                            zxjcBean.DATETIME = Utils.dateFormats();
                            zxjcBean.ADRESS = address;
                            zxjcBean.MARK = data.MARK;
                            zxjcList.add(zxjcBean);
                        }
                    }
                    // ZXJCINFO carries the photo records as a JSON string inside the JSON body, so
                    // they are serialised twice.
                    params.put("ZXJCNUM", specialId);
                    params.put("UserId", userInfo.getLoginUserId());
                    params.put("USERNAME", manageBean.getRealName());
                    if (inspectType == 1) {
                        params.put("XMID", projectId);
                        params.put("ProjectName", projectTitle);
                    } else {
                        params.put("XMID", xmId);
                    }
                    params.put("ZXJCINFO", GsonUtils.toJson(zxjcList));
                    params.put("DATETIME", Utils.dateFormats());
                    params.put("MARK", idea);
                    params.put("ZXJCTYPE", inspectType);
                    params.put("ZXJCID", inspectId);

                    String json = GsonUtils.toJson(params);
                    MyLog.e(json);
                    // On success the state becomes 2 so onDestroy skips the draft, this project's
                    // draft is deleted, and the rectification screen opens. On an unsuccessful
                    // response only the message is shown and the draft stays.
                    ApiClient.with(this).post("api/SafePrjReview/GetZXJCInfo", json, new ApiClient.ResponseCallback() {
                        @Override
                        public void failed(IOException e) {
                            pendingUrls.clear();
                        }

                        @Override
                        public void success(String json) throws IOException {
                            MyLog.e(json);
                            pendingUrls.clear();
                            BaseBean baseBean = GsonUtils.fromJson(json, BaseBean.class);
                            if (baseBean.Success) {
                                submitState = 2;
                                ToastUtils.showShort(baseBean.Msg);
                                UtilsDao.deleteReportCacheDaoForId(projectId + "");
                                Intent intent = new Intent(ReportActivity.this, RectificationActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showShort(baseBean.Msg);
                            }
                        }

                    });
                } else {
                    //非专项检查项目上报
                    submitState = 2;
                    // submitState is set to 2 just above, before the checks, so after this tap
                    // onDestroy caches no draft even if a check returns early.
                    if (inspectionId == -1) {
                        ToastUtils.showShort("请选择检查项目");
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    List<PhotoSrcBean> safeList = new ArrayList<>();
                    for (PhotoSrcBean model : photoList) {
                        // Every real photo must have FBID, ZFBID and JCID all non-zero; the first
                        // one missing any of them aborts the submit with a toast.
                        if (model.resId == 0) {
                            if (model.FBID == 0) {
                                ToastUtils.showShort("请分类所有已选择照片");
                                return;
                            }
                            if (model.ZFBID == 0) {
                                ToastUtils.showShort("请分类所有已选择照片");
                                return;
                            }
                            if (model.JCID == 0) {
                                ToastUtils.showShort("请分类所有已选择照片");
                                return;
                            }
                            PhotoSrcBean safeModel = new PhotoSrcBean();
                            safeModel.SRC = model.SRC;
                            safeModel.FBID = model.FBID;
                            safeModel.JCID = model.JCID;
                            safeModel.ZFBID = model.ZFBID;
                            safeModel.PZUSERNAME = manageBean.getRealName();
                            safeModel.PZADRESS = address;
                            safeModel.PZDATETIME = Utils.dateFormats();
                            // Coordinates are sent as text, so with no fix yet they go out as
                            // "0.0". They are the latest fix, not where the photo was taken.
                            safeModel.LATITUDE = latitude + "";
                            safeModel.LONGITUDE = longitude + "";
                            safeList.add(safeModel);
                        }
                    }
                    // YEAR and QUARTER come from Utils at submit time, not from the inspection.
                    params.put("XCSGID", inspectionId);
                    params.put("UserId", manageBean.getId());
                    params.put("YEAR", Utils.getYear());
                    params.put("QUARTER", Utils.getQuarter());
                    params.put("PHOTO", GsonUtils.toJson(safeList));

                    String json = GsonUtils.toJson(params);
                    MyLog.e(json);
                    ApiClient.with(this).post("api/SafePrjReview/GetSafePhotoInfo", json, new ApiClient.ResponseCallback() {
                        @Override
                        public void failed(IOException e) {
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void success(String json) throws IOException {
                            MyLog.e(json);
                            BaseBean baseBean = GsonUtils.fromJson(json, BaseBean.class);
                            // On success, opens ReviewDetailsActivity for the inspection with SJZT
                            // 3 and closes. An unsuccessful response shows nothing.
                            if (baseBean.Success) {
                                ToastUtils.showShort(baseBean.Msg);
                                Intent intent = new Intent(ReportActivity.this, ReviewDetailsActivity.class);
                                intent.putExtra("ID", reportId);
                                intent.putExtra("XCSGID", inspectionId);
                                intent.putExtra("SJZT", 3);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
                break;
        }
    }

    public int getReportId() {
        return reportId;
    }

    public void setPendingId(int pendingId) {
        MyLog.e(pendingId + "");
        this.pendingId = pendingId;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes appear in the grid after the
     * next refresh.
     */
    public List<PhotoSrcBean> getPhotoList() {
        return photoList;
    }

    /**
     * Copies the given items into a new list, so later changes to the caller's list don't reach
     * the grid, then refreshes it.
     */
    public void setPhotoList(List<PhotoSrcBean> photoList1) {
        this.photoList = new ArrayList<>();
        this.photoList.addAll(photoList1);
        refreshPhotoList();
    }

    public int getCheckType() {
        return checkType;
    }

    public int getInspectionId() {
        return inspectionId;
    }

    /**
     * Returns the tab-based type from 1 to 3, or the XMTYPE of a picked inspection.
     */
    public int getProjectType() {
        return projectType;
    }
}
