/*
 * Shows the company's personnel in a RecyclerView inside a SmartRefreshLayout. onStart calls
 * autoRefresh, the refresh listener resets pageInfo and fetches, and load-more fetches the next
 * page. getData sends the corp id saved in SharedPrefUtil together with the page index and size.
 * Its callback uses pageInfo to decide whether to replace or append rows, then moves pageInfo on.
 * PersonnelMessageAdapter draws each row through the callBack given in initRecyclerView.
 */
package com.pelretor.yun.activity.me;

import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.PersonnelMessageAdapter;
import com.pelretor.yun.model.FourDetailDownChildModel;
import com.pelretor.yun.model.FourDetailDownModel;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;

/**
 * 从业人员: the logged-in enterprise's personnel, a page at a time.
 */
public class PersonnelMessageActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    PersonnelMessageAdapter adapter;
    /**
     * Holds the page to request next. Refresh resets it, and only a non-empty reply advances it.
     */
    PageInfo pageInfo = new PageInfo();

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_register_info_act;
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("从业人员");

        initRecyclerView();

        recyclerView.setMinimumHeight(getWindowHeight());
        // The empty view shows whenever the adapter's list is empty, including after setList(null)
        // for an empty first page.
        adapter.setEmptyView(getEmptyDataView(recyclerView));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every onStart, so returning to the screen reloads from the first page through
        // the refresh listener.
        postRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Change animations are switched off on the next line, so a row rebound in place does not
        // flash.
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new PersonnelMessageAdapter(this, new PersonnelMessageAdapter.IFourMain() {
            // Called by the adapter for each bound row, copying four fields of the person record
            // into the row's text views.
            @Override
            public void callBack(BaseViewHolder holder, FourDetailDownChildModel model) {
                holder.setText(R.id.xmTv, model.personname);
                holder.setText(R.id.sfzhmTv, model.idcard);
                holder.setText(R.id.zclxTv, model.specialtytypename);
                holder.setText(R.id.zchTv, model.certnum);
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page, so the reply replaces the list.
                pageInfo.reset();
                getData();
            }
        });

        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Leaves pageInfo alone, so it requests whatever page the last non-empty reply
                // moved it to.
                getData();
            }
        });
    }

    /**
     * The same query as the Me tab's personnel card (CorpID, isReguser 0), one page per call.
     */
    public void getData() {
        // Falls back to an empty string when no corpid is saved, and the request is still sent.
        String corpID = SharedPrefUtil.getInstance(this).getString("corpid", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("isReguser", 0);
        map.put("CorpID", corpID);
        map.put("pageIndex", pageInfo.page);
        map.put("pageSize", pageInfo.pageSize);
        HttpApi.getInstance(this).get("api/DFApi/AppGetEnterprisePerson", map, new HttpApi.MyCallback() {
            @Override
            public void success(String data) throws IOException {
                // Ends the pull indicator on every success, whether or not this call came from a
                // refresh.
                postRefreshLayout.finishRefresh();
                FourDetailDownModel backData = GsonUtils.fromJson(data, FourDetailDownModel.class);
                // A false Success flag, a missing Data or List, and an empty page are all handled
                // alike by the else branch.
                if (backData.Success && backData.Data != null && backData.Data.List != null && backData.Data.List.size() > 0) {
                    // Checked before nextPage below, so it tells whether this reply answers the
                    // first page: the first page replaces the list and later pages append to it.
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(backData.Data.List);
                    } else {
                        adapter.addData(backData.Data.List);
                        postRefreshLayout.finishLoadMore();
                    }
                    // A short page is the last one.
                    postRefreshLayout.setEnableLoadMore(backData.Data.List.size() >= pageInfo.pageSize);
                    // Advances only on a non-empty page, so an empty or failed reply leaves the
                    // same page to be asked for again.
                    pageInfo.nextPage();
                } else {
                    postRefreshLayout.finishLoadMore();
                    // An empty first page clears the old rows and disables load-more, while an
                    // empty later page keeps the rows already shown.
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(null);
                        postRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void failed(IOException e) {
                // On a network failure both indicators stop and the list and pageInfo stay as they
                // were, so the next pull or load-more asks for the same page.
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
            }
        });
    }
}
