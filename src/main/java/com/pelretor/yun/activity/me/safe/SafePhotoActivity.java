/*
 * Shows the on-site photos of a safety record, grouped by category. initView reads a
 * SafeBasicInfoBean from the intent extra "Data" and sets up the RecyclerView and adapter.
 * groupPhotos then folds the flat TBREVIEWPHOTOINFO list into photoTypes, with one entry per
 * distinct FBID that holds that category's photo sources, and passes the list to the adapter.
 * initRecyclerView has to run before groupPhotos, because groupPhotos uses photoAdapter.
 */
package com.pelretor.yun.activity.me.safe;

import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.MyPhotoAdapter;
import com.pelretor.yun.model.me.safe.PhotoBean;
import com.pelretor.yun.model.me.safe.SafeBasicInfoBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class SafePhotoActivity extends BaseActivity {
  @BindView(R.id.too_bar_title_tv)
  TextView tooBarTitleTv;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  /**
   * Holds one group per distinct FBID, in order of first appearance; it is filled only by
   * groupPhotos.
   */
  List<PhotoBean.PhotoTypeBean> photoTypes = new ArrayList<>();
  private SafeBasicInfoBean basicInfo;
  private MyPhotoAdapter photoAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_me_safe_look_photo;
  }

  @Override
  protected void initView() {
    super.initView();
    tooBarTitleTv.setText("现场照片");
    basicInfo = (SafeBasicInfoBean) getIntent().getSerializableExtra("Data");
    initRecyclerView();
    groupPhotos();
  }

  private void groupPhotos() {
    // A missing extra or an unsuccessful response returns before setList, so the adapter never
    // receives a list.
    if (null == basicInfo || !basicInfo.Success) {
      return;
    }
    if (basicInfo.List.TBREVIEWPHOTOINFO.size() > 0) {
      for (int i = 0; i < basicInfo.List.TBREVIEWPHOTOINFO.size(); i++) {
        boolean flag = false;
        // Linear search through the groups built so far; with n photos and k categories this takes
        // up to n·k comparisons.
        if (photoTypes.size() > 0) {
          for (int j = 0; j < photoTypes.size(); j++) {
            if (photoTypes.get(j).fbid == basicInfo.List.TBREVIEWPHOTOINFO.get(i).FBID) {
              PhotoBean.PhotoTypeBean.PhotoSrcBean photoSrcBean = new PhotoBean.PhotoTypeBean.PhotoSrcBean();
              photoSrcBean.src = basicInfo.List.TBREVIEWPHOTOINFO.get(i).SRC;
              // The photo is appended to the existing group, and the group's name stays the one
              // taken from the first photo with this FBID.
              photoTypes.get(j).PhotoType.add(photoSrcBean);
              flag = true;
              break;
            }
          }
        }
        // No group matched, so a new group is started with this photo. Example: FBIDs 3, 5, 3 give
        // two groups, FBID 3 with the first and third SRC and FBID 5 with the second.
        if (!flag) {
          List<PhotoBean.PhotoTypeBean.PhotoSrcBean> photoSrcBeans = new ArrayList<>();
          PhotoBean.PhotoTypeBean.PhotoSrcBean photoSrcBean = new PhotoBean.PhotoTypeBean.PhotoSrcBean();
          photoSrcBean.src = basicInfo.List.TBREVIEWPHOTOINFO.get(i).SRC;
          photoSrcBeans.add(photoSrcBean);

          PhotoBean.PhotoTypeBean photoTypeBean = new PhotoBean.PhotoTypeBean();
          photoTypeBean.name = basicInfo.List.TBREVIEWPHOTOINFO.get(i).FBNAME;
          photoTypeBean.fbid = basicInfo.List.TBREVIEWPHOTOINFO.get(i).FBID;
          photoTypeBean.PhotoType = photoSrcBeans;
          photoTypes.add(photoTypeBean);
        }
      }
    }
    // Logs the grouped result as JSON before it is shown.
    MyLog.e(GsonUtils.toJson(photoTypes));
    photoAdapter.setList(photoTypes);
  }

  @Override
  public void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
  }

  private void initRecyclerView() {
    WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
    recyclerView.setLayoutManager(linearLayoutManager);
    ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    photoAdapter = new MyPhotoAdapter(this);
    photoAdapter.setAnimationEnable(true);
    photoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
    recyclerView.setAdapter(photoAdapter);
  }
}
