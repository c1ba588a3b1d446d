/*
 * Base screen for the app's activities, with shared helpers and a static message poller. onCreate
 * fixes the setup order: the window feature, shared static state (current activity, DAO session,
 * role flags), the subclass layout, the screen size, view binding and the status bar, then the
 * subclass hooks initData, initView and setListener, and finally an optional back row. Camera,
 * gallery and file helpers start other activities under fixed request codes, so results return to
 * this activity's onActivityResult under those codes. The static startMessage polls two server
 * endpoints for the stored organisation and compares each returned item with its local database
 * row. It posts a system notification whenever an item is new or its tracked field changed, with
 * text built by sendMessage, getStage and returnState.
 */
package com.pelretor.yun;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.activity.home.MessageActivity;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.database.DaoSession;
import com.pelretor.yun.model.MemberOrg;
import com.pelretor.yun.model.ProjectMessage;
import com.pelretor.yun.model.ProjectMessageBean;
import com.pelretor.yun.model.QualificationMessage;
import com.pelretor.yun.model.qualifications.WycBaseModel;
import com.pelretor.yun.model.qualifications.WycModel;
import com.pelretor.yun.permission.PermissionsUtil;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.swipeback.activity.SwipeBackActivity;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.database.PermissionDaoBean;
import com.pelretor.yun.database.UtilsDao;
import java.util.ArrayList;
import java.util.List;
import com.gyf.immersionbar.ImmersionBar;
import com.pelretor.yun.utils.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply the layout through getLayoutId and may override the empty hooks and the
 * permission callbacks, which do nothing here.
 */
public abstract class BaseActivity extends SwipeBackActivity implements PermissionsUtil.IPermissionsCallback {

    /**
     * Set to this instance in onCreate, unlike the static activity field, which every new screen
     * overwrites.
     */
    protected Activity mActivity;
    /**
     * Filled in onCreate before ButterKnife binding and the init hooks, so initView can already
     * use them; setLayoutPrams scales vertical margins by screenHeight.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * The MediaStore entry the camera writes into; each takeCamera call replaces it, so a result
     * handler reads the latest capture from here rather than from the returned Intent.
     */
    public Uri photoUri;
    LinearLayout backLL;
    /**
     * Request codes for startActivityForResult below; 0 to 3 stay apart from the 520, 521 and 1314
     * used by the other pickers.
     */
    public final static int RC_CHOOSE_FILE = 0;
    public final static int RC_TAKE_PHOTO = 1;
    public final static int RC_CHOOSE_PHOTO = 2;
    public final static int CHOOSE_FILE = 3;
    public final static String ORGTYPE="1901";
    public static final String LOADING_玩命 = "玩命加载中...";
    /**
     * Overwritten by every BaseActivity onCreate, so it holds the most recently created screen;
     * the static notification code uses it as its Context.
     */
    public static Activity activity;
    /**
     * Notification counter; sendNotification increments it before use, so the first notification
     * gets id and badge number 1 and later ones do not replace earlier ones while the process
     * lives.
     */
    public static int index;
    /**
     * The greenDAO session UtilsDao queries; set from App.c() in onCreate.
     */
    public static DaoSession session;
    /**
     * Role flags of the signed-in user; LoginActivity clears them when no user is stored.
     */
    public static boolean isHasSSP, isHasZXJC, isHasZXZG, isHasRD;

    /**
     * The role flags from the roles that the supervisor login stored: 5 the snapshot (随手拍), 6 the
     * special inspections and their rectification (专项检查), 2 the supervision that confirms
     * rectifications (安全监管).
     */
    private static void readRights() {
        // Reset first so flags from an earlier user cannot survive; a null or empty permission
        // list leaves all four false.
        isHasSSP = isHasZXJC = isHasZXZG = isHasRD = false;
        List<PermissionDaoBean> rights = UtilsDao.queryPermissionDao();
        for (PermissionDaoBean right : rights == null ? new ArrayList<PermissionDaoBean>() : rights) {
            // The |= keeps a flag true once any row matches, so row order and duplicate rows do
            // not change the result.
            isHasSSP |= "5".equals(right.getId());
            isHasZXJC |= "6".equals(right.getId());
            isHasZXZG |= "6".equals(right.getId());
            isHasRD |= "2".equals(right.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mActivity = BaseActivity.this;
        activity = BaseActivity.this;
        // Assigned before readRights because the permission query goes through this session.
        session = App.c();
        readRights();
        setContentView(getLayoutId());
        screenWidth = getWindowWidth();
        screenHeight = getWindowHeight();
        // Binding needs the views inflated by setContentView just above.
        ButterKnife.bind(this);
        initImmersionBar();
        // The hooks run in this fixed order, so initView can rely on fields prepared in initData.
        initData();
        initView();
        setListener();
        // Looked up after the hooks, so a click listener a subclass put on backLL in setListener
        // is replaced by this one; layouts without R.id.backLL get no back handler.
        backLL = findViewById(R.id.backLL);
        if (backLL != null) {
            backLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    protected void setListener() {

    }

    /**
     * The layout resource onCreate inflates; it is called once per creation.
     */
    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initView() {
    }

    /**
     * Left, right, width and height are dp converted to pixels, while top and bot are fractions of
     * screenHeight; for example top 0.05 on a 1920 px screen gives a 96 px top margin, truncated
     * by the int cast. Width or height of zero or below passes through unchanged, so MATCH_PARENT
     * and WRAP_CONTENT work. Only views whose current params are LinearLayout.LayoutParams change,
     * and the new params replace the old ones entirely, so weight and gravity are not kept.
     */
    public void setLayoutPrams(View view, int left, float top, int right, float bot, int width, int height) {
        int width1 = width, height1 = height;
        int left1 = Utils.dip2px(this, left), right1 = Utils.dip2px(this, right);
        if (width > 0) {
            width1 = Utils.dip2px(this, width);
        }
        if (height > 0) {
            height1 = Utils.dip2px(this, height);
        }
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width1, height1);
            params.topMargin = (int) (screenHeight * top);
            params.leftMargin = left1;
            params.rightMargin = right1;
            params.bottomMargin = (int) (screenHeight * bot);
            view.setLayoutParams(params);
        }
    }

    /**
     * Same margin rules as the overload above, with the size fixed to WRAP_CONTENT in both
     * directions.
     */
    public void setLayoutPrams(View view, int left, float top, int right, float bot) {
        int left1 = Utils.dip2px(this, left), right1 = Utils.dip2px(this, right);
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) (screenHeight * top);
            params.leftMargin = left1;
            params.rightMargin = right1;
            params.bottomMargin = (int) (screenHeight * bot);
            view.setLayoutParams(params);
        }
    }

    public View getEmptyDataView(RecyclerView recyclerView) {
        // Inflating with the list as parent but attachToRoot false gives the view the parent's
        // layout params without adding it; the caller decides where it is shown.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        return notDataView;
    }

    @SuppressLint("NewApi")
    protected void initImmersionBar() {
        // API 24 and newer get dark status bar icons only; API 23 and older also get the fixed
        // f999999 colour behind them.
        if (Build.VERSION.SDK_INT > 23) {
            //设置共同沉浸式样式
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.f999999).init();
        }
    }

    @Override
    public void finish() {
        // The soft keyboard is hidden after super.finish so no open keyboard outlives the closing
        // screen.
        super.finish();
        MyLog.e("finish........................");
        if (SoftInputUtil.isOpen()) {
            SoftInputUtil.hideSysSoftInput(this);
        }
        // The exit animation only takes effect when overridePendingTransition runs right after
        // finish.
        overridePendingTransition(R.anim.return_exit_tran_default, R.anim.return_enter_tran_default); //-- exit
    }

    @Override
    public void onPermissionsGranted(int requestCode, String... perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, String... perms) {

    }

    /**
     * All three permission helpers use request code 1, so a callback must tell them apart by the
     * perms array, not by the code.
     */
    public void needLocationPermision() {
        PermissionsUtil.with(this)
                .requestCode(1)
                .isDebug(true)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request();
    }

    public void needCameraPermision() {
        PermissionsUtil.with(this)
                .requestCode(1)
                .isDebug(true)
                .permissions(Manifest.permission.CAMERA)
                .request();
    }

    public void needStoragePermision() {
        PermissionsUtil.with(this)
                .requestCode(1)
                .isDebug(true)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * On API 13 and newer getSize fills a Point with the default display size in pixels; older
     * versions fall back to getWidth, and getWindowHeight follows the same rule for the height.
     */
    public int getWindowWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= 13) {
            Point outSize = new Point();
            wm.getDefaultDisplay().getSize(outSize);
            return outSize.x;
        } else {
            return wm.getDefaultDisplay().getWidth();
        }
    }

    public int getWindowHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= 13) {
            Point outSize = new Point();
            wm.getDefaultDisplay().getSize(outSize);
            return outSize.y;
        } else {
            return wm.getDefaultDisplay().getHeight();
        }
    }

    public void takeCamera() {
        Intent intentCamera = new Intent();
        // 指定开启系统相机的Action
        intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        // Inserting an empty ContentValues row reserves a MediaStore image Uri; the camera writes
        // the full-size image there, and the result arrives under RC_TAKE_PHOTO.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intentCamera, RC_TAKE_PHOTO);
    }

    /**
     * takeCamera, its result under request code 1314.
     */
    public void takeCamera1() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intentCamera, 1314);
    }

    /**
     * The gallery (up to 9 images), its result under request code 520.
     */
    public void choose0() {
        chooseImages(520);
    }

    /**
     * The gallery (up to 9 images), its result under request code 521.
     */
    public void choose1() {
        chooseImages(521);
    }

    /**
     * Matisse opens an image-only grid with numbered selection of up to 9 items, a GifSizeFilter,
     * 0.85 thumbnail scale and Glide-loaded thumbnails, and delivers the picks under requestCode.
     */
    private void chooseImages(int requestCode) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    // 指定Action为图片
    public void choosePhoto() {
        // Below API 19 a plain GET_CONTENT picker is used; newer versions use the storage access
        // framework's OPEN_DOCUMENT, and CATEGORY_OPENABLE limits results to Uris that can be
        // opened as streams.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(intent, RC_CHOOSE_PHOTO);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, RC_CHOOSE_PHOTO);
        }
    }

    public void chooseFile() {
        // Any MIME type is accepted, and the result arrives under RC_CHOOSE_FILE (0); on API 19
        // and newer only openable items are offered.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
            startActivityForResult(intent, RC_CHOOSE_FILE);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(intent, RC_CHOOSE_FILE);
        }
    }

    /**
     * Identical to chooseFile except for the CHOOSE_FILE (3) request code, so one screen can run
     * two separate file pickers and tell their results apart.
     */
    public void chooseFile1() {
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
            startActivityForResult(intent, CHOOSE_FILE);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(intent, CHOOSE_FILE);
        }
    }

    /**
     * Picks an image (a proof, a photo) from the gallery or the files; the result arrives under
     * RC_CHOOSE_PHOTO.
     */
    public void chooseFile2() {
        // Unlike choosePhoto there is no version check; GET_CONTENT with CATEGORY_OPENABLE is used
        // on every API level.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    /**
     * 发送通知
     */
    private static void sendNotification(String contentTitle, String contentText) {
        // Incremented first so the id and badge number below are unique per notification until the
        // process restarts and the static resets to 0.
        index++;
        // 1.获取通知管理器
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // 2.跳转意图
        Intent intent = new Intent(activity, MessageActivity.class);
        // Tapping the notification opens MessageActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // 3.创建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "1");
        // Auto-cancel removes the notification when it is tapped; setNumber shows the running
        // index.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setOngoing(false)
                .setOnlyAlertOnce(false)
                .setLights(0xffff0000, 2000, 0xff0000ff)
                .setTicker("通知")
                .setNumber(index)
                .setWhen(System.currentTimeMillis())
                .setLocalOnly(true)
                .setShowWhen(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // From API 26 a notification needs an existing channel; creating a channel with an id that
        // already exists does not create a second one, so repeating this on every send is
        // harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            String id = "1";
            String name = "通知渠道";
            String description = "云上住建APP通知";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setDescription(description);
            channel.setImportance(importance);
            channel.setLightColor(Color.YELLOW);
            // setName replaces the name given to the constructor, so this is the name shown in
            // system settings.
            channel.setName("云上住建通知");
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("1");
        }

        // 4.发送通知
        Notification notification = builder.build();
        builder.setPublicVersion(notification);
        // Using index as the id keeps earlier notifications on screen instead of updating one
        // entry.
        notificationManager.notify(index, notification);
    }

    /**
     * Returns with no request when no orgId is stored. Otherwise it looks up the organisation
     * locally and asks for page 1 with 20 rows, using the organisation name as both Condition and
     * Keyword, serialised to JSON with Gson.
     */
    public static void startMessage() {
        String orgId = SharedPrefUtil.getInstance(activity).getString("orgId", "");
        if (TextUtils.isEmpty(orgId)) return;
        MemberOrg memberOrg = DAOFactory.getMemberOrgDAO().getOrgInfo(orgId);
        Map<String, Object> map = new HashMap<>();
        // Only this first page of 20 items is checked on each poll.
        map.put("PageIndex", 1);
        map.put("PageRows", 20);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("Condition", memberOrg.orgName);
        map1.put("Keyword", memberOrg.orgName);
        map.put("Search", map1);
        String requestStr = GsonUtils.toJson(map);
        HttpApi.getInstance().post1("Base_AffairCloud/AffairCloud/GetIWANTCHECKInfo", requestStr, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                MyLog.e("NotificationService res=== >  " + res);
                WycBaseModel dataBean = GsonUtils.fromJson(res, WycBaseModel.class);
                // The response is used only when Success is true and Data holds at least one item;
                // anything else is dropped silently.
                if (dataBean.Data != null && dataBean.Data.size() > 0 && dataBean.Success) {
                    for (WycModel wycModel : dataBean.Data) {
                        QualificationMessage qualificationMessage = DAOFactory.getQualificationDAO().getMessageInfo(wycModel.ID);
                        // A stored row whose DOSTATUS differs is overwritten with all server
                        // fields and triggers a notification; an unchanged status does nothing.
                        // For example, stored "12" and server "21" produce text ending in the
                        // completion date.
                        if (qualificationMessage != null && !qualificationMessage.DOSTATUS.equals(wycModel.DOSTATUS)) {
                            qualificationMessage.ID = wycModel.ID;
                            qualificationMessage.COMMITDATE = wycModel.COMMITDATE;
                            qualificationMessage.DODATE = wycModel.DODATE;
                            qualificationMessage.DODEPAT = wycModel.DODEPAT;
                            qualificationMessage.DONAME = wycModel.DONAME;
                            qualificationMessage.DOSTATUS = wycModel.DOSTATUS;
                            qualificationMessage.GETCODE = wycModel.GETCODE;
                            DAOFactory.getQualificationDAO().update(qualificationMessage);
                            sendNotification("资质审批消息", sendMessage(wycModel));
                        }
                        // Tests the lookup result, not the updated row, so an item updated above
                        // is never also added. Items seen for the first time are stored and
                        // notified, so the first poll notifies every returned item.
                        if (qualificationMessage == null) {
                            QualificationMessage qualificationMessage1 = new QualificationMessage();
                            qualificationMessage1.ID = wycModel.ID;
                            qualificationMessage1.COMMITDATE = wycModel.COMMITDATE;
                            qualificationMessage1.DODATE = wycModel.DODATE;
                            qualificationMessage1.DODEPAT = wycModel.DODEPAT;
                            qualificationMessage1.DONAME = wycModel.DONAME;
                            qualificationMessage1.DOSTATUS = wycModel.DOSTATUS;
                            qualificationMessage1.GETCODE = wycModel.GETCODE;
                            DAOFactory.getQualificationDAO().add(qualificationMessage1);
                            sendNotification("资质审批消息", sendMessage(wycModel));
                        }
                    }
                }
            }

            @Override
            public void failed(IOException e) {
                // Failures are only logged; nothing is retried.
                MyLog.e("NotificationService failed=== >  " + e.getMessage());
            }
        });
        // Runs once post1 returns, whether or not its callback reported success.
        getProjectMessage(memberOrg.orgName);
    }

    /**
     * Here the map itself goes to post1 instead of a JSON string, with an empty projectCode and
     * page 1 of 20 rows.
     */
    private static void getProjectMessage(String unitName) {
        Map<String, Object> map0 = new HashMap<>();
        map0.put("unitName", unitName);
        map0.put("projectCode", "");
        map0.put("pageNum", 1);
        map0.put("pageSize", 20);
        HttpApi.getInstance().post1("api/ZJApi/GetApprovalList", map0, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                MyLog.e("getProjectMessage === >  " + res);
                ProjectMessageBean dataBean = GsonUtils.fromJson(res, ProjectMessageBean.class);
                // Besides the success and data checks, the first item must carry spsxslbm, the key
                // for the local lookup; if it is null, the whole page is skipped.
                if (dataBean.Data != null && dataBean.Data.size() > 0 && dataBean.Success && dataBean.Data.get(0).spsxslbm != null) {
                    for (ProjectMessageBean.DataBean dataBean1 : dataBean.Data) {
                        ProjectMessage projectMessage = DAOFactory.getProjectDAO().getProjectMessage(dataBean1.spsxslbm);
                        // Change detection compares only spjdxh, so a new blzt with the same stage
                        // neither updates the row nor notifies.
                        if (projectMessage != null && !projectMessage.spjdxh.equals(dataBean1.spjdxh)) {
                            projectMessage.blzt = dataBean1.blzt;
                            projectMessage.blzt1 = dataBean1.blzt1;
                            projectMessage.blzt11 = dataBean1.blzt11;
                            projectMessage.spjdxh = dataBean1.spjdxh;
                            projectMessage.spsxmc = dataBean1.spsxmc;
                            projectMessage.spsxslbm = dataBean1.spsxslbm;
                            projectMessage.xmdm = dataBean1.xmdm;
                            projectMessage.xmmc = dataBean1.xmmc;
                            projectMessage.sxlxmc = dataBean1.sxlxmc;
                            DAOFactory.getProjectDAO().update(projectMessage);
                            sendNotification("项目审批消息", sendMessage(dataBean1));
                        }
                        if (projectMessage == null) {
                            ProjectMessage projectMessage1 = new ProjectMessage();
                            projectMessage1.blzt = dataBean1.blzt;
                            projectMessage1.blzt1 = dataBean1.blzt1;
                            projectMessage1.blzt11 = dataBean1.blzt11;
                            projectMessage1.spjdxh = dataBean1.spjdxh;
                            projectMessage1.spsxmc = dataBean1.spsxmc;
                            projectMessage1.spsxslbm = dataBean1.spsxslbm;
                            projectMessage1.xmdm = dataBean1.xmdm;
                            projectMessage1.xmmc = dataBean1.xmmc;
                            projectMessage1.sxlxmc = dataBean1.sxlxmc;
                            DAOFactory.getProjectDAO().add(projectMessage1);
                            sendNotification("项目审批消息", sendMessage(dataBean1));
                        }
                    }
                }
            }

            @Override
            public void failed(IOException e) {
            }
        });
    }

    /**
     * When blzt11 is null or empty the text asks the user to follow up and submit documents;
     * otherwise it adds blzt11 as the completion time. Null fields are concatenated as the text
     * "null".
     */
    public static String sendMessage(ProjectMessageBean.DataBean dataBean) {
        String message = "";
        if (TextUtils.isEmpty(dataBean.blzt11)) {
            message = dataBean.xmmc + "在" + getStage(dataBean.spjdxh) + "阶段办理的" + dataBean.spsxmc + "最新状态为" + dataBean.blzt + "\n请及时关注与提交资料。";
        } else {
            message = dataBean.xmmc + "在" + getStage(dataBean.spjdxh) + "阶段办理的" + dataBean.spsxmc + "最新状态为" + dataBean.blzt + "办结时间为" + dataBean.blzt11 + "\n请及时关注。";
        }
        return message;
    }

    /**
     * Maps stage codes "1" to "5"; any other code gives an empty stage name. A null spjdxh throws
     * NullPointerException, because a switch on a null String does.
     */
    public static String getStage(String spjdxh) {
        String state = "";
        switch (spjdxh) {
            case "1":
                state = "立项用地规划许可";
                break;
            case "2":
                state = "工程建设许可";
                break;
            case "3":
                state = "施工许可";
                break;
            case "4":
                state = "竣工验收";
                break;
            case "5":
                state = "并行推进";
                break;
        }
        return state;
    }

    /**
     * Statuses "21" and "8", which returnState maps to completed states, add DODATE as the
     * completion time; other statuses ask for further documents. DOSTATUS must not be null.
     */
    public static String sendMessage(WycModel wycModel) {
        String message = "";
        if (wycModel.DOSTATUS.equals("21") || wycModel.DOSTATUS.equals("8")) {
            message = "您在" + wycModel.COMMITDATE + "提交的" + wycModel.DONAME + "最新状态为" + returnState(wycModel.DOSTATUS) + "办结时间为" + wycModel.DODATE + "。\n请及时关注";
        } else {
            message = "您在" + wycModel.COMMITDATE + "提交的" + wycModel.DONAME + "最新状态为" + returnState(wycModel.DOSTATUS) + "\n请及时关注与提交相关资料";
        }
        return message;
    }

    /**
     * 返回状态
     */
    public static String returnState(String str) {
        String value = "";
        switch (str) {
            case "1":
                value = "受理";
                break;
            case "2":
                value = "不予受理";
                break;
            case "3":
                value = "补正补齐";
                break;
            case "4":
                value = "业务办结";
                break;
            case "5":
                value = "统一办结";
                break;
            case "6":
                value = "办结";
                break;
            case "7":
                value = "作废办结";
                break;
            case "8":
                value = "退窗办结";
                break;
            case "9":
                value = "网上提交";
                break;
            case "10":
                value = "预审通过";
                break;
            case "11":
                value = "预审不通过 ";
                break;
            case "12":
                value = "办件处理中";
                break;
            case "13":
                value = "退回窗口";
                break;
            case "14":
                value = "待发文";
                break;
            case "15":
                value = "已发文";
                break;
            case "16":
                value = "待公示";
                break;
            case "17":
                value = "待陈述";
                break;
            case "18":
                value = "待复核";
                break;
            case "19":
                value = "待审查";
                break;
            case "20":
                value = "已打证";
                break;
            case "21":
                value = "已完结 ";
                break;
        }
        return value;
    }

}
