/*
 * Shows the handling result for one complaint, whose id comes from the "id" intent extra. Entries
 * with that id as ParentId are fetched once. The fetched text and time fill two text views, and
 * their comma-separated image paths are turned into full URLs in a four-column grid. Tapping an
 * image opens a full-screen pager over all collected URLs, starting at the tapped position.
 */
package com.pelretor.yun.activity.me;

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
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.MySuggestBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.adapter.project.ImageViewAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisposeDetailsActivity extends BaseActivity {
    @BindView(R.id.too_bar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.hf_tv)
    TextView hfTv;
    @BindView(R.id.hf_time)
    TextView hfTime;
    /**
     * Supplies page and pageSize for the single request made in initView; nothing here advances
     * the page.
     */
    PageInfo pageInfo = new PageInfo();
    ImageViewAdapter imageAdapter;
    /**
     * Collects images across all returned entries; it is the adapter's list and the source for the
     * viewer's URLs.
     */
    List<ImageViewModel> imageList = new ArrayList<>();
    /**
     * Filled on the first image tap from imageList and reused on later taps.
     */
    List<String> imagePaths = new ArrayList<>();
    String complaintId;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispose_details;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("处理详情");

        complaintId = getIntent().getStringExtra("id");
        // Must run before getData so imageAdapter exists when the response callback calls setList.
        initRecyclerView();
        getData();
    }

    private void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("PageIndex", pageInfo.page);
        param.put("PageRows", pageInfo.pageSize);
        // The complaint id is nested under a "Search" object, while paging sits at the top level
        // of the JSON.
        Map<String, Object> params = new HashMap<>();
        params.put("ParentId", complaintId);
        param.put("Search", params);
        ApiClient.getInstance(this).postJson("api/Base_Manage/Complaints/GetDataList", GsonUtils.toJson(param), new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                MyLog.e(data);

                MySuggestBean mySuggestBean = GsonUtils.fromJson(data, MySuggestBean.class);

                for (MySuggestBean.DataBean datum : mySuggestBean.Data) {
                    String imgPaths = datum.ImgPaths;
                    // A null or empty ImgPaths gives an empty array, so that entry adds no images;
                    // otherwise paths are split on commas.
                    String[] splitImgs = (imgPaths == null || imgPaths.isEmpty()) ? new String[0] : imgPaths.split(",");
                    // Each entry overwrites the text and time, so with several entries the last
                    // one is what stays on screen.
                    hfTv.setText(datum.ComplaintsContent);
                    // Keeps the first 19 characters; a shorter LastUpdateTime would throw
                    // StringIndexOutOfBoundsException.
                    hfTime.setText(datum.LastUpdateTime.substring(0,19));
                    List<String> paths = Arrays.asList(splitImgs);
                    for (int i = 0; i < paths.size(); i++) {
                        ImageViewModel m = new ImageViewModel();
                        // Drops the final character of baseUrl before appending the path, so a
                        // base ending in "/" joined to a path starting with "/" gives a single
                        // slash.
                        m.path = ApiClient.baseUrl.substring(0, ApiClient.baseUrl.length() - 1) + paths.get(i);
                        MyLog.e(m.path);
                        imageList.add(m);
                    }
                }
                imageAdapter.setList(imageList);

            }

            @Override
            public void failed(IOException e) {
                ToastUtils.showShort("加载失败");
            }
        });
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        imageAdapter = new ImageViewAdapter(activity, new ImageViewAdapter.IListener() {

            @Override
            public void callBack(ImageView view, int position, ImageViewModel data, BaseViewHolder holder) {
                // Copies the URLs only while the list is empty, so the viewer gets the images that
                // were loaded by the first tap.
                if (imagePaths.size() <= 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        ImageViewModel imageViewModel = imageList.get(i);
                        imagePaths.add(imageViewModel.path);
                    }
                }
                // The cast holds because imagePaths is created as an ArrayList; the position makes
                // the pager open on the tapped image.
                PictureConfig config = new PictureConfig.Builder().setListData((ArrayList<String>) imagePaths).setPosition(position).setDownloadPath("pictureviewer").setIsShowNumber(true).needDownload(true).build();
                ImagePagerActivity.startActivity(DisposeDetailsActivity.this, config);
            }
        });
        imageAdapter.setAnimationEnable(true);
        imageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(imageAdapter);
    }
}
