/*
 * Edits one inspection group's part of a submission DTO that the host UploadMaterialsActivity
 * supplies: address, date, inspectors and three photo grids. onCreateView takes the DTO, project
 * number and server detail from the host and builds the grids. onActivityCreated then sets up the
 * date picker and merges the stored server data into both the views and the DTO. Captured or
 * picked photos go from onActivityResult to uploadImage, then through CompressUploadListener,
 * UploadCallback and an Add*PhotoRunnable, which appends the returned url on the UI thread. An
 * added inspector is posted to the server first and enters the DTO only if the reply reports
 * success.
 */
package com.pelretor.yun.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.safe.PhotoVideossActivity;
import com.pelretor.yun.activity.me.safe.RectificationActivity;
import com.pelretor.yun.activity.me.safe.UploadMaterialsActivity;
import com.pelretor.yun.adapter.MyImageViewAdapters;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.safe.GetZXJCInfoSubmitDto;
import com.pelretor.yun.model.me.safe.MemberMessageBean;
import com.pelretor.yun.model.me.safe.ZXJCInfoSubmitDto;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.DateFormatUtils;
import com.pelretor.yun.utils.GifSizeFilter;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.ClearEditText;
import com.pelretor.yun.widget.CustomDatePicker;
import com.talrebex.PermissionUtils;
import com.talrebex.dialog.Modal;
import com.permissionx.guolindev.PermissionX;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/**
 * The host must be an UploadMaterialsActivity, because onCreateView casts getActivity() to it. The
 * package-private fields below are read and changed directly by the upload helper classes in this
 * package.
 */
public class MemberInfoFragment extends Fragment {

    /**
     * Obtained from the host activity in onCreateView. New inspectors and photo urls for this
     * group are appended to its GroupInfo entries, and UploadCallback reaches it through this
     * package-private field.
     */
    ZXJCInfoSubmitDto submitDto;
    /**
     * These three flags start false and flip on each tap of their toggle. While a flag is true its
     * panel is GONE, so the first tap on a toggle hides its panel.
     */
    private boolean section1Expanded = false;
    private boolean section2Expanded = false;
    private boolean section3Expanded = false;
    // 分组ID
    private int groupNumber;
    // 分组下标
    int groupIndex;
    /**
     * Server detail for the project, taken from the host. loadExistingData ignores it when it is
     * null or when its Success flag is false.
     */
    private GetZXJCInfoSubmitDto serverInfo;

    private List<MemberMessageBean> memberMessages = new ArrayList<>();
    /**
     * Project number from the host's getProjectId, sent as ZXJCNUM when an inspector is created.
     */
    private int zxjcNum = 0;
    // 人员名称
    @BindView(R.id.members)
    TextView members;
    /**
     * Inspector names joined with the ideographic comma 、 and rebuilt from scratch each time they
     * are shown; names A and B become A、B.
     */
    private String memberNames;
    @BindView(R.id.select_date)
    TextView select_date;
    @BindView(R.id.apply_addr)
    ClearEditText apply_addr;
    /**
     * Created by initDatePicker, which onActivityCreated calls. onViewClicked opens it with the
     * current select_date text as the starting value.
     */
    private CustomDatePicker datePicker;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    MyImageViewAdapters undertakingAdapter;
    /**
     * The first grid's contents. Index 0 is the add tile, and the long-press delete treats grid
     * position p as UNDERTAKINGPHOTOS index p-1. Both lists must therefore grow together, as the
     * upload runnables and loadExistingData make them do.
     */
    List<ImageViewModel> undertakingImages;
    /**
     * Uris from the latest gallery pick for this grid; onActivityResult resolves each one to a
     * file path and uploads it.
     */
    List<Uri> undertakingPickedUris;
    /**
     * MediaStore row created before the camera is launched. It is read back in onActivityResult
     * under request code 1111 and set to null once its file is found and handed to uploadImage.
     */
    public Uri undertakingCaptureUri;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    MyImageViewAdapters xmcqAdapter;
    /**
     * Same layout as undertakingImages, paired with XMCQJLZPHOTOS; gallery picks return under code
     * 222 and camera captures under 2222.
     */
    List<ImageViewModel> xmcqImages;
    List<Uri> xmcqPickedUris;
    public Uri xmcqCaptureUri;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    MyImageViewAdapters jbzAdapter;
    /**
     * Same layout again, paired with JBZPHOTOS; gallery picks return under code 333 and camera
     * captures under 3333.
     */
    List<ImageViewModel> jbzImages;
    List<Uri> jbzPickedUris;
    public Uri jbzCaptureUri;

    /**
     * Role chosen in the add-inspector dialog. 0 means none is chosen and blocks submit, and 1 and
     * 2 come from the two radio buttons. It is reset to 0 only after a successful server reply.
     */
    int userType = 0;

    @BindView(R.id.tv_member_info)
    TextView tv_member_info;
    @BindView(R.id.shouqi11)
    LinearLayout shouqi11;
    @BindView(R.id.shouqi1)
    TextView shouqi1;
    @BindView(R.id.shouqi2)
    TextView shouqi2;
    @BindView(R.id.shouqi22)
    LinearLayout shouqi22;
    @BindView(R.id.shouqi33)
    LinearLayout shouqi33;
    @BindView(R.id.shouqi3)
    TextView shouqi3;
    @BindView(R.id.zxjcxm)
    TextView zxjcxm;
    /**
     * Logged-in user read from the local database in onCreateView; its login user id is sent as
     * UserId when an inspector is created.
     */
    private UserInfoDaoBean userInfo;
    // 检查日期
    private String inspectDate;
    /**
     * Address of the first matching inspector in the server detail, which loadExistingData writes
     * into apply_addr.
     */
    private String addressText;

    /**
     * Used when the system recreates the fragment; groupNumber and groupIndex then come back from
     * the arguments Bundle that the other constructor fills.
     */
    public MemberInfoFragment() {
    }

    /**
     * Stores the values both in fields and in the arguments Bundle, so whichever constructor built
     * the instance, onCreateView ends up with the same group.
     */
    public MemberInfoFragment(int groupNumber, int groupIndex) {
        this.groupNumber = groupNumber;
        this.groupIndex = groupIndex;
        Bundle args = new Bundle();
        args.putInt("groupNumber", groupNumber);
        args.putInt("groupIndex", groupIndex);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments take precedence over the fields, so an instance rebuilt with the empty
        // constructor still knows its group.
        if (getArguments() != null) {
            groupNumber = getArguments().getInt("groupNumber");
            groupIndex = getArguments().getInt("groupIndex");
        }
        MyLog.e("=======" + groupNumber);
        View view = inflater.inflate(R.layout.member_info_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        // Cast without a check, so attaching this fragment to any other activity throws
        // ClassCastException here.
        UploadMaterialsActivity activity = (UploadMaterialsActivity) getActivity();
        submitDto = activity.getSubmitDto();
        MyLog.e(GsonUtils.toJson(submitDto));
        zxjcNum = activity.getProjectId();
        serverInfo = activity.getDetailDto();

        // Loaded here so the login id is ready before any add-inspector submit reads it.
        userInfo = UtilsDao.queryUserInfoDao();
        // The grids must exist before onActivityCreated runs loadExistingData, which appends
        // server photos to their lists.
        initUndertakingGrid();
        initXmcqGrid();
        initJbzGrid();
        return view;
    }

    /***
     * 初始化时间选择器
     */
    private void initDatePicker() {
        // The picker is bounded by these two parsed constants. The field starts at today's date
        // until loadExistingData or the user replaces it.
        long beginTimestamp = DateFormatUtils.str2Long("1980-01-01", false);
        long currentTimestamp = System.currentTimeMillis();
        long endLongTimestamp = DateFormatUtils.str2Long("2099-01-01", false);
        select_date.setText(DateFormatUtils.long2Str(currentTimestamp, false));
        // The callback writes the chosen timestamp back into select_date. That text is what gets
        // stored as JCDATETIME for new inspectors.
        datePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                select_date.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endLongTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        datePicker.setCancelable(false);
        // 不显示时和分
        datePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        datePicker.setScrollLoop(false);
        datePicker.setCanShowAnim(false);
    }

    /**
     * Builds the first grid with four columns and no vertical scrolling of its own. Change
     * animations are off so that notifyDataSetChanged does not cross-fade items, and the add tile
     * sits at index 0.
     */
    private void initUndertakingGrid() {
        undertakingImages = new ArrayList<>();
        GridLayoutManager layoutManager_downFile = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(layoutManager_downFile);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        undertakingAdapter = new MyImageViewAdapters(getActivity(), new MyImageViewAdapters.OnClickCallback() {
            @Override
            public void callBack(ImageView image, int position, ImageViewModel imageViewModel, BaseViewHolder helper) {
                // An entry with a nonzero resId (the add tile) opens the camera-or-gallery
                // chooser; any other entry opens PhotoVideossActivity with its path.
                if (imageViewModel.resId != 0) {
                    showUndertakingPickDialog();
                } else {
                    Intent intent = new Intent(getActivity(), PhotoVideossActivity.class);
                    intent.putExtra("TYPE", 1);
                    intent.putExtra("PATH", imageViewModel.path);
                    getActivity().startActivity(intent);
                }
            }
        }, new MyImageViewAdapters.OnLongClickCallback() {
            @Override
            public void callBack(ImageView image, int position, ImageViewModel imageViewModel, BaseViewHolder helper) {
                // Deletes photos only, never the add tile, and only when at least one photo is
                // present. For grid [add, A, B], a long-press on B at position 2 removes
                // UNDERTAKINGPHOTOS index 1 and grid index 2, leaving [add, A] and [urlA].
                if (undertakingImages.size() > 1) {
                    if (imageViewModel.resId == 0) {
                        // 第一项为添加按钮，图片地址下标需减一
                        if (submitDto.GroupInfo.get(groupIndex).UNDERTAKINGPHOTOS != null) {
                            submitDto.GroupInfo.get(groupIndex).UNDERTAKINGPHOTOS.remove(position - 1);
                        }
                        undertakingImages.remove(position);
                        undertakingAdapter.setList(undertakingImages);
                        undertakingAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        undertakingAdapter.setAnimationEnable(true);
        undertakingAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview.setAdapter(undertakingAdapter);
        // The add tile is inserted first, so every real photo sits at position 1 or later.
        ImageViewModel entity = new ImageViewModel();
        entity.resId = R.mipmap.addpho;
        undertakingImages.add(entity);
        undertakingAdapter.setList(undertakingImages);
    }

    /**
     * Same construction as initUndertakingGrid, bound to recyclerview1, paired with XMCQJLZPHOTOS
     * and opening showXmcqPickDialog.
     */
    private void initXmcqGrid() {
        xmcqImages = new ArrayList<>();
        GridLayoutManager layoutManager_downFile1 = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview1.setLayoutManager(layoutManager_downFile1);
        ((DefaultItemAnimator) recyclerview1.getItemAnimator()).setSupportsChangeAnimations(false);
        xmcqAdapter = new MyImageViewAdapters(getActivity(), new MyImageViewAdapters.OnClickCallback() {
            @Override
            public void callBack(ImageView image, int position, ImageViewModel imageViewModel, BaseViewHolder helper) {
                if (imageViewModel.resId != 0) {
                    showXmcqPickDialog();
                } else {
                    Intent intent = new Intent(getActivity(), PhotoVideossActivity.class);
                    intent.putExtra("TYPE", 1);
                    intent.putExtra("PATH", imageViewModel.path);
                    getActivity().startActivity(intent);
                }
            }
        }, new MyImageViewAdapters.OnLongClickCallback() {
            @Override
            public void callBack(ImageView image, int position, ImageViewModel imageViewModel, BaseViewHolder helper) {
                if (xmcqImages.size() > 1) {
                    if (imageViewModel.resId == 0) {
                        // Same position-minus-one mapping as the first grid. The DTO step is
                        // skipped when the list was never created, but the grid entry is still
                        // removed.
                        if (submitDto.GroupInfo.get(groupIndex).XMCQJLZPHOTOS != null) {
                            submitDto.GroupInfo.get(groupIndex).XMCQJLZPHOTOS.remove(position - 1);
                        }
                        xmcqImages.remove(position);
                        xmcqAdapter.setList(xmcqImages);
                        xmcqAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        xmcqAdapter.setAnimationEnable(true);
        xmcqAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview1.setAdapter(xmcqAdapter);
        ImageViewModel entity1 = new ImageViewModel();
        entity1.resId = R.mipmap.addpho;
        xmcqImages.add(entity1);
        xmcqAdapter.setList(xmcqImages);
    }

    /**
     * Third grid, on recyclerview2, paired with JBZPHOTOS and opening showJbzPickDialog.
     */
    private void initJbzGrid() {
        jbzImages = new ArrayList<>();
        GridLayoutManager layoutManager_downFile2 = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview2.setLayoutManager(layoutManager_downFile2);
        ((DefaultItemAnimator) recyclerview2.getItemAnimator()).setSupportsChangeAnimations(false);
        jbzAdapter = new MyImageViewAdapters(getActivity(), new MyImageViewAdapters.OnClickCallback() {
            @Override
            public void callBack(ImageView image, int position, ImageViewModel imageViewModel, BaseViewHolder helper) {
                if (imageViewModel.resId != 0) {
                    showJbzPickDialog();
                } else {
                    Intent intent = new Intent(getActivity(), PhotoVideossActivity.class);
                    intent.putExtra("TYPE", 1);
                    intent.putExtra("PATH", imageViewModel.path);
                    getActivity().startActivity(intent);
                }
            }
        }, new MyImageViewAdapters.OnLongClickCallback() {
            @Override
            public void callBack(ImageView image, int position, ImageViewModel imageViewModel, BaseViewHolder helper) {
                if (jbzImages.size() > 1) {
                    if (imageViewModel.resId == 0) {
                        // Position 1 in this grid maps to JBZPHOTOS index 0.
                        if (submitDto.GroupInfo.get(groupIndex).JBZPHOTOS != null) {
                            submitDto.GroupInfo.get(groupIndex).JBZPHOTOS.remove(position - 1);
                        }
                        jbzImages.remove(position);
                        jbzAdapter.setList(jbzImages);
                        jbzAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        jbzAdapter.setAnimationEnable(true);
        jbzAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview2.setAdapter(jbzAdapter);
        ImageViewModel entity2 = new ImageViewModel();
        entity2.resId = R.mipmap.addpho;
        jbzImages.add(entity2);
        jbzAdapter.setList(jbzImages);
    }

    /**
     * A single handler for the three collapse toggles, the date field, the inspector entry and the
     * item that opens RectificationActivity.
     */
    @OnClick({R.id.shouqi1, R.id.shouqi2, R.id.shouqi3, R.id.select_date, R.id.tv_member_info, R.id.zxjcxm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shouqi1:
                // A true flag means the panel is hidden right now, so this tap shows it again and
                // restores the label.
                if (section1Expanded) {
                    section1Expanded = false;
                    shouqi1.setText("收起");
                    shouqi11.setVisibility(View.VISIBLE);
                } else {
                    section1Expanded = true;
                    shouqi1.setText("展开");
                    shouqi11.setVisibility(View.GONE);
                }
                break;
            case R.id.shouqi2:
                if (section2Expanded) {
                    section2Expanded = false;
                    shouqi2.setText("收起");
                    shouqi22.setVisibility(View.VISIBLE);
                } else {
                    section2Expanded = true;
                    shouqi2.setText("展开");
                    shouqi22.setVisibility(View.GONE);
                }
                break;
            case R.id.shouqi3:
                if (section3Expanded) {
                    section3Expanded = false;
                    shouqi3.setText("收起");
                    shouqi33.setVisibility(View.VISIBLE);
                } else {
                    section3Expanded = true;
                    shouqi3.setText("展开");
                    shouqi33.setVisibility(View.GONE);
                }
                break;
            // Opens the picker preset to whatever date text the field currently shows.
            case R.id.select_date:// 检查时间
                datePicker.show(select_date.getText().toString());
                break;
            case R.id.tv_member_info:// 检查人员
                // Only the address is checked before the inspector dialog opens; the date field
                // already has text from initDatePicker.
                if (TextUtils.isEmpty(apply_addr.getText().toString())) {
                    ToastUtils.showShort("请先填写检查地区和检查时间");
                    return;
                }
                showAddMemberDialog();
                break;
            // Passes this group's number, not its index, to RectificationActivity.
            case R.id.zxjcxm:
                Intent intent = new Intent(getActivity(), RectificationActivity.class);
                intent.putExtra("GROUPNUMBER", groupNumber);
                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    // 添加成员弹窗
    private void showAddMemberDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.my_add_member_dia_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        TextView name = (TextView) dialogView.findViewById(R.id.name);
        RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_group);
        TextView mobile = (TextView) dialogView.findViewById(R.id.mobile);
        TextView submit = (TextView) dialogView.findViewById(R.id.confirm);
        // Radio choices only set the userType field. It is read when submit is pressed and keeps
        // its value across dialogs until a successful submit resets it.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        userType = 1;
                        break;
                    case R.id.radio2:
                        userType = 2;
                        break;
                    default:
                        break;
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first because the success handler rebuilds the whole name list from
                // JCPERSONS rather than appending a single name.
                memberNames = "";
                String memberName = name.getText().toString();
                String memberPhone = mobile.getText().toString();
                // The role is checked before the text fields, so an empty form shows the role
                // message first.
                if (userType == 0) {
                    ToastUtils.showShort("请选择角色");
                    return;
                }
                if (TextUtils.isEmpty(memberName) || TextUtils.isEmpty(memberPhone)) {
                    ToastUtils.showShort("请确认信息完整");
                    return;
                }
                // Request body for the create call; the group is identified by both the project
                // number and groupNumber.
                Map<String, Object> map = new HashMap<>();
                map.put("UserId", userInfo.getLoginUserId());
                map.put("USERMOBILE", memberPhone);
                map.put("USERNAME", memberName);
                map.put("ZXJCNUM", zxjcNum);
                map.put("GROUPNUMBER", groupNumber);
                map.put("USERTYPE", userType);
                MyLog.e(GsonUtils.toJson(map));
                // The dialog is dismissed right after the request is sent, so the reply arrives
                // after it has closed. The failed callback shows nothing and changes nothing.
                ApiClient.getInstance(getActivity()).postJson("api/SafePrjReview/CreateJXJCGroupUser", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String response) throws IOException {
                        MyLog.e(response);
                        BaseBean bean = GsonUtils.fromJson(response, BaseBean.class);
                        // A reply with Success false shows the server message and leaves the DTO,
                        // the names text and userType unchanged.
                        if (!bean.Success) {
                            ToastUtils.showShort(bean.Msg);
                            return;
                        }
                        // New inspectors go into the entry at groupIndex, whereas loadExistingData
                        // matches entries by GROUPNUMBER.
                        ZXJCInfoSubmitDto.GroupInfoBean infoBean = submitDto.GroupInfo.get(groupIndex);
                        if (infoBean.JCPERSONS == null) {
                            infoBean.JCPERSONS = new ArrayList<>();
                        }
                        ZXJCInfoSubmitDto.GroupInfoBean.JCPERSONSBean jcpersonsBean = new ZXJCInfoSubmitDto.GroupInfoBean.JCPERSONSBean();
                        // The phone number is stored in IDCARD. The address and date are read from
                        // the form when the reply arrives, not when submit was pressed.
                        jcpersonsBean.IDCARD = memberPhone;
                        jcpersonsBean.TYPE = userType;
                        jcpersonsBean.JCADDRESS = apply_addr.getText().toString();
                        jcpersonsBean.PERSONNNAME = memberName;
                        jcpersonsBean.JCDATETIME = select_date.getText().toString();
                        infoBean.JCPERSONS.add(jcpersonsBean);
                        // Rebuilds the displayed names from every inspector in the entry,
                        // including any that loadExistingData copied in when the entry's
                        // GROUPNUMBER matched.
                        for (ZXJCInfoSubmitDto.GroupInfoBean.JCPERSONSBean bean1 : submitDto.GroupInfo.get(groupIndex).JCPERSONS) {
                            if (TextUtils.isEmpty(memberNames)) {
                                memberNames = bean1.PERSONNNAME;
                            } else {
                                memberNames = memberNames + "、" + bean1.PERSONNNAME;
                            }
                        }
                        members.setText(memberNames);
                        // Reset so the next submit again requires a role to be chosen.
                        userType = 0;
                    }

                    @Override
                    public void failed(IOException error) {

                    }
                });
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here: initDatePicker first writes today's date into select_date, and
        // loadExistingData may then replace it with the stored date. Both run after onCreateView,
        // so the views and grids already exist.
        initDatePicker();
        loadExistingData();
    }

    /**
     * Merges the server detail into the views and into every DTO entry whose GROUPNUMBER equals
     * this group's. When there is no successful detail it returns early, leaving the grids as
     * initialised.
     */
    private void loadExistingData() {
        // Reset before being rebuilt from the server detail; the first value found is then kept
        // for address and date.
        memberNames = "";
        addressText = "";
        inspectDate = "";
        if (serverInfo == null || !serverInfo.Success) {
            return;
        }
        // Persons with GROUPNUMBER 0 are skipped. Each matching person is added to the names text
        // and copied into every GroupInfo entry with the same GROUPNUMBER.
        if(serverInfo.List.TBZXJCPERSONINFO.size() > 0){
            for (GetZXJCInfoSubmitDto.ListBean.TBZXJCPERSONINFOBean tbzxjcpersoninfoBean : serverInfo.List.TBZXJCPERSONINFO) {
                if (tbzxjcpersoninfoBean.GROUPNUMBER != 0) {
                    if (tbzxjcpersoninfoBean.GROUPNUMBER == groupNumber) {
                        if (TextUtils.isEmpty(memberNames)) {
                            memberNames = tbzxjcpersoninfoBean.USERNAME;
                        } else {
                            memberNames = memberNames + "、" + tbzxjcpersoninfoBean.USERNAME;
                        }
                        for (int i = 0; i < submitDto.GroupInfo.size(); i++) {
                            if (submitDto.GroupInfo.get(i).GROUPNUMBER == groupNumber) {
                                ZXJCInfoSubmitDto.GroupInfoBean.JCPERSONSBean jcpersonsBean = new ZXJCInfoSubmitDto.GroupInfoBean.JCPERSONSBean();
                                jcpersonsBean.TYPE = tbzxjcpersoninfoBean.TYPE;
                                jcpersonsBean.PERSONNNAME = tbzxjcpersoninfoBean.USERNAME;
                                jcpersonsBean.JCADDRESS = tbzxjcpersoninfoBean.JCADDRESS;
                                jcpersonsBean.JCDATETIME = tbzxjcpersoninfoBean.JCDATETIME;
                                jcpersonsBean.IDCARD = tbzxjcpersoninfoBean.IDCARD;
                                if (submitDto.GroupInfo.get(i).JCPERSONS == null) {
                                    submitDto.GroupInfo.get(i).JCPERSONS = new ArrayList<>();
                                }
                                // The first matching person supplies the address and the date;
                                // later persons do not change them.
                                if(TextUtils.isEmpty(addressText)){
                                    addressText = tbzxjcpersoninfoBean.JCADDRESS;
                                }
                                if(TextUtils.isEmpty(inspectDate)){
                                    // Only the first 10 characters of JCDATETIME are kept for
                                    // select_date.
                                    inspectDate = tbzxjcpersoninfoBean.JCDATETIME.substring(0,10);
                                }
                                submitDto.GroupInfo.get(i).JCPERSONS.add(jcpersonsBean);
                            }
                        }
                    }
                }
            }
            // Runs only when the server listed persons; otherwise members, apply_addr and
            // select_date keep their current text.
            members.setText(memberNames);
            apply_addr.setText(addressText);
            // An empty stored date leaves today's date from initDatePicker in place.
            if(!TextUtils.isEmpty(inspectDate)){
                select_date.setText(inspectDate);
            }
        }
        // Each detail row for this group is routed by INFOTYPE. 5 goes to the first grid and
        // UNDERTAKINGPHOTOS, 6 to the second grid and XMCQJLZPHOTOS, 7 to the third grid and
        // JBZPHOTOS, and other values are ignored. The grid entry and the DTO entry are appended
        // together.
        if(serverInfo.List.TBZXJCDETAILS.size() > 0) {
            for (GetZXJCInfoSubmitDto.ListBean.TBZXJCDETAILSBean tbzxjcdetailsBean : serverInfo.List.TBZXJCDETAILS) {
                if (tbzxjcdetailsBean.GROUPNUMBER != 0 && tbzxjcdetailsBean.GROUPNUMBER == groupNumber) {
                    for (int i = 0; i < submitDto.GroupInfo.size(); i++) {
                        if (submitDto.GroupInfo.get(i).GROUPNUMBER == groupNumber) {
                            // All three lists are created on the first match, even when the row
                            // fills only one of them.
                            if (submitDto.GroupInfo.get(i).UNDERTAKINGPHOTOS == null) {
                                submitDto.GroupInfo.get(i).UNDERTAKINGPHOTOS = new ArrayList<>();
                            }
                            if (submitDto.GroupInfo.get(i).XMCQJLZPHOTOS == null) {
                                submitDto.GroupInfo.get(i).XMCQJLZPHOTOS = new ArrayList<>();
                            }
                            if (submitDto.GroupInfo.get(i).JBZPHOTOS == null) {
                                submitDto.GroupInfo.get(i).JBZPHOTOS = new ArrayList<>();
                            }
                            if (tbzxjcdetailsBean.INFOTYPE == 5) {
                                ImageViewModel imageViewModel = new ImageViewModel();
                                imageViewModel.path = tbzxjcdetailsBean.SRC;
                                undertakingImages.add(imageViewModel);
                                submitDto.GroupInfo.get(i).UNDERTAKINGPHOTOS.add(tbzxjcdetailsBean.SRC);
                            }
                            if (tbzxjcdetailsBean.INFOTYPE == 6) {
                                ImageViewModel imageViewModel = new ImageViewModel();
                                imageViewModel.path = tbzxjcdetailsBean.SRC;
                                xmcqImages.add(imageViewModel);
                                submitDto.GroupInfo.get(i).XMCQJLZPHOTOS.add(tbzxjcdetailsBean.SRC);
                            }
                            if (tbzxjcdetailsBean.INFOTYPE == 7) {
                                ImageViewModel imageViewModel = new ImageViewModel();
                                imageViewModel.path = tbzxjcdetailsBean.SRC;
                                jbzImages.add(imageViewModel);
                                submitDto.GroupInfo.get(i).JBZPHOTOS.add(tbzxjcdetailsBean.SRC);
                            }
                        }
                    }
                }
            }
        }
        // Rebinds the lists after appending, so server photos appear after the add tile.
        undertakingAdapter.setList(undertakingImages);
        xmcqAdapter.setList(xmcqImages);
        jbzAdapter.setList(jbzImages);
    }

    /**
     * Chooser for the first grid offering camera or gallery. Each option checks its permission
     * first; without it, an explanation modal appears, and the system request starts only from the
     * modal's positive button.
     */
    private void showUndertakingPickDialog() {
        ListPickerDialog listDailog = new ListPickerDialog(getActivity(), new ListPickerListener() {
            @Override
            public void onPopItemClick(ListPickerDialog dialog, int position) {
                switch (dialog.getItem(position)) {
                    case "拍照":
                        // The camera option also requests both storage permissions and captures
                        // only if every requested permission is granted.
                        if (PermissionUtils.hasCameraPermission(getActivity())) {
                            captureUndertakingPhoto();
                        } else {
                            Modal modal = Modal.withContext(getActivity());
                            modal.setTitle("相机权限申请说明").setMessage("为确保您能使用意见反馈服务，湘建云需要申请您的相机权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问相机功能?")
                                    .setNegativeText("不允许").setPositiveOnClick("允许", v1 -> {
                                modal.hide();
                                PermissionX.init(getActivity()).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        captureUndertakingPhoto();
                                    } else {
                                        ToastUtils.showShort("您拒绝了相机权限");
                                    }
                                });
                            }).show();
                        }
                        break;
                    case "从图库选择":
                        // The gallery option needs storage permission and requests both the read
                        // and the write permission together.
                        if (PermissionUtils.hasStoragePermission(getActivity())) {
                            pickUndertakingPhotosFromGallery();
                        } else {
                            Modal modal = Modal.withContext(getActivity());
                            modal.setTitle("储存权限申请说明").setMessage("为确保您能使用意见反馈服务，湘建云需要申请您的媒体和文件存储权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问媒体和文件?")
                                    .setNegativeText("不允许").setPositiveOnClick("允许", v -> {
                                modal.hide();
                                PermissionX.init(getActivity()).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        pickUndertakingPhotosFromGallery();
                                    } else {
                                        ToastUtils.showShort("您拒绝了相机权限");
                                    }
                                });
                            }).show();
                        }
                        break;
                    default:
                        break;
                }
                // The chooser closes as soon as an item is handled, even while the modal or the
                // permission request is still pending.
                dialog.dismiss();
            }

            @Override
            public void onCancleClick(ListPickerDialog dialog) {
                dialog.dismiss();
            }
        });
        // The switch above matches these exact strings, so the labels and the cases must change
        // together.
        ArrayList<String> popList = new ArrayList<>();
        popList.add("拍照");
        popList.add("从图库选择");
        listDailog.setItems(popList).show();
    }

    /**
     * Same flow as showUndertakingPickDialog, leading to captureXmcqPhoto or
     * pickXmcqPhotosFromGallery.
     */
    private void showXmcqPickDialog() {
        ListPickerDialog listDailog = new ListPickerDialog(getActivity(), new ListPickerListener() {
            @Override
            public void onPopItemClick(ListPickerDialog dialog, int position) {
                switch (dialog.getItem(position)) {
                    case "拍照":
                        if (PermissionUtils.hasCameraPermission(getActivity())) {
                            captureXmcqPhoto();
                        } else {
                            Modal modal = Modal.withContext(getActivity());
                            modal.setTitle("相机权限申请说明").setMessage("为确保您能使用意见反馈服务，湘建云需要申请您的相机权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问相机功能?")
                                    .setNegativeText("不允许").setPositiveOnClick("允许", v1 -> {
                                modal.hide();
                                PermissionX.init(getActivity()).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        captureXmcqPhoto();
                                    } else {
                                        ToastUtils.showShort("您拒绝了相机权限");
                                    }
                                });
                            }).show();
                        }
                        break;
                    case "从图库选择":
                        if (PermissionUtils.hasStoragePermission(getActivity())) {
                            pickXmcqPhotosFromGallery();
                        } else {
                            Modal modal = Modal.withContext(getActivity());
                            modal.setTitle("储存权限申请说明").setMessage("为确保您能使用意见反馈服务，湘建云需要申请您的媒体和文件存储权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问媒体和文件?")
                                    .setNegativeText("不允许").setPositiveOnClick("允许", v -> {
                                modal.hide();
                                PermissionX.init(getActivity()).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        pickXmcqPhotosFromGallery();
                                    } else {
                                        ToastUtils.showShort("您拒绝了相机权限");
                                    }
                                });
                            }).show();
                        }
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }

            @Override
            public void onCancleClick(ListPickerDialog dialog) {
                dialog.dismiss();
            }
        });
        ArrayList<String> popList = new ArrayList<>();
        popList.add("拍照");
        popList.add("从图库选择");
        listDailog.setItems(popList).show();
    }

    /**
     * Same flow again, leading to captureJbzPhoto or pickJbzPhotosFromGallery.
     */
    private void showJbzPickDialog() {
        ListPickerDialog listDailog = new ListPickerDialog(getActivity(), new ListPickerListener() {
            @Override
            public void onPopItemClick(ListPickerDialog dialog, int position) {
                switch (dialog.getItem(position)) {
                    case "拍照":
                        if (PermissionUtils.hasCameraPermission(getActivity())) {
                            captureJbzPhoto();
                        } else {
                            Modal modal = Modal.withContext(getActivity());
                            modal.setTitle("相机权限申请说明").setMessage("为确保您能使用意见反馈服务，湘建云需要申请您的相机权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问相机功能?")
                                    .setNegativeText("不允许").setPositiveOnClick("允许", v1 -> {
                                modal.hide();
                                PermissionX.init(getActivity()).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        captureJbzPhoto();
                                    } else {
                                        ToastUtils.showShort("您拒绝了相机权限");
                                    }
                                });
                            }).show();
                        }
                        break;
                    case "从图库选择":
                        if (PermissionUtils.hasStoragePermission(getActivity())) {
                            pickJbzPhotosFromGallery();
                        } else {
                            Modal modal = Modal.withContext(getActivity());
                            modal.setTitle("储存权限申请说明").setMessage("为确保您能使用意见反馈服务，湘建云需要申请您的媒体和文件存储权限。用于帮助您上传图片内容。允许后，你可以随时通过手机系统设置对授权进行管理。是否允许湘建云访问媒体和文件?")
                                    .setNegativeText("不允许").setPositiveOnClick("允许", v -> {
                                modal.hide();
                                PermissionX.init(getActivity()).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        pickJbzPhotosFromGallery();
                                    } else {
                                        ToastUtils.showShort("您拒绝了相机权限");
                                    }
                                });
                            }).show();
                        }
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }

            @Override
            public void onCancleClick(ListPickerDialog dialog) {
                dialog.dismiss();
            }
        });
        ArrayList<String> popList = new ArrayList<>();
        popList.add("拍照");
        popList.add("从图库选择");
        listDailog.setItems(popList).show();
    }

    /**
     * Opens the Matisse picker for up to 9 counted images. The result returns to onActivityResult
     * under code 111, and each image is uploaded as type 1.
     */
    public void pickUndertakingPhotosFromGallery() {
        Matisse.from(this).choose(MimeType.ofImage()).countable(true).maxSelectable(9).addFilter(new GifSizeFilter(320, 320, 5242880)).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.m_px_720)).restrictOrientation(-1).thumbnailScale(0.85f).imageEngine(new GlideEngine()).forResult(111);
    }

    /**
     * Same picker, returning under code 222 and uploading as type 2.
     */
    public void pickXmcqPhotosFromGallery() {
        Matisse.from(this).choose(MimeType.ofImage()).countable(true).maxSelectable(9).addFilter(new GifSizeFilter(320, 320, 5242880)).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.m_px_720)).restrictOrientation(-1).thumbnailScale(0.85f).imageEngine(new GlideEngine()).forResult(222);
    }

    /**
     * Same picker, returning under code 333 and uploading as type 3.
     */
    public void pickJbzPhotosFromGallery() {
        Matisse.from(this).choose(MimeType.ofImage()).countable(true).maxSelectable(9).addFilter(new GifSizeFilter(320, 320, 5242880)).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.m_px_720)).restrictOrientation(-1).thumbnailScale(0.85f).imageEngine(new GlideEngine()).forResult(333);
    }

    /**
     * Inserts an empty MediaStore image row and tells the camera to write into it. The Uri is kept
     * in a field because onActivityResult finds the photo through it, not through the result
     * Intent.
     */
    public void captureUndertakingPhoto() {
        Intent takePictureIntent = new Intent();
        takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        ContentValues values = new ContentValues();
        undertakingCaptureUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, undertakingCaptureUri);

        // Code 1111 routes the result back to the first grid in onActivityResult.
        startActivityForResult(takePictureIntent, 1111);
    }

    /**
     * Same as captureUndertakingPhoto, keeping the Uri in xmcqCaptureUri and returning under code
     * 2222.
     */
    public void captureXmcqPhoto() {
        Intent takePictureIntent = new Intent();
        takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        ContentValues values = new ContentValues();
        xmcqCaptureUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, xmcqCaptureUri);

        startActivityForResult(takePictureIntent, 2222);
    }

    /**
     * Same as captureUndertakingPhoto, keeping the Uri in jbzCaptureUri and returning under code
     * 3333.
     */
    public void captureJbzPhoto() {
        Intent takePictureIntent = new Intent();
        takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        ContentValues values = new ContentValues();
        jbzCaptureUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, jbzCaptureUri);

        startActivityForResult(takePictureIntent, 3333);
    }

    /**
     * Dispatches on the request code: 111, 222 and 333 are gallery picks for grids 1, 2 and 3, and
     * 1111, 2222 and 3333 are camera captures for the same grids. A camera result is used whenever
     * the file behind the saved Uri exists, whatever the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            // With no Intent data, nothing is uploaded.
            if (data == null) {
                return;
            }
            undertakingPickedUris = Matisse.obtainResult(data);
            // Each picked image is resolved to a file path and uploaded separately; the
            // ImageViewModel built here only carries that path into the call.
            for (int i = 0; i < undertakingPickedUris.size(); i++) {
                String realDirPath = BitmapUtil.getRealPathFromUri(getActivity(), undertakingPickedUris.get(i));
                ImageViewModel model = new ImageViewModel();
                model.path = realDirPath;
                uploadImage(model.path, 1);
            }
        } else if (requestCode == 222) {
            if (data == null) {
                return;
            }
            xmcqPickedUris = Matisse.obtainResult(data);
            for (int i = 0; i < xmcqPickedUris.size(); i++) {
                String realDirPath = BitmapUtil.getRealPathFromUri(getActivity(), xmcqPickedUris.get(i));
                ImageViewModel model = new ImageViewModel();
                model.path = realDirPath;
                uploadImage(model.path, 2);
            }
        }else if (requestCode == 333) {
            if (data == null) {
                return;
            }
            jbzPickedUris = Matisse.obtainResult(data);
            for (int i = 0; i < jbzPickedUris.size(); i++) {
                String realDirPath = BitmapUtil.getRealPathFromUri(getActivity(), jbzPickedUris.get(i));
                ImageViewModel model = new ImageViewModel();
                model.path = realDirPath;
                uploadImage(model.path, 3);
            }
        } else if (requestCode == 1111) {
            String realDirPath = BitmapUtil.getRealPathFromUri(getActivity(), undertakingCaptureUri);
            // Uploads only when the capture produced a file, and clears the Uri field before
            // uploading.
            if (Utils.fileIsExists(realDirPath)) {
                undertakingCaptureUri = null;
                uploadImage(realDirPath, 1);
            }
        }else if (requestCode == 2222) {
            String realDirPath = BitmapUtil.getRealPathFromUri(getActivity(), xmcqCaptureUri);
            if (Utils.fileIsExists(realDirPath)) {
                xmcqCaptureUri = null;
                uploadImage(realDirPath, 2);
            }
        }else if (requestCode == 3333) {
            String realDirPath = BitmapUtil.getRealPathFromUri(getActivity(), jbzCaptureUri);
            if (Utils.fileIsExists(realDirPath)) {
                jbzCaptureUri = null;
                uploadImage(realDirPath, 3);
            }
        }
    }

    /**
     * Compresses with Luban and hands the result to CompressUploadListener, which uploads it and
     * later adds it to the grid selected by type 1, 2 or 3. The original path travels along, and
     * that path is what the grid displays.
     */
    private synchronized void uploadImage(String path, int type) {
        MyLog.e(path);
        Luban.with(getActivity()).load(path).setCompressListener(new CompressUploadListener(this, type, path)).launch();
    }

}
