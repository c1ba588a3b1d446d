/*
 * Screen for filing an appeal against a real-name or face verification, with the kind chosen by
 * the "RecordType" intent extra. The user writes a reason, picks a person type from a fixed list
 * and may attach photos taken with the camera or picked from the gallery. Each photo is uploaded
 * at once with OkHttp and its returned URL is appended to the comma-separated ImgPaths string,
 * while datas drives the thumbnail grid. Every resume reloads the stored user to fill the notice
 * text and the last certified face photo. Submitting checks the form, then posts userId, reason,
 * ImgPaths and person type, and closes the screen on success.
 */
package com.dorlelix.activity.auth_complaints;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.MyImageViewAdapter;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.listener.ActionListener;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hyb.library.PreventKeyboardBlockUtil;
import com.talrebex.api.Api;
import com.talrebex.PermissionUtils;
import com.talrebex.dialog.Modal;
import com.talrebex.utils.ActivityUtils;
import com.permissionx.guolindev.PermissionX;
import com.dorlelix.model.ApiResponseBean;
import com.dorlelix.model.FaceLastPretreatmentIsProcessingModel;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class RequestIdeaAct2 extends BaseActivity implements ActionListener.ContractCallback {
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1;


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.hint_1)
    TextView hint_1;
    @BindView(R.id.commitTv)
    TextView commitTv;
    @BindView(R.id.idea_content)
    EditText idea_content;
    @BindView(R.id.my_suggest)
    ImageView my_suggest;
    @BindView(R.id.person_type)
    TextView person_type;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.face_image_view)
    ImageView face_image_view;
    @BindView(R.id.face_image_view_parent)
    LinearLayout face_image_view_parent;

    /**
     * Reloaded from the local database in each onResume; onViewClicked reads its login user id
     * when submitting.
     */
    UserInfoDaoBean userInfoDaoBean;

    MyImageViewAdapter adapter;
    /**
     * Backing list for the grid, newest photo first. It starts with one placeholder entry whose
     * resId is set, and that entry acts as the add tile.
     */
    List<ImageViewModel> datas = new ArrayList<>();
    /**
     * Comma-separated URLs returned by the upload endpoint, oldest first; an empty string means no
     * photo is attached. It is sent as-is on submit.
     */
    String ImgPaths = "";

    /**
     * Shows the fixed person-type list and writes the chosen string straight into person_type,
     * whose text is what submit later checks and sends.
     */
    private void choicePersonType() {
        ListPickerDialog dialog = new ListPickerDialog(RequestIdeaAct2.this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog dialog, int position) {
                String leave = dialog.getItem(position);
                person_type.setText(leave);
                dialog.dismiss();
            }
        });
        ArrayList<String> list = new ArrayList<>();
        list.add("二建注册人员");
        list.add("特种作业人员");
        list.add("安管人员");
        list.add("关键岗位人员");
        list.add("其他");
        dialog.setItems(list).show(); // 需要数据
    }


    /**
     * Builds a four-column grid. Tapping an entry opens the photo source picker only for the add
     * tile. A long press on an uploaded photo shows its delete icon, and clicking that icon
     * removes the entry from datas and its URL from ImgPaths.
     */
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MyImageViewAdapter(RequestIdeaAct2.this, (view, i, imageViewModel, baseViewHolder) -> {
            if (imageViewModel.resId != 0) {
                openPhoto();
            }

        }, (view, i, imageViewModel, baseViewHolder) -> {

            // A long press does nothing on the add tile, or while no URL has been stored yet.
            if (TextUtils.isEmpty(ImgPaths) || imageViewModel.resId != 0) {

            } else {
                MyLog.e("LongListener");
                ImageView del_img = baseViewHolder.getView(R.id.del_img);
                del_img.setVisibility(View.VISIBLE);
                del_img.setOnClickListener(v -> {
                    datas.remove(i);
                    MyLog.e("datas ==  " + GsonUtils.toJson(datas));
                    adapter.setList(datas);
                    adapter.notifyDataSetChanged();
                    // Rebuilds ImgPaths without the URL of tile i. The grid is newest-first and
                    // ImgPaths oldest-first, so "a,b,c" shown as [c, b, a] with i = 0 becomes "a,b".
                    String[] img = ImgPaths.split(",");
                    ImgPaths = "";
                    List<String> stringList = Arrays.asList(img);
                    int urlIndex = stringList.size() - 1 - i;
                    for (int j = 0; j < stringList.size(); j++) {
                        if (j != urlIndex) {
                            ImgPaths = TextUtils.isEmpty(ImgPaths) ? stringList.get(j) : ImgPaths + "," + stringList.get(j);
                        }
                    }
                    MyLog.e("ImgPaths ==  " + ImgPaths);
                    // The icon is shown again only by a new long press.
                    del_img.setVisibility(View.GONE);
                });
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        // Seeds the add tile; uploaded photos are later inserted in front of it.
        ImageViewModel imageViewModel = new ImageViewModel();
        imageViewModel.resId = R.drawable.icon_upd_import;
        datas.add(imageViewModel);
        adapter.setList(datas);
    }


    /**
     * Offers two sources, camera or gallery. If the matching permission is missing, a Modal
     * explains why before PermissionX requests it, and the camera path also asks for storage read
     * and write. When everything is granted, or was already granted, takeCamera or choosePhoto is
     * called; a denial only shows a toast.
     */
    private void openPhoto() {
        ListPickerDialog dialog = new ListPickerDialog(RequestIdeaAct2.this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog dialog, int position) {
                String leave = dialog.getItem(position);
                switch (leave) {
                    case "拍照":
                        if (!PermissionUtils.hasCameraPermission(RequestIdeaAct2.this)) {
                            Modal withContext = Modal.withContext(RequestIdeaAct2.this);
                            withContext.setTitle("相机权限申请说明")
                                    .setMessage("为确保您能使用认证服务，湘建云需要申请您的相机权限。用于验证您的身份信息。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云使用相机功能?")
                                    .setNegativeText("不允许")
                                    .setPositiveOnClick("允许", view -> {
                                        withContext.hide();
                                        PermissionX.init(RequestIdeaAct2.this)
                                                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request((allGranted, grantedList, deniedList) -> {
                                                    if (!allGranted) {
                                                        ToastUtils.showShort("您拒绝了相机权限");
                                                    } else {
                                                        takeCamera();
                                                    }
                                                });
                                    })
                                    .show();
                        } else {
                            takeCamera();
                        }
                        break;
                    case "从图库选择":
                        if (!PermissionUtils.hasStoragePermission(RequestIdeaAct2.this)) {
                            Modal withContext = Modal.withContext(RequestIdeaAct2.this);
                            withContext.setTitle("储存权限申请说明")
                                    .setMessage("为确保您能使用认证服务，湘建云需要申请您的媒体和文件存储权限。用于验证您的身份信息。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问媒体和文件?")
                                    .setNegativeText("不允许")
                                    .setPositiveOnClick("允许", view -> {
                                        withContext.hide();
                                        PermissionX.init(RequestIdeaAct2.this)
                                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
                }
                // The picker closes right away, while any permission dialog and request go on by
                // themselves.
                dialog.dismiss();
            }
        });
        ArrayList<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从图库选择");
        dialog.setItems(list).show(); // 需要数据
    }


    /**
     * 1 means real-name and 2 means face verification; any other value, including the default 0
     * when the extra is absent, gives the generic form. It picks both the title and the notice
     * text.
     */
    int recordType;

    @Override
    protected int getLayoutId() {
        return R.layout.act_request_idea_2;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }


    @Override
    protected void initView() {
        super.initView();
        recordType = getIntent().getIntExtra("RecordType", 0);
        if (recordType == 1) {
            tooBarTitleTv.setText("实名认证申诉");
        } else if (recordType == 2) {
            tooBarTitleTv.setText("人脸识别认证申诉");
        } else {
            tooBarTitleTv.setText("(实名/人脸识别)认证申诉");
        }
        needStoragePermision();
        needCameraPermision();
        initRecyclerView();
    }


    /**
     * Turns a returned image into a local file path and uploads it. Request code 1 uses photoUri,
     * and code 2 uses the Uri carried in data. Nothing is added to the grid here, because
     * uploadImg adds imageViewModel only after the server returns a URL. A path that does not
     * point to an existing file is dropped silently.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageViewModel imageViewModel = new ImageViewModel();
        switch (requestCode) {
            case 1:
                String picPath = BitmapUtil.getRealPathFromUri(this, photoUri);
                if (Utils.fileIsExists(picPath)) {
                    imageViewModel.path = picPath;
                    // Cleared so that a later result cannot reuse this capture's Uri.
                    photoUri = null;
                    uploadImg(picPath, imageViewModel);
                }
                break;
            case 2:
                if (data == null || data.getData() == null) {
                    return;
                }
                String picPath2 = BitmapUtil.getRealPathFromUri(this, data.getData());
                if (Utils.fileIsExists(picPath2)) {
                    imageViewModel.path = picPath2;
                    uploadImg(picPath2, imageViewModel);
                }
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so keyboard avoidance for commitTv is active only
        // while the screen is in the foreground.
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    @Override
    public void onPermissionsGranted(int requestCode, String... grantedList) {
        MyLog.e("onPermissionsGranted.........................");
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(commitTv).register();
        // Re-read on every resume, so the notice and the face photo follow the latest stored user.
        userInfoDaoBean = UtilsDao.queryUserInfoDao();
        String endDateString = "";
        if (userInfoDaoBean != null) {
            // Formats the last real-name auth time for the notice. When recordType is neither 1
            // nor 2, the notice is hidden and emptied instead.
            endDateString = ActivityUtils.getDate(userInfoDaoBean.getLastRealNameAuthTime());
            //1实名认证，2人脸认证
            if (recordType == 1) {
                endDateString = "您已于" + endDateString + "完成过实名认证，按规定，同一手机号与身份证件信息在三个月内不能重复实名，请勿重复操作！";
            } else if (recordType == 2) {
                endDateString = "您已于" + endDateString + "做过人脸识别实名认证，按规定，同一身份证三个月内不能重复实名，如果您有特殊情况，请填写申诉信息并提交申请，审核通过后系统将会为您开通此服务。";
            } else {
                hint_1.setVisibility(View.GONE);
                endDateString = "";
            }
            hint_1.setText(endDateString);
            String UserId = userInfoDaoBean.getLoginUserId();
            // Fetches the user's last face pretreatment record. The face block stays visible only
            // when the response succeeded and carries a certified photo path. That path is
            // relative, so BASE_URL is put in front of it before Glide loads it.
            Api.withContext(this).getFaceLastPretreatmentDataByUserId(UserId)
                    .success(response -> {
                        Type type = new TypeToken<ApiResponseBean<FaceLastPretreatmentIsProcessingModel>>() {
                        }.getType();
                        ApiResponseBean responseBean = GsonUtils.fromJson(response, type);
                        if (responseBean.Success && responseBean.Data != null && !StringUtils.isEmpty(((FaceLastPretreatmentIsProcessingModel) responseBean.Data).getCertifiedPhotoPath())) {
                            String Portrait_png = ApiClient.BASE_URL + ((FaceLastPretreatmentIsProcessingModel) responseBean.Data).getCertifiedPhotoPath();
                            Glide.with(RequestIdeaAct2.this).load(Portrait_png).into(face_image_view);
                        } else {
                            face_image_view_parent.setVisibility(View.GONE);
                        }
                    });

        }

    }


    /**
     * Posts the file as the multipart form field "file" to the complaints upload endpoint, with
     * the app's headers. OkHttp runs the callbacks on a background thread, so every toast and list
     * change goes through runOnUiThread. Each call builds its own OkHttpClient.
     */
    private void uploadImg(String path, ImageViewModel imageViewModel) {
        File file = new File(path);
        OkHttpClient httpClient = new OkHttpClient();
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        Request request = new Request.Builder()
                .url(ApiClient.BASE_URL + "api/Base_Manage/Complaints/UploadFileByForm")
                .headers(Utils.SetHeaders(this))
                .post(requestBody)
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the error message is shown, and nothing is added to
                // the grid.
                MyLog.e("uploadImg==>" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLog.e("uploadImg==>" + "onResponse");
                // The tile and its URL are added together on the UI thread, and only when the
                // response succeeds and its body parses and contains "url".
                String url = null;
                JSONObject json;
                try {
                    if (response.isSuccessful()) {
                        json = new JSONObject(response.body().string());
                        url = json.getString("url");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                final String finalUrl = url;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        datas.add(0, imageViewModel);
                        // Caps the grid at three photos: when a fourth entry appears, the last one
                        // is dropped, which is the add tile while it sits at the end. Example:
                        // [p2, p1, add] plus p3 gives [p3, p2, p1, add], then [p3, p2, p1].
                        if (datas.size() == 4) {
                            datas.remove(3);
                        }
                        adapter.setList(datas);
                        adapter.notifyDataSetChanged();
                        // The URL is appended at the end, so ImgPaths runs oldest first while
                        // datas runs newest first; the delete handler relies on that reversal.
                        if (TextUtils.isEmpty(ImgPaths)) {
                            ImgPaths = finalUrl;
                        } else {
                            ImgPaths = ImgPaths + "," + finalUrl;
                        }
                    }
                });
            }
        });

    }

    /**
     * Shared click handler for the views wired in the generated binding; the soft keyboard is
     * hidden first for any of them.
     */
    @OnClick({R.id.commitTv, R.id.back, R.id.my_suggest, R.id.person_type})
    public void onViewClicked(View view) {
        if (SoftInputUtil.isOpen()) {
            SoftInputUtil.hideSysSoftInput(this);
        }
        switch (view.getId()) {
            case R.id.back:
                break;
            case R.id.my_suggest:
                startActivity(new Intent(this, MySuggestActivity2.class));
                break;
            case R.id.commitTv:
                // The person type is read from the label text, so the placeholder "请选择" counts as
                // not chosen.
                String personType = person_type.getText().toString();
                if (TextUtils.isEmpty(idea_content.getText().toString())) {
                    ToastUtils.showShort("请填写申诉描述后提交");
                    return;
                }
                if (TextUtils.isEmpty(personType) || personType.equals("请选择")) {
                    ToastUtils.showShort("请选择人员类型");
                    return;
                }


                // Status is always sent as 0, and ImgPaths is empty when no photo was attached.
                // The screen closes only when the response's Success flag is true; otherwise it
                // stays open with no message.
                String Id = userInfoDaoBean.getLoginUserId();
                Map<String, Object> param = new HashMap<>();
                param.put("userId", Id);
                param.put("RequestReason", idea_content.getText().toString());
                param.put("ImgPaths", ImgPaths);
                param.put("Status", 0);
                param.put("PersonType", personType);

                Api.withContext(this).addResubmitRealInfoRequest(param)
                        .success(res -> {
                            BaseBean baseBean = GsonUtils.fromJson(res, BaseBean.class);
                            if (baseBean.Success) {
                                ToastUtils.showShort("提交成功，我们将安排人员为您审核。");
                                finish();
                            }
                        });

                break;
            case R.id.person_type:
                choicePersonType();
                break;
        }
    }
}
