/*
 * Shows one paged list of records for a single project inside a FourKuMainDetailAct host, where
 * childType picks both the row layout and the endpoint. onCreateView restores type and id from the
 * arguments, binds the views, builds the adapter and refresh listeners, then calls autoRefresh,
 * which triggers the first getData. getData sends the project id with the current page index and
 * size. Its callback either replaces the rows (first page) or appends them (later pages), reports
 * the total back to the host, advances pageInfo and turns load-more on or off. Pull-to-refresh
 * resets pageInfo before fetching, while load-more fetches whatever page the last successful load
 * moved to.
 */
package com.pelretor.yun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.ContractDetailAct;
import com.pelretor.yun.activity.home.FourKuMainDetailAct;
import com.pelretor.yun.activity.home.OverDetailAct;
import com.pelretor.yun.activity.home.PermittDetailAct;
import com.pelretor.yun.activity.home.ProjectDetailAct;
import com.pelretor.yun.model.FourDetailDownChildModel;
import com.pelretor.yun.model.FourDetailDownModel;
import com.pelretor.yun.adapter.home.FourMainDetailAdapter2;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.home.FourMainDetailModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FourDetailFragment01 extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    List<FourMainDetailModel> datas = new ArrayList<>();
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;
    /**
     * Paging state shared by refresh, load-more and the response callback; the callback reads it
     * to choose between replacing and appending, and moves it forward only after a non-empty page.
     */
    PageInfo pageInfo = new PageInfo();
    FourMainDetailAdapter2 adapter;
    /**
     * Tab selector: values 0–4 each map to an endpoint in getData and to a binding branch in the
     * adapter callback, and values 0–5 map to a row layout in initRecyclerView.
     */
    int childType = 0;
    String ProjectId;

    /**
     * Used when the system re-creates the fragment; type and project id then come only from the
     * arguments read in onCreateView.
     */
    public FourDetailFragment01(){
    }

    /**
     * Type and project id come through this constructor. They also go into the arguments Bundle, so
     * a fragment that the system re-creates through the empty constructor gets them back.
     */
    public FourDetailFragment01(int type, String ProjectId){
        childType = type;
        this.ProjectId = ProjectId;
        Bundle args = new Bundle();
        args.putInt("childType", type);
        args.putString("ProjectId", ProjectId);
        setArguments(args);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments override the constructor fields, so a re-created fragment shows the same tab
        // and project as before.
        if (getArguments() != null) {
            childType = getArguments().getInt("childType");
            ProjectId = getArguments().getString("ProjectId");
        }
        MyLog.e("onCreateView............................."+childType);
        View view = inflater.inflate(R.layout.fragment_wyb, container, false);
        // The fragment object can outlive its view, so paging is rewound whenever the view is
        // rebuilt.
        pageInfo.reset();
        // Binding must come before initRecyclerView, which uses both bound views.
        ButterKnife.bind(this, view);
        initRecyclerView();
        // autoRefresh fires the refresh listener registered in initRecyclerView, so that listener
        // has to exist before this call; it is what loads the first page.
        postRefreshLayout.autoRefresh();
        return view;
    }

    /**
     * Builds the placeholder shown when the first page is empty or the reply can't be handled;
     * tapping it calls getData again with the current paging, and an inflate failure is swallowed
     * so null is returned.
     */
    private View getEmptyDataView() {
        View view = null;
        try {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, recyclerView, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
        } catch (Exception e) {
        }
        return view;
    }

    /**
     * Chooses the endpoint for the tab, sends ProjectId plus page index and size, and applies the
     * reply to the adapter and the refresh layout.
     */
    public void getData(){
        String url="";
        switch (childType){
            case 0:
                url= "api/DFApi/AppGetProjectBid";
                break;
            case 1:
                url= "api/DFApi/AppGetProjectBuildChart";
                break;
            case 2:
                url= "api/DFApi/"+"AppGetProjectContract";//合同备案
                break;
            case 3:
                url= "api/DFApi/"+"AppGetProjectBuildPermit";
                break;
            case 4:
                url= "api/DFApi/"+"AppGetProjectBeCompleted";//竣工备案
                break;
        }
        HashMap<String,Object> params=new HashMap<>();
        params.put("ProjectId",ProjectId);
        params.put("pageIndex",pageInfo.page);
        params.put("pageSize",pageInfo.pageSize);
        HttpApi.getInstance(getActivity()).get(url, params, new HttpApi.MyCallback() {
            @Override
            public void success(String obj) throws IOException {
                MyLog.e(obj);
                FourDetailDownModel model= GsonUtils.fromJson(obj,FourDetailDownModel.class);
                try {
                    // Only a non-empty list reports the total to the host and advances the page;
                    // the cast assumes the host is FourKuMainDetailAct, and any exception in this
                    // block lands in the outer catch, which shows the empty view.
                    if(model.Data!=null&&model.Data.List!=null&&model.Data.List.size()>0){
                        ((FourKuMainDetailAct)getActivity()).setNum(childType,model.Data.Total);
                        // The first page replaces the adapter's rows and later pages append; each
                        // path closes its own refresh or load-more indicator.
                        if(pageInfo.isFirstPage()){
                            adapter.setList(model.Data.List);
                            postRefreshLayout.finishRefresh();
                        }else {
                            adapter.addData(model.Data.List);
                            postRefreshLayout.finishLoadMore();
                        }
                        // A short page means nothing follows it: with a pageSize of 10, 7 rows
                        // disable load-more, while exactly 10 keep it on, and if the next page
                        // then comes back empty the else branch only closes the load-more.
                        if( model.Data.List.size() < pageInfo.pageSize){
                            postRefreshLayout.setEnableLoadMore(false);
                        }else {
                            postRefreshLayout.setEnableLoadMore(true);
                        }
                        // Advanced only after rows arrive, so a failed or empty load-more asks for
                        // the same page next time.
                        pageInfo.nextPage();
                    }else{
                        try {
                            // An empty first page shows the empty view. An empty later page only
                            // ends the load-more.
                            if(pageInfo.isFirstPage()){
                                adapter.setEmptyView(getEmptyDataView());
                                postRefreshLayout.finishRefresh();
                                postRefreshLayout.setEnableLoadMore(false);
                            }else {
                                postRefreshLayout.finishLoadMore();
                            }
                        }catch (Exception e){}
                    }
                }catch (Exception e){
                    adapter.setEmptyView(getEmptyDataView());
                    postRefreshLayout.finishRefresh();
                    postRefreshLayout.setEnableLoadMore(false);
                }
            }
            @Override
            public void failed(IOException e) {
                if(pageInfo.isFirstPage()){
                    postRefreshLayout.finishRefresh();
                }else {
                    postRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Chooses the row layout for the tab, wires the adapter and its per-row binding, and registers
     * the refresh and load-more listeners.
     */
    private void initRecyclerView(){
        int id = R.layout.home_xm_detail_item01;
        switch (childType){
            case 0:
                id= R.layout.home_xm_detail_item01;
                break;
            case 1:
                id= R.layout.home_xm_detail_item02;
                break;
            case 2:
                id= R.layout.home_xm_detail_item03;
                break;
            case 3:
                id= R.layout.home_xm_detail_item04;
                break;
            case 4:
                id= R.layout.home_xm_detail_item05;
                break;
            case 5:
                id= R.layout.home_xm_detail_item06;
                break;
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter hands each row's holder and model to callBack, whose branch for childType
        // must match the layout chosen above, because the view ids it fills exist only in that
        // layout.
        adapter=new FourMainDetailAdapter2(getActivity(), id, new FourMainDetailAdapter2.IFourMain() {
            @Override
            public void callBack(BaseViewHolder helper, FourDetailDownChildModel model) {
                switch (childType){
                    case 0:
                        helper.setText(R.id.zbdwTv,model.tendercorpname);
                        helper.setText(R.id.zblxTv,model.tenderclassname);
                        helper.setText(R.id.zbfsTv,model.tendertypename);
                        // Appends a unit suffix to the amount.
                        helper.setText(R.id.zbjeTv,model.tendermoney2+" 万元");
                        helper.setText(R.id.zbbhTv,model.tendernum);
                        break;
                    case 1:
                        helper.setText(R.id.kcdwmcTv,model.econcorpname);
                        helper.setText(R.id.sjdwmcTv,model.designcorpname);
                        helper.setText(R.id.scwcrqTv,model.censoredate);
                        // Rows of tabs 1–4 get a details area that opens a screen specific to the
                        // tab; tab 0 rows have no click handler.
                        helper.getView(R.id.ckxqLL).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getActivity(), ProjectDetailAct.class));
                            }
                        });
                        break;
                    case 2:
                        helper.setText(R.id.htlbTv,model.contracttypename);
                        helper.setText(R.id.cbdwTv,model.contractorcorpname);
                        helper.setText(R.id.htdjbhTv,model.recordnum);
                        helper.setText(R.id.htjeTv,model.contractmoney);
                        helper.setText(R.id.htqdrqTv,model.contractdate);
                        helper.getView(R.id.ckxqLL).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getActivity(), ContractDetailAct.class));
                            }
                        });
                        break;
                    case 3:
                        helper.setText(R.id.sgxksxbhTv,model.builderlicencenum);
                        helper.setText(R.id.sgdwTv,model.ConsCorp);
                        helper.setText(R.id.htjeTv,model.ContractMoney);
                        helper.setText(R.id.mjTv,model.Area);
                        helper.setText(R.id.fzrqTv,model.BargainBDate);
                        helper.getView(R.id.ckxqLL).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getActivity(), PermittDetailAct.class));
                            }
                        });
                        break;
                    case 4:
                        helper.setText(R.id.jgbabhTv,model.prjfinishnum);
                        helper.setText(R.id.sgdwTv,model.ConsCorpName);
                        helper.setText(R.id.jldwTv,model.SuperCorpName);
                        helper.setText(R.id.sjzjTv,model.factcost);
                        helper.setText(R.id.sjmjTv,model.factarea);
                        helper.getView(R.id.ckxqLL).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getActivity(), OverDetailAct.class));
                            }
                        });
                        break;
                }
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        // Refresh rewinds paging first, so the reply is handled as a first page and replaces the
        // rows.
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageInfo.reset();
                getData();
            }
        });
        // Load-more leaves paging alone and so fetches the page that nextPage() moved to.
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }
}
