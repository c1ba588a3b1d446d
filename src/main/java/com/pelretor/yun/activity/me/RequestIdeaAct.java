/*
 * Lets a signed-in member file a complaint made of a description, a phone number and at least one
 * photo. The add-photo tile opens openPhoto, and the camera or gallery result returns through
 * onActivityResult. uploadImg then uploads each picked photo at once, and only when the server
 * answers with a url is a tile added to the grid and the url appended to ImgPaths. The submit
 * click requires both the text and ImgPaths, then posts them with the stored member's id and name,
 * adding the complaint Id when the launching intent carries master "1". datas, adapter and
 * ImgPaths are shared by these steps and are changed only on the UI thread.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.project.ImageViewAdapter;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.dialog.PubilcListWindow;
import com.pelretor.yun.listener.OnPopListItemListener;
import com.pelretor.yun.model.Member;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.permission.PermissionsUtil;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hyb.library.PreventKeyboardBlockUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The permission callback is implemented only to log grants; the layout and click routing come
 * from getLayoutId and the view binding.
 */
public class RequestIdeaAct extends BaseActivity implements PermissionsUtil.IPermissionsCallback{
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.commitTv)
    TextView commitTv;
    @BindView(R.id.telTv)
    TextView telTv;
    @BindView(R.id.idea_content)
    EditText idea_content;
    @BindView(R.id.idea_phone)
    EditText idea_phone;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Backing list for the photo grid: it starts with only the add-photo placeholder and gains one
     * tile per successful upload, always in front of the placeholder.
     */
    List<ImageViewModel> datas = new ArrayList<>();
    ImageViewAdapter adapter;
    /**
     * Comma-joined server urls of uploaded photos, e.g. "" then "u1" then "u1,u2"; while it is
     * empty, submission is refused.
     */
    String ImgPaths="";

    @Override
    protected int getLayoutId() {
        return R.layout.me_request_idea_act;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("投诉建议");
        // Permission requests are made here, before the grid and its add-photo placeholder are
        // built.
        needStoragePermision();
        needCameraPermision();
        initRecyclerView();
    }


    private void initRecyclerView() {
        // Four tiles per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter= new ImageViewAdapter(this, new ImageViewAdapter.IListener() {
            @Override
            public void callBack(ImageView iv, int position, ImageViewModel imageViewModel, final BaseViewHolder helper) {
                // Tiles this activity adds after an upload set only path, so a tap opens the
                // source menu only on a tile with a nonzero resId such as the placeholder.
                if(imageViewModel.resId!=0){//点击了拍照
                    openPhoto();
                }
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        //添加占位图
        ImageViewModel imageViewModel=new ImageViewModel();
        imageViewModel.resId=R.mipmap.add_pic;
        datas.add(imageViewModel);
        // The same datas list is handed to setList on every change, so the adapter always reflects
        // it.
        adapter.setList(datas);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the register in onResume, so the keyboard helper is attached, with commitTv
        // as its button view, only while the screen is resumed.
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(commitTv).register();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }
    @OnClick({R.id.parentLL, R.id.commitTv, R.id.telTv})
    public void onViewClicked(View view) {
        // Every bound click first closes an open keyboard; for parentLL that is the whole effect,
        // since its case does nothing more.
        if(SoftInputUtil.isOpen()){
            SoftInputUtil.hideSysSoftInput(this);
        }
        switch (view.getId()) {
            case R.id.parentLL:
                break;
            case R.id.commitTv:
                // Checks run in order and the first failure shows its toast and stops: description
                // first, then at least one uploaded image url.
                if(TextUtils.isEmpty(idea_content.getText().toString())){
                    ToastUtils.showShort("请填写问题描述后提交");
                    return;
                }
                if(TextUtils.isEmpty(ImgPaths)){
                    ToastUtils.showShort("请上传相关图片凭着后提交");
                    return;
                }
                // A stored member is expected here; its UserId and UserName are sent as the
                // complaint's author.
                Member userInfo=DAOFactory.getMemberDAO().getUserInfo();
                HashMap<String,Object> parameterMap=new HashMap<>();
                parameterMap.put("UserId",userInfo.UserId);
                parameterMap.put("UserName",userInfo.UserName);
                parameterMap.put("ComplaintsContent",idea_content.getText().toString());
                parameterMap.put("ImgPaths",ImgPaths);
                parameterMap.put("Phone",idea_phone.getText().toString());
                // reply mode (MyDisposeAdapter's 处理): the handled complaint's Id, with master "1"
                if ("1".equals(getIntent().getStringExtra("master"))) {
                    parameterMap.put("master", "1");
                    parameterMap.put("Id", getIntent().getStringExtra("Id"));
                }
                // The map becomes one JSON object, e.g.
                // {"UserId":…,"ComplaintsContent":"…","ImgPaths":"u1,u2","Phone":""}, logged
                // before posting.
                String json= GsonUtils.toJson(parameterMap);
                MyLog.e(json);
                HttpApi.getInstance(this).post("api/Base_Manage/Complaints/SaveData", json, new HttpApi.MyCallback() {
                    @Override
                    public void success(String res) throws IOException {
                        MyLog.e("frost "+res);
                        ToastUtils.showShort("提交成功，我们将不断完善，感谢您的反馈");

                        // After a successful save the app goes to MainActivity and this screen
                        // finishes, so back does not return to the filled-in form.
                        Intent gotoMain = new Intent();
                        gotoMain.setClass(RequestIdeaAct.this, MainActivity.class);
                        startActivity(gotoMain);
                        finish();
                    }

                    @Override
                    public void failed(IOException ex) {

                    }
                });

                break;
            case R.id.telTv:
                // ACTION_DIAL only opens the dialer with the number filled in from telTv's text;
                // it does not place the call.
                Intent intent=new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+telTv.getText().toString()));
                startActivity(intent);
                break;
        }
    }
    private void openPhoto() {
        // The selection is dispatched by the label text, so the strings added to datas below must
        // match the case labels exactly.
        PubilcListWindow publicListWindow = new PubilcListWindow(this, new OnPopListItemListener() {
            @Override
            public void onPopItemClick(PubilcListWindow publicListWindow, int position) {
                String dataStr=  publicListWindow.getDataPositionStr(position);
                switch (dataStr){
                    case "拍照":
                        takeCamera();
                        break;
                    case "从图库选择":
                        choosePhoto();
                        break;
                }
                // The menu closes after either choice, or after an unmatched one.
                publicListWindow.dismiss();
            }

            @Override
            public void onCancleClick(PubilcListWindow publicListWindow) {
                publicListWindow.dismiss();
            }
        });
        ArrayList<String> datas=new ArrayList<>();
        datas.add("拍照");
        datas.add("从图库选择");
        publicListWindow.setListData(datas).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery pick brings no image
        if (resultCode != RESULT_OK) {
            return;
        }
        ImageViewModel imageViewModel = new ImageViewModel();
        switch (requestCode) {
            case 2://相册选择
                imageViewModel.path = BitmapUtil.getRealPathFromUri(this, data.getData());
                break;
            case 1://拍照添加图片
                imageViewModel.path = BitmapUtil.getRealPathFromUri(this, photoUri);
                photoUri = null;
                break;
        }
        uploadImg(imageViewModel.path, imageViewModel);
    }
    /**
     * 上传图片
     *
     * @param filePath 文件路径
     * @param imageViewModel the tile added once the upload returns its "url"
     */
    private void uploadImg(String filePath, ImageViewModel imageViewModel) {
        File file = new File(filePath);
        // A new client is built for each upload; the body is a multipart form with one part named
        // "file" carrying the file's name and bytes, sent with HttpApi.token as the Authorization
        // header.
        OkHttpClient client = new OkHttpClient();
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        Request request = new Request.Builder()
                .url(HttpApi.baseUrl + "api/Base_Manage/Complaints/UploadFileByForm")
                .header("Authorization", HttpApi.token)
                .post(requestBody)
                .build();

        Call call = client.newCall(request);
        // The call runs asynchronously and its callbacks arrive off the UI thread, which is why
        // the toast and every list or ImgPaths change go through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as text before the status check so that it is logged even for
                // error responses.
                String res = response.body().string();
                MyLog.e(res);
                // The tile and its URL are added together on the UI thread, and only when the
                // response succeeds and its body parses and contains "url".
                String url=null;
                try {
                    if(response.isSuccessful()){
                        JSONObject jsonObject=new JSONObject(res);
                        url=jsonObject.getString("url");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A non-success status, unparsable JSON or a missing "url" all end here without a
                // tile or a toast; only a network failure shows "上传失败".
                if(TextUtils.isEmpty(url)){
                    return;
                }
                final String finalUrl=url;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Inserting at index 0 keeps the placeholder last; with ImgPaths "u1" a
                        // second upload returning "u2" makes it "u1,u2".
                        datas.add(0, imageViewModel);
                        adapter.setList(datas);
                        if(TextUtils.isEmpty(ImgPaths)){
                            ImgPaths=finalUrl;
                        }else {
                            ImgPaths=ImgPaths+","+finalUrl;
                        }
                    }
                });
            }
        });
    }
    @Override
    public void onPermissionsGranted(int requestCode, String... perms) {
        MyLog.e("onPermissionsGranted.........................");
    }

}
