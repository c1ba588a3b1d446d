/*
 * Shows one tab of a paged list of items of a given TYPE in a pull-to-refresh list, and reports a
 * count for that tab to the host WybAct. Pulling to refresh resets the paging and calls getData;
 * loading more calls getData again, and it asks for the page that the last successful reply moved
 * to. Each request sends PageIndex, PageRows and a Search of the activity's Condition plus this
 * fragment's type. A page-0 reply replaces the list, and any later page is added to it. updateNum
 * reloads from the first page, then fetches totals for every TYPE to recompute num before it calls
 * setNum.
 */
package com.pelretor.yun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.qualifications.WybAct;
import com.pelretor.yun.adapter.qualifications.WybSubAdapter;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.home.AllthingBaseModel;
import com.pelretor.yun.model.home.AllthingModel;
import com.pelretor.yun.model.qualifications.WybModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WybFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Created in initRecyclerView, so it is null until onCreateView has run; updateNum must not be
     * called before that.
     */
    WybSubAdapter adapter;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    List<WybModel> datas = new ArrayList<>();
    /**
     * Shared by refresh, load more and updateNum: each request sends its page, and each successful
     * list reply sets it to the requested page plus one.
     */
    PageInfo pageInfo = new PageInfo();

    /**
     * Sent as the TYPE search value and mapped to a tab index: "0" to 0, "01" to 1, "06" to 2,
     * "08" to 3, "10" to 4 and "11" to 5.
     */
    String type = "0";
    /**
     * Passed to the activity's setNum. After creation, only the totals reply in updateNum changes
     * it.
     */
    int num = 0;
    public WybFragment() {
    }

    public WybFragment(String type, int num) {
       this.type = type;
       this.num = num;
       // The arguments also go into the Bundle, so a fragment that the system re-creates through
       // the empty constructor gets them back. They are read in onCreate, which runs once, so a
       // view made again keeps the num that updateNum last set.
       Bundle args = new Bundle();
       args.putString("type", type);
       args.putInt("num", num);
       setArguments(args);
    }



    public static WybFragment newInstance( String type, int num) {

        WybFragment fragment = new WybFragment(type, num);
        return fragment;
    }

    /**
     * Arguments, when present, overwrite the field values, so the empty-constructor path gets back
     * its type and num.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
            num = getArguments().getInt("num");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyLog.e("onCreateView............................."+type);
        View view = inflater.inflate(R.layout.fragment_wyb, container, false);
        // Binding has to come first, because recyclerView and postRefreshLayout are null until it
        // runs. The empty view is set after initRecyclerView because that is where the adapter is
        // created.
        ButterKnife.bind(this,view);
        initRecyclerView();
        adapter.setEmptyView(getEmptyDataView());
        if (datas.size() == 0) {
            // autoRefresh fires the refresh listener set in initRecyclerView, which resets the
            // paging and calls getData, so the first page loads when the view appears.
            postRefreshLayout.autoRefresh();
        }
        return view;
    }

    /**
     * Tapping the empty view calls getData without a reset, so it asks for whatever page pageInfo
     * currently holds.
     */
    private View getEmptyDataView(){
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        return emptyView;
    }
    /**
     * Clearing the adapter before the request leaves the list empty while the first page reloads.
     * The count for this tab is refreshed only after the list request succeeds, because the totals
     * request is made inside its success callback.
     */
    public void updateNum() {
        pageInfo.reset();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // The reply goes by the page that this request asked for, so a refresh that is still
        // loading the same first page does not have its rows added twice.
        final int page = pageInfo.page;
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex",pageInfo.page);
        params.put("PageRows",pageInfo.pageSize);

        Map<String, Object> search = new HashMap<>();
        // The host must be a WybAct; any other activity makes this cast throw.
        search.put("Condition",((WybAct)getActivity()).getCondition());
        search.put("TYPE",type);

        params.put("Search",search);
        String json = GsonUtils.toJson(params);

        HttpApi.getInstance(getActivity()).post("Base_AffairCloud/AffairCloud/GetDataList", json, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                MyLog.e("===========>" + res);
                // A page-0 reply ends the refresh animation and allows load more again; a reply
                // for a later page ends only the load-more animation.
                if (page == 0) {
                    postRefreshLayout.setEnableLoadMore(true);
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
                AllthingBaseModel listModel = GsonUtils.fromJson(res, AllthingBaseModel.class);
                // Page 0 replaces the list and later pages are added to it. A reply with fewer
                // rows than pageSize then turns load more off: with a pageSize of 10, a reply of 7
                // rows means no further page is requested.
                if (page == 0) {
                    adapter.setList(listModel.Data);
                } else {
                    adapter.addData(listModel.Data);
                }


                //加载更多部分
                if (listModel.Data.size() < pageInfo.pageSize) {
                    //加载不到更多
                    postRefreshLayout.setEnableLoadMore(false);
                } else {
                    postRefreshLayout.setEnableLoadMore(true);
                }
                // The next request asks for the page after this one, so after page 0 returns, load
                // more asks for page 1.
                pageInfo.page = page + 1;


                // The totals request sends an empty JSON object, so unlike the list request it
                // carries neither Condition nor TYPE.
                String json = GsonUtils.toJson(new HashMap<>());

                HttpApi.getInstance(getActivity()).post("Base_AffairCloud/AffairCloud/GetTotalDataList", json, new HttpApi.MyCallback() {
                    @Override
                    public void success(String res) throws IOException {
                        MyLog.e("res    "+res);
                        AllthingBaseModel listModel = GsonUtils.fromJson(res, AllthingBaseModel.class);
                        // The total num_000 adds up Num over all entries. Each listed TYPE keeps
                        // the Num of its last entry, and other TYPEs count only toward the total.
                        // Entries "01" with Num 3 and "06" with Num 5 give num_000 = 8 and num_06
                        // = 5.
                        int num_000 = 0;
                        int num_01 =0 ;
                        int num_06 = 0;
                        int num_08 = 0;
                        int num_10 = 0;
                        int num_11 = 0;
                        for (AllthingModel d: listModel.Data){
                            num_000+=d.Num;
                            switch (d.TYPE){
                                case "01":
                                    num_01=d.Num;
                                    break;
                                case "06":
                                    num_06=d.Num;
                                    break;
                                case "08":
                                    num_08=d.Num;
                                    break;
                                case "10":
                                    num_10=d.Num;
                                    break;
                                case "11":
                                    num_11=d.Num;
                                    break;
                            }
                        }
                        // With type "06", the entries above set num to 5 and tabIndex to 2. A type
                        // outside the cases leaves num unchanged and tabIndex at 0.
                        int tabIndex = 0;
                        switch (type){
                            case "0":
                                num = num_000;
                                break;
                            case "01":
                                num=num_01;
                                tabIndex = 1;
                                break;
                            case "06":
                                num=num_06;
                                tabIndex = 2;
                                break;
                            case "08":
                                num=num_08;
                                tabIndex = 3;
                                break;
                            case "10":
                                num=num_10;
                                tabIndex = 4;
                                break;
                            case "11":
                                num=num_11;
                                tabIndex = 5;
                                break;
                        }
                        // The reply can arrive after the user has left the screen.
                        if (getActivity() == null) return;
                        ((WybAct)getActivity()).setNum(tabIndex,num);
                    }

                    // If the totals request fails, num keeps its previous value and setNum is not
                    // called.
                    @Override
                    public void failed(IOException e) {

                    }
                });
            }

            @Override
            public void failed(IOException e) {
            }
        });

    }

    /**
     * Shared by pull-to-refresh, load more and a tap on the empty view; pageInfo decides which
     * page is fetched.
     */
    private void getData() {
        // As in updateNum, the reply goes by the page that this request asked for.
        final int page = pageInfo.page;
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex",pageInfo.page);
        params.put("PageRows",pageInfo.pageSize);

        Map<String, Object> search = new HashMap<>();
        search.put("Condition",((WybAct)getActivity()).getCondition());
        search.put("TYPE",type);

        params.put("Search",search);
        String pStr = GsonUtils.toJson(params);
        MyLog.e("pStr:" + pStr);
        HttpApi.getInstance(getActivity()).post("Base_AffairCloud/AffairCloud/GetDataList", pStr, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                postRefreshLayout.finishRefresh();
                if (page == 0) {
                    postRefreshLayout.setEnableLoadMore(true);
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
                // The replacing, adding and load-more rules below match those in updateNum.
                AllthingBaseModel listModel = GsonUtils.fromJson(res, AllthingBaseModel.class);
                MyLog.e("listModel.size:"+listModel.Data.size());
                if (page == 0) {
                    adapter.setList(listModel.Data);
                } else {
                    adapter.addData(listModel.Data);
                }


                //加载更多部分
                if (listModel.Data.size() < pageInfo.pageSize) {
                    //加载不到更多
                    postRefreshLayout.setEnableLoadMore(false);
                } else {
                    postRefreshLayout.setEnableLoadMore(true);
                }
                pageInfo.page = page + 1;
                // This maps type to a tab index the same way updateNum does, but does not
                // recompute num, so the activity gets the count that was last set.
                int tabIndex = 0;
                switch (type) {
                    case "0":
                        tabIndex = 0;
                        break;
                    case "01":
                        tabIndex = 1;
                        break;
                    case "06":
                        tabIndex = 2;
                        break;
                    case "08":
                        tabIndex = 3;
                        break;
                    case "10":
                        tabIndex = 4;
                        break;
                    case "11":
                        tabIndex = 5;
                        break;
                }
                if (getActivity() == null) return;
                ((WybAct)getActivity()).setNum(tabIndex,num);
            }

            @Override
            public void failed(IOException e) {
                // This branch reads pageInfo when the failure arrives, not the page that was
                // requested; since failure does not advance the page, the next load more asks for
                // the same page again.
                if (pageInfo.isFirstPage()) {
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Sets up the list, the keyboard handling and the refresh and load-more listeners that drive
     * getData.
     */
    private void initRecyclerView() {

        //1.设置子RecyclerView显示的模式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The next line turns off change animations so that rows do not cross-fade when they are
        // updated; its cast expects the RecyclerView's default animator, a DefaultItemAnimator.
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //2.创建Adapter，并设置给RecyclerView
        adapter = new WybSubAdapter(getActivity());
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        // Dragging the list hides an open soft keyboard. Returning false leaves the touch event to
        // the RecyclerView, so scrolling still works.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (SoftInputUtil.isOpen()) {
                        SoftInputUtil.hideSysSoftInput(getActivity());
                    }
                }
                return false;
            }
        });
        // A refresh resets the paging before fetching, so its reply counts as page 0 and replaces
        // the list.
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageInfo.reset();
                getData();
            }
        });
        // Load more does not touch pageInfo, so it fetches the page that the last successful reply
        // moved to.
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // A tap on an item only closes the soft keyboard if it is open.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(getActivity());
                }
            }
        });
    }

}
