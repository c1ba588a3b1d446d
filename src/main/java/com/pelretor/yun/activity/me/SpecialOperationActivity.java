/*
 * Collects a special-operation worker's one-inch photo and submits it for real-name certification.
 * On startup, initView fills in the name, number and phone from the stored member record, then
 * calls loadAuthInfo. loadAuthInfo fetches the latest real-name record into authBean, sets
 * photosVerified and shows the three stored photos. Tapping the photo area makes sure storage
 * permission is granted and calls choosePhoto; an image that comes back with request code 2 is
 * size-checked, compressed and kept in photoBase64. Tapping the next button runs submitAuth, which
 * posts only after all three of those fields have been set by the earlier steps.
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
import com.pelretor.yun.utils.StringUtils;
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

public class SpecialOperationActivity extends BaseActivity {
    @BindView(R.id.too_bar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.photo_upload)
    ImageView photo_upload;
    @BindView(R.id.enterprise_next)
    TextView enterprise_next;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.front_full_image_src)
    ImageView frontFullImageSrc;
    @BindView(R.id.back_full_image_src)
    ImageView backFullImageSrc;
    @BindView(R.id.face_photo)
    ImageView face_photo;

    /**
     * Loaded from the local database in initView. loadAuthInfo and submitAuth read the logged-in
     * user id from it, and submitAuth also reads its account token.
     */
    private UserInfoDaoBean userInfoDao;

    /**
     * Set only by the compression success callback: the prefix "data:image/jpg;base64," followed
     * by the compressed file's Base64. submitAuth shows a toast and stops while it is empty.
     */
    private String photoBase64;
    /**
     * Becomes true only in loadAuthInfo's ProcessStep > 2 branch. While it is false, submitAuth
     * returns without any message.
     */
    private boolean photosVerified = false;
    /**
     * The last parsed response of loadAuthInfo. submitAuth refuses to post unless both it and its
     * Data are non-null.
     */
    private AuthBean authBean;


    private void loadAuthInfo() {
        String personId = userInfoDao.getLoginUserId();

        Map<String, Object> params = new HashMap<>();
        // The user id is sent as JSON under the lower-case key "id". submitAuth uses "Id" instead.
        params.put("id", personId);
        ApiClient api = ApiClient.getInstance(this);
        api.postJson("api/Base_Manage/UserReal/GetLastData", GsonUtils.toJson(params), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                ToastUtils.showShort(e.getMessage());
                MyLog.e("eeeee    "+e.getMessage());
            }

            @Override
            public void success(String json) throws IOException {
                try {
                    authBean = GsonUtils.fromJson(json, AuthBean.class);
                    // A record that exists but has no OrderNo counts as missing face data. The
                    // blocking dialog then closes this screen once it is confirmed.
                    if (authBean.Data != null && TextUtils.isEmpty(authBean.Data.OrderNo)) {
                        showMessageDialog("无人脸数据，请重新人脸识别");
                        return;
                    }
                    if (authBean.Data != null) {
                        // A ProcessStep above 2 is taken to mean the ID and certified photos are
                        // stored on the server. Any lower step shows the server's ProcessDesc in
                        // the same closing dialog.
                        if (authBean.Data.ProcessStep > 2) {
                            // Each stored path loses its first character before being appended to
                            // ApiClient.baseUrl, so a path "/img/a.jpg" is loaded from baseUrl +
                            // "img/a.jpg".
                            String frontPath = ApiClient.baseUrl + authBean.Data.FontIdPhotoPath.substring(1);
                            String backPath = ApiClient.baseUrl + authBean.Data.BackIdPhotoPath.substring(1);
                            String certifiedPath = ApiClient.baseUrl + authBean.Data.CertifiedPhotoPath.substring(1);
                            if (StringUtils.isEmpty(frontPath) || StringUtils.isEmpty(backPath) || StringUtils.isEmpty(certifiedPath)) {
                                photosVerified = false;
                            }else {
                                photosVerified = true;
                            }

                            Glide.with(SpecialOperationActivity.this).load(frontPath).into(frontFullImageSrc);
                            Glide.with(SpecialOperationActivity.this).load(backPath).into(backFullImageSrc);
                            Glide.with(SpecialOperationActivity.this).load(certifiedPath).into(face_photo);

                        } else {
                            showMessageDialog(authBean.Data.ProcessDesc);
                        }
                    } else {
                        ToastUtils.showShort("无身份信息，请重新实名认证");
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so its only way out is the confirm button. That button
     * finishes the activity, which means every call here ends the screen.
     */
    private void showMessageDialog(String msg) {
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

    private void submitAuth() {
        // The guards run in order and the first one that fails returns. Only the missing-photo
        // case tells the user why nothing happened.
        if (StringUtils.isEmpty(photoBase64)) {
            ToastUtils.showShort("请上传寸照");
            return;
        }

        if (!photosVerified){
            return;
        }

        if (authBean == null || authBean.Data == null) {
            return;
        }
        // The button is swapped for the spinner while the request is in flight, so it cannot be
        // tapped again. Both callbacks swap them back.
        enterprise_next.setVisibility(View.GONE);
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();

        String id = userInfoDao.getLoginUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("Id", id);
        params.put("PersonPhoto", photoBase64);
        ApiClient api = ApiClient.getInstance(this);
        api.postJson("api/Base_Manage/UserReal/TZZYPersonAuth", GsonUtils.toJson(params), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
                enterprise_next.setVisibility(View.VISIBLE);
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void success(String json) throws IOException {
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
                enterprise_next.setVisibility(View.VISIBLE);
                BaseBean bean = GsonUtils.fromJson(json, BaseBean.class);
                if (bean.Success) {
                    // On success, the user's real-auth state is updated through Api with the
                    // account token and a null callback. The closing dialog then tells the user
                    // when the certificate can be downloaded.
                    Api.withContext(SpecialOperationActivity.this).updateUserRealAuth(userInfoDao.getAccountToken(), null);
                    showMessageDialog("您已完成特种作业人员实名认证和电子证照采集，请于1-3个工作日后在APP用户中心-我的证书页面下载证书");
                } else {
                    ToastUtils.showShort(bean.Msg);
                }

            }
        });
    }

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
        return R.layout.special_operation_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("特种作业人员证照上报");
        // loadAuthInfo runs whether or not a user record was found. The member fields fall back to
        // "" when they are empty.
        userInfoDao = UtilsDao.queryUserInfoDao();
        if (userInfoDao != null) {
            MemberDaoBean memberDaoBean = UtilsDao.queryMemberDao();
            if (memberDaoBean != null) {
                tv_name.setText(StringUtils.isEmpty(memberDaoBean.getUserRealName()) ? "" : memberDaoBean.getUserRealName());
                tv_number.setText(StringUtils.isEmpty(memberDaoBean.getUserNumber()) ? "" : memberDaoBean.getUserNumber());
                tv_phone.setText(StringUtils.isEmpty(memberDaoBean.getUserTel()) ? "" : memberDaoBean.getUserTel());
            }
        }


        loadAuthInfo();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 2 that carry a content URI are handled. The URI is turned
        // into a file path before the size check.
        if (requestCode == 2 && data != null && data.getData() != null) {
            String photoPath = BitmapUtil.getRealPathFromUri(this, data.getData());

            if (Utils.fileIsExists(photoPath)) {
                // Only the image bounds are decoded to read its size. Anything taller than 413 or
                // wider than 295 pixels, or not decodable, is rejected before compression.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photoPath, options);
                int height = options.outHeight;
                int width = options.outWidth;
                MyLog.e("height=" + height + "width=" + width);
                // the ID photo must not exceed 295x413 pixels
                if (height <= 0 || width <= 0 || height > 413 || width > 295) {
                    MyLog.e(height + "===" + width);
                    ToastUtils.showShort("当前选择的寸照/图片不符");
                    return;
                }
                // Luban compresses the chosen file, skipping files under 50 KB. On success the
                // result is previewed and replaces photoBase64. On error it is only logged, so
                // photoBase64 keeps its previous value.
                Luban.with(this)
                        .load(photoPath)
                        .ignoreBy(50)
                        .setCompressListener(new OnCompressListener() {

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                Glide.with(SpecialOperationActivity.this)
                                        .load(file.getPath())
                                        .into(photo_upload);
                                photoBase64 = "data:image/jpg;base64," + BitmapUtil.imageToBase64(file.getPath());

                            }

                            @Override
                            public void onError(Throwable e) {
                                MyLog.e("file===" + e);
                            }
                        }).launch();

            } else {
                // Reached when the resolved path points to no existing file, for example when
                // nothing usable was picked.
                ToastUtils.showShort("用户已取消");
            }
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the platform permission callback for request code 1024. Only the first grant
        // result is checked before opening the picker.
        if (requestCode == 1024) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                Toast.makeText(this, "你拒绝了存储权限，将无法进行信息上报", Toast.LENGTH_LONG).show();
            }
        }
    }


    @OnClick({R.id.photo_upload, R.id.enterprise_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_upload:
                MyLog.e("上传");
                // When storage permission is missing, a modal first explains why it is needed.
                // PermissionX asks for read and write storage only after the user taps allow, and
                // choosePhoto runs only if every requested permission is granted.
                if (!PermissionUtils.hasStoragePermission(this)) {
                    Modal modal = Modal.withContext(this);
                    modal.setTitle("储存权限申请说明")
                            .setMessage("为确保您能使用认证服务，湘建云需要申请您的媒体和文件存储权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问媒体和文件?")
                            .setNegativeText("不允许")
                            .setPositiveOnClick("允许", view1 -> {
                                modal.hide();
                                PermissionX.init(SpecialOperationActivity.this)
                                        .permissions(
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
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
                break;
            case R.id.enterprise_next:
                // Submission does all of its own checks, so this case just forwards the tap.
                submitAuth();
                break;
        }
    }
}
