/*
 * Collects two document photos for enterprise registration and forwards them to
 * SubmitDataActivity. Each of two three-column grids starts with one add tile: a tap on the first
 * calls chooseFile, and a result under request code 0 sets base64_1. A tap on the second calls
 * chooseFile1, and a result under code 3 sets base64_2. Each picked path is inserted before its
 * grid's add tile, and each grid accepts one image. The next button requires both paths, stores
 * them in the bean as Power and Commitment, and starts SubmitDataActivity with that bean, leaving
 * this screen on the back stack.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.project.ImageViewAdapter;
import com.pelretor.yun.model.EnterpriseBean;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class UploadDataActivity extends BaseActivity {
    /**
     * datas backs the first grid and dataa the second; each starts with just the add tile, so size
     * 1 means empty and size 2 means one image picked.
     */
    List<ImageViewModel> datas = new ArrayList<>();
    List<ImageViewModel> dataa = new ArrayList<>();

    ImageViewAdapter adapter;
    ImageViewAdapter adapter1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;

    @BindView(R.id.enterprise_next)
    TextView enterprise_next;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    /**
     * File paths, not encoded data, of the first and second picked image; empty means that image
     * has not been picked yet.
     */
    String base64_1 = "";
    String base64_2 = "";
    /**
     * Received under the "EnterpriseBean" extra, completed here with the two paths and then passed
     * on.
     */
    EnterpriseBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_data;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("上传授权委托书");
        bean=(EnterpriseBean)getIntent().getSerializableExtra("EnterpriseBean");
        // Called before the grids are built; a grant only reaches onPermissionsGranted, which just
        // logs.
        needStoragePermision();
        initRecyclerView();
        initRecyclerView1();
    }

    private void initRecyclerView1() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerview1.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerview1.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter1 = new ImageViewAdapter(this, new ImageViewAdapter.IListener() {
            @Override
            public void callBack(ImageView view, int position, ImageViewModel model, BaseViewHolder holder) {
                // One-image limit for the second grid: at size 1 a tap opens chooseFile1, and
                // after one pick (size 2) only a toast appears.
                if (dataa.size()<2){
                    chooseFile1();
                } else {
                    ToastUtils.showShort("只能上传一张");
                }
            }
        });
        adapter1.setAnimationEnable(true);
        adapter1.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview1.setAdapter(adapter1);
        ImageViewModel model = new ImageViewModel();
        model.resId = R.mipmap.add_pic;
        dataa.add(model);
        adapter1.setList(dataa);
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new ImageViewAdapter(this, new ImageViewAdapter.IListener() {
            @Override
            public void callBack(ImageView view, int position, ImageViewModel model, BaseViewHolder holder) {
                // Same one-image limit for the first grid, using datas and chooseFile.
                if (datas.size()<2){
                    chooseFile();
                } else {
                    ToastUtils.showShort("只能上传一张");
                }
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview.setAdapter(adapter);
        ImageViewModel model = new ImageViewModel();
        model.resId = R.mipmap.add_pic;
        datas.add(model);
        adapter.setList(datas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker was cancelled
        if (data == null) {
            return;
        }
        ImageViewModel model = new ImageViewModel();
        ImageViewModel model1 = new ImageViewModel();
        // The request code picks the grid: 0 for the first, 3 for the second, and any other code
        // is ignored. Both models are created, but only the matching one is used.
        switch (requestCode) {
            case 0:
                base64_1 = BitmapUtil.getRealPathFromUri(this, data.getData());
                model.path = base64_1;
                // Index 0 keeps the add tile last, e.g. [add] becomes [photo, add].
                datas.add(0,model);
                adapter.setList(datas);
                break;
            case 3:
                base64_2 = BitmapUtil.getRealPathFromUri(this, data.getData());
                model1.path = base64_2;
                dataa.add(0,model1);
                adapter1.setList(dataa);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.enterprise_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enterprise_next:
                // Both images are checked in order, so only the first missing one is reported and
                // nothing is started.
                if (TextUtils.isEmpty(base64_1)) {
                    ToastUtils.showShort("请添加企业介绍信或授权委托书复印件照片");
                    return;
                }
                if (TextUtils.isEmpty(base64_2)) {
                    ToastUtils.showShort("请添加承诺书照片");
                    return;
                }
                // bean carries the paths forward. SubmitDataActivity encodes these files each time
                // it submits.
                bean.Power=base64_1;
                bean.Commitment=base64_2;

                Intent intent=new Intent();
                intent.setClass(this,SubmitDataActivity.class);
                intent.putExtra("EnterpriseBean",bean);
                // This activity is not finished, so returning from SubmitDataActivity shows the
                // picked images again.
                startActivity(intent);
                break;
        }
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
    public void onPermissionsGranted(int requestCode, String... perms) {
        MyLog.e("onPermissionsGranted.........................");
    }
}
