/*
 * Lets a logged-in member send a one-inch ID photo for safety-manager credential reporting, after
 * checking that earlier real-name steps are complete. initView fills the name, number and phone
 * from the local database, shows any stored photo, then calls loadAuthData. loadAuthData asks the
 * server for the latest real-name record and, from step 3 onward, shows the ID front, back and
 * certified photos. Picking an image goes through a permission check, a size check and compression
 * before it becomes personPhoto. submitAuth posts that photo only once personPhoto, photosLoaded
 * and authBean are all in place.
 */
package com.pelretor.yun.activity.me;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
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

public class SafetyOperationActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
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
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    @BindView(R.id.frontFullImageSrc)
    ImageView frontFullImageSrc;
    @BindView(R.id.backFullImageSrc)
    ImageView backFullImageSrc;
    @BindView(R.id.face_photo)
    ImageView face_photo;
    /**
     * Data URL "prefix,base64" of the photo to submit; it comes either from the stored member
     * record or from a compressed picked image.
     */
    private String personPhoto;
    private UserInfoDaoBean userInfo;
    /**
     * Set only by loadAuthData when the server reports step 3 or later; submitAuth returns
     * silently while it is false.
     */
    private boolean photosLoaded = false;
    /**
     * Latest real-name record from the server, null until loadAuthData succeeds; submitAuth needs
     * it and its Data to be non-null.
     */
    private AuthBean authBean;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("安管人员证照上报");

        userInfo = UtilsDao.queryUserInfoDao();
        if (userInfo != null) {
            MemberDaoBean memberInfo = UtilsDao.queryMemberDao();
            if (memberInfo != null) {
                tv_name.setText(StringUtils.isEmpty(memberInfo.getUserRealName()) ? "" : memberInfo.getUserRealName());
                tv_number.setText(StringUtils.isEmpty(memberInfo.getUserNumber()) ? "" : memberInfo.getUserNumber());
                tv_phone.setText(StringUtils.isEmpty(memberInfo.getUserTel()) ? "" : memberInfo.getUserTel());
                // The stored photo is expected in the same "data:...;base64,payload" form built in
                // onActivityResult; only the text after the first comma is Base64-decoded.
                if (!TextUtils.isEmpty(memberInfo.getPersonPhoto())) {

                    personPhoto = memberInfo.getPersonPhoto();
                    //（Base64）将字符编码转换成Bitmap对象
                    byte[] bitmapArray;
                    bitmapArray = Base64.decode(memberInfo.getPersonPhoto().split(",")[1], Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

                    photo_upload.setImageBitmap(bitmap);
                }
            }
        }
        // Runs even when no member record exists, but it returns at once if userInfo is null,
        // leaving every photo flag unset.
        loadAuthData();
    }

    private void loadAuthData() {
        if (userInfo == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", userInfo.getLoginUserId());
        // The response is handled on a callback, so the ID photos and the submit gate appear only
        // after it returns.
        ApiClient.getInstance(SafetyOperationActivity.this).postJson("api/Base_Manage/UserReal/GetLastData", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                ToastUtils.showShort(e.getMessage());
                MyLog.e("eeeee    " + e.getMessage());
            }

            @Override
            public void success(String result) throws IOException {
                try {
                    authBean = GsonUtils.fromJson(result, AuthBean.class);
                    // A record with no order number means face verification was never finished;
                    // the alert closes the screen, like every showAlert path.
                    if (authBean.Data != null && TextUtils.isEmpty(authBean.Data.OrderNo)) {
                        showAlert("无人脸数据，请重新人脸识别");
                        return;
                    }

                    if (authBean.Data != null) {
                        // Steps 1 and 2 are treated as unfinished, and the server's ProcessDesc
                        // text is shown in a closing alert instead of the photos.
                        if (authBean.Data.ProcessStep > 2) {
                            // Each server path starts with one leading character, likely a slash,
                            // which substring(1) drops before BASE_URL is prefixed, so
                            // "/img/a.jpg" becomes BASE_URL + "img/a.jpg".
                            String frontUrl = ApiClient.BASE_URL + authBean.Data.FontIdPhotoPath.substring(1);
                            String backUrl = ApiClient.BASE_URL + authBean.Data.BackIdPhotoPath.substring(1);
                            String headUrl = ApiClient.BASE_URL + authBean.Data.CertifiedPhotoPath.substring(1);
                            if (StringUtils.isEmpty(frontUrl) || StringUtils.isEmpty(backUrl) || StringUtils.isEmpty(headUrl)) {
                                photosLoaded = false;
                            } else {
                                photosLoaded = true;
                            }
                            Glide.with(SafetyOperationActivity.this).load(frontUrl).into(frontFullImageSrc);
                            Glide.with(SafetyOperationActivity.this).load(backUrl).into(backFullImageSrc);
                            Glide.with(SafetyOperationActivity.this).load(headUrl).into(face_photo);
                        } else {
                            showAlert(authBean.Data.ProcessDesc);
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
     * The dialog cannot be cancelled, and its only button finishes the activity, so every message
     * shown this way ends the screen.
     */
    private void showAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    @OnClick({R.id.enterprise_next, R.id.photo_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enterprise_next:
                submitAuth();
                break;
            case R.id.photo_upload:
                MyLog.e("上传");
                // The explanation dialog is shown first; the system permission prompt comes only
                // after the user taps allow.
                if (!PermissionUtils.hasStoragePermission(SafetyOperationActivity.this)) {
                    Modal modal = Modal.withContext(SafetyOperationActivity.this);
                    modal
                            .setTitle("储存权限申请说明")
                            .setMessage("为确保您能使用认证服务，湘建云需要申请您的媒体和文件存储权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问媒体和文件?")
                            .setNegativeText("不允许")
                            .setPositiveOnClick("允许", v -> {
                                modal.hide();
                                PermissionX.init(SafetyOperationActivity.this)
                                        .permissions(
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .request((allGranted, grantedList, deniedList) -> {
                                            if (!allGranted) {
                                                ToastUtils.showShort("您拒绝了相机权限");
                                            } else {
                                                choosePhoto();
                                            }
                                        });
                            }).show();
                } else
                    choosePhoto();
                break;
        }
    }

    private void submitAuth() {
        // The checks run in order: a missing photo gets a toast, while a failed server check or a
        // missing record just returns with no message.
        if (StringUtils.isEmpty(personPhoto)) {
            ToastUtils.showShort("请上传寸照");
            return;
        }
        if (!photosLoaded) {
            return;
        }
        if (authBean == null) {
            return;
        }
        if (authBean.Data == null) {
            return;
        }
        // The button is hidden while the request runs so it cannot be sent twice; both callbacks
        // restore it.
        enterprise_next.setVisibility(View.GONE);
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        Map<String, Object> map = new HashMap<>();
        map.put("Id", userInfo.getLoginUserId());
        map.put("PersonPhoto", personPhoto);
        ApiClient.getInstance(this).postJson("api/Base_Manage/UserReal/ThreeTypePersonAuth", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
                enterprise_next.setVisibility(View.VISIBLE);
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void success(String result) throws IOException {
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
                enterprise_next.setVisibility(View.VISIBLE);
                BaseBean baseBean = GsonUtils.fromJson(result, BaseBean.class);
                if (baseBean.Success) {
                    // On success the local real-name state is refreshed with the account token
                    // before the closing alert.
                    Api.withContext(SafetyOperationActivity.this).updateUserRealAuth(userInfo.getAccountToken(),null);
                    showAlert("您已完成安管人员实名认证和电子证照采集。");
                } else {
                    ToastUtils.showShort(baseBean.Msg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 2 carries the picked image's content Uri, which is resolved to a file
            // path before decoding.
            case 2:
                if (data == null || data.getData() == null) {
                    return;
                }
                String head = BitmapUtil.getRealPathFromUri(SafetyOperationActivity.this, data.getData());
                if (Utils.fileIsExists(head)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(head);
                    if (bitmap == null) {
                        ToastUtils.showShort("当前选择的寸照/图片不符");
                        return;
                    }
                    int height = bitmap.getHeight();
                    int width = bitmap.getWidth();
                    // Only images no larger than 295 wide by 413 high pass; a 295×413 image is
                    // accepted, while 295×414 is rejected.
                    if (height > 413 || width > 295) {
                        MyLog.e(height + "===" + width);
                        ToastUtils.showShort("当前选择的寸照/图片不符");
                    } else {
                        // Luban leaves files under 50 KB as they are and compresses the rest in
                        // the background, so personPhoto changes only after onSuccess runs.
                        Luban.with(this)
                                .load(head)
                                .ignoreBy(50)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        Glide.with(SafetyOperationActivity.this).load(file.getPath()).into(photo_upload);
                                        // The prefix added here is what initView's split on the
                                        // first comma removes when the photo is reloaded.
                                        personPhoto = "data:image/jpg;base64," + BitmapUtil.imageToBase64(file.getPath());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        MyLog.e("file===" + e);
                                    }
                                }).launch();

                    }
                } else {
                    ToastUtils.showShort("用户已取消");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety_operation;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1024 is checked by its first result only; a value of 0 is
            // PackageManager.PERMISSION_GRANTED.
            case 1024:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    choosePhoto();
                } else {
                    Toast.makeText(SafetyOperationActivity.this, "你拒绝了存储权限，将无法进行信息上报", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

}
