/*
 * Shows the details of one review and up to three of its photos. initView reads ID, XCSGID and
 * SJZT from the Intent, sets the status label and builds the image grid. Only after that does it
 * request the details, because the response callback fills that grid's adapter. The request
 * combines those ids with the current year, quarter and logged-in user id. The reply fills the
 * text views from its first info entry and the grid from its photo list; tapping a photo opens a
 * pager viewer over imagePaths, while the extra last tile opens SafePhotoActivity with the whole
 * reply.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.safe.SafeBasicInfoBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.utils.safe.SafeDictionaryUtil;
import com.pelretor.yun.adapter.project.ImageViewAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewDetailsActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.safe_kpxq)
    TextView safe_kpxq;
    @BindView(R.id.safe_kpzt)
    TextView safe_kpzt;
    @BindView(R.id.safe_ssqy)
    TextView safe_ssqy;
    @BindView(R.id.safe_sgxkz)
    TextView safe_sgxkz;
    @BindView(R.id.safe_xmlb)
    TextView safe_xmlb;
    @BindView(R.id.safe_kpry)
    TextView safe_kpry;
    @BindView(R.id.safe_kpsj)
    TextView safe_kpsj;
    @BindView(R.id.safe_addr)
    TextView safe_addr;
    @BindView(R.id.safe_kpqk)
    TextView safe_kpqk;
    @BindView(R.id.safe_kpfs)
    TextView safe_kpfs;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Supplies the UserId sent with the request; it is read from the database in initView.
     */
    private ManageDaoBean manageDao;
    private int id;
    private int xcsgId;
    private int sjzt;//1 考评中  2已完成  0未考评
    /**
     * Null until a reply arrives. The extra grid tile checks it, and its Success flag, before
     * opening SafePhotoActivity.
     */
    private SafeBasicInfoBean basicInfo;
    /**
     * imageModels holds the shown photos plus one trailing resource tile, while imagePaths holds
     * only the photo paths. So a photo's grid position is also its index in imagePaths. Example: a
     * reply with 5 photos gives 3 models plus the tile, and 3 paths.
     */
    List<ImageViewModel> imageModels = new ArrayList<>();
    ArrayList<String> imagePaths = new ArrayList<>();


    /**
     * Sets dark status-bar text, and applySystemFits keeps the layout clear of the system bars.
     */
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
        return R.layout.activity_examine_details;
    }

    @Override
    protected void initView() {
        super.initView();
        manageDao = UtilsDao.queryManageDao();
        // Missing extras default to 0, which for SJZT selects the third label.
        id = getIntent().getIntExtra("ID", 0);
        xcsgId = getIntent().getIntExtra("XCSGID", 0);
        sjzt = getIntent().getIntExtra("SJZT", 0);
        // Values other than 0, 1 and 2 leave whatever text the layout gives the view.
        if (sjzt == 1) {
            safe_kpzt.setText("\u8003\u8bc4\u4e2d");
        } else if (sjzt == 2) {
            safe_kpzt.setText("\u5df2\u5b8c\u6210");
        } else if (sjzt == 0) {
            safe_kpzt.setText("\u672a\u8003\u8bc4");
        }
        tooBarTitleTv.setText("\u8003\u8bc4\u8be6\u60c5");
        initRecyclerView();
        getData();
    }

    /**
     * 获取详情数据
     */
    private void getData() {

        // CHKTYPE and TYPE are fixed at 1 and 3, and YEAR and QUARTER are taken at call time. The
        // map is sent as a JSON body rather than as parameters.
        Map map = new HashMap();
        map.put("CHKTYPE", 1);
        map.put("TYPE", 3);


        map.put("YEAR", Utils.getYear());
        map.put("QUARTER", Utils.getQuarter());

        map.put("UserId", manageDao.getId());
        map.put("ID", id);
        map.put("XCSGID", xcsgId);
        MyLog.e(GsonUtils.toJson(map));
        ApiClient.getInstance(this).requestWithJson("api/SafePrjReview/GetSafeReviewDetails", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                MyLog.e(data);
                basicInfo = GsonUtils.fromJson(data, SafeBasicInfoBean.class);
                // Nothing is shown unless Success is true; a failed request is ignored as well.
                if (basicInfo.Success) {
                    if(basicInfo.List.TBSAFEKPINFO.size()>0){
                        // Only the first info entry is used, even when the reply has several.
                        SafeBasicInfoBean.ListBean.TBSAFEKPINFOBean tbsafekpinfoBean = basicInfo.List.TBSAFEKPINFO.get(0);
                        // Numeric codes are turned into display text by SafeDictionaryUtil.
                        safe_ssqy.setText(SafeDictionaryUtil.getConstructionStage(tbsafekpinfoBean.SGJDNUM));
                        safe_sgxkz.setText(TextUtils.isEmpty(tbsafekpinfoBean.XCSGNUM) ?"":tbsafekpinfoBean.XCSGNUM);

                        safe_xmlb.setText(SafeDictionaryUtil.getProject(tbsafekpinfoBean.XMTYPE));

                        safe_kpry.setText(TextUtils.isEmpty(tbsafekpinfoBean.KPPERSON)?"":tbsafekpinfoBean.KPPERSON);
                        // Keeps only the first ten characters of KPDATE.
                        safe_kpsj.setText(TextUtils.isEmpty(tbsafekpinfoBean.KPDATE)?"":tbsafekpinfoBean.KPDATE.substring(0,10));
                        safe_addr.setText(TextUtils.isEmpty(tbsafekpinfoBean.XMDZ)?"":tbsafekpinfoBean.XMDZ);

                        safe_kpqk.setText(TextUtils.isEmpty(tbsafekpinfoBean.JDKPMARK)?"":tbsafekpinfoBean.JDKPMARK);
                        safe_kpfs.setText(!TextUtils.isEmpty(String.valueOf(tbsafekpinfoBean.KPSCORE ))?String.valueOf(tbsafekpinfoBean.KPSCORE ):"");

                    }
                    if(basicInfo.List.TBREVIEWPHOTOINFO.size()>0){
                        // Four or more photos show the first three, and three or fewer show all,
                        // so at most three appear. Example: 4 photos give 3 and 2 photos give 2;
                        // either way the tile follows them.
                        if (basicInfo.List.TBREVIEWPHOTOINFO.size() >= 4) {
                            for (int i = 0; i < 3; i++) {
                                ImageViewModel imageModel = new ImageViewModel();
                                imageModel.path = basicInfo.List.TBREVIEWPHOTOINFO.get(i).SRC;
                                imageModels.add(imageModel);
                                imagePaths.add(basicInfo.List.TBREVIEWPHOTOINFO.get(i).SRC);
                            }
                        } else {
                            for (int i = 0; i < basicInfo.List.TBREVIEWPHOTOINFO.size(); i++) {
                                ImageViewModel imageModel = new ImageViewModel();
                                imageModel.path = basicInfo.List.TBREVIEWPHOTOINFO.get(i).SRC;
                                imageModels.add(imageModel);
                                imagePaths.add(basicInfo.List.TBREVIEWPHOTOINFO.get(i).SRC);
                            }
                        }
                        // The tile is told apart by a non-zero resId, which the click handler
                        // relies on. With no photos the grid stays empty and no tile is added.
                        ImageViewModel imageModel = new ImageViewModel();
                        imageModel.resId = R.mipmap.see;
                        imageModels.add(imageModel);
                        imageAdapter.setList(imageModels);
                    }




                }
            }

            @Override
            public void failed(IOException e) {

            }
        });

    }

    /**
     * Created in initRecyclerView, which must run before getData so that the reply has an adapter
     * to fill.
     */
    private ImageViewAdapter imageAdapter;

    private void initRecyclerView() {
        // Four columns, so up to three photos plus the tile fit on one row.
        GridLayoutManager recommendLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(recommendLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        imageAdapter = new ImageViewAdapter(this, new ImageViewAdapter.IListener() {
            @Override
            public void callBack(ImageView iv, int position, ImageViewModel bean, BaseViewHolder baseViewHolder) {
                // A non-zero resId marks the tile; any other item is a photo whose position
                // indexes imagePaths.
                if (bean.resId  != 0) {
                    if (basicInfo != null &&basicInfo.Success) {
                        Intent intent = new Intent(ReviewDetailsActivity.this, SafePhotoActivity.class);
                        intent.putExtra("Data", basicInfo);
                        startActivity(intent);
                    }

                } else {
                    //查看大图
                    PictureConfig viewerConfig = new PictureConfig.Builder()
                            .setListData(imagePaths)
                            .setPosition(position)//图片的position
                            .setDownloadPath("pictureviewer")//图片下载地址
                            .setIsShowNumber(true)//设置是否显示数字页码
                            .needDownload(true)//是否需要有下载功能
                            .build();
                    ImagePagerActivity.startActivity(ReviewDetailsActivity.this, viewerConfig);
                }
            }
        });
        imageAdapter.setAnimationEnable(true);
        imageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(imageAdapter);
    }

}
