/*
 * Shows one paged list of records for a single company inside a FourKuMainDetailAct host, with
 * childType picking the endpoint and the row layout. Arguments restore type and corpID,
 * initRecyclerView sets up the adapter and listeners, and autoRefresh triggers the first getData.
 * The callback replaces or appends rows, reports the total to the host and advances pageInfo. Tab
 * 0 rows open a popup through showDialog that shows more of the row's fields, and requests for tab
 * 1 add an extra isReguser parameter.
 */
package com.pelretor.yun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.pelretor.yun.activity.home.FourKuMainDetailAct;
import com.pelretor.yun.model.FourDetailDownChildModel;
import com.pelretor.yun.model.FourDetailDownModel;
import com.pelretor.yun.adapter.home.FourMainDetailAdapter2;
import com.pelretor.yun.dialog.PublicPopupDialog2;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;

public class FourDetailFragment02 extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;
    PageInfo pageInfo = new PageInfo();
    FourMainDetailAdapter2 adapter;
    /**
     * Values 0–2 select an endpoint and a binding branch, while values 0–7 select a row layout.
     */
    int childType = 0;
    String corpID;

    public FourDetailFragment02(){
    }

    public FourDetailFragment02(int type, String corpID){
        childType = type;
        this.corpID = corpID;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back.
        Bundle args = new Bundle();
        args.putInt("childType", type);
        args.putString("corpID", corpID);
        setArguments(args);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,ViewGroup container,
                              Bundle savedInstanceState) {
        // Arguments override the constructor fields, so a re-created fragment keeps its tab and
        // company.
        if (getArguments() != null) {
            childType = getArguments().getInt("childType");
            corpID = getArguments().getString("corpID");
        }
        View view = inflater.inflate(R.layout.fragment_wyb, container, false);
        // Binding must come before initRecyclerView, and autoRefresh needs the refresh listener
        // registered there, since that listener loads the first page.
        ButterKnife.bind(this, view);
        initRecyclerView();
        postRefreshLayout.autoRefresh();
        return view;
    }

    /**
     * Picks the endpoint for the tab, sends CorpID plus page index and size, and applies the reply
     * to the adapter and refresh layout.
     */
    public void getData(){
        String url="";
        HashMap<String,Object> params=new HashMap<>();
        switch (childType){
            case 0:
                url= "api/DFApi/AppGetQualifications";//企业资质
                break;
            case 1:
                url= "api/DFApi/AppGetEnterprisePerson";
                // Only the tab 1 request carries isReguser, always set to 0.
                params.put("isReguser",0);
                break;
            case 2:
                url= "api/DFApi/"+"AppGetEnterpriseProject";
                break;
        }
        params.put("CorpID",corpID);
        params.put("pageIndex",pageInfo.page);
        params.put("pageSize",pageInfo.pageSize);
        HttpApi.getInstance(getActivity()).get(url, params, new HttpApi.MyCallback() {
            @Override
            public void success(String obj) throws IOException {
                // The refresh indicator is closed on every successful reply, before parsing and
                // whatever page was requested.
                postRefreshLayout.finishRefresh();
                MyLog.e(obj);
                FourDetailDownModel model= GsonUtils.fromJson(obj,FourDetailDownModel.class);
                try {
                    if(model.Data!=null&&model.Data.List!=null&&model.Data.List.size()>0){
                        // A detached fragment has no host to report to, so the reply is dropped
                        // here.
                        if(getActivity()==null) return;
                        ((FourKuMainDetailAct)getActivity()).setNum(childType,model.Data.Total);
                        if(pageInfo.isFirstPage()){
                            adapter.setList(model.Data.List);
                            postRefreshLayout.finishRefresh();
                        }else {
                            adapter.addData(model.Data.List);
                            postRefreshLayout.finishLoadMore();
                        }
                        // Load-more stops only when the page just loaded equals the server's page
                        // count: with Pages at 3, loading page 3 turns it off, while page 2 leaves
                        // it on.
                        if( model.Data.List.size() <= pageInfo.pageSize&&model.Data.Pages==pageInfo.page){
                            postRefreshLayout.setEnableLoadMore(false);
                        }else {
                            postRefreshLayout.setEnableLoadMore(true);
                        }
                        // Advanced only after rows arrive, so a later load-more requests the next
                        // page.
                        pageInfo.nextPage();
                    }else{
                        // An empty later page only ends the load-more, and the page counter stays put.
                        if(pageInfo.isFirstPage()){
                            adapter.setEmptyView(getEmptyDataView());
                            postRefreshLayout.finishRefresh();
                            postRefreshLayout.setEnableLoadMore(false);
                        }else {
                            postRefreshLayout.finishLoadMore();
                        }
                    }
                }catch (Exception e){
                    // Anything thrown above, including a cast failure when the host isn't
                    // FourKuMainDetailAct, ends in the empty view with load-more off.
                    adapter.setEmptyView(getEmptyDataView());
                    postRefreshLayout.finishRefresh();
                    postRefreshLayout.setEnableLoadMore(false);
                }
            }
            @Override
            public void failed(IOException e) {
                // A network failure keeps the rows and paging and only closes the active
                // indicator.
                if(pageInfo.isFirstPage()){
                    postRefreshLayout.finishRefresh();
                }else {
                    postRefreshLayout.finishLoadMore();
                }
            }
        });
    }
    /**
     * Inflate errors are not caught here; tapping the placeholder retries getData with the current
     * paging.
     */
    private View getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        return view;
    }

    /**
     * Picks the row layout for the tab, binds rows through the adapter callback, and registers the
     * refresh and load-more listeners.
     */
    private void initRecyclerView(){
        int id = R.layout.home_qy_detail_item01;
        switch (childType){
            case 0:
                id= R.layout.home_qy_detail_item01;
                break;
            case 1:
                id= R.layout.home_qy_detail_item02;
                break;
            case 2:
                id= R.layout.home_qy_detail_item03;
                break;
            case 3:
                id= R.layout.home_qy_detail_item04;
                break;
            case 4:
                id= R.layout.home_qy_detail_item05;
                break;
            case 5:
                id= R.layout.home_qy_detail_item06;
                break;
            case 6:
                id= R.layout.home_qy_detail_item07;
                break;
            case 7:
                id= R.layout.home_qy_detail_item08;
                break;
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Each row's holder and model reach callBack, whose branch for childType has to match the
        // layout chosen above.
        adapter=new FourMainDetailAdapter2(getActivity(), id, new FourMainDetailAdapter2.IFourMain() {
            @Override
            public void callBack(BaseViewHolder helper, FourDetailDownChildModel model) {
                switch (childType){
                    case 0:
                        // cut the dates at the first " 00" (drops the time part)
                        String endDate = model.enddate;
                        // A value ending in " 00:00:00" keeps everything before that space.
                        if (endDate.contains(" 00")) {
                            endDate = endDate.substring(0, endDate.indexOf(" 00"));
                        }

                        // The issue date gets the same trim; the popup from showDialog shows both
                        // dates untrimmed.
                        String date = model.organdate;
                        if (date.contains(" 00")) {
                            date = date.substring(0, date.indexOf(" 00"));
                        }

                        helper.setText(R.id.fzjgTv,model.organname);
                        helper.setText(R.id.zzlbTv,model.aptitudekindname);
                        helper.setText(R.id.fzrqTv,date);
                        helper.setText(R.id.yxrqTv,endDate);
                        helper.setText(R.id.zzzshTv,model.certid);
                        // Only tab 0 rows have a clickable info area, which opens the popup for
                        // this row's model.
                        helper.getView(R.id.zsxxLL).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog(model);
                            }
                        });
                        break;
                    case 1:
                        helper.setText(R.id.xmTv,model.personname);
                        helper.setText(R.id.sfzhmTv,model.idcard);
                        helper.setText(R.id.zclxTv,model.specialtytypename);
                        helper.setText(R.id.zchTv,model.certnum);
                        break;
                    case 2:
                        helper.setText(R.id.gcbhTv,model.prjnum);
                        helper.setText(R.id.gcmcTv,model.prjname);
                        helper.setText(R.id.gclbTv,model.prjtypename);
                        helper.setText(R.id.gcszdTv,model.county);
                        helper.setText(R.id.jsdwTv,model.buildcorpname);
                        break;
                }
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        // Refresh rewinds paging so the reply is handled as a first page and replaces the rows.
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageInfo.reset();
                getData();
            }
        });
        // Load-more keeps paging as it is and fetches the page that the last success moved to.
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * Builds the popup from its own layout, shows it, then fills its fields; the company name
     * comes from the host activity's launch Intent extra corpname rather than from the row.
     */
    public void showDialog(FourDetailDownChildModel model) {
        PublicPopupDialog2.Builder builder = new PublicPopupDialog2.Builder(getActivity(), R.layout.home_qy_detail_zsxx);
        PublicPopupDialog2 dialog2 = builder.create2();
        dialog2.show();
        // Touching outside does not close the popup; only the close icon dismisses it.
        dialog2.setCanceledOnTouchOutside(false);
        View layout = builder.getLayout();

        TextView qimcTv = layout.findViewById(R.id.qimcTv);
        qimcTv.setText(getActivity().getIntent().getStringExtra("corpname"));

        TextView zsbhTv = layout.findViewById(R.id.zsbhTv);
        zsbhTv.setText(model.certid);


        TextView fzrqTv = layout.findViewById(R.id.fzrqTv);
        fzrqTv.setText(model.organdate);

        TextView yxqzTv = layout.findViewById(R.id.yxqzTv);
        yxqzTv.setText(model.enddate);

        TextView zzfwTv = layout.findViewById(R.id.zzfwTv);
        zzfwTv.setText(model.mark);

        layout.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });
    }
}
