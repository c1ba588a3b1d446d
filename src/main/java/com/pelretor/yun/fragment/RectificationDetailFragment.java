/*
 * Shows one rectification record inside RectificationDetailActivity: a list of the recorded
 * problems, a grid of inspection types loaded from the server, and a two-column photo wall of the
 * documents filed under the selected type. The record, its name and its project id come from the
 * host activity when the view is created. The type list is fetched again on every resume, and then
 * the first type holding documents of INFOTYPE 1 is selected and its documents are shown. fbId,
 * typeIds and detailsList are shared by the type grid, the photo wall's add button and its delete
 * callback, so a selection has to go through loadDetails to keep them in step.
 */
package com.pelretor.yun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.safe.PhotoVideosActivity;
import com.pelretor.yun.activity.me.safe.RectificationDetailActivity;
import com.pelretor.yun.activity.me.safe.ReportActivity;
import com.pelretor.yun.activity.me.safe.UpdateContentActivity;
import com.pelretor.yun.adapter.home.MajorGridAdapter;
import com.pelretor.yun.adapter.me.safe.ExamineDetailsAdapter;
import com.pelretor.yun.adapter.me.safe.RectificationDetailAdapter;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.safe.DetailsBean;
import com.pelretor.yun.model.me.safe.RectificationDetailBean;
import com.pelretor.yun.model.me.safe.SafeInfoBean;
import com.pelretor.yun.model.me.safe.SafeTypeBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RectificationDetailFragment extends Fragment {

    @BindView(R.id.query4_grid_view)
    GridView query4_grid_view;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview; // 资料清单
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1; // 检查的问题
    /**
     * Items of the photo wall. After initDetailsGrid or loadDetails the first entry is the add
     * placeholder, which has a non-zero resId, and the documents of the selected type follow it.
     */
    private List<DetailsBean> detailsList = new ArrayList<>();
    private ExamineDetailsAdapter examineAdapter; // 图片墙adapter
    private RectificationDetailAdapter rectificationAdapter; // 问题adapter
    private MajorGridAdapter typeAdapter; // 检查类型adapter

    /**
     * Sent as ExamineType when loading the type tree. The constructor also puts it in the
     * arguments Bundle, so a fragment that the system re-creates through the no-argument
     * constructor gets it back.
     */
    int examineType = 0;

    private RectificationDetailBean detailBean; // 整改详情，包括整改项目信息、问题和详情
    private String zxjcName; // 整改名称
    private int projectId;
    private String projectName;
    private String realName;
    private int fbId; // 当前选中的检查类型 id
    /**
     * Leaves examineType at 0; onCreateView then restores it from the arguments Bundle if one was
     * set.
     */
    public RectificationDetailFragment() {
    }

    /**
     * Filled in parallel from the type tree response, so typeNames.get(i) and typeIds.get(i)
     * describe the same type and one grid position indexes both.
     */
    private List<String> typeNames = new ArrayList<>();
    private List<Integer> typeIds = new ArrayList<>();
    private List<SafeInfoBean> safeInfoList = new ArrayList<>();

    // 检查类型
    public RectificationDetailFragment(int examineType) {
        this.examineType = examineType;
        Bundle args = new Bundle();
        args.putInt("examineType", examineType);
        setArguments(args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            examineType = getArguments().getInt("examineType");
        }
        View view = inflater.inflate(R.layout.fragment_rectification_detail, container, false);
        ButterKnife.bind(this, view);
        // Created here, before the type tree loads, so the delete callback and setUserVisibleHint
        // already find it non-null.
        typeAdapter = new MajorGridAdapter(getActivity());
        // The host must be RectificationDetailActivity or these casts throw ClassCastException.
        // detailBean is read before initRectificationList because that method fills the problem
        // list from it.
        detailBean = ((RectificationDetailActivity) getActivity()).getDetailBean();
        zxjcName = ((RectificationDetailActivity) getActivity()).getZxjcName();
        projectId = ((RectificationDetailActivity) getActivity()).getProjectId();
        initRectificationList(zxjcName);
        // realName is looked up before initDetailsGrid because it is passed into the photo wall
        // adapter's constructor. It stays null when no manager record is stored.
        ManageDaoBean manageDaoBean = UtilsDao.queryManageDao();
        if (manageDaoBean != null) {
            realName = manageDaoBean.getRealName();
        }
        initDetailsGrid(); // 初始化图片墙
        // Expects detailBean to be non-null with at least one TBZXJCINFO entry. The first entry's
        // project name is later sent to ReportActivity when documents are added.
        projectName = detailBean.List.TBZXJCINFO.get(0).XMNAME; // 检查问题从哪个整改项目
        return view;
    }


    @Override
    public void onResume() {
        MyLog.e("onResume");
        // Runs on every resume, so the type tree is fetched again, the first type with documents
        // (if any) is selected again, and the photo wall is rebuilt for it from detailBean.
        loadExamineTree();
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs; nothing is reloaded when the page becomes visible.
        if (isVisibleToUser) {
            if (typeAdapter != null) {
                MyLog.e("切换   " + examineType);
            }
        }
    }

    /**
     * 检查树，安全防护措施等等的。
     */
    private void loadExamineTree() {
        Map<String, Object> params = new HashMap<>();
        params.put("ExamineType", examineType);
        ApiClient.getInstance(getActivity()).request("api/SafetyExamineBase/GetExamineTreeData", params, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                // On failure the existing type grid and photo wall are left as they are.
                ToastUtils.showShort(e.getMessage());
            }
            @Override
            public void success(String json) throws IOException {
                MyLog.e(json);
                // Cleared before parsing so that repeated resumes do not add the same types twice.
                typeNames.clear();
                typeIds.clear();
                SafeTypeBean typeBean = GsonUtils.fromJson(json, SafeTypeBean.class);
                if (typeBean.Success) {
                    for (SafeTypeBean.DataBean dataBean : typeBean.Data) {
                        typeNames.add(dataBean.Name);
                        typeIds.add(dataBean.Id);
                    }

                    // 选中第一个含有资料的检查类型
                    int item = 1;
                    // item works as a flag: it is set to 0 on a match so the outer loop stops as
                    // well. Example: type ids [5, 7, 9] with details (FBID 7, INFOTYPE 2) and
                    // (FBID 9, INFOTYPE 1) skip 5, skip 7 because its only document is not
                    // INFOTYPE 1, and select position 2. When nothing matches, no type is selected
                    // and fbId keeps its earlier value.
                    for (int i = 0; i < typeIds.size(); i++) {
                        for (RectificationDetailBean.ListBean.TBZXJCDETAILSBean infosBean : detailBean.List.TBZXJCDETAILS) {
                            if (typeBean.Data.get(i).Id == infosBean.FBID) {
                                if (infosBean.INFOTYPE == 1) {
                                    typeAdapter.setSelectedPosition(i);
                                    // Runs before the grid adapter gets its names, which works
                                    // because loadDetails reads only typeIds and detailBean.
                                    loadDetails(i);
                                    item = 0;
                                    break; // 第二级循环
                                }
                            }
                        }
                        if (item == 0) {
                            break; // 第一级循环
                        }
                    }
                    typeAdapter.setNames(typeNames);
                    // Passes the ids together with every detail so the type grid can relate each
                    // position to the documents filed under it. The same call is made again after
                    // each delete.
                    typeAdapter.setDetails(typeIds, detailBean.List.TBZXJCDETAILS);
                    query4_grid_view.setAdapter(typeAdapter);
                    // Set again on every successful load, replacing the earlier listener.
                    query4_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            detailsList.clear();
                            typeAdapter.setSelectedPosition(position);
                            typeAdapter.notifyDataSetChanged();
                            loadDetails(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化图片墙
     */
    private void initDetailsGrid() {
        // Vertical scrolling is turned off, so the two-column grid does not scroll on its own.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(manager);
        // The cast assumes the RecyclerView still has its default animator. With change animations
        // off, an updated item is redrawn in place.
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerview.getItemAnimator();
        animator.setSupportsChangeAnimations(false); // 防止刷新闪烁
        examineAdapter = new ExamineDetailsAdapter(getActivity(), 2, new ExamineDetailsAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ImageView view, int position, DetailsBean entry, BaseViewHolder holder) {
                // A resId of 0 marks a real document; the placeholder is the only entry given a
                // non-zero resId.
                if (entry.resId == 0) { // 不是加号，就查看文档
                    Intent intent = new Intent(getActivity(), PhotoVideosActivity.class);
                    intent.putExtra("TYPE", entry.TYPE);
                    intent.putExtra("USERNAME", entry.USERNAME);
                    intent.putExtra("PATH", entry.src); // 照片的路径
                    intent.putExtra("REMARK", entry.MARK);
                    intent.putExtra("FJID", entry.FJID);
                    getActivity().startActivity(intent);
                } else { // 点击加号添加资料
                    Intent intent = new Intent(getActivity(), ReportActivity.class);
                    // 0 means no type has been selected yet, so the first type is used. Before a
                    // type has loaded there is none to add to.
                    if (fbId == 0) {
                        if (typeIds.isEmpty()) {
                            ToastUtils.showShort("检查类型未加载，请稍后再试");
                            return;
                        }
                        // The fallback is stored in fbId, so later adds use the first type as well
                        // until loadDetails selects another.
                        fbId = typeIds.get(0);
                    }
                    intent.putExtra("FBID", fbId); // 当前选中的检查类型 id
                    intent.putExtra("ZXJCNAME", zxjcName);
                    intent.putExtra("XMID", projectId);
                    intent.putExtra("XMNAME", projectName);
                    MyLog.e(fbId+"==="+zxjcName+"==="+projectId+"==="+projectName+"===");
                    getActivity().startActivity(intent);

                }
            }
        }, 1, new ExamineDetailsAdapter.OnDeleteListener() { // 通过回调监听需要删除的文档信息
            @Override
            public void onDelete(DetailsBean entry) {
                // Only the first entry with the deleted FJID is removed from each list, and a FJID
                // that is not found leaves that list unchanged.
                for (int i = 0; i < detailsList.size(); i++) { // 根据 FJID 删除列表中的数据
                    if (detailsList.get(i).FJID == entry.FJID) {
                        detailsList.remove(i);
                        break;
                    }
                }
                // Removing it from detailBean as well stops a later loadDetails or type reload
                // from showing the deleted document again.
                for (int i = 0; i < detailBean.List.TBZXJCDETAILS.size(); i++) { // 根据 FJID 删除整改详情中的数据
                    if (detailBean.List.TBZXJCDETAILS.get(i).FJID == entry.FJID) {
                        detailBean.List.TBZXJCDETAILS.remove(i);
                        break;
                    }
                }
                typeAdapter.setDetails(typeIds, detailBean.List.TBZXJCDETAILS);
                typeAdapter.notifyDataSetChanged();
                examineAdapter.setList(detailsList);
            }
        }, realName);
        // 设置动画
        examineAdapter.setAnimationEnable(true);
        examineAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview.setAdapter(examineAdapter);
        // Seeds the wall with only the add placeholder, so documents can be added before any type
        // has loaded.
        DetailsBean entry = new DetailsBean();
        entry.resId = R.mipmap.report_add_details;
        detailsList.add(entry); // 首先add一个加号
        examineAdapter.setList(detailsList); // 得到适配器，设置数据
    }

    /**
     * 问题列表
     */
    private void initRectificationList(String title) {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview1.setLayoutManager(manager);
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerview1.getItemAnimator();
        animator.setSupportsChangeAnimations(false); // 防止刷新闪烁
        rectificationAdapter = new RectificationDetailAdapter(getActivity(),title);
        rectificationAdapter.setAnimationEnable(true);
        rectificationAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview1.setAdapter(rectificationAdapter);
        // The problem list is filled only when the host's record is non-null and marked Success;
        // otherwise it stays empty.
        if (detailBean != null) {
            if (detailBean.Success) {
                rectificationAdapter.setList(detailBean.List.TBZXJCWTINFO);
                rectificationAdapter.notifyDataSetChanged();
            }
        }
        rectificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the item from the adapter's own data so the position matches what is
                // shown. The problem's id, remark and user are handed to UpdateContentActivity.
                RectificationDetailBean.ListBean.TBZXJCWTINFOBean wtInfosBean = rectificationAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), UpdateContentActivity.class);
                intent.putExtra("ZXJCXQID",wtInfosBean.ZXJCXQID);
                intent.putExtra("REMARK",wtInfosBean.MARK);
                intent.putExtra("USERNAME",wtInfosBean.USERNAME);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * 加载检查的资料信息
     */
    private void loadDetails(int position) {
        detailsList.clear(); // 清空列表，重新添加加号
        DetailsBean entry = new DetailsBean();
        entry.resId = R.mipmap.report_add_details;
        detailsList.add(entry);
        // Sets fbId so the add button files new documents under this type; position must be a
        // valid index into typeIds.
        fbId = typeIds.get(position);
        if (detailBean != null) {
            for (RectificationDetailBean.ListBean.TBZXJCDETAILSBean infosBean : detailBean.List.TBZXJCDETAILS) {
                if (infosBean.FBID == typeIds.get(position)) { // 如果fbid相等就添加，反之不执行什么
                    // Only INFOTYPE 1 details are shown, the same condition used when the first
                    // type is chosen.
                    if (infosBean.INFOTYPE == 1) {
                        DetailsBean bean = new DetailsBean();
                        // Keeps the first ten characters of the timestamp. DATETIME must be at
                        // least that long, or substring throws StringIndexOutOfBoundsException.
                        bean.DATETIME = infosBean.DATETIME.substring(0, 10);
                        bean.USERNAME = infosBean.USERNAME;
                        bean.MARK = infosBean.MARK;
                        bean.TYPE = infosBean.TYPE;
                        bean.src = infosBean.SRC;
                        bean.FJID = infosBean.FJID;
                        bean.FBID = infosBean.FBID;
                        detailsList.add(bean);
                    }
                }
            }
        }
        examineAdapter.setList(detailsList);
    }
}
