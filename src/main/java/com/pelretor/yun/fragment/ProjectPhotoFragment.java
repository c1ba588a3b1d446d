/*
 * Shows one examination record's photos in a fragment: a grid of categories fetched from the
 * server, and two two-column lists below it that hold the selected category's INFOTYPE 1 and
 * INFOTYPE 2 entries. The record is taken from the hosting ProjectFilesActivity in onCreateView
 * and is shared by the loading and grouping steps. getTypeData fills the parallel
 * typeNames/typeIds lists, picks the first category that has an INFOTYPE 1 entry, and wires grid
 * taps to showDetailsForType. Separately, ccfor1 and ccfor2 group the same record by FBID into the
 * lists that the two view-more buttons send as JSON to MorePhotoActivity. Both adapters are built
 * before the server reply can arrive, because the reply fills them.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.safe.MorePhotoActivity;
import com.pelretor.yun.activity.me.safe.PhotoVideosActivity;
import com.pelretor.yun.activity.me.safe.ProjectFilesActivity;
import com.pelretor.yun.adapter.home.MajorGridAdapter;
import com.pelretor.yun.adapter.me.safe.ExamineDetailsAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.safe.DetailsBean;
import com.pelretor.yun.model.me.safe.PhotoBean;
import com.pelretor.yun.model.me.safe.RectificationDetailBean;
import com.pelretor.yun.model.me.safe.SafeTypeBean;
import com.pelretor.yun.utils.MyLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectPhotoFragment extends Fragment{
    /**
     * Sent as ExamineType when loading categories. The constructor also puts it in the arguments
     * Bundle, so a fragment that the framework recreates through the no-arg constructor gets it
     * back.
     */
    int examineType = 0;
    /**
     * Grid adapter for category names, created in onCreateView; until then it is null and
     * setUserVisibleHint skips its reset.
     */
    public MajorGridAdapter typeAdapter;
    @BindView(R.id.query4_grid_view)
    GridView query4_grid_view;
    /**
     * Index-aligned with typeIds: grid position i shows typeNames[i] and stands for category id
     * typeIds[i]. Both lists are refilled on each successful server reply.
     */
    public List<String> typeNames=new ArrayList<>();
    public List<Integer> typeIds=new ArrayList<>();
    /**
     * Backing list for inspectionAdapter, rebuilt in place by showDetailsForType; list1 plays the
     * same role for rectificationAdapter.
     */
    private List<DetailsBean> list = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    private ExamineDetailsAdapter inspectionAdapter;
    private ExamineDetailsAdapter rectificationAdapter;
    /**
     * One group per distinct nonzero FBID, built by ccfor1 from INFOTYPE 1 entries and sent whole
     * to MorePhotoActivity; rectificationPhotoTypes holds the INFOTYPE 2 groups built by ccfor2.
     */
    List<PhotoBean.PhotoTypeBean> inspectionPhotoTypes=new ArrayList<>();
    List<PhotoBean.PhotoTypeBean> rectificationPhotoTypes=new ArrayList<>();
    /**
     * Record read from the host activity in onCreateView; when it is null the grouping methods
     * leave their groups empty and showDetailsForType only clears the lists.
     */
    private RectificationDetailBean data1;
    @BindView(R.id.jczp)
    TextView jczp;
    @BindView(R.id.ckgd)
    TextView ckgd;

    @BindView(R.id.ckgd1)
    TextView ckgd1;
    private List<DetailsBean> list1 = new ArrayList<>();

    public ProjectPhotoFragment(int examineType) {
        this.examineType = examineType;
        Bundle args = new Bundle();
        args.putInt("examineType", examineType);
        setArguments(args);
    }

    // 默认无参构造函数
    public ProjectPhotoFragment() {

    }

    /**
     * Asks the server for the categories of examineType and, on success, replaces the grid
     * contents. Failures are ignored, so the grid then has no adapter and both photo lists stay
     * empty.
     */
    private void getTypeData() {
        Map<String, Object> params = new HashMap<>();
        params.put("ExamineType", examineType);
        ApiClient.getInstance(getActivity()).request("api/SafetyExamineBase/GetExamineTreeData", params, new ApiClient.ResponseCallback() {
            @Override
            public void success(String content) throws IOException {
                MyLog.e(content);
                // Cleared before parsing so a repeated reply does not duplicate categories; if
                // Success is false the lists stay empty and the grid is not touched.
                typeNames.clear();
                typeIds.clear();
                SafeTypeBean data = GsonUtils.fromJson(content, SafeTypeBean.class);
                if (data.Success) {
                    for(SafeTypeBean.DataBean liBie:data.Data){
                        typeNames.add(liBie.Name);
                        typeIds.add(liBie.Id);
                    }
                    // Selects the first category, in server order, that has at least one INFOTYPE
                    // 1 entry in data1. Example: ids 5, 7, 9 with one entry of FBID 7 and INFOTYPE
                    // 1 and one of FBID 9 and INFOTYPE 2 gives position 1 and shows FBID 7's
                    // photos. When no category matches, nothing is loaded and the highlight stays
                    // where setUserVisibleHint left it.
                    boolean isfirst = true;
                    //设置第一个有记录的分类
                    for(int i = 0; i < typeIds.size();i++){
                        for(RectificationDetailBean.ListBean.TBZXJCDETAILSBean liBie:data1.List.TBZXJCDETAILS){
                            // data.Data.get(i).Id equals typeIds.get(i) because both lists were
                            // filled in the same pass.
                            if (data.Data.get(i).Id==liBie.FBID&&liBie.INFOTYPE==1) {
                                typeAdapter.setSelectedPosition(i);
                                showDetailsForType(i);
                                isfirst = false;
                                break;
                            }
                        }
                        // isfirst turns false once a match is found, which ends the outer loop
                        // too.
                        if(!isfirst){
                            break;
                        }
                    }
                    typeAdapter.setData(typeNames);
                    // The adapter is attached only here, so the grid shows nothing until a
                    // successful reply arrives.
                    query4_grid_view.setAdapter(typeAdapter);
                    query4_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // notifyDataSetChanged redraws every cell, so the old highlight is
                            // cleared as the new one is drawn.
                            typeAdapter.setSelectedPosition(position);
                            typeAdapter.notifyDataSetChanged();
                            showDetailsForType(position);
                        }
                    });
                }
            }

            @Override
            public void failed(IOException e) {
            }
        });

    }

    /**
     * Sets up the inspection list as a two-column grid that does not scroll vertically by itself.
     * Tapping a photo opens it through openPhotoVideo, and the delete callback does nothing.
     */
    private void initAdapter() {
        int phoneWidth = 0;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {//禁止列表自身纵向滚动
                return false;
            }
        };
        recyclerview.setLayoutManager(layoutManager);
        // The cast relies on RecyclerView's default item animator being a DefaultItemAnimator;
        // turning off change animations stops changed items from cross-fading when the list is
        // reset.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerview.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        inspectionAdapter = new ExamineDetailsAdapter(getActivity(), 2, new ExamineDetailsAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ImageView imageView, int phoneWidth, DetailsBean examineDetailBean, BaseViewHolder holder) {
                openPhotoVideo(examineDetailBean);
            }
        }, phoneWidth, new ExamineDetailsAdapter.OnDeleteListener() {
            @Override
            public void onDelete(DetailsBean examineDetailBean) {
            }
        }, "");
        inspectionAdapter.setAnimationEnable(true);
        inspectionAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview.setAdapter(inspectionAdapter);
    }
    /**
     * Same setup as initAdapter for the rectification list, except photo taps are ignored here.
     */
    private void initAdapter1() {
        int phoneWidth = 0;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {//禁止列表自身纵向滚动
                return false;
            }
        };
        recyclerview1.setLayoutManager(layoutManager);
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerview1.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        rectificationAdapter = new ExamineDetailsAdapter(getActivity(), 2, new ExamineDetailsAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ImageView imageView, int phoneWidth, DetailsBean examineDetailBean, BaseViewHolder holder) {
            }
        }, phoneWidth, new ExamineDetailsAdapter.OnDeleteListener() {
            @Override
            public void onDelete(DetailsBean examineDetailBean) {
            }
        }, "");
        rectificationAdapter.setAnimationEnable(true);
        rectificationAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview1.setAdapter(rectificationAdapter);
    }

    /**
     * Opens a tapped entry in PhotoVideosActivity, passing its TYPE, USERNAME, path and MARK as
     * extras; entries whose resId is not 0 are not opened.
     */
    private void openPhotoVideo(DetailsBean src) {//浏览文件
        if (src.resId==0) {
            Intent fileIntent = new Intent(getActivity(), PhotoVideosActivity.class);
            fileIntent.putExtra("TYPE", src.TYPE);
            fileIntent.putExtra("USERNAME", src.USERNAME);
            fileIntent.putExtra("PATH", src.src);
            fileIntent.putExtra("REMARK", src.MARK);
            startActivity(fileIntent);
        }
    }

    /**
     * Groups data1's INFOTYPE 1 entries by FBID into inspectionPhotoTypes, skipping entries whose
     * FBID is 0. For each entry it looks for a group with the same fbid and appends to it,
     * otherwise it starts a new group named by FBNAME. Example: entries with FBID 3, 3, 0, 4 give
     * a group for 3 holding two photos and a group for 4 holding one, in first-seen order.
     */
    private void ccfor1(){
        if(data1!=null&&data1.Success&&data1.List.TBZXJCDETAILS.size()>0){
            for(int j = 0;j<data1.List.TBZXJCDETAILS.size();j++) {
                boolean isExist = false;
                // The INFOTYPE and FBID tests sit inside the search loop, so an entry that fails
                // them never matches and then fails the same tests below, leaving it out entirely.
                for (int i = 0; i < inspectionPhotoTypes.size(); i++) {
                    if (data1.List.TBZXJCDETAILS.get(j).INFOTYPE == 1) {
                        if (data1.List.TBZXJCDETAILS.get(j).FBID != 0) {
                            if (inspectionPhotoTypes.get(i).fbid == data1.List.TBZXJCDETAILS.get(j).FBID) {
                                PhotoBean.PhotoTypeBean.PhotoSrcBean photoSrc = new PhotoBean.PhotoTypeBean.PhotoSrcBean();
                                photoSrc.src = data1.List.TBZXJCDETAILS.get(j).SRC;
                                photoSrc.type = data1.List.TBZXJCDETAILS.get(j).TYPE;
                                photoSrc.remark = data1.List.TBZXJCDETAILS.get(j).MARK;
                                photoSrc.pid = data1.List.TBZXJCDETAILS.get(j).FJID;
                                photoSrc.username = data1.List.TBZXJCDETAILS.get(j).USERNAME;
                                photoSrc.datetime = data1.List.TBZXJCDETAILS.get(j).DATETIME;
                                inspectionPhotoTypes.get(i).PhotoType.add(photoSrc);
                                isExist = true;
                                break;
                            }
                        }
                    }
                }
                //不存在新建一个
                if (!isExist) {
                    if (data1.List.TBZXJCDETAILS.get(j).INFOTYPE == 1) {
                        if (data1.List.TBZXJCDETAILS.get(j).FBID != 0) {
                            List<PhotoBean.PhotoTypeBean.PhotoSrcBean> rectificationPhoto = new ArrayList<>();
                            PhotoBean.PhotoTypeBean.PhotoSrcBean photoSrc = new PhotoBean.PhotoTypeBean.PhotoSrcBean();
                            photoSrc.src = data1.List.TBZXJCDETAILS.get(j).SRC;
                            photoSrc.type = data1.List.TBZXJCDETAILS.get(j).TYPE;
                            photoSrc.remark = data1.List.TBZXJCDETAILS.get(j).MARK;
                            photoSrc.username = data1.List.TBZXJCDETAILS.get(j).USERNAME;
                            photoSrc.pid = data1.List.TBZXJCDETAILS.get(j).FJID;
                            photoSrc.datetime = data1.List.TBZXJCDETAILS.get(j).DATETIME;
                            rectificationPhoto.add(photoSrc);
                            PhotoBean.PhotoTypeBean photoType = new PhotoBean.PhotoTypeBean();
                            photoType.name = data1.List.TBZXJCDETAILS.get(j).FBNAME;
                            photoType.fbid = data1.List.TBZXJCDETAILS.get(j).FBID;
                            photoType.PhotoType = rectificationPhoto;
                            inspectionPhotoTypes.add(photoType);
                        }
                    }
                }
            }
        }
        // Also reached when data1 is null, unsuccessful or has no entries, since the group list
        // then stays empty and the view-more button is hidden.
        if(inspectionPhotoTypes.isEmpty()){
            ckgd.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors ccfor1 for INFOTYPE 2 entries, filling rectificationPhotoTypes and hiding the second
     * view-more button when nothing is grouped.
     */
    private void ccfor2(){
        if(data1!=null&&data1.Success&&data1.List.TBZXJCDETAILS.size()>0){
            for(int j = 0;j<data1.List.TBZXJCDETAILS.size();j++) {
                boolean isExist = false;
                for (int i = 0; i < rectificationPhotoTypes.size(); i++) {
                    if (data1.List.TBZXJCDETAILS.get(j).INFOTYPE == 2) {
                        if (data1.List.TBZXJCDETAILS.get(j).FBID != 0) {
                            if (rectificationPhotoTypes.get(i).fbid == data1.List.TBZXJCDETAILS.get(j).FBID) {
                                //整治
                                PhotoBean.PhotoTypeBean.PhotoSrcBean photoSrc = new PhotoBean.PhotoTypeBean.PhotoSrcBean();
                                photoSrc.src = data1.List.TBZXJCDETAILS.get(j).SRC;
                                photoSrc.type = data1.List.TBZXJCDETAILS.get(j).TYPE;
                                photoSrc.remark = data1.List.TBZXJCDETAILS.get(j).MARK;
                                photoSrc.pid = data1.List.TBZXJCDETAILS.get(j).FJID;
                                photoSrc.username = data1.List.TBZXJCDETAILS.get(j).USERNAME;
                                photoSrc.datetime = data1.List.TBZXJCDETAILS.get(j).DATETIME;
                                rectificationPhotoTypes.get(i).PhotoType.add(photoSrc);
                                isExist = true;
                                break;
                            }
                        }
                    }
                }
                //不存在新建一个
                if (!isExist) {
                    if (data1.List.TBZXJCDETAILS.get(j).INFOTYPE == 2) {
                        if (data1.List.TBZXJCDETAILS.get(j).FBID != 0) {
                            List<PhotoBean.PhotoTypeBean.PhotoSrcBean> rectificationPhoto = new ArrayList<>();
                            PhotoBean.PhotoTypeBean.PhotoSrcBean photoSrc = new PhotoBean.PhotoTypeBean.PhotoSrcBean();
                            photoSrc.src = data1.List.TBZXJCDETAILS.get(j).SRC;
                            photoSrc.pid = data1.List.TBZXJCDETAILS.get(j).FJID;
                            photoSrc.type = data1.List.TBZXJCDETAILS.get(j).TYPE;
                            photoSrc.remark = data1.List.TBZXJCDETAILS.get(j).MARK;
                            photoSrc.username = data1.List.TBZXJCDETAILS.get(j).USERNAME;
                            photoSrc.datetime = data1.List.TBZXJCDETAILS.get(j).DATETIME;
                            rectificationPhoto.add(photoSrc);
                            PhotoBean.PhotoTypeBean photoType = new PhotoBean.PhotoTypeBean();
                            photoType.name = data1.List.TBZXJCDETAILS.get(j).FBNAME;
                            photoType.fbid = data1.List.TBZXJCDETAILS.get(j).FBID;
                            photoType.PhotoType = rectificationPhoto;
                            rectificationPhotoTypes.add(photoType);
                        }
                    }
                }
            }
        }
        if(rectificationPhotoTypes.isEmpty()){
            ckgd1.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the two lists with data1's entries whose FBID equals the category id at typeIndex:
     * INFOTYPE 1 goes to the inspection list, 2 to the rectification list, and any other value is
     * dropped. typeIndex must be a valid index into typeIds, and both adapters must already exist.
     */
    private void showDetailsForType(int typeIndex) {
        list.clear();
        list1.clear();
        if (data1 != null) {
            for (RectificationDetailBean.ListBean.TBZXJCDETAILSBean target : data1.List.TBZXJCDETAILS) {
                if (target.FBID == typeIds.get(typeIndex) && target.INFOTYPE==1) {
                    DetailsBean details = new DetailsBean();
                    // Keeps only the first ten characters of DATETIME; a value shorter than ten
                    // characters throws StringIndexOutOfBoundsException.
                    details.DATETIME=target.DATETIME.substring(0,10);
                    details.USERNAME = target.USERNAME;
                    details.MARK = target.MARK;
                    details.TYPE = target.TYPE;
                    details.src = target.SRC;
                    list.add(details);
                }else if (target.FBID == typeIds.get(typeIndex)&& target.INFOTYPE==2){
                    DetailsBean details = new DetailsBean();
                    details.DATETIME=target.DATETIME.substring(0,10);
                    details.USERNAME = target.USERNAME;
                    details.MARK = target.MARK;
                    details.TYPE = target.TYPE;
                    details.src = target.SRC;
                    list1.add(details);
                }
            }
            inspectionAdapter.setList(list);
            rectificationAdapter.setList(list1);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores examineType from the arguments, which matters when the fragment was rebuilt
        // through the no-arg constructor.
        if (getArguments() != null) {
            examineType = getArguments().getInt("examineType");
        }
        View view = inflater.inflate(R.layout.fragment_project_photo, container, false);
        ButterKnife.bind(this, view);
        // The host must be ProjectFilesActivity, otherwise this cast throws ClassCastException;
        // data1 is read once here and not refreshed later.
        data1 = ((ProjectFilesActivity)getActivity()).getRectificationDetail();
        typeAdapter = new MajorGridAdapter(getActivity());
        // Called after typeAdapter exists so the hint handler can reset the grid selection to
        // position 0.
        setUserVisibleHint(true);
        // Both adapters are created before getTypeData, because its reply calls
        // showDetailsForType, which fills them.
        initAdapter();
        initAdapter1();
        getTypeData();
        // Grouping uses only data1, so it runs now without waiting for the category reply.
        ccfor1();
        ccfor2();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the matching group list as JSON under data, with a title under name, to
     * MorePhotoActivity; ckgd carries the inspection groups and ckgd1 the rectification groups.
     */
    @OnClick({R.id.ckgd,R.id.ckgd1})
    public void onViewClicked(View view) {
        Intent intent = new Intent(getActivity(), MorePhotoActivity.class);
        switch (view.getId()) {
            case R.id.ckgd://查看更多
                intent.putExtra("data", GsonUtils.toJson(inspectionPhotoTypes));
                intent.putExtra("name", "检查照片");
                startActivity(intent);
                break;
            case R.id.ckgd1://查看更多
                intent.putExtra("data", GsonUtils.toJson(rectificationPhotoTypes));
                intent.putExtra("name", "整改照片");
                startActivity(intent);
                break;
        }
    }

    /**
     * When the fragment becomes visible after its view is built, moves the grid highlight back to
     * position 0 and logs the type. It does not reload the photo lists for that position.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser&&typeAdapter!=null){
            typeAdapter.setSelectedPosition(0);
            typeAdapter.notifyDataSetChanged();
            MyLog.e("切换   " + examineType);
        }
    }

}
