/*
 * Shows the signed-in user's latest real-name record on the second-level constructor certification
 * screen and lets the user either report that record or redo verification. initView loads the user
 * from UtilsDao. loadAuthInfo then posts the user id to GetLastData and, from the reply, sets
 * verifyState, the button label and the three images, keeping the parsed reply in authBean. The
 * enterprise_next click reads both of these. With verifyState 1 it calls requestLastAuth, which
 * queries the same endpoint again and either opens ResultActivity or, through showRecentAuthTip,
 * blocks a retry within 24 hours. With verifyState 0 it posts authBean's record id to
 * RealNameVerify.
 */
package com.pelretor.yun.activity.me;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.webank.mbank.ocr.WbCloudOcrSDK;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.DialogHelper;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.AuthBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.api.Api;
import com.talrebex.dialog.SimpleModal;
import com.talrebex.utils.ActivityUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.webank.ocr.ResultActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AuthPhotoActivity extends BaseActivity {



    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.face_photo)
    ImageView face_photo;
    @BindView(R.id.enterprise_next)
    TextView enterprise_next;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;


    private String version;


    private String appId;

    /**
     * 授权方式
     */
    private String authTitle;

    private UserInfoDaoBean userInfo;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.ll_wxts)
    LinearLayout ll_wxts;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_photo;
    }

    @Override
    protected void initView() {
        super.initView();
        // userInfo must be set before loadAuthInfo and the click handlers run, because each reads
        // the login user id from it. It is used directly, so queryUserInfoDao has to return a
        // record here.
        userInfo = UtilsDao.queryUserInfoDao();
        initProgressDialog();
        version = "1.0.0";


        // The result is 32 characters, each a letter or a digit; see generateRandomString for how
        // each one is picked.
        randomString = generateRandomString(32);
        authTitle = "身份证识别";
        // An empty string is kept when no app id has been saved.
        appId = SharedPrefUtil.getInstance(this).getString("appid", "");
        loginUserId = userInfo.getLoginUserId();
        // loginSort decides whether a click in verifyState 1 reaches requestLastAuth; only the
        // values "1" and "2" do.
        loginSort = userInfo.getLoginSort();
        tooBarTitleTv.setText("二级建造师认证信息");
        tv_1.setVisibility(View.GONE);
        tv_2.setVisibility(View.GONE);


        loadAuthInfo();

    }

    /**
     * Holds the last reply parsed by loadAuthInfo. It stays null until that request succeeds, and
     * the report branch of onViewClicked treats null as having no identity record.
     */
    public AuthBean authBean;


    /**
     * Runs when the user must redo verification. A failed request, a reply without Data, or a
     * record lacking OrderNo or CreateTime goes straight to ResultActivity. A complete record goes
     * through showRecentAuthTip for the 24-hour check.
     */
    private void requestLastAuth() {
        Map<String, String> children = new HashMap<>();
        children.put("id", userInfo.getLoginUserId());
        ApiClient.getInstance(this).post(
                "api/Base_Manage/UserReal/GetLastData",
                GsonUtils.toJson(children),
                new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        MyLog.e("eeeee    " + e.getMessage());
                        ActivityUtils.startActivity(AuthPhotoActivity.this, ResultActivity.class);
                    }

                    @Override
                    public void success(String str) throws IOException {
                        MyLog.e(str);
                        AuthBean authResult = GsonUtils.fromJson(str, AuthBean.class);
                        if (null != authResult.Data) {
                            if (TextUtils.isEmpty(authResult.Data.OrderNo) || TextUtils.isEmpty(authResult.Data.CreateTime)) {
                                ActivityUtils.startActivity(AuthPhotoActivity.this, ResultActivity.class);
                            } else {
                                String createTime = authResult.Data.CreateTime;
                                // The last four characters of CreateTime are dropped before the
                                // value is parsed and shown. CreateTime must therefore hold at
                                // least four characters, or substring throws.
                                showRecentAuthTip(createTime.substring(0, createTime.length() - 4));
                            }
                        } else {
                            ActivityUtils.startActivity(AuthPhotoActivity.this, ResultActivity.class);
                        }
                    }
                });
    }


    /**
     * Sets the screen state from the latest record. Data with an empty OrderNo, or no Data at all,
     * gives verifyState 1 and the label for going to verification. Data with an OrderNo gives
     * verifyState 0 and the report label. Any exception thrown while parsing or loading images is
     * caught and its message shown as a toast.
     */
    private void loadAuthInfo() {
        userInfo.getLoginUserId();
        Map<String, String> children = new HashMap<>();
        children.put("id", userInfo.getLoginUserId());
        ApiClient.getInstance(AuthPhotoActivity.this).post(
                "api/Base_Manage/UserReal/GetLastData",
                GsonUtils.toJson(children),
                new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        ToastUtils.showShort(e.getMessage());
                        MyLog.e("eeeee    " + e.getMessage());
                    }

                    @Override
                    public void success(String response) throws IOException {
                        MyLog.e(response);
                        try {
                            authBean = GsonUtils.fromJson(response, AuthBean.class);

                            // This check comes before the general Data branch, so a record without
                            // a face order number is never treated as reportable. The alert closes
                            // the activity once confirmed.
                            if (null != authBean.Data && TextUtils.isEmpty(authBean.Data.OrderNo)) {
                                ll_wxts.setVisibility(View.VISIBLE);
                                showAlert("无人脸数据，请重新人脸识别认证");
                                enterprise_next.setText("前往认证");
                                verifyState = 1;
                                return;
                            }
                            if (authBean.Data != null) {
                                verifyState = 0;
                                enterprise_next.setText("信息上报");
                                // Photos load only when ProcessStep is above 2. At step 2 or
                                // below, the server's ProcessDesc is shown in an alert that closes
                                // the screen.
                                if (authBean.Data.ProcessStep > 2) {
                                    // photoPaths feeds the face_photo viewer, so it stays empty
                                    // unless this branch runs. Each server path has its first
                                    // character removed before it is appended to BASE_URL.
                                    photoPaths.add(ApiClient.BASE_URL +
                                            authBean.Data.CertifiedPhotoPath.substring(1));
                                    String frontUrl = ApiClient.BASE_URL + authBean.Data.FontIdPhotoPath.
                                            substring(1);
                                    String backUrl = ApiClient.BASE_URL + authBean.Data.BackIdPhotoPath.
                                            substring(1);
                                    String faceUrl = ApiClient.BASE_URL + authBean.Data.CertifiedPhotoPath.
                                            substring(1);
                                    Glide.with(AuthPhotoActivity.this).load(frontUrl)
                                            .into(frontFullImageSrc);
                                    Glide.with(AuthPhotoActivity.this).load(backUrl)
                                            .into(backFullImageSrc);
                                    Glide.with(AuthPhotoActivity.this).load(faceUrl)
                                            .into(face_photo);
                                } else {
                                    showAlert(authBean.Data.ProcessDesc);
                                }
                            } else {
                                ToastUtils.showShort("无身份信息，请重新实名认证");
                                ll_wxts.setVisibility(View.VISIBLE);
                                enterprise_next.setText("前往认证");
                                verifyState = 1;
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    private ProgressDialog progressDialog;

    /**
     * 初始化对话框
     */
    private void initProgressDialog() {
        // Any earlier dialog is dismissed first, so calling this again does not leave an old one
        // on screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Both branches create the same dialog; only below API 14 is the background also forced
        // inverse.
        if (Build.VERSION.SDK_INT >= 14) {
            progressDialog = new ProgressDialog(this);
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setInverseBackgroundForced(true);
        }
        progressDialog.setMessage("加载中...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The later setCancelable call is the one that takes effect, so the back key cannot
        // dismiss the dialog.
        progressDialog.setCancelable(false);
    }


    /**
     * Builds an alert that cannot be cancelled and whose only button finishes the activity, so
     * every caller uses it for a state where the screen cannot continue.
     */
    private void showAlert(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(s);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        builder.show();
    }


    private void showRecentAuthTip(String date) {
        // 86400000 ms is 24 hours. A record parsed as created 3 hours ago shows the wait dialog
        // and returns, while one from 25 hours ago falls through to ResultActivity.
        long dateToms = Utils.DateToms(date);
        if ((System.currentTimeMillis() - dateToms) < 86400000) {
            // Both buttons only dismiss the dialog, so the user stays on this screen and can tap
            // again later.
            new DialogHelper.Builder(this)
                    .setTitle("提示")
                    .setMessage("您最近一次于" + date + "完成了实名认证，\n请于人脸识别认证完24小时后重试!\n")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).prepare().create().show();
            return;
        }
        ActivityUtils.startActivity(this, ResultActivity.class);
    }


    /**
     * Each of the length characters is first chosen as a letter or a digit with equal odds. A
     * letter is uppercase (65 plus 0 to 25) or lowercase (97 plus 0 to 25), and a digit is 0 to 9.
     * A length of 0 returns an empty string.
     */
    public String generateRandomString(int length) {
        Random random = new Random();
        String str = "";
        for (int i = 0; i < length; i++) {
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) { // 产生字母
                int nextInt = random.nextInt(2) % 2 == 0 ? 65 : 97; // 65是A ，97是a
                str += (char) (nextInt + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) { // 产生数字
                str += String.valueOf(random.nextInt(10));
            }
        }
        return str;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Holds the image URLs that the picture viewer shows when face_photo is tapped; only
     * loadAuthInfo adds to it.
     */
    ArrayList<String> photoPaths = new ArrayList<>();

    /**
     * 1 means the user must redo verification and 0 means the loaded record can be reported. Only
     * loadAuthInfo changes it.
     */
    private int verifyState = 0;
    String loginSort = "0";
    private String loginUserId;
    private String randomString;
    private WbCloudOcrSDK.WBOCRTYPEMODE ocrType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal;
    @BindView(R.id.backFullImageSrc)
    ImageView backFullImageSrc;
    @BindView(R.id.frontFullImageSrc)
    ImageView frontFullImageSrc;


    @OnClick({R.id.face_photo, R.id.enterprise_next,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.face_photo:
                // Opens the viewer at the first path with numbering and downloads enabled. The
                // list is empty if no record with ProcessStep above 2 was loaded.
                PictureConfig bigBuilder = new PictureConfig.Builder()
                        .setListData(photoPaths)
                        .setPosition(0)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .build();
                ImagePagerActivity.
                        startActivity(activity, bigBuilder);
                break;

            case R.id.enterprise_next:
                // With verifyState 1 and a loginSort other than "1" or "2", the tap does nothing.
                if (verifyState == 1) {
                    if (loginSort.equals("1") || loginSort.equals("2")) {
                        requestLastAuth();
                    }
                } else {
                    if (authBean != null && authBean.Data != null) {
                        // authBean.Success is checked first and OrderNo second. Either failure
                        // reveals ll_wxts and shows a toast without sending a request.
                        if (!authBean.Success) {
                            ll_wxts.setVisibility(View.VISIBLE);
                            ToastUtils.showShort("无身份信息，请重新实名认证");
                            return;
                        }
                        if (TextUtils.isEmpty(authBean.Data.OrderNo)) {
                            ll_wxts.setVisibility(View.VISIBLE);
                            ToastUtils.showShort("无人脸数据，请重新实名认证");
                            return;
                        }
                        // The button stays hidden behind the spinner until either callback
                        // restores it, which prevents a second submit while this one is pending.
                        enterprise_next.setVisibility(View.GONE);
                        wait_login.setVisibility(View.VISIBLE);
                        wait_login.show();

                        Map<String, Object> children = new HashMap<>();
                        children.put("id", authBean.Data.Id);
                        MyLog.e(GsonUtils.toJson(children));
                        ApiClient.getInstance(this).post(
                                "api/Base_Manage/UserReal/RealNameVerify",
                                GsonUtils.toJson(children),
                                new ApiClient.ResponseCallback() {
                                    @Override
                                    public void failed(IOException e) {
                                        wait_login.hide();

                                        wait_login.setVisibility(View.GONE);


                                        enterprise_next.setVisibility(View.VISIBLE);

                                        ToastUtils.showShort(e.getMessage());
                                    }

                                    @Override
                                    public void success(String str) throws IOException {
                                        MyLog.e(str);
                                        BaseBean bean = GsonUtils.fromJson(str, BaseBean.class);
                                        wait_login.hide();

                                        wait_login.setVisibility(View.GONE);
                                        enterprise_next.setVisibility(View.VISIBLE);
                                        if (bean.Success) {
                                            // When the server accepts, the user's real-name state
                                            // is updated through Api with the account token, then
                                            // the confirmation modal is shown; the screen stays
                                            // open.
                                            Api.withContext(AuthPhotoActivity.this)
                                                    .updateUserRealAuth(userInfo.getAccountToken(),
                                                            null);
                                            SimpleModal.withContext(AuthPhotoActivity.this)
                                                    .setMessage("二级建造师认证信息入库成功，请根据收到的短信内容前往”湖南省二级建造师公共服务平台（个人版）“系统补充完善个人基本信息。")
                                                    .show();
                                        } else {
                                            ToastUtils.showShort(bean.Msg);
                                        }
                                    }
                                });

                    } else {
                        ll_wxts.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("无身份信息，请重新实名认证");
                        return;
                    }

                }

                break;
        }
    }

}
