/*
 * Shows a paged list of detail rows for one idcard, choosing the endpoint and the row layout from
 * childType. The SmartRefreshLayout drives loading: a refresh resets pageInfo and calls getData,
 * and a load-more calls getData with the current page. A successful page reports a row count to
 * the host FourKuMainDetailAct through setNum, then replaces or appends the adapter's rows and
 * advances the page. pageInfo, adapter and childType are shared by the view setup, the listeners
 * and the network callback.
 */
package com.pelretor.yun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.FourKuMainDetailAct;
import com.pelretor.yun.model.FourKuDetailHeadModel;
import com.pelretor.yun.adapter.home.FourMainDetailAdapter3;
import com.pelretor.yun.model.QiyeDetailHeadModel;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;

public class FourDetailFragment03 extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    /**
     * Shared by refresh and load-more: reset on refresh and advanced after each non-empty page,
     * and isFirstPage decides whether rows replace or extend the list.
     */
    PageInfo pageInfo = new PageInfo();

    FourMainDetailAdapter3 adapter;

    /**
     * Chooses the endpoint (0 or 1) and the row layout (0 to 5). It defaults to 0 when no argument
     * is given.
     */
    int childType = 0;
    String idcard;

    public FourDetailFragment03() {
    }

    public FourDetailFragment03(int type, String idcard) {
        childType = type;
        this.idcard = idcard;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back.
        Bundle args = new Bundle();
        args.putInt("childType", type);
        args.putString("idcard", idcard);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before initRecyclerView, because that method picks the layout and the binding from
        // childType.
        if (getArguments() != null) {
            childType = getArguments().getInt("childType");
            idcard = getArguments().getString("idcard");
        }
        View view;
        view = inflater.inflate(R.layout.fragment_wyb, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // Fires the refresh listener set in initRecyclerView, which resets paging and loads the
        // first page, so initRecyclerView must run first.
        postRefreshLayout.autoRefresh();
        return view;
    }

    /**
     * Inflates a new view on each call and returns null once the fragment has no activity. Tapping
     * it calls getData again with the current page.
     */
    private View getEmptyDataView() {
        if (getActivity() != null) {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view,
                    recyclerView, false);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
            return emptyView;
        } else {
            return null;
        }

    }


    /**
     * Refresh and load-more both come through here. The query carries persontype, idcard and
     * pageInfo's page.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        String api = "";
        // Only 0 and 1 map to an endpoint. For any other childType, api stays empty.
        switch (childType) {
            case 0:
                api = "api/DFApi/AppGetPersonDetail";
                break;
            case 1:
                api = "api/DFApi/AppGetPersonProject";
                break;
        }
        // persontype is always sent as "0". The page number and page size come from pageInfo at
        // call time.
        map.put("persontype", "0");
        map.put("idcard", idcard);
        map.put("pageIndex", pageInfo.page);
        map.put("pageSize", pageInfo.pageSize);

        HttpApi.getInstance(getActivity()).get(api, map, new HttpApi.MyCallback() {
            @Override
            public void success(String data) throws IOException {
                // Ends the refresh indicator first, whichever page this is.
                postRefreshLayout.finishRefresh();
                MyLog.e(data);

                // A null model makes model.Data throw inside the try below, which lands in the
                // catch.
                QiyeDetailHeadModel model = GsonUtils.fromJson(data, QiyeDetailHeadModel.class);

                try {
                    if (model.Data != null && model.Data.size() > 0) {
                        // Returns before the adapter changes if the fragment is detached. The
                        // count is worked out before setList or addData runs. On a later page with
                        // 10 rows shown and 10 new rows, setNum receives 20.
                        if (getActivity() == null) return;
                        // The tab counts the rows loaded so far, this page included.
                        ((FourKuMainDetailAct) getActivity()).setNum(childType, model.Data.size() + (pageInfo.isFirstPage() ? 0 : adapter.getData().size()));
                        if (pageInfo.isFirstPage()) {
                            adapter.setList(model.Data);
                            postRefreshLayout.finishRefresh();
                        } else {
                            adapter.addData(model.Data);
                            postRefreshLayout.finishLoadMore();
                        }

                        // A short page means no more data. For instance, with pageSize 10, 7 rows
                        // turn load-more off and 10 rows keep it on.
                        if (model.Data.size() < pageInfo.pageSize) {
                            postRefreshLayout.setEnableLoadMore(false);
                        } else {
                            postRefreshLayout.setEnableLoadMore(true);
                        }
                        // Advances only after a non-empty page, so a retry after an empty or
                        // failed page asks for the same page again.
                        pageInfo.nextPage();
                    } else {
                        // The empty view is installed only for the first page. When
                        // getEmptyDataView returns null (detached), nothing is changed. An empty
                        // later page ends the load-more.
                        if (pageInfo.isFirstPage()) {
                            if (getEmptyDataView() != null) {
                                adapter.setEmptyView(getEmptyDataView());
                                postRefreshLayout.finishRefresh();
                                postRefreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            postRefreshLayout.finishLoadMore();
                        }
                    }
                } catch (Exception e) {
                    // Any exception from reading the model, from the host cast or from the adapter
                    // ends up here. The rows are replaced by the empty view and load-more is
                    // turned off.
                    adapter.setEmptyView(getEmptyDataView());
                    postRefreshLayout.finishRefresh();
                    postRefreshLayout.setEnableLoadMore(false);
                }


            }

            @Override
            public void failed(IOException e) {

                // A failure only stops the matching indicator. The page and the rows stay as they
                // were.
                if (pageInfo.isFirstPage()) {
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }

            }
        });
    }


    private void initRecyclerView() {

        // item01 is also used for any childType outside 0 to 5.
        int detail = R.layout.home_people_detail_item01;
        switch (childType) {
            case 0:
                detail = R.layout.home_people_detail_item01;
                break;
            case 1:
                detail = R.layout.home_people_detail_item02;
                break;
            case 2:
                detail = R.layout.home_people_detail_item03;
                break;
            case 3:
                detail = R.layout.home_people_detail_item04;
                break;
            case 4:
                detail = R.layout.home_people_detail_item05;
                break;
            case 5:
                detail = R.layout.home_people_detail_item06;
                break;
        }
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The cast relies on the RecyclerView's default animator. Turning off change animations
        // stops rows from cross-fading when they are updated.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        // Only childType 0 and 1 fill fields. Exceptions are swallowed, so a layout that lacks one
        // of these ids still shows its row.
        adapter = new FourMainDetailAdapter3(getActivity(), detail, new FourMainDetailAdapter3.IFourMain() {
            @Override
            public void callBack(BaseViewHolder helper, FourKuDetailHeadModel dataModel) {
                switch (childType) {
                    case 0:
                        try {
                            helper.setText(R.id.zclbTv, dataModel.specialtytypename);
                            helper.setText(R.id.zcdwTv, dataModel.corpname);
                            helper.setText(R.id.zsbhTv, dataModel.certnum);
                            helper.setText(R.id.zyyzhTv, dataModel.stampnum);
                            helper.setText(R.id.yxqTv, dataModel.edate);
                        } catch (Exception e) {
                        }
                        break;
                    case 1:
                        try {
                            helper.setText(R.id.gcbhTv, dataModel.prjnum);
                            helper.setText(R.id.gcmcTv, dataModel.prjname);
                            helper.setText(R.id.gclxTv, dataModel.prjtypename);
                            helper.setText(R.id.gcszdTv, dataModel.address);
                            helper.setText(R.id.jsdwTv, dataModel.buildcorpname);
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before getData so that isFirstPage is true and the response replaces the
                // list.
                pageInfo.reset();
                getData();
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the page that the last successful response advanced to.
                getData();
            }
        });
    }


}
