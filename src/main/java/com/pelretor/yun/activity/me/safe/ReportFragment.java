/*
 * Shows, as one tab inside ReportActivity, a grid of examination types fetched for this fragment's
 * examineType, and turns a tap on a type into photo assignment. Shared state lives in the host,
 * which is cast to ReportActivity throughout: the photo list, the pending type id, the check type,
 * the inspection id and the report id. Depending on the check type, a tap either opens an in-place
 * picker dialog that writes the list back, or starts SafePhotoTypeActivity, whose result returns
 * with request code 99. Becoming visible clears the grid selection and the host's pending id.
 */
package com.pelretor.yun.activity.me.safe;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.MajorGridAdapter;
import com.pelretor.yun.adapter.me.SelectPhotoAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.PhotoSrcBean;
import com.pelretor.yun.model.me.safe.SafeInfoBean;
import com.pelretor.yun.model.me.safe.SafeTypeBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.MyGridView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportFragment extends Fragment {
    /**
     * Created in onCreateView before the request is sent, so it exists when the response arrives.
     * Until then it is null, which makes setUserVisibleHint skip its reset.
     */
    public MajorGridAdapter adapter;
    @BindView(R.id.query4_grid_view)
    MyGridView query4_grid_view;
    /**
     * Sent as the ExamineType request parameter. The constructor also puts it in the arguments
     * Bundle, so a fragment that the system re-creates through the no-argument constructor gets it
     * back.
     */
    int  examineType=0;
    /**
     * typeNames and typeIds are filled in the same loop, one entry each per returned DataBean. A
     * tap at grid position p reads its id from typeIds.get(p).
     */
    public List<String> typeNames = new ArrayList<>();
    public List<Integer> typeIds = new ArrayList<>();
    public List<SafeInfoBean> safeInfos = new ArrayList<>();


    public ReportFragment() {
    }


    /**
     * Posts ExamineType and acts only when the response reports Success. In that case it fills the
     * lists, binds the grid with nothing selected (-1) and installs the tap handler. A failed
     * request or an unsuccessful response leaves the grid as it was.
     */
    private void loadExamineTypes() {
        Map<String,Object> map = new HashMap<>();
        map.put("ExamineType",examineType);
        ApiClient.getInstance(getActivity()).requestWithParams("api/SafetyExamineBase/GetExamineTreeData",map, new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                MyLog.e(data);
                typeNames.clear();
                SafeTypeBean bean = GsonUtils.fromJson(data, SafeTypeBean.class);
                if(bean.Success){

                    for(SafeTypeBean.DataBean dataBean:bean.Data){
                        typeNames.add(dataBean.Name);
                        typeIds.add(dataBean.Id);
                    }

                    adapter.setData(typeNames);
                    adapter.setSelection(-1);
                    query4_grid_view.setAdapter(adapter);
                    query4_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A tap is refused, with a toast and no change to the selection, while
                            // the host's photo list holds one entry or none.
                            if(((ReportActivity)getActivity()).getPhotoList().size()<=1){
                                ToastUtils.showShort("\u8bf7\u4e0a\u4f20\u7167\u7247");
                                return;
                            }

                            // The selection and the host's pending id are set before branching, so
                            // they stay set even when the inspection-id check below rejects the
                            // tap.
                            adapter.setSelection(position);
                            adapter.notifyDataSetChanged();
                            ((ReportActivity)getActivity()).setPendingId(typeIds.get(position));
                            // Check type 1 picks photos in a dialog here. Any other value hands
                            // off to SafePhotoTypeActivity, which first needs an inspection id
                            // other than -1.
                            if(((ReportActivity)getActivity()).getCheckType()==1){
                                showPhotoPicker(typeIds.get(position),((ReportActivity)getActivity()).getPhotoList());
                            }else {
                                if(((ReportActivity)getActivity()).getInspectionId()==-1){
                                    ToastUtils.showShort("\u8bf7\u5148\u9009\u62e9\u9879\u76ee");
                                    return;
                                }
                                // The photo list travels as JSON. Starting the activity from the
                                // fragment with request code 99 routes the result back to this
                                // fragment's onActivityResult.
                                Intent intent = new Intent(getActivity(), SafePhotoTypeActivity.class);
                                intent.putExtra("type", examineType);
                                intent.putExtra("data", GsonUtils.toJson(((ReportActivity)getActivity()).getPhotoList()));
                                intent.putExtra("typeID", typeIds.get(position));
                                intent.putExtra("ID", ((ReportActivity)getActivity()).getReportId());
                                intent.putExtra("XCSGID", ((ReportActivity)getActivity()).getInspectionId());
                                startActivityForResult(intent,99);
                            }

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
     * Offers only the photos whose isSelect is false and resId is 0, in a four-column grid. Saving
     * walks the full list, not just the offered photos, marks each entry whose isCheck is true as
     * selected, and hands the whole list to the host. Example: A (isSelect false, resId 0, isCheck
     * true) and B (resId set) shows only A; saving stores [A selected, B], and A is not offered
     * next time.
     */
    private void showPhotoPicker(int checktype ,List<PhotoSrcBean> photos) {
        List<PhotoSrcBean> photoSrcBeans = new  ArrayList<>() ;
        for (PhotoSrcBean photoSrcBean : photos) {
            if(!photoSrcBean.isSelect&&photoSrcBean.resId==0){
                photoSrcBeans.add(photoSrcBean);
            }
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_photo_picker, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        SelectPhotoAdapter selectPhotoAdapter = new SelectPhotoAdapter(getActivity(),0,0,checktype);
        selectPhotoAdapter.setAnimationEnable(true);
        selectPhotoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(selectPhotoAdapter);
        selectPhotoAdapter.setList(photoSrcBeans);


        TextView btn_save = view.findViewById(R.id.btn_save);
        List<PhotoSrcBean> updateList = new ArrayList<>();
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.e("=====frost=====" + GsonUtils.toJson(photos));
                for (PhotoSrcBean photoSrcBean : photos) {
                    if(photoSrcBean.isCheck==true){
                        photoSrcBean.isSelect=true;
                    }
                    updateList.add(photoSrcBean);
                }
                ((ReportActivity)getActivity()).setPhotoList(updateList);
                MyLog.e("=====frost=====" + GsonUtils.toJson(updateList));
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,
                                 @Nullable Intent data){
        super.onActivityResult(requestCode,resultCode,data);

        if(requestCode ==99) {// 来自检查照片 返回传递的集合
            // Any result code is accepted. A null data Intent or unparsable JSON ends in the catch
            // and leaves the host's list unchanged. Arrays.asList gives the host a fixed-size list
            // backed by the parsed array.
            try{
                String beans = data.getStringExtra("data");
                Gson gson = new Gson();

                List<PhotoSrcBean> ber = Arrays.asList(gson.fromJson(beans, PhotoSrcBean[].class));
                ((ReportActivity)getActivity()).setPhotoList(ber);

            }catch (Exception e){

            }



        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            examineType = getArguments().getInt("examineType");
        }
        View view = inflater.inflate(R.layout.frost_t, container, false);
        ButterKnife.bind(this, view);

        adapter = new MajorGridAdapter(getActivity());
        loadExamineTypes();
        // Called directly here while the adapter is already set, so every view creation also
        // resets the selection and sets the host's pending id to -1.
        setUserVisibleHint(true);


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Guarded by the adapter check, so a call before onCreateView does nothing. A call after it
     * needs an attached ReportActivity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if(adapter!=null){
                adapter.setSelection(-1);
                adapter.notifyDataSetChanged();
                ((ReportActivity)getActivity()).setPendingId(-1);

                MyLog.e("\u5207\u6362   "+examineType);
            }

        }
    }

    /**
     * Sets examineType directly and also in the arguments, where onCreateView reads it again and
     * overwrites the field.
     */
    public ReportFragment(int type) {
        examineType=type;
        Bundle args = new Bundle();
        args.putInt("examineType", type);
        setArguments(args);

    }

}
