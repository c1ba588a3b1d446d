/*
 * Lets the user ask for the organisation's name to be changed, attaching one photo of the business
 * licence. initView shows the current name from the local database and sets up a two-column photo
 * grid holding a single add-photo tile. Picking a photo goes through onActivityResult, which puts
 * it in front of that tile and records its path in licensePath. The confirm button calls
 * submitOrgName, which checks the inputs, base64-encodes the photo and posts a JSON request; the
 * callback restores the button and closes the screen on success.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.MyImageViewAdapter;
import com.pelretor.yun.database.MemberOrgDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业更名页
 */
public class UpdateOrgNameActivity extends BaseActivity {
    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.update_org_name)
    TextView update_org_name;
    @BindView(R.id.update_name_before)
    TextView update_name_before;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.enterprise_next)
    TextView enterprise_next;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;

    MyImageViewAdapter imageAdapter;
    /**
     * Grid contents: the add-photo tile (resId set) stays last, with at most one picked photo
     * (path set, resId 0) in front of it, so a size of 2 means a licence has been chosen.
     */
    List<ImageViewModel> imageList = new ArrayList<>();
    /**
     * Empty until a photo is picked and reset to empty on delete; submitOrgName treats empty as no
     * licence.
     */
    String licensePath = "";
    /**
     * Supplies the id and old name for the request; it is loaded only when a user with an org id
     * is found.
     */
    private MemberOrgDaoBean memberOrg;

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
        return R.layout.activity_update_company;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("企业更名");
        initRecyclerView();
        UserInfoDaoBean user = UtilsDao.queryUserInfoDao();
        // Without a user or org id, the org record is not read and the old-name label stays blank.
        if (user == null || TextUtils.isEmpty(user.getOrgId())) return;
        memberOrg = UtilsDao.queryMemberOrgDao();
        update_name_before.setText(memberOrg.getOrgName());
    }

    /**
     * 初始化照片列表
     */
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        imageAdapter = new MyImageViewAdapter(UpdateOrgNameActivity.this, new MyImageViewAdapter.OnClickCallback() {
            @Override
            public void callBack(ImageView v, int position, ImageViewModel model, BaseViewHolder holder) {
                // Only taps on the add tile (resId != 0) matter: with just the tile in the list
                // (size 1) a picker opens; once a photo is present (size 2) a toast says only one
                // is allowed.
                if (imageList.size() < 2 && model.resId != 0) {
                    //选择文件
                    chooseFile();
                } else if (imageList.size() > 1 && model.resId != 0) {
                    ToastUtils.showShort("只能上传一张");
                }
            }
        }, new MyImageViewAdapter.OnLongClickCallback() {
            @Override
            public void callBack(ImageView v, int position, ImageViewModel model, BaseViewHolder holder) {
                // A long press on the picked photo (resId 0) reveals its delete icon, and tapping
                // that icon removes it.
                if (imageList.size() > 1 && model.resId == 0) {
                    ImageView iv_delete = (ImageView) holder.getView(R.id.add_platform);
                    iv_delete.setVisibility(View.VISIBLE);
                    iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the index captured at long-press time; with one photo it
                            // is 0, the photo's slot.
                            imageList.remove(position);
                            imageAdapter.setList(imageList);
                            imageAdapter.notifyDataSetChanged();

                            // Clearing the path makes submitOrgName reject the form again until a
                            // new photo is picked.
                            licensePath = "";
                            iv_delete.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        imageAdapter.setAnimationEnable(true);
        //带默认缩放动画的方式
        imageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview.setAdapter(imageAdapter);

        // Seeds the list with the add tile, so the grid is never empty.
        ImageViewModel imageModel = new ImageViewModel();
        imageModel.resId = R.drawable.icon_addphoto2;
        imageList.add(imageModel);
        imageAdapter.setList(imageList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageViewModel model = new ImageViewModel();
        // Only request code 0 with a returned Uri is handled; a result with no data is ignored.
        if (requestCode == 0 && data != null && data.getData() != null) {
            String realPath = BitmapUtil.getRealPathFromUri(UpdateOrgNameActivity.this, data.getData());//选择照片返回Uri,转化为绝对路径
            if (Utils.fileIsExists(realPath)) {
                model.path = realPath;
                licensePath = realPath;
                // Inserting at index 0 keeps the add tile last, e.g. [tile] becomes [photo, tile].
                imageList.add(0, model);
                imageAdapter.setList(imageList);
            } else {
                ToastUtils.showShort("用户已取消");
            }
        }
    }

    @OnClick({R.id.enterprise_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enterprise_next://确定提交
                //验证
                submitOrgName();
                break;
            default:
                break;
        }
    }

    /**
     * 验证数据
     */
    private void submitOrgName() {
        // The name is checked before the photo, so a form missing both reports the name first.
        if (TextUtils.isEmpty(update_org_name.getText().toString())) {
            ToastUtils.showShort("请输入要更换的企业名称");
            return;
        }
        if (TextUtils.isEmpty(licensePath)) {
            ToastUtils.showShort("请添加营业执照的照片");
            return;
        }
        String newOrgName = update_org_name.getText().toString().trim();
        //显示loading
        enterprise_next.setVisibility(View.GONE);
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        // Prefixes the base64 text with a data-URI header, so the licence travels as one JSON
        // string value.
        String Permit = "data:image/jpg;base64," + BitmapUtil.imageToBase64(licensePath);//营业执照
        Map map = new HashMap();
        map.put("Orgid", memberOrg.getOrgId());
        map.put("OrgOldName", memberOrg.getOrgName());
        map.put("OrgNewName", newOrgName);
        map.put("Permit", Permit);
        //json字符串
        MyLog.e("params ===>" + GsonUtils.toJson(map));
        ApiClient client = ApiClient.getInstance(this);
        // Both callbacks hide the spinner and show the button again, so the user can resubmit
        // after either outcome.
        client.postJson("api/ThreeApi/UnifiedLogin/AppUpdateOrgName", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                //隐藏loading
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
                enterprise_next.setVisibility(View.VISIBLE);
                MyLog.e("failed ===>" + e.getMessage());
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void success(String body) throws IOException {
                BaseBean responseBean = GsonUtils.fromJson(body, BaseBean.class);
                //隐藏loading
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
                enterprise_next.setVisibility(View.VISIBLE);
                MyLog.e("success ===>" + body);
                // Success is read from the parsed body's Success flag; otherwise the server's Msg
                // is shown and the screen stays open.
                if (responseBean.Success) {
                    // Sets "AppName" to "0" in shared preferences before closing the screen.
                    SharedPrefUtil.getInstance(UpdateOrgNameActivity.this).putString("AppName", "0");
                    ToastUtils.showShort("提交审核成功");
                    finish();
                } else {
                    ToastUtils.showShort(responseBean.Msg);
                }
            }
        });
    }
}
