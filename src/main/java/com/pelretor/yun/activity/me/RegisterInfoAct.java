/*
 * Shows the signed-in user's practice registration records in a pull-to-refresh list. Each time
 * the screen starts, an automatic refresh resets paging and getData requests the records by the
 * user number read from the member DAO. The reply fills or extends the adapter, and each row's
 * text is set by the callback passed to RegisterInfoAdapter. pageInfo and the refresh layout's
 * load-more switch are shared by the refresh path, the load-more path and the response handler.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.FourKuDetailHeadModel;
import com.pelretor.yun.model.QiyeDetailHeadModel;
import com.pelretor.yun.adapter.me.RegisterInfoAdapter;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.RegisterInfoModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.SoftInputUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 执业注册信息
 */
public class RegisterInfoAct extends BaseActivity {


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    RegisterInfoAdapter adapter;

    List<RegisterInfoModel> datas = new ArrayList<RegisterInfoModel>();
    /**
     * Paging state: reset by a refresh, advanced after each non-empty reply, and checked to choose
     * between replacing and appending rows.
     */
    PageInfo pageInfo = new PageInfo();
    /**
     * Sent as idcard in every request; read once in initView from the stored member info.
     */
    private String userNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.me_register_info_act;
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
        tooBarTitleTv.setText("执业注册信息");
        initRecyclerView();
        // A placeholder from the base class's getEmptyDataView is installed before any data
        // arrives.
        adapter.setEmptyView(getEmptyDataView(recyclerView));
        userNumber = DAOFactory.getMemberDAO().getUserInfo().UserNumber;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // autoRefresh fires the refresh listener set in initRecyclerView, so every return to this
        // screen reloads from the first page.
        postRefreshLayout.autoRefresh();
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Change animations are off so rows updated in place do not cross-fade; the cast assumes
        // the RecyclerView still has its default animator.
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        adapter = new RegisterInfoAdapter(this, new RegisterInfoAdapter.IFourMain() {
            @Override
            public void callBack(BaseViewHolder holder, FourKuDetailHeadModel model) {
                // Copies one record's type, certificate number, seal number, valid date and unit
                // name into the row's text views.
                holder.setText(R.id.registTypeTv, model.specialtytypename);
                holder.setText(R.id.bookNumTv, model.certnum);
                holder.setText(R.id.sealNumTv, model.stampnum);
                holder.setText(R.id.valiteDateTv, model.edate);
                holder.setText(R.id.registUnit, model.corpname);
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);


        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from the first page, while load-more keeps pageInfo as
                // the last reply left it.
                pageInfo.reset();
                getData();
            }
        });

        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a row only closes an open soft keyboard and does nothing else.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(RegisterInfoAct.this);
                }
            }
        });
    }


    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("persontype", "0");
        map.put("idcard", userNumber);
        HttpApi.getInstance(this).get("api/DFApi/AppGetPersonDetail", map, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {

                // Called at once so the refresh header stops even on paths that do not call it
                // again.
                postRefreshLayout.finishRefresh();
                QiyeDetailHeadModel qiyeModel = GsonUtils.fromJson(res, QiyeDetailHeadModel.class);
                // Rows are used only when Success is set and Data is non-empty: on the first page
                // they replace the list, and on later pages they are appended.
                if (qiyeModel.Success && qiyeModel.Data != null && qiyeModel.Data.size() > 0) {
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(qiyeModel.Data);
                        postRefreshLayout.finishRefresh();
                    } else {
                        adapter.addData(qiyeModel.Data);
                        postRefreshLayout.finishLoadMore();
                    }

                    // A short page ends paging. For example, with a pageSize of 10, a reply of 7
                    // rows turns load-more off and a reply of 10 rows leaves it on.
                    if (qiyeModel.Data.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    // The page counter advances only after rows were received, so an empty reply
                    // does not skip a page.
                    pageInfo.nextPage();
                } else {
                    // An empty or unsuccessful reply stops the load-more spinner. On the first
                    // page the placeholder is installed again and load-more is turned off, so an
                    // empty list cannot be paged.
                    postRefreshLayout.finishLoadMore();
                    if (pageInfo.isFirstPage()) {
                        if (getEmptyDataView() != null) {
                            adapter.setEmptyView(getEmptyDataView());
                            postRefreshLayout.finishRefresh();
                            postRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
            }

            @Override
            public void failed(IOException e) {
                // Both indicators are stopped because the failure may come from either a refresh
                // or a load-more.
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Inflates a new placeholder against recyclerView without attaching it. Tapping it calls
     * getData again with pageInfo as it stands, without resetting it.
     */
    private View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //空布局点击监听
                getData();
            }
        });
        return emptyView;
    }


}
