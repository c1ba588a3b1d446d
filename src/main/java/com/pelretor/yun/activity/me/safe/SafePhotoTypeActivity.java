/*
 * Lists the safety check items of one category next to a set of photo sources passed in. initView
 * reads the examine type, record ids, typeId and a JSON array of PhotoSrcBean from the intent.
 * initRecyclerView then requests the check tree for that examine type. On success, the top-level
 * node whose Id equals typeId becomes SafeInfoBean rows (its children, or the node itself if it
 * has none), and an adapter is built over those rows, the photos and typeId. A failed request only
 * logs the error and shows a toast.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.SafePhotoTypeAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.PhotoSrcBean;
import com.pelretor.yun.model.me.safe.KeyTypeBean;
import com.pelretor.yun.model.me.safe.SafeInfoBean;
import com.pelretor.yun.model.me.safe.SafeTypeBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafePhotoTypeActivity extends BaseActivity {
  @BindView(R.id.too_bar_title_tv)
  TextView tooBarTitleTv;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.safe_next)
  TextView safe_next;

  /**
   * Fixed-size list wrapping the array parsed from "data"; adding or removing entries would throw.
   */
  private List<PhotoSrcBean> photoSrcs;
  /**
   * Rows for the adapter, only ever appended to; a second top-level node with the same Id would
   * add its rows to these and rebuild the adapter over the combined list.
   */
  List<SafeInfoBean> safeInfos = new ArrayList<>();
  private SafePhotoTypeAdapter typeAdapter;

  KeyTypeBean keyType = new KeyTypeBean();
  /**
   * These int extras read as 0 when the intent lacks them.
   */
  private int examineType;
  private int recordId;
  private int xcsgId;
  private int typeId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_me_safe_photo_type;
  }

  @Override
  protected void initView() {
    super.initView();
    tooBarTitleTv.setText("安全检查随手拍");
    examineType = getIntent().getIntExtra("type", 0);
    recordId = getIntent().getIntExtra("ID", 0);
    xcsgId = getIntent().getIntExtra("XCSGID", 0);
    typeId = getIntent().getIntExtra("typeID", 0);
    String data = getIntent().getStringExtra("data");

    // Gson parses the "data" extra as a JSON array of PhotoSrcBean.
    PhotoSrcBean[] photoSrcBeans = new Gson().fromJson(data, PhotoSrcBean[].class);
    photoSrcs = Arrays.asList(photoSrcBeans);
    MyLog.e("=======" + GsonUtils.toJson(photoSrcs));
    initRecyclerView();
  }

  @OnClick({})
  public void onViewClicked(View view) {
    view.getId();
  }

  @Override
  public void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
  }

  private void initRecyclerView() {
    Map<String, Object> params = new HashMap<>();
    // A type of 0, which is also the default when the extra is missing, is sent as 1; any other
    // value is sent unchanged. Example: type 0 gives ExamineType 1, and type 2 gives 2.
    params.put("ExamineType", examineType == 0 ? examineType + 1 : examineType);

    MyLog.e(examineType + "--");
    ApiClient.getInstance(this).request("api/SafetyExamineBase/GetExamineTreeData", params, new ApiClient.ResponseCallback() {
      @Override
      public void success(String response) throws IOException {
        MyLog.e(response);
        MyLog.e(typeId + "---");
        SafeTypeBean typeBean = GsonUtils.fromJson(response, SafeTypeBean.class);
        if (typeBean.Success) {
          // Only top-level nodes are compared with typeId, and for a match only its direct
          // children are read.
          for (SafeTypeBean.DataBean dataBean : typeBean.Data) {
            if (dataBean.Id == typeId) {
              // Example: node 7 with children 12 and 13 gives rows 12 and 13, while a leaf node 7
              // gives the single row 7.
              if (dataBean.HasChildren) {
                for (int i = 0; i < dataBean.Children.size(); i++) {
                  SafeInfoBean safeInfoBean = new SafeInfoBean();
                  safeInfoBean.Id = dataBean.Children.get(i).Id;
                  safeInfoBean.Name = dataBean.Children.get(i).Name;
                  safeInfos.add(safeInfoBean);
                }
              } else {
                SafeInfoBean safeInfoBean = new SafeInfoBean();
                safeInfoBean.Id = dataBean.Id;
                safeInfoBean.Name = dataBean.Name;
                safeInfos.add(safeInfoBean);
              }
              // The layout manager and adapter are set only when a node matches, so without a
              // match the RecyclerView stays without an adapter.
              WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(SafePhotoTypeActivity.this);
              recyclerView.setLayoutManager(linearLayoutManager);
              ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
              typeAdapter = new SafePhotoTypeAdapter(SafePhotoTypeActivity.this, safeInfos, photoSrcs, typeId);
              typeAdapter.setAnimationEnable(true);
              typeAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
              recyclerView.setAdapter(typeAdapter);
              typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                  // Tapping a row only closes the soft keyboard if it is open.
                  if (SoftInputUtil.isOpen()) {
                    // 隐藏
                    SoftInputUtil.hideSysSoftInput(SafePhotoTypeActivity.this);
                  }
                }
              });
              // Hands the adapter the same list it was constructed with.
              typeAdapter.setList(safeInfos);
            }
          }
        }
      }

      @Override
      public void failed(IOException e) {
        MyLog.e("GetExamineTreeData failed: " + e);
        Toast.makeText(SafePhotoTypeActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
      }
    });
  }
}
