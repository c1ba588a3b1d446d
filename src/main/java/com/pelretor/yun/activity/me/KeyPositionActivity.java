/*
 * Shows the logged-in member's stored name, number and phone, then fetches the user's latest
 * real-name record and displays its three stored photos. The user can pick a local photo, which is
 * size-checked and compressed, and then submit it for re-authentication. initView reads the local
 * user and member records and starts loadAuthInfo, which fills authBean and photoReady.
 * onActivityResult sets photoBase64, and submitAuth needs all three before it sends anything.
 * Every dialog raised through showAlert closes the activity when confirmed.
 */
package com.pelretor.yun.activity.me;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.AuthBean;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.api.Api;
import com.talrebex.PermissionUtils;
import com.talrebex.dialog.Modal;
import com.permissionx.guolindev.PermissionX;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class KeyPositionActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.frontFullImageSrc)
    ImageView frontFullImageSrc;
    @BindView(R.id.backFullImageSrc)
    ImageView backFullImageSrc;
    @BindView(R.id.face_photo)
    ImageView face_photo;
    @BindView(R.id.photo_upload)
    ImageView photo_upload;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    @BindView(R.id.enterprise_next)
    TextView enterprise_next;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tips)
    TextView tips;

    /**
     * Data-URI form of the picked, compressed photo. It stays null until compression succeeds in
     * onActivityResult, and submitAuth refuses to send while it is empty.
     */
    private String photoBase64;
    /**
     * Latest real-name record from loadAuthInfo; it stays null until that request parses
     * successfully.
     */
    private AuthBean authBean;
    private UserInfoDaoBean userInfoDao;
    /**
     * Set to true by loadAuthInfo only when the record's ProcessStep is above 2 and the three
     * photo URLs were built. submitAuth sends nothing while this is false.
     */
    private boolean photoReady = false;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_position;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("关键岗位信息上报");
        // With no stored user, nothing is requested, the labels keep their layout text, and
        // userInfoDao stays null.
        userInfoDao = UtilsDao.queryUserInfoDao();
        if (userInfoDao != null) {
            MemberDaoBean daoBean = UtilsDao.queryMemberDao();
            if (daoBean != null) {
                // Null or empty values are shown as an empty string rather than being passed
                // straight to setText.
                tv_name.setText(StringUtils.isEmpty(daoBean.getUserRealName()) ? "" : daoBean.getUserRealName());
                tv_number.setText(StringUtils.isEmpty(daoBean.getUserNumber()) ? "" : daoBean.getUserNumber());
                tv_phone.setText(StringUtils.isEmpty(daoBean.getUserTel()) ? "" : daoBean.getUserTel());
            }
            loadAuthInfo();
        }
    }

    /**
     * Requests the latest real-name record for the logged-in user id. The success callback checks,
     * in order, for a missing order number, then the process step, then the photo paths.
     */
    private void loadAuthInfo() {
        String userId = userInfoDao.getLoginUserId();
        Map<String, String> map = new HashMap<>();
        map.put("id", userId);
        ApiClient.getInstance(this).post("api/Base_Manage/UserReal/GetLastData", GsonUtils.toJson(map),
                new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        // A failure only shows and logs the message. photoReady stays false, so
                        // submission stays blocked.
                        ToastUtils.showShort(e.getMessage());
                        MyLog.e("eeeee    " + e.getMessage());
                    }

                    @Override
                    public void success(String data) throws IOException {
                        try {
                            authBean = GsonUtils.fromJson(data, AuthBean.class);
                            if (authBean.Data != null) {
                                // A record without an order number means there is no face data, so
                                // the alert is shown and the screen closes once it is confirmed.
                                if (TextUtils.isEmpty(authBean.Data.OrderNo)) {
                                    showAlert("无人脸数据，请重新人脸识别");
                                    return;
                                }
                            }
                            if (authBean.Data != null) {
                                // Only steps above 2 load the photos. For example, ProcessStep 3
                                // loads the front, back and certified photos, while ProcessStep 2
                                // shows ProcessDesc in an alert that closes the screen.
                                if (authBean.Data.ProcessStep > 2) {
                                    // The first character of each stored path is dropped before it
                                    // is appended to baseUrl, so "/a.jpg" becomes baseUrl +
                                    // "a.jpg".
                                    String FaceUrl = ApiClient.baseUrl + authBean.Data.FontIdPhotoPath.substring(1);
                                    String faceUrl = ApiClient.baseUrl + authBean.Data.BackIdPhotoPath.substring(1);
                                    String zhaopian = ApiClient.baseUrl + authBean.Data.CertifiedPhotoPath.substring(1);
                                    if (StringUtils.isEmpty(FaceUrl) || StringUtils.isEmpty(faceUrl) || StringUtils.isEmpty(zhaopian)) {
                                        photoReady = false;
                                    } else {
                                        photoReady = true;
                                    }
                                    Glide.with(KeyPositionActivity.this).load(FaceUrl).into(frontFullImageSrc);
                                    Glide.with(KeyPositionActivity.this).load(faceUrl).into(backFullImageSrc);
                                    Glide.with(KeyPositionActivity.this).load(zhaopian).into(face_photo);
                                } else {
                                    showAlert(authBean.Data.ProcessDesc);
                                }

                            } else {
                                ToastUtils.showShort("无身份信息，请重新实名认证");
                            }
                        } catch (Exception e) {
                            // Any exception during parsing or URL building, such as a null photo
                            // path, is shown as a toast instead of escaping the callback.
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Non-cancelable dialog whose only button finishes the activity, so every message shown here,
     * including the success message, ends this screen.
     */
    private void showAlert(String msg) {
        //要进行提示框的时候执行下面代码
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取图片
        if (requestCode == 2) {
            if (data != null && data.getData() != null) {
                String imagePath = BitmapUtil.getRealPathFromUri(this, data.getData());
                if (Utils.fileIsExists(imagePath)) {
                    // The full bitmap is decoded only to read its dimensions. A file that cannot
                    // be decoded is rejected with a toast.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    if (bitmap == null) {
                        ToastUtils.showShort("当前选择的寸照/图片不符");
                        return;
                    }
                    int height = bitmap.getHeight();
                    int width = bitmap.getWidth();
                    MyLog.e("height=" + height + "width=" + width);
                    // Only images at most 295 wide and 413 high pass. For example, 295×413 is
                    // accepted, while 300×400 is rejected because its width exceeds 295.
                    if (height <= 413 && width <= 295) {
                        // Luban skips compressing files smaller than 50 KB, as set by
                        // ignoreBy(50).
                        Luban.with(this)
                                .load(imagePath)
                                .ignoreBy(50)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // photoBase64 is set only here. A failed compression
                                        // leaves the previous value in place and only logs the
                                        // error.
                                        Glide.with(KeyPositionActivity.this).load(file.getPath()).into(photo_upload);
                                        photoBase64 = "data:image/jpg;base64," + BitmapUtil.imageToBase64(file.getPath());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        MyLog.e("file===" + e);
                                    }
                                }).launch();
                    } else {
                        MyLog.e(height + "===" + width);
                        ToastUtils.showShort("当前选择的寸照/图片不符");
                    }
                } else {
                    // Reached when the resolved path does not point to an existing file.
                    ToastUtils.showShort("用户已取消");
                }
            }
        }
    }

    private static final int PERMISSION_REQUEST_CODE = 1024;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles results for request code 1024 and opens the picker only when the first result is
        // granted.
        if (requestCode == PERMISSION_REQUEST_CODE) {

            //grantResults为返回的授权结果
            //需要判断授权结果
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                //没有权限,，给个提示
                Toast.makeText(this, "你拒绝了存储权限，将无法进行信息上报", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shared handler for both bound clickable views, told apart by id.
     */
    @OnClick({R.id.enterprise_next, R.id.photo_upload})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.enterprise_next) {
            submitAuth();
        } else if (view.getId() == R.id.photo_upload) {
            // Without storage permission, an explanation dialog is shown first. Only its positive
            // button starts the PermissionX request, and the picker opens only if every requested
            // permission is granted.
            if (!PermissionUtils.hasStoragePermission(this)) {
                Modal modal = Modal.withContext(this);
                modal.setTitle("储存权限申请说明")
                        .setMessage("为确保您能使用认证服务，湘建云需要申请您的媒体和文件存储权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问媒体和文件?")
                        .setNegativeText("不允许")
                        .setPositiveOnClick("允许", dialogInterface -> {
                            modal.hide();
                            //申请文件读写（相册）权限
                            PermissionX.init(this)
                                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (!allGranted) {
                                            ToastUtils.showShort("您拒绝了相机权限");
                                        } else {
                                            choosePhoto();
                                        }
                                    });
                        })
                        .show();
            } else {
                choosePhoto();
            }
            MyLog.e("上传");
        }
    }

    private void submitAuth() {
        // The picked photo is checked first, so a user without a photo gets a prompt even when
        // loadAuthInfo failed.
        if (StringUtils.isEmpty(photoBase64)) {
            ToastUtils.showShort("请上传寸照");
            return;
        }
        // If the record was not loaded or its photos are not ready, the click does nothing further
        // and shows no message.
        if (photoReady && authBean != null && authBean.Data != null) {
            // The submit text stays hidden while the loading indicator is shown, so it cannot be
            // tapped again during the request. Both callbacks restore it.
            enterprise_next.setVisibility(View.GONE);
            wait_login.setVisibility(View.VISIBLE);
            wait_login.show();
            String userId = userInfoDao.getLoginUserId();
            Map<String, String> map = new HashMap<>();
            map.put("id", userId);
            map.put("CunZhaoPhoto", photoBase64);
            ApiClient.getInstance(this).post("api/Base_Manage/UserReal/ReAuthentication", GsonUtils.toJson(map),
                    new ApiClient.ResponseCallback() {
                        @Override
                        public void failed(IOException e) {
                            wait_login.hide();
                            wait_login.setVisibility(View.GONE);
                            enterprise_next.setVisibility(View.VISIBLE);
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void success(String data) {
                            wait_login.hide();
                            wait_login.setVisibility(View.GONE);
                            enterprise_next.setVisibility(View.VISIBLE);
                            BaseBean baseBean;
                            baseBean = GsonUtils.fromJson(data, BaseBean.class);
                            // On success, the alert closes the screen once confirmed, and the
                            // cached real-name status is refreshed using the account token.
                            if (baseBean.Success) {
                                showAlert("信息上报成功");
                                //刷新缓存认证
                                Api.withContext(KeyPositionActivity.this).updateUserRealAuth(userInfoDao.getAccountToken(), null);
                            } else {
                                ToastUtils.showShort(baseBean.Msg);
                            }
                        }
                    });
        }
    }
}
