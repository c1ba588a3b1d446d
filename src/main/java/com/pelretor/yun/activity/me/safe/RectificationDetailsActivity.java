/*
 * Shows the details of one check, whose ID arrives as the int extra "ID", together with a small
 * grid of its photos. initView sets the title, builds the four-column grid and then calls getData
 * once. getData posts {"ZXJCID": id} to GetZXJCDetails and keeps the parsed
 * RectificationDetailsBean in detailsBean. From that bean it fills the text fields with the first
 * TBZXJCWTINFO row, and fills imageModels and imagePaths from TBZXJCDETAILS. The grid's click
 * callback reads those same fields: a photo cell opens the picture pager over imagePaths, and the
 * trailing tile passes detailsBean and the ID on to RectificationPhotoActivity.
 */
package com.pelretor.yun.activity.me.safe;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.safe.RectificationDetailsBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.adapter.project.ImageViewAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initView uses the bound views straight away, so they must already be bound when it is called.
 */
public class RectificationDetailsActivity extends BaseActivity
{

    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rdzt)
    TextView rdzt;
    @BindView(R.id.gcbh)
    TextView gcbh;
    @BindView(R.id.zxjc)
    TextView zxjc;
    @BindView(R.id.lrry)
    TextView lrry;
    @BindView(R.id.lrsj)
    TextView lrsj;
    @BindView(R.id.jsdw)
    TextView jsdw;
    @BindView(R.id.bz)
    TextView bz;

    /**
     * Grid cells in display order: up to three photo cells, then one tile that has only resId set.
     * Entries are only ever appended, never cleared.
     */
    List<ImageViewModel> imageModels = new ArrayList<>();
    private ImageViewAdapter imageAdapter;
    /**
     * Null until a response has been parsed. The trailing tile's click checks it before handing it
     * on.
     */
    private RectificationDetailsBean detailsBean;

    /**
     * Check ID from the launching intent, 0 when the extra is absent. It is sent in the request
     * and forwarded to the photo screen.
     */
    private int zxjcId;
    /**
     * Photo URLs kept in the same order as the photo cells of imageModels, so a photo cell's
     * adapter position is also its index here.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_rectification_details;
    }

    @Override
    protected void initView()
    {
        super.initView();
        zxjcId = getIntent().getIntExtra("ID", 0);
        tooBarTitleTv.setText("检查详情");
        // The adapter must exist before getData runs, because the response handler calls
        // imageAdapter.setList on it.
        initRecyclerView();
        getData();
    }

    private void getData()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("ZXJCID", zxjcId);
        MyLog.e(GsonUtils.toJson(map));
        ApiClient.getInstance(this).requestJson("api/SafePrjReview/GetZXJCDetails", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void success(String response) throws IOException
            {
                MyLog.e(response);
                detailsBean = GsonUtils.fromJson(response, RectificationDetailsBean.class);
                // A response with Success false leaves every text field and the grid as they were.
                if (detailsBean.Success)
                {
                    // Only the first row is shown. An empty list leaves the text fields as laid
                    // out.
                    if (detailsBean.List.TBZXJCWTINFO.size() > 0)
                    {
                        RectificationDetailsBean.ListBean.TBZXJCWTINFOBean tbzxjcwtinfoBean = detailsBean.List.TBZXJCWTINFO.get(0);

                        // Three codes each get their own label, 301, 303 and 304. Any other code,
                        // for example 302, leaves the status text blank.
                        int rdStatus = tbzxjcwtinfoBean.RDSTAUSNUM;
                        String rectifyStatus = "";
                        if (rdStatus == 301)
                        {
                            rectifyStatus = "未认定";
                        } else if (rdStatus == 303)
                        {
                            rectifyStatus = "认定未通过";
                        } else if (rdStatus == 304)
                        {
                            rectifyStatus = "认定通过";
                        }

                        rdzt.setText(rectifyStatus);
                        // TextUtils.isEmpty is true for both null and empty strings, so either one
                        // becomes blank text instead of the literal "null".
                        gcbh.setText(TextUtils.isEmpty(tbzxjcwtinfoBean.XMPRJNUM) ? "" : tbzxjcwtinfoBean.XMPRJNUM);
                        zxjc.setText(TextUtils.isEmpty(tbzxjcwtinfoBean.ZXJCNAME) ? "" : tbzxjcwtinfoBean.ZXJCNAME);
                        lrry.setText(TextUtils.isEmpty(tbzxjcwtinfoBean.USERNAME) ? "" : tbzxjcwtinfoBean.USERNAME);
                        // Keeps the first 10 characters, so a value must be at least that long.
                        // For example, a 19-character timestamp shows only its leading 10.
                        lrsj.setText(TextUtils.isEmpty(tbzxjcwtinfoBean.DATETIME) ? "" : tbzxjcwtinfoBean.DATETIME.substring(0, 10));
                        jsdw.setText(TextUtils.isEmpty(tbzxjcwtinfoBean.JSNAME) ? "" : tbzxjcwtinfoBean.JSNAME);
                        bz.setText(TextUtils.isEmpty(tbzxjcwtinfoBean.MARK) ? "" : tbzxjcwtinfoBean.MARK);

                    }

                    if (detailsBean.List.TBZXJCDETAILS.size() > 0)
                    {
                        // With four or more details only the first three become photo cells.
                        // Adding the trailing tile then gives at most four cells, one full row of
                        // the four-column grid. For example, 6 details give 3 photos plus 1 tile,
                        // and 2 details give 2 photos plus 1 tile.
                        if (detailsBean.List.TBZXJCDETAILS.size() >= 4)
                        {
                            for (int i = 0; i < 3; i++)
                            {
                                ImageViewModel imageViewModel = new ImageViewModel();
                                imageViewModel.path = detailsBean.List.TBZXJCDETAILS.get(i).SRC;
                                imageModels.add(imageViewModel);
                                imagePaths.add(detailsBean.List.TBZXJCDETAILS.get(i).SRC);
                            }
                        } else
                        {
                            for (int i = 0; i < detailsBean.List.TBZXJCDETAILS.size(); i++)
                            {
                                ImageViewModel imageViewModel = new ImageViewModel();
                                imageViewModel.path = detailsBean.List.TBZXJCDETAILS.get(i).SRC;
                                imageModels.add(imageViewModel);
                                imagePaths.add(detailsBean.List.TBZXJCDETAILS.get(i).SRC);
                            }
                        }

                        // trailing tile that opens the full photo page
                        ImageViewModel imageViewModel = new ImageViewModel();
                        imageViewModel.resId = R.mipmap.default_pic;
                        imageModels.add(imageViewModel);
                        // The list is only posted inside this branch. A check with no details
                        // therefore shows an empty grid and no tile, so the photo screen cannot be
                        // reached from here.
                        imageAdapter.setList(imageModels);

                    }
                }
            }

            @Override
            public void failed(IOException e)
            {
                MyLog.e(e.toString());
                ToastUtils.showShort("加载失败，请稍后重试");
            }
        });
    }

    private void initRecyclerView()
    {
        // Four columns match the cap of three photos plus the one trailing tile.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);

        recyclerView.setLayoutManager(gridLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        imageAdapter = new ImageViewAdapter(this, new ImageViewAdapter.IListener()
        {
            @Override
            public void callBack(ImageView imageView, int position, ImageViewModel item, BaseViewHolder mHolder)
            {
                // Photo cells set only path, while the trailing tile sets resId. This test tells
                // the two apart.
                if (item.resId != 0)
                {
                    // Taps on the tile are ignored until a successful response has been parsed.
                    if (detailsBean != null && detailsBean.Success)
                    {
                        Intent intent = new Intent(RectificationDetailsActivity.this, RectificationPhotoActivity.class);
                        intent.putExtra("Data", detailsBean);
                        intent.putExtra("ZXJCID", zxjcId);
                        startActivity(intent);
                    }
                } else
                {
                    // Opens the pager at the tapped position over imagePaths. This lines up
                    // because photo cells come before the tile and were added to both lists
                    // together. The viewer shows a page counter and allows saving into the
                    // pictureviewer folder.
                    PictureConfig pictureConfig = new PictureConfig.Builder()
                            .setListData(imagePaths)
                            .setPosition(position)
                            .setDownloadPath("pictureviewer")
                            .setIsShowNumber(true)
                            .needDownload(true)
                            .build();
                    ImagePagerActivity.startActivity(RectificationDetailsActivity.this, pictureConfig);
                }
            }
        });
        imageAdapter.setAnimationEnable(true);
        imageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(imageAdapter);

    }

    @Override
    public void initImmersionBar()
    {

        // Dark status-bar text and fitting to system windows are applied after the base class's
        // own setup.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }
}
