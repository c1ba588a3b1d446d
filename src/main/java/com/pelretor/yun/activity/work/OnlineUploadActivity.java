/*
 * Collects images for upload in a three-column grid. imageList always ends with a placeholder
 * "upload" tile and holds picked images in front of it, newest first. onActivityResult adds an
 * entry for request code 0 when the returned path exists, and a long press on a picked image
 * reveals a close button that removes it. imageList, imageAdapter and selectedPath are shared
 * between these callbacks, and the grid must be set up in initView before any result can arrive.
 */
package com.pelretor.yun.activity.work;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.pelretor.yun.adapter.MyImageViewAdapter;
import com.pelretor.yun.listener.ActionListener;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 *  上传文件
 */
public class OnlineUploadActivity extends BaseActivity implements ActionListener.ContractCallback {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.select_file)
    Button select_file;

    @BindView(R.id.cancel_file)
    Button cancel_file;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.save_file)
    Button save_file;

    private String title;

    /**
     * The list the adapter is given; the placeholder stays last because new picks are inserted at
     * index 0. For example, after two picks it is [second, first, placeholder].
     */
    private List<ImageViewModel> imageList = new ArrayList<>();

    private MyImageViewAdapter imageAdapter;

    /**
     * Path of the most recent pick; empty when nothing is picked or after any image is removed.
     */
    private String selectedPath = "";

    private void initRecyclerView() {
        // Three columns per row, so the placeholder plus five picks fill two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(manager);
        //解决调用 notifyItemChanged 闪烁问题,取消动画
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        //点击时，选择照片
        //长按时，可以删除图片
        imageAdapter = new MyImageViewAdapter(this, new MyImageViewAdapter.OnClickCallback() {
            // Taps on any cell, including one that already shows a picked image, call chooseFile.
            @Override
            public void callBack(ImageView imageView, int position, ImageViewModel model, BaseViewHolder
                    baseViewHolder) {
                chooseFile();
            }
        }, new MyImageViewAdapter.OnLongClickCallback() {
            @Override
            public void callBack(final ImageView view, final int position, ImageViewModel model, BaseViewHolder
                    baseViewHolder) {
                //提供一个按钮，可以删除图片
                if (imageList.size() > 1) {
                    // The placeholder carries a nonzero resource id; picked entries never set
                    // resId, so this check expects them to read 0 and excludes the placeholder
                    // from deletion.
                    if (model.resId == 0) {
                        final ImageView closeView = (ImageView) baseViewHolder.getView(R.id.img_close);
                        closeView.setVisibility(View.VISIBLE);
                        // The position is captured at the long press; the close button removes
                        // whatever sits at that index when it is clicked.
                        closeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //清除当前数据和选中的图片
                                imageList.remove(position);
                                // The whole list is handed back and redrawn because a removal
                                // shifts every later index by one.
                                imageAdapter.setList(imageList);
                                imageAdapter.notifyDataSetChanged();
                                // Cleared whichever image was removed, not only when the removed
                                // image was the most recent pick.
                                selectedPath = "";
                                closeView.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });
        imageAdapter.setAnimationEnable(true);
        imageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview.setAdapter(imageAdapter);

        // The placeholder is added last here and never removed, since deletion is gated on resId
        // being 0.
        ImageViewModel model = new ImageViewModel();
        model.resId = R.mipmap.upload;
        imageList.add(model);
        imageAdapter.setList(imageList);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_upload;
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
    protected void initView() {
        super.initView();
        // The grid must exist before onActivityResult can call imageAdapter.setList.
        initRecyclerView();

        title = getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageViewModel model = new ImageViewModel();
        // Only request code 0 is handled; other codes, and resultCode, are ignored.
        switch (requestCode) {
            case 0://图片
                // A null intent or missing URI adds nothing and shows no message.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    String path = BitmapUtil.getRealPathFromUri(OnlineUploadActivity.this, uri);
                    ////路径不存在返回
                    if (Utils.fileIsExists(path)) {
                        model.path = path;
                        selectedPath = path;
                        // Insert at the front so the newest pick comes first and the placeholder
                        // stays at the end.
                        imageList.add(0, model);
                        imageAdapter.setList(imageList);
                    } else {
                        ToastUtils.showShort("用户已取消");
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.cancel_file, R.id.select_file,R.id.save_file})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Saving and cancelling both just close the screen; neither reads imageList or
            // selectedPath.
            case R.id.save_file://返回
            case R.id.cancel_file://返回

                finish();
                break;

            case R.id.select_file://选择文件
                chooseFile();

                break;

        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
