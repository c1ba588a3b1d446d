/*
 * Shows a check's photos in groups and lets the user pass or fail the check's status. The
 * RectificationDetailsBean comes from the "Data" extra rather than from a request of its own.
 * groupPhotos sorts its TBZXJCDETAILS into PhotoTypeBean entries keyed by ZXJCID, kept in
 * photoTypes, and hands them to RectificationPhotoAdapter. Each status button first asks for
 * confirmation. It then posts the status code, the check ID and a name from UtilsDao to
 * GetZXJCRDInfo, and shows the server's message in a toast.
 */
package com.pelretor.yun.activity.me.safe;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.RectificationPhotoAdapter;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.PhotoSrcBean;
import com.pelretor.yun.model.me.safe.PhotoBean;
import com.pelretor.yun.model.me.safe.RectificationDetailsBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RectificationPhotoActivity extends BaseActivity
{
    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ok_btn)
    TextView ok;
    @BindView(R.id.no_btn)
    TextView no;
    @BindView(R.id.ll_rd)
    LinearLayout ll_rd;
    private RectificationPhotoAdapter adapter;

    /**
     * One entry per ZXJCID, in the order each ID was first met. Each entry holds fbid (the
     * ZXJCID), id and its photo list in PhotoType.
     */
    List<PhotoBean.PhotoTypeBean> photoTypes = new ArrayList<>();
    List<List<PhotoSrcBean>> photoSrcGroups = new ArrayList<>();
    List<PhotoSrcBean> photoSrcs = new ArrayList<>();

    private RectificationDetailsBean detailsBean;
    int zxjcId;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_rectification_photo;
    }

    @Override
    protected void initView()
    {
        super.initView();
        tooBarTitleTv.setText("检查照片");
        // Null when the caller passes no Data extra, in which case groupPhotos shows nothing.
        detailsBean = (RectificationDetailsBean) getIntent().getSerializableExtra("Data");
        // postRectifyStatus uses this field when the bean has no TBZXJCWTINFO entry.
        zxjcId = getIntent().getIntExtra("ZXJCID", 0);
        // Builds the adapter and fills it at once from the bean, so no network call happens on
        // opening.
        initRecyclerView();
        // The pass and fail buttons sit in ll_rd, which is made visible here only when isHasRD is
        // true.
        if (isHasRD)
        {
            ll_rd.setVisibility(View.VISIBLE);
        }

    }



    private void initRecyclerView()
    {

        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new RectificationPhotoAdapter(this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        groupPhotos();

    }

    //组合照片 将整改照片组合到检查照片的下面
    private void groupPhotos()
    {
        // Makes two passes over TBZXJCDETAILS. The first groups only INFOTYPE 1 details and gives
        // new groups id 0. The second appends the other details, so within a group those photos
        // always come after the INFOTYPE 1 ones. Example: details A (INFOTYPE 1, ZXJCID 7), B
        // (INFOTYPE 2, ZXJCID 7), C (INFOTYPE 2, ZXJCID 9) and D (INFOTYPE 2, ZXJCID 5), with
        // TBZXJCHFINFO rows for ZXJCID 7 (NINDEX 1) and 9 (NINDEX 2). This gives groups fbid 7 id
        // 0 [A, B] and fbid 9 id 2 [C]; D is left out.
        if (detailsBean != null)
        {
            if (detailsBean.Success)
            {
                // An empty detail list groups nothing, and the adapter keeps its empty state.
                if (detailsBean.List.TBZXJCDETAILS.size() > 0)
                {
                    for (int i = 0; i < detailsBean.List.TBZXJCDETAILS.size(); i++)
                    {
                        if (detailsBean.List.TBZXJCDETAILS.get(i).INFOTYPE == 1)
                        {

                            // A detail joins the group whose fbid equals its ZXJCID, and a new
                            // group is opened for a ZXJCID that has no group yet.
                            boolean hasGroup = false;
                            // This loop only tests whether a matching group exists. The loop below
                            // finds that group again and appends to it.
                            for (int j = 0; j < photoTypes.size(); j++)
                                hasGroup |= photoTypes.get(j).fbid == detailsBean.List.TBZXJCDETAILS.get(i).ZXJCID;
                            if (hasGroup)
                            {
                                for (int j = 0; j < photoTypes.size(); j++)
                                {
                                    if (photoTypes.get(j).fbid == detailsBean.List.TBZXJCDETAILS.get(i).ZXJCID)
                                    {
                                        // Each photo entry copies SRC, TYPE and MARK into src,
                                        // type and remark. The same mapping repeats in all four
                                        // branches.
                                        PhotoBean.PhotoTypeBean.PhotoSrcBean photoSrcBean = new PhotoBean.PhotoTypeBean.PhotoSrcBean();
                                        photoSrcBean.src = detailsBean.List.TBZXJCDETAILS.get(i).SRC;
                                        photoSrcBean.type = detailsBean.List.TBZXJCDETAILS.get(i).TYPE;
                                        photoSrcBean.remark = detailsBean.List.TBZXJCDETAILS.get(i).MARK;

                                        photoTypes.get(j).PhotoType.add(photoSrcBean);

                                        break;

                                    }
                                }

                            } else
                            {
                                List<PhotoBean.PhotoTypeBean.PhotoSrcBean> photoSrcBeans = new ArrayList<>();
                                PhotoBean.PhotoTypeBean.PhotoSrcBean photoSrcBean = new PhotoBean.PhotoTypeBean.PhotoSrcBean();
                                photoSrcBean.src = detailsBean.List.TBZXJCDETAILS.get(i).SRC;
                                photoSrcBean.type = detailsBean.List.TBZXJCDETAILS.get(i).TYPE;
                                photoSrcBean.remark = detailsBean.List.TBZXJCDETAILS.get(i).MARK;
                                photoSrcBeans.add(photoSrcBean);
                                PhotoBean.PhotoTypeBean photoTypeBean = new PhotoBean.PhotoTypeBean();
                                photoTypeBean.fbid = detailsBean.List.TBZXJCDETAILS.get(i).ZXJCID;
                                // Groups opened in the first pass keep id 0, even when the second
                                // pass later adds details whose TBZXJCHFINFO row has an NINDEX.
                                photoTypeBean.id = 0;
                                photoTypeBean.PhotoType = photoSrcBeans;
                                photoTypes.add(photoTypeBean);

                            }

                        }

                    }

                    // The second pass covers every detail other than INFOTYPE 1 that shares a
                    // ZXJCID with a TBZXJCHFINFO row.
                    for (int i = 0; i < detailsBean.List.TBZXJCDETAILS.size(); i++)
                    {
                        // The inner loop stops at the first matching row, so each detail is
                        // appended once.
                        for (int j = 0; j < detailsBean.List.TBZXJCHFINFO.size(); j++)
                        {
                            // TBZXJCHFINFO only decides whether a detail other than INFOTYPE 1 is
                            // kept, and which NINDEX a newly opened group gets.
                            if (detailsBean.List.TBZXJCDETAILS.get(i).INFOTYPE != 1 && detailsBean.List.TBZXJCDETAILS.get(i).ZXJCID == detailsBean.List.TBZXJCHFINFO.get(j).ZXJCID)
                            {
                                boolean fbidEq = false;
                                for (int k = 0; k < photoTypes.size(); k++)
                                {
                                    if (photoTypes.get(k).fbid == detailsBean.List.TBZXJCDETAILS.get(i).ZXJCID)
                                    {
                                        fbidEq = true;
                                        PhotoBean.PhotoTypeBean.PhotoSrcBean photoSrcBean = new PhotoBean.PhotoTypeBean.PhotoSrcBean();
                                        photoSrcBean.src = detailsBean.List.TBZXJCDETAILS.get(i).SRC;
                                        photoSrcBean.type = detailsBean.List.TBZXJCDETAILS.get(i).TYPE;
                                        photoSrcBean.remark = detailsBean.List.TBZXJCDETAILS.get(i).MARK;

                                        photoTypes.get(k).PhotoType.add(photoSrcBean);

                                        break;

                                    }
                                }

                                if (!fbidEq)
                                {
                                    List<PhotoBean.PhotoTypeBean.PhotoSrcBean> photoSrcBeans = new ArrayList<>();
                                    PhotoBean.PhotoTypeBean.PhotoSrcBean photoSrcBean = new PhotoBean.PhotoTypeBean.PhotoSrcBean();
                                    photoSrcBean.src = detailsBean.List.TBZXJCDETAILS.get(i).SRC;
                                    photoSrcBean.type = detailsBean.List.TBZXJCDETAILS.get(i).TYPE;
                                    photoSrcBean.remark = detailsBean.List.TBZXJCDETAILS.get(i).MARK;
                                    photoSrcBeans.add(photoSrcBean);
                                    PhotoBean.PhotoTypeBean photoTypeBean = new PhotoBean.PhotoTypeBean();
                                    photoTypeBean.fbid = detailsBean.List.TBZXJCDETAILS.get(i).ZXJCID;
                                    // The id comes from the first TBZXJCHFINFO row with this
                                    // ZXJCID. Any later row with the same ZXJCID is never read.
                                    photoTypeBean.id = detailsBean.List.TBZXJCHFINFO.get(j).NINDEX;
                                    photoTypeBean.PhotoType = photoSrcBeans;
                                    photoTypes.add(photoTypeBean);

                                }
                                break;
                            }

                        }
                    }


                    // Posted after both passes, so every group is complete when first drawn.
                    adapter.setList(photoTypes);

                }

            }

        }

    }

    /**
     * Both codes go through confirmRectifyStatus first. 304 and 303 are two of the three codes
     * that RectificationDetailsActivity turns into a status label.
     */
    @OnClick({R.id.ok_btn, R.id.no_btn})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ok_btn:
                confirmRectifyStatus("304");
                break;
            case R.id.no_btn://认定未通过
                confirmRectifyStatus("303");
                break;
        }
    }

    /**
     * Only the positive button sends anything. The negative button just dismisses the dialog. The
     * listener uses the status passed in unchanged.
     */
    public void confirmRectifyStatus(String status)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("请确认当前操作");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                postRectifyStatus(status);
            }
        });


        builder.create().show();

    }

    private void postRectifyStatus(String status)
    {
        Map<String, Object> map = new HashMap<>();
        // Needs a non-null bean, or this throws before any request is made. RDSTAUSNUM goes out
        // as a JSON string, although the details screen reads it as an int.
        map.put("ZXJCID", detailsBean.List.TBZXJCWTINFO.size() > 0 ? detailsBean.List.TBZXJCWTINFO.get(0).ZXJCID : zxjcId);
        // The code is one of the two strings chosen in onViewClicked.
        map.put("RDSTAUSNUM", status);
        // queryManageDao must return a record here, because getRealName is called on it directly.
        map.put("RDMANAGEDEPNUSERNAME", UtilsDao.queryManageDao().getRealName());
        map.put("RDMANAGEDEPMARK", "");
        // The screen is neither refreshed nor closed after posting, so detailsBean and the details
        // screen keep showing the old status until they reload.
        ApiClient.getInstance(this).requestJson("api/SafePrjReview/GetZXJCRDInfo", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void success(String response) throws IOException
            {
                MyLog.e(response);
                BaseBean baseBean = GsonUtils.fromJson(response, BaseBean.class);
                // The toast shows the server's Msg whatever its success flag, so a refusal is
                // reported only through that text.
                ToastUtils.showShort(baseBean.Msg);

            }

            @Override
            public void failed(IOException e)
            {
                // A failed request only shows a toast. Pressing the button again repeats the whole
                // confirm-and-post sequence.
                ToastUtils.showShort("提交失败，请检查网络");
            }
        });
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
