/*
 * Lets the user pick a special inspection topic, attach working-plan and notice photos, and submit
 * the form. At startup it builds both photo grids, each opening with an add tile at index 0, then
 * loads the topic list. SpecialLoadCallback and MenuSelectCallback call bindSpecialGroups, which
 * replaces submitDto, resets both grids, reloads saved photos through loadDetail and rebuilds one
 * tab and fragment per group. A picked or captured photo passes through compressAndUpload,
 * CompressUploadListener, UploadCallback and then AddWorkingPhotoRunnable or
 * AddNoticePhotoRunnable, which append it to a grid list and to the matching submitDto list. The
 * submit button posts submitDto as JSON.
 */
package com.pelretor.yun.activity.me.safe;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.pelretor.yun.adapter.MyImageViewAdapters;
import com.pelretor.yun.adapter.home.FourDetailAdapter1;
import com.pelretor.yun.adapter.me.safe.PullDownMenus;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.fragment.MemberInfoFragment;
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.safe.GetZXJCInfoSubmitDto;
import com.pelretor.yun.model.me.safe.SpecialBean;
import com.pelretor.yun.model.me.safe.ZXJCInfoSubmitDto;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.MyViewPager;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.PermissionUtils;
import com.talrebex.dialog.Modal;
import com.permissionx.guolindev.PermissionX;
import com.zhihu.matisse.Matisse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

public class UploadMaterialsActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initRecyclerView. loadDetail, bindSpecialGroups and AddWorkingPhotoRunnable all
     * call setList on it, so it must exist before any topic is bound.
     */
    MyImageViewAdapters workingPhotoAdapter;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    /**
     * Created in initNoticeGrid. Like the working adapter, it must exist before bindSpecialGroups
     * runs.
     */
    MyImageViewAdapters noticePhotoAdapter;
    @BindView(R.id.tv_pull_down_menu)
    PullDownMenus tvPullDownMenu;
    /**
     * Null until the first bindSpecialGroups call, and replaced by a fresh form each time a topic
     * is bound. The upload runnables, loadDetail and both long-click handlers write into whichever
     * form is current.
     */
    ZXJCInfoSubmitDto submitDto;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    @BindView(R.id.apply_project_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    MyViewPager viewPager;
    @BindView(R.id.toolbar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.shouqi1)
    TextView shouqi1;
    @BindView(R.id.shouqi11)
    LinearLayout shouqi11;
    @BindView(R.id.shouqi2)
    TextView shouqi2;
    @BindView(R.id.shouqi22)
    LinearLayout shouqi22;
    /**
     * These flags flip on each tap of their header: true hides the section and shows "展开", false
     * shows it and shows "收起".
     */
    private boolean expanded1 = false;
    private boolean expanded2 = false;
    /**
     * Created only inside the loadDetail result of bindSpecialGroups, at the same time fragments
     * is filled. Because of that, it is non-null whenever fragments is non-empty.
     */
    private FourDetailAdapter1 fourDetailAdapter;
    /**
     * Stays -1 until a topic is chosen. It is sent as ZXJCNUM both when loading saved details and
     * inside submitDto.
     */
    int projectId = -1;
    /**
     * Holds the last parsed detail reply. It is overwritten on every loadDetail success and
     * exposed through getDetailDto.
     */
    GetZXJCInfoSubmitDto detailDto;
    /**
     * Holds only the most recent gallery picks for each grid. Each pick replaces the previous one.
     */
    List<Uri> workingPlanUris, noticeUris;
    /**
     * Index 0 is the add tile, which has a nonzero resId. Every later entry pairs with
     * submitDto.WorkingPlanPhotos at index minus one. For example, three photos give a list of
     * four and a url list of three.
     */
    List<ImageViewModel> workingPhotos = new ArrayList<>();
    /**
     * Follows the same layout as workingPhotos, paired with submitDto.JCNoticesPhotos at index
     * minus one.
     */
    List<ImageViewModel> noticePhotos = new ArrayList<>();
    /**
     * Holds one MemberInfoFragment per group of the bound topic. It is emptied and refilled on
     * every topic switch.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_materials;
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
        tooBarTitleTv.setText("省级专项检查");
        // Both grids and their adapters are built before the topic request starts, because its
        // callback goes through bindSpecialGroups, which uses both adapters.
        initNoticeGrid();
        initRecyclerView();
        loadInspectionConfig();
    }

    /**
     * 结果回调：1 成功，2 失败
     */
    public interface ResultCallback {
        /**
         * bindSpecialGroups ignores this value, so tabs are built after both success and failure.
         */
        void onResult(int isSuccess);
    }

    private void loadInspectionConfig() {
        // These start empty and SpecialLoadCallback fills them. The same lists back the menu's
        // labels and the position-to-id lookup.
        List<String> names = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        ApiClient.getInstance(this).get("api/SafetyExamineBase/GetSpecialInspectionConfigDataList", params, new SpecialLoadCallback(this, names, ids));
    }

    /**
     * 加载对象
     *
     * @param resultCallback
     */
    private void loadDetail(final ResultCallback resultCallback) {
        // Sends the current projectId. A reply that lists no details still counts as success, and
        // only the flag in the reply decides the result.
        Map<String, Object> params = new HashMap<>();
        params.put("ZXJCNUM", projectId);
        ApiClient.getInstance(this).postJson("api/SafePrjReview/GetZXJCZhuTiInfo", GsonUtils.toJson(params), new ApiClient.ResponseCallback() {
            @Override
            public void success(String json) throws IOException {
                MyLog.e(json);
                detailDto = GsonUtils.fromJson(json, GetZXJCInfoSubmitDto.class);
                if (detailDto.Success) {
                    if (!(detailDto.List.TBZXJCDETAILS.size() <= 0)) {
                        for (GetZXJCInfoSubmitDto.ListBean.TBZXJCDETAILSBean tbzxjcdetailsBean : detailDto.List.TBZXJCDETAILS) {
                            // INFOTYPE 3 entries become working-plan photos and INFOTYPE 4 entries
                            // become notice photos. Other types are skipped. Each saved SRC is
                            // added both as a tile and to the form, so the saved photos are
                            // submitted again with any new ones.
                            if (tbzxjcdetailsBean.INFOTYPE == 3) {
                                ImageViewModel imageViewModel = new ImageViewModel();
                                imageViewModel.path = tbzxjcdetailsBean.SRC;
                                workingPhotos.add(imageViewModel);
                                // bindSpecialGroups has just created submitDto and reset the grid
                                // to the add tile alone. The saved photos therefore follow the add
                                // tile and keep the index-minus-one pairing.
                                if (submitDto.WorkingPlanPhotos == null)
                                    submitDto.WorkingPlanPhotos = new ArrayList<>();
                                submitDto.WorkingPlanPhotos.add(tbzxjcdetailsBean.SRC);
                                workingPhotoAdapter.setList(workingPhotos);
                            }
                            if (tbzxjcdetailsBean.INFOTYPE == 4) {
                                ImageViewModel imageViewModel = new ImageViewModel();
                                imageViewModel.path = tbzxjcdetailsBean.SRC;
                                noticePhotos.add(imageViewModel);
                                if (submitDto.JCNoticesPhotos == null) submitDto.JCNoticesPhotos = new ArrayList<>();
                                submitDto.JCNoticesPhotos.add(tbzxjcdetailsBean.SRC);
                                noticePhotoAdapter.setList(noticePhotos);
                            }
                        }
                    }
                    // The callback runs after all saved photos are added, so the tabs are built
                    // once the grids are filled.
                    resultCallback.onResult(1);//成功
                } else {
                    resultCallback.onResult(2);//失败
                }
            }

            @Override
            public void failed(IOException e) {
                //失败
                resultCallback.onResult(2);
            }
        });
    }

    /**
     * 初始化通知单上传
     */
    private void initNoticeGrid() {
        //实例化布局管理器对象
        GridLayoutManager layout = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            // This four-column grid has vertical scrolling switched off, so it never scrolls on
            // its own.
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        recyclerview1.setLayoutManager(layout);
        ((DefaultItemAnimator) recyclerview1.getItemAnimator()).setSupportsChangeAnimations(false);
        // A nonzero resId marks the add tile, which opens the notice photo picker. Any other tile
        // opens PhotoVideossActivity with TYPE 1 and the tile's path, which is either a local file
        // or a saved SRC.
        noticePhotoAdapter = new MyImageViewAdapters(this, new MyImageViewAdapters.OnClickCallback() {
            @Override
            public void callBack(ImageView imageView, int position, ImageViewModel imageViewModel, BaseViewHolder helper) {
                MyLog.e(imageViewModel.resId + "");
                if (imageViewModel.resId != 0) {
                    showPhotoPicker();
                } else {
                    Intent intent = new Intent(UploadMaterialsActivity.this, PhotoVideossActivity.class);
                    intent.putExtra("TYPE", 1);
                    intent.putExtra("PATH", imageViewModel.path);
                    startActivity(intent);
                }
            }
        }, new MyImageViewAdapters.OnLongClickCallback() {
            @Override
            public void callBack(ImageView imageView, int position, ImageViewModel imageViewModel, BaseViewHolder helper) {
                // Deletion needs at least one photo besides the add tile, and the add tile itself
                // can't be removed. The url list is offset by one, so a long-press at position 2
                // removes noticePhotos[2] and JCNoticesPhotos[1]. The handler uses position as the
                // index into noticePhotos.
                if (noticePhotos.size() > 1) {
                    if (imageViewModel.resId == 0) {
                        if (submitDto.JCNoticesPhotos != null) {
                            submitDto.JCNoticesPhotos.remove(position - 1);
                        }
                        noticePhotos.remove(position);
                        noticePhotoAdapter.setList(noticePhotos);
                        noticePhotoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        noticePhotoAdapter.setAnimationEnable(true);
        //设置Item进入动画
        noticePhotoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview1.setAdapter(noticePhotoAdapter);
        // The add tile is appended first, so it sits at index 0. bindSpecialGroups clears the list
        // later and puts a new add tile back in the same place.
        ImageViewModel imageViewModel = new ImageViewModel();
        int resId = R.mipmap.add_pic;
        imageViewModel.resId = resId;
        noticePhotos.add(imageViewModel);
        noticePhotoAdapter.setList(noticePhotos);
    }

    /**
     * 拍照或者选择照片用于 noticePhotos
     */
    private void showPhotoPicker() {
        // This picker and openPhoto differ only in where they route: here the camera goes to
        // takeCamera1 and the gallery to choose1. The notice grid depends on that routing.
        ListPickerDialog listPickerDialog = new ListPickerDialog(this, new ListPickerListener() {

            @Override
            public void onCancleClick(ListPickerDialog picker) {
                picker.dismiss();
            }

            @Override
            public void onPopItemClick(final ListPickerDialog picker, int position) {
                // Items are matched by their text, so these case labels must equal the strings
                // added to the list below.
                switch (picker.getItem(position)) {
                    case "拍照":
                        // 检查相机权限
                        if (!PermissionUtils.hasCameraPermission(UploadMaterialsActivity.this)) {
                            Modal modal = Modal.withContext(UploadMaterialsActivity.this);
                            modal.setTitle("相机权限申请说明")
                                    .setMessage("为确保您能使用随手拍服务，湘建云需要申请您的相机权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问相机功能?")
                                    .setNegativeText("不允许")
                                    .setPositiveOnClick("允许", (view) -> {
                                        //显示申请权限
                                        modal.hide();
                                        PermissionX.init(UploadMaterialsActivity.this)
                                                .permissions(Manifest.permission.CAMERA,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request((allGranted, grantedList, deniedList) -> {
                                                    if (allGranted) {
                                                        takeCamera1();
                                                    } else {
                                                        ToastUtils.showShort("您拒绝了相机权限");
                                                    }
                                                });
                                    }).show();
                        } else {
                            takeCamera1();
                        }
                        break;
                    case "从图库选择":
                        if (!PermissionUtils.hasStoragePermission(UploadMaterialsActivity.this)) {
                            Modal modal = Modal.withContext(UploadMaterialsActivity.this);
                            modal.setTitle("储存权限申请说明")
                                    .setMessage("为确保您能使用随手拍服务，湘建云需要申请您的媒体和文件存储权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问媒体和文件?")
                                    .setNegativeText("不允许")
                                    .setPositiveOnClick("允许", (view) -> {
                                        //显示申请权限
                                        modal.hide();
                                        PermissionX.init(UploadMaterialsActivity.this)
                                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request((allGranted, grantedList, deniedList) -> {
                                                    if (allGranted) {
                                                        choose1();
                                                    } else {
                                                        ToastUtils.showShort("您拒绝了相机权限");
                                                    }
                                                });
                                    }).show();
                        } else {
                            choose1();
                        }
                        break;
                }
                // The picker closes right after an item is handled, even when a permission dialog
                // is still open.
                picker.dismiss();
            }
        });
        ArrayList<String> strings = new ArrayList<>();
        strings.add("拍照");
        strings.add("从图库选择");
        listPickerDialog.setItems(strings).show();
    }


    /**
     * 根据所选检查主题重置表单并生成小组 Tab
     */
    final void bindSpecialGroups(List<SpecialBean.DataBean.GroupListBean> groupListBeans) {
        // A new form is built for each topic, so photos and group entries from the previous topic
        // are dropped. UserId is set only when a stored user record exists.
        UserInfoDaoBean daoBean = UtilsDao.queryUserInfoDao();
        submitDto = new ZXJCInfoSubmitDto();
        submitDto.ZXJCNUM = projectId;
        if (daoBean != null) submitDto.UserId = daoBean.getLoginUserId();
        // One add-tile object is shared by both lists. It is safe to share only because nothing
        // changes its fields after this.
        ImageViewModel addImageViewModel = new ImageViewModel();
        workingPhotos.clear();
        noticePhotos.clear();
        addImageViewModel.resId = R.mipmap.add_pic;
        workingPhotos.add(addImageViewModel);
        workingPhotoAdapter.setList(workingPhotos);
        noticePhotos.add(addImageViewModel);
        noticePhotoAdapter.setList(noticePhotos);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The old fragments are removed with commitNow so they are gone before the new adapter is
        // built. The old adapter is then notified that its list is empty.
        if (fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                transaction.remove(fragment); // 移除每个Fragment
            }
            transaction.commitNow(); // 提交事务
            fragments.clear(); // 清空Fragment列表
            fourDetailAdapter.notifyDataSetChanged();
        }
        // A topic with no groups hides the tabs and returns without loading details. GroupInfo
        // then stays null, and the submit button refuses with a toast.
        if (groupListBeans.size() <= 0) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            return;
        }
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        MyLog.e(GsonUtils.toJson(groupListBeans));
        loadDetail(new ResultCallback() {
            @Override
            public void onResult(int isSuccess) {
                // Tab titles, fragments and GroupInfo entries are built in the same loop, so index
                // i refers to the same group in all three. For example, 3 groups give 3 tabs, 3
                // fragments and 3 entries whose GROUPNUMBER is each group's Id.
                String[] names = new String[groupListBeans.size()];
                for (int i = 0; i < groupListBeans.size(); i++) {
                    names[i] = groupListBeans.get(i).GroupName;
                    fragments.add(new MemberInfoFragment(groupListBeans.get(i).Id, i));
                    // GroupInfo is created lazily on the fresh form, so entries from the previous
                    // topic never carry over.
                    if (submitDto.GroupInfo == null) submitDto.GroupInfo = new ArrayList<>();
                    ZXJCInfoSubmitDto.GroupInfoBean groupInfoBean = new ZXJCInfoSubmitDto.GroupInfoBean();
                    groupInfoBean.GROUPNUMBER = groupListBeans.get(i).Id;
                    submitDto.GroupInfo.add(groupInfoBean);
                }
                fourDetailAdapter = new FourDetailAdapter1(getSupportFragmentManager());
                fourDetailAdapter.setFragments(fragments);
                viewPager.setAdapter(fourDetailAdapter);
                // With n groups the limit is n-1, so every group's page stays loaded. For example,
                // 3 groups give a limit of 2.
                viewPager.setOffscreenPageLimit(fragments.size() - 1);
                tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来
                // Custom tab views are set after setupWithViewPager, because setTabCustomView
                // looks up tabs that exist only after that call.
                for (int index = 0; index < names.length; index++) {
                    setTabCustomView(names, index);
                }
                // Selection recolours the custom tab text, red when selected and the default
                // colour otherwise. Tabs without a custom view are left alone.
                tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        View tabView = tab.getCustomView();
                        if (tabView != null) {
                            TextView tabText = tabView.findViewById(R.id.tab_text);
                            tabText.setTextColor(getResources().getColor(R.color.app_text_color_red));
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        //未选中
                        View tabView = tab.getCustomView();
                        if (tabView != null) {
                            TextView tabText = tabView.findViewById(R.id.tab_text);
                            tabText.setTextColor(getResources().getColor(R.color.app_text_color));
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        // 已经选中
                    }
                });
                // The first tab is coloured red here so it matches the page the pager shows first.
                highlightTab(0);
            }
        });
    }

    /**
     * This needs a tab at that position that already has the custom view from setTabCustomView.
     */
    private void highlightTab(int position) {
        TabLayout.Tab tabAt = tabLayout.getTabAt(position);
        View tabSelected = tabAt.getCustomView();
        TextView tabSelectedInfoText = tabSelected.findViewById(R.id.tab_text);
        tabSelectedInfoText.setTextColor(getResources().getColor(R.color.app_text_color_red));
    }

    private void setTabCustomView(String[] tabTitles, int position) {
        // The inflated layout must contain R.id.tab_text, which the tab listener and highlightTab
        // also look up.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_item_layout2, null);
        TextView tabText = tabView.findViewById(R.id.tab_text);
        tabText.setText(tabTitles[position]);//设置Tab标题
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(tabView);//给Tab设置自定义的View
    }

    /**
     * 初始化专项工程上传检查记录--拍照上传
     */
    private void initRecyclerView() {
        //实例化布局管理器对象
        GridLayoutManager layout = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            // This grid mirrors the notice grid and has vertical scrolling switched off.
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        recyclerview.setLayoutManager(layout);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // The add tile opens openPhoto. Any other tile opens the PhotoVideossActivity preview with
        // TYPE 1 and the tile's path.
        workingPhotoAdapter = new MyImageViewAdapters(this, new MyImageViewAdapters.OnClickCallback() {
            @Override
            public void callBack(ImageView imageView, int position, ImageViewModel imageViewModel, BaseViewHolder helper) {
                if (imageViewModel.resId != 0) {
                    openPhoto();
                } else {
                    Intent intent = new Intent(UploadMaterialsActivity.this, PhotoVideossActivity.class);
                    intent.putExtra("TYPE", 1);
                    intent.putExtra("PATH", imageViewModel.path);
                    startActivity(intent);
                }
            }
        }, new MyImageViewAdapters.OnLongClickCallback() {
            @Override
            public void callBack(ImageView imageView, int position, ImageViewModel imageViewModel, BaseViewHolder helper) {
                // The same rule as the notice grid applies: the add tile stays, and
                // WorkingPlanPhotos is trimmed at position - 1 to match the removed tile. For
                // example, position 1 removes the first url.
                if (workingPhotos.size() > 1) {
                    if (imageViewModel.resId == 0) {
                        if (submitDto.WorkingPlanPhotos != null) {
                            submitDto.WorkingPlanPhotos.remove(position - 1);
                        }
                        workingPhotos.remove(position);
                        workingPhotoAdapter.setList(workingPhotos);
                        workingPhotoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        workingPhotoAdapter.setAnimationEnable(true);
        //设置Item进入动画
        workingPhotoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview.setAdapter(workingPhotoAdapter);
        // The add tile takes index 0, and bindSpecialGroups later re-creates it in the same place.
        ImageViewModel imageViewModel = new ImageViewModel();
        int resId = R.mipmap.add_pic;
        imageViewModel.resId = resId;
        workingPhotos.add(imageViewModel);
        workingPhotoAdapter.setList(workingPhotos);
    }

    /**
     * 开启拍照或者选择照片
     */
    private void openPhoto() {
        // The camera goes to takeCamera and the gallery to choose0. This routing is what separates
        // the working-plan flow from showPhotoPicker.
        ListPickerDialog listPickerDialog = new ListPickerDialog(this, new ListPickerListener() {

            @Override
            public void onCancleClick(ListPickerDialog picker) {
                picker.dismiss();
            }

            @Override
            public void onPopItemClick(final ListPickerDialog picker, int position) {
                switch (picker.getItem(position)) {
                    case "拍照":
                        // 检查相机权限
                        if (!PermissionUtils.hasCameraPermission(UploadMaterialsActivity.this)) {
                            Modal modal = Modal.withContext(UploadMaterialsActivity.this);
                            modal.setTitle("相机权限申请说明")
                                    .setMessage("为确保您能使用随手拍服务，湘建云需要申请您的相机权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问相机功能?")
                                    .setNegativeText("不允许")
                                    .setPositiveOnClick("允许", (view) -> {
                                        //显示申请权限
                                        modal.hide();
                                        PermissionX.init(UploadMaterialsActivity.this)
                                                .permissions(Manifest.permission.CAMERA,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request((allGranted, grantedList, deniedList) -> {
                                                    if (allGranted) {
                                                        takeCamera();
                                                    } else {
                                                        ToastUtils.showShort("您拒绝了相机权限");
                                                    }
                                                });
                                    }).show();
                        } else {
                            takeCamera();
                        }
                        break;
                    case "从图库选择":
                        if (!PermissionUtils.hasStoragePermission(UploadMaterialsActivity.this)) {
                            Modal modal = Modal.withContext(UploadMaterialsActivity.this);
                            modal.setTitle("储存权限申请说明")
                                    .setMessage("为确保您能使用随手拍服务，湘建云需要申请您的媒体和文件存储权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问媒体和文件?")
                                    .setNegativeText("不允许")
                                    .setPositiveOnClick("允许", (view) -> {
                                        //显示申请权限
                                        modal.hide();
                                        PermissionX.init(UploadMaterialsActivity.this)
                                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request((allGranted, grantedList, deniedList) -> {
                                                    if (allGranted) {
                                                        choose0();
                                                    } else {
                                                        ToastUtils.showShort("您拒绝了相机权限");
                                                    }
                                                });
                                    }).show();
                        } else {
                            choose0();
                        }
                        break;
                }
                // The picker is dismissed whether or not a permission dialog is still showing.
                picker.dismiss();
            }
        });
        ArrayList<String> strings = new ArrayList<>();
        strings.add("拍照");
        strings.add("从图库选择");
        listPickerDialog.setItems(strings).show();
    }

    @OnClick({R.id.im_work_photo, R.id.shouqi2, R.id.shouqi1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shouqi2:
                // Each tap flips its flag. When the flag was true, the section is shown again and
                // the label reads "收起".
                if (expanded2) {
                    expanded2 = false;
                    shouqi2.setText("收起");
                    shouqi22.setVisibility(View.VISIBLE);
                } else {
                    expanded2 = true;
                    shouqi2.setText("展开");
                    shouqi22.setVisibility(View.GONE);
                }
                break;
            case R.id.shouqi1:
                if (expanded1) {
                    expanded1 = false;
                    shouqi1.setText("收起");
                    shouqi11.setVisibility(View.VISIBLE);
                } else {
                    expanded1 = true;
                    shouqi1.setText("展开");
                    shouqi11.setVisibility(View.GONE);
                }
                break;
            case R.id.im_work_photo:
                MyLog.e(GsonUtils.toJson(submitDto));
                // Submitting is refused when no topic has been bound or when the bound topic has
                // no groups. In both cases GroupInfo is null or empty.
                if (submitDto == null || submitDto.GroupInfo == null || submitDto.GroupInfo.size() <= 0) {
                    ToastUtils.showShort("当前检查主题未配置小组信息");
                    return;
                }
                // The whole form goes as JSON, including the topic number, the user id, both url
                // lists and one GroupInfo entry per group.
                ApiClient.getInstance(this).postJson("api/SafePrjReview/SubmitZXJCInfo", GsonUtils.toJson(submitDto), new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String json) throws IOException {
                        MyLog.e(json);
                        BaseBean baseBean = GsonUtils.fromJson(json, BaseBean.class);
                        // The server's message is always shown, and the screen closes only when
                        // Success is true.
                        ToastUtils.showShort(baseBean.Msg);
                        if (baseBean.Success) finish();
                    }

                    // A network failure shows a message and leaves the screen open.
                    @Override
                    public void failed(IOException e) {
                        ToastUtils.showShort("提交失败，请检查网络");
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A cancelled capture is dropped only because its path fails
        // the existence check, and a null data result is dropped by the null checks.
        switch (requestCode) {
            case 1://拍照回调
                // Codes 1 and 1314 both read the inherited photoUri. Code 1 uploads with type 1
                // for the working grid, and 1314 with type 2 for the notice grid. photoUri is
                // cleared only when the file is found.
                String path = BitmapUtil.getRealPathFromUri(UploadMaterialsActivity.this, photoUri);
                if (Utils.fileIsExists(path)) {
                    photoUri = null;//释放资源
                    compressAndUpload(path, 1);
                }
                break;
            case 1314://拍照回调
                String path1 = BitmapUtil.getRealPathFromUri(UploadMaterialsActivity.this, photoUri);
                if (Utils.fileIsExists(path1)) {
                    photoUri = null;//释放资源
                    compressAndUpload(path1, 2);
                }
                break;
            case 520://从相册选择返回
                // 选择回调
                if (data != null) {
                    //得到选择图片的uri，使用Matisse获取
                    workingPlanUris = Matisse.obtainResult(data);
                    // Each selected image is compressed and uploaded separately. Uploads finish in
                    // any order, so tiles and urls are appended in completion order, not in
                    // selection order.
                    for (int index = 0; index < workingPlanUris.size(); index++) {
                        String filePath = BitmapUtil.getRealPathFromUri(UploadMaterialsActivity.this, workingPlanUris.get(index));
                        ImageViewModel imageViewModel = new ImageViewModel();
                        imageViewModel.path = filePath;
                        compressAndUpload(imageViewModel.path, 1);
                    }
                }
                break;
            case 521://从相册选择返回
                // 选择回调
                if (data != null) {
                    //得到选择图片的uri，使用Matisse获取
                    noticeUris = Matisse.obtainResult(data);
                    // The notice gallery result follows the same path with type 2.
                    for (int index = 0; index < noticeUris.size(); index++) {
                        String filePath = BitmapUtil.getRealPathFromUri(UploadMaterialsActivity.this, noticeUris.get(index));
                        ImageViewModel imageViewModel = new ImageViewModel();
                        imageViewModel.path = filePath;
                        compressAndUpload(imageViewModel.path, 2);
                    }
                }
                break;
        }
    }


    /**
     * Compression runs asynchronously in Luban. synchronized covers only starting the task, not
     * the upload that follows. The listener keeps the original path for preview and the type for
     * choosing the grid.
     */
    private synchronized void compressAndUpload(String path, int type) {
        MyLog.e(path);
        //启动异步任务压缩图片
        Luban.with(UploadMaterialsActivity.this)
                .load(path)
                .setCompressListener(new CompressUploadListener(this,
                        type, path)).launch();
    }

    /**
     * This is null until a topic is bound, and it is replaced on each topic switch.
     */
    public ZXJCInfoSubmitDto getSubmitDto() {
        return submitDto;
    }

    /**
     * This returns -1 until a topic is chosen.
     */
    public int getProjectId() {
        return projectId;
    }

    /**
     * This returns null until loadDetail has succeeded once.
     */
    public GetZXJCInfoSubmitDto getDetailDto() {
        return detailDto;
    }

}
