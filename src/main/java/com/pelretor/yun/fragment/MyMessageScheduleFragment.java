/*
 * Shows a paged, pull-to-refresh list of records for the organisation whose name is read from the
 * local database. pageType chooses the variant: 0 posts a JSON search to one endpoint, and 1 posts
 * form parameters to another; each variant uses its own item layout and field mapping.
 * onCreateView binds the views, builds the adapter and listeners, then requests a refresh. Refresh
 * resets pageInfo and clears the list before loadData, while load-more calls loadData with the
 * page that the last successful response advanced to. Responses return on the UI thread through
 * handleResponse. That method fills or extends the list and decides whether load-more stays
 * enabled.
 */
package com.pelretor.yun.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.MyMessageScheduleAdapter;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.ProjectMessageBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MyMessageScheduleFragment extends Fragment {

    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 0 or 1 choose the request, item layout and bindings; any other value sends no request and
     * falls back to the qualification layout.
     */
    private int pageType;

    public MyMessageScheduleFragment() {
    }

    public MyMessageScheduleFragment(int pageType) {
        this.pageType = pageType;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back.
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        setArguments(args);
    }

    MyMessageScheduleAdapter adapter;
    /**
     * Search term for both request types; it stays "" when the database lookup fails, which makes
     * loadData show the empty view instead of requesting.
     */
    private String orgName = "";
    /**
     * Shared paging state: refresh resets it, each non-empty response advances it, and isFirstPage
     * decides replace versus append.
     */
    PageInfo pageInfo = new PageInfo();

    /**
     * 服务端请求接口
     */
    private synchronized void loadData() {
        // Without an organisation name nothing is requested; the empty view is shown and paging is
        // stopped. If the fragment is detached, createEmptyView returns null and the request goes
        // ahead with the empty name.
        if (TextUtils.isEmpty(orgName) && createEmptyView() != null) {
            adapter.setEmptyView(createEmptyView());
            postRefreshLayout.finishRefresh();
            //设置全部加载完毕
            postRefreshLayout.setEnableLoadMore(false);
            return;
        }
        String json = "";
        HashMap<String, Object> params = new HashMap<>();
        switch (pageType) {
            case 0:
                params.put("PageIndex", pageInfo.page);
                params.put("PageRows", pageInfo.pageSize);
                // Both Condition and Keyword carry the organisation name inside the nested Search
                // object, which GsonUtils serialises into the JSON body.
                Map<String, Object> Search = new HashMap<>();
                Search.put("Condition", orgName);
                Search.put("Keyword", orgName);
                params.put("Search", Search);
                json = GsonUtils.toJson(params);
                ApiClient.getInstance(getActivity()).doPostJson("Base_AffairCloud/AffairCloud/GetIWANTCHECKInfo", json, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String s) throws IOException {
                        MyLog.e("getQualificationMessage==>" + s);
                        handleResponse(s);
                    }

                    @Override
                    public void failed(IOException e) {
                        MyLog.e("getQualificationMessage  " + e.getMessage());
                        // On failure only the spinners are stopped; pageInfo is not advanced, so
                        // the next load-more asks for the same page again.
                        postRefreshLayout.finishRefresh();
                        postRefreshLayout.finishLoadMore();
                    }
                });
                break;
            case 1:
                // Unlike case 0, these go as plain key/value parameters through doPost, with an
                // empty projectCode.
                params.put("unitName", orgName);
                params.put("projectCode", "");
                params.put("pageNum", pageInfo.page);
                params.put("pageSize", pageInfo.pageSize);
                ApiClient.getInstance(getActivity()).doPost("api/ZJApi/GetApprovalList", params, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String s) throws IOException {
                        MyLog.e("getProjectMessage === >  " + s);
                        handleResponse(s);
                    }

                    @Override
                    public void failed(IOException e) {
                        postRefreshLayout.finishRefresh();
                        postRefreshLayout.finishLoadMore();
                    }
                });
                break;
        }


    }

    /**
     * 加载 不拉取数据的EmptyView
     */

    private View createEmptyView() {
        if (getActivity() == null) {
            return null;
        }
        // recyclerView is passed only to supply layout params; attachToRoot is false because the
        // adapter places the view itself.
        View view = LayoutInflater.
                from(getActivity()).
                inflate(R.layout.layout_empty_data, recyclerView, false);
        // Tapping the empty view retries loadData without resetting pageInfo.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        return view;
    }

    private void initRecyclerView() {
        // Default layout for pageType values other than 0 and 1.
        int layout = R.layout.item_my_qualification;
        switch (pageType) {
            case 0:
                layout = R.layout.item_my_qualification;
                break;
            case 1:
                layout = R.layout.item_my_project;
                break;
        }
        final int finalLayout = layout;
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MyMessageScheduleAdapter(getActivity(), finalLayout, new MyMessageScheduleAdapter.OnScheduleBindListener() {
            @Override
            public void bindItem(BaseViewHolder helper, ProjectMessageBean.DataBean data) {
                switch (pageType) {
                    case 0:
                        helper.setText(R.id.name_tv, data.DONAME);
                        helper.setText(R.id.doCode, data.GETCODE);
                        helper.setText(R.id.department, data.DODEPAT);
                        helper.setText(R.id.state1, BaseActivity.returnState(data.DOSTATUS));
                        helper.setText(R.id.time, data.COMMITDATE);
                        helper.setText(R.id.qualification_level, data.DODATE);
                        break;
                    case 1:
                        // Any exception while binding a pageType 1 row is swallowed, so that row
                        // keeps whatever text it already had.
                        try {
                            helper.setText(R.id.project_name, data.xmmc);
                            helper.setText(R.id.npc, data.spsxslbm);
                            helper.setText(R.id.unit, data.spsxmc);
                            helper.setText(R.id.rank, BaseActivity.getStage(data.spjdxh));
                            helper.setText(R.id.state, data.blzt);
                            helper.setText(R.id.man, data.blzt1);
                            helper.setText(R.id.data, data.blzt11);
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

                // The list is emptied and redrawn before the request, so stale rows never mix with
                // the first page of the new result.
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();

                loadData();
            }
        });
        //加载更多
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the page number that the last non-empty response advanced pageInfo to.
                loadData();
            }
        });
    }

    private void handleResponse(final String s) {
        try {
            // A response that arrives after the fragment has left its activity is dropped, because
            // there is no UI thread to post to.
            if (getActivity() == null) {
                MyLog.e("devlog_界面已销毁");
                return;
            }
            // Network callbacks may run off the main thread, so every view and adapter change is
            // posted to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    postRefreshLayout.finishRefresh();
                    postRefreshLayout.finishLoadMore();
//设置加载完成
                    ProjectMessageBean projectMessageBean = GsonUtils.fromJson(s, ProjectMessageBean.class);
                    if (projectMessageBean.Data != null && projectMessageBean.Data.size() > 0) {
                        // For pageType 1 a response whose first record has an empty spsxslbm
                        // counts as no data: the empty view is shown and load-more is turned off,
                        // even when more records follow.
                        if (pageType == 1) {
                            ProjectMessageBean.DataBean data = projectMessageBean.Data.get(0);
                            if (TextUtils.isEmpty(data.spsxslbm)) {
                                if (createEmptyView() == null) {
                                    return;
                                }
                                adapter.setEmptyView(createEmptyView());
                                postRefreshLayout.finishRefresh();
                                //设置全部加载完毕
                                postRefreshLayout.setEnableLoadMore(false);
                                return;
                            }

                        }
                        // The first page replaces the list and later pages append to it. With
                        // pageSize 10, a reply of 7 rows disables load-more, while a reply of
                        // exactly 10 keeps it on for another request.
                        if (pageInfo.isFirstPage()) {
                            adapter.setList(projectMessageBean.Data);
                        } else {
                            adapter.addData(projectMessageBean.Data);
                        }
                        //设置给postRefreshLayout这个布局判断是否可以继续拉取下一页

                        if (projectMessageBean.Data.size() < pageInfo.pageSize) {
                            postRefreshLayout.setEnableLoadMore(false);
                        } else {
                            postRefreshLayout.setEnableLoadMore(true);
                        }
                        // Advanced only after a non-empty page, so empty or failed replies leave
                        // the next request on the same page.
                        pageInfo.nextPage();

                    } else {
                        try {
                            // An empty later page keeps the rows already shown; only an empty
                            // first page switches to the empty view.
                            if (pageInfo.isFirstPage()) {
                                if (createEmptyView() == null) {
                                    return;
                                }
                                adapter.setEmptyView(createEmptyView());
                                postRefreshLayout.finishRefresh();
                                //设置全部加载完毕
                                postRefreshLayout.setEnableLoadMore(false);
                            }
                        } catch (Exception e) {
                        }


                    }
                }
            });
        } catch (Exception e) {
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reads pageType back from the arguments, so a fragment re-created through the empty
        // constructor keeps its variant.
        if (getArguments() != null) {
            pageType = getArguments().getInt("pageType");
        }
        View root = inflater.inflate(R.layout.fragment_my_message_schedule, container, false);
        pageInfo.reset();
        // Must come before initRecyclerView, which uses the bound recyclerView and
        // postRefreshLayout.
        ButterKnife.bind(this, root);
        initRecyclerView();
        // Triggers the refresh listener, which resets paging and calls loadData.
        postRefreshLayout.autoRefresh();
        try {
            orgName = UtilsDao.queryMemberOrgDao().getOrgName();
        } catch (Exception e) {
        }
        return root;
    }
}
