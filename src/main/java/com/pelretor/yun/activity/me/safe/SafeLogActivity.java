/*
 * Shows the evaluation log entries for one project in a single, unpaged list. initView sets up the
 * list and adapter, hides ll_list, reads the project ids from the intent and loads once;
 * pull-to-refresh clears the adapter and loads again. Each load posts the same request as the
 * evaluation detail screen and shows the TBKPLOG rows of a successful reply.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.SafeLogAdapter;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.safe.SafeBasicInfoBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**考评记录
 */
public class SafeLogActivity extends BaseActivity {

    @BindView(R.id.too_bar_title)
    TextView tooBarTitleTv;

    @BindView(R.id.ll_list)
    LinearLayout ll_list;

    @BindView(R.id.post_refresh_layout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SafeLogAdapter adapter;

    private ManageDaoBean manageDao;
    /**
     * Read from the intent extras ID and XCSGID, default 0, and sent in every request.
     */
    private int targetId;
    private int xcsgId;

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
        // Creates the adapter, which setEmptyView below needs.
        initRecyclerView();
        tooBarTitleTv.setText("考评记录");
        ll_list.setVisibility(View.GONE);
        manageDao = UtilsDao.queryManageDao();
        targetId = getIntent().getIntExtra("ID", 0);
        xcsgId = getIntent().getIntExtra("XCSGID", 0);
        adapter.setEmptyView(getEmptyDataView(recyclerView));
        // The request carries no page fields, so load-more stays off and a refresh reloads
        // everything.
        postRefreshLayout.setEnableLoadMore(false);
        getData();
    }

    private void getData() {
        Map map = new HashMap();
        map.put("CHKTYPE", 1);
        map.put("TYPE", 3);
        map.put("YEAR", Utils.getYear());
        map.put("QUARTER", Utils.getQuarter());
        map.put("UserId", manageDao.getId());
        map.put("ID", targetId);
        map.put("XCSGID", xcsgId);
        ApiClient.getInstance(this).postJson("api/SafePrjReview/GetSafeReviewDetails", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                // Ends the refresh gesture as failed and tells the user with a short toast.
                postRefreshLayout.finishRefresh(false);
                ToastUtils.showShort("加载失败");
            }

            @Override
            public void success(String jsonStr) throws IOException {
                MyLog.e(jsonStr);
                SafeBasicInfoBean response = GsonUtils.fromJson(jsonStr, SafeBasicInfoBean.class);
                postRefreshLayout.finishRefresh();
                // An unsuccessful or empty reply leaves the adapter as it was; after a refresh
                // that is the cleared list, so the empty view shows.
                if (response.Success && response.List.TBKPLOG.size() > 0) {
                    adapter.setList(response.List.TBKPLOG);
                }

            }
        });
    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(SafeLogActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new SafeLogAdapter(this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Clearing first means a reply with no rows leaves an empty list rather than stale
                // entries.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap only closes the soft keyboard, and only when it is open.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(SafeLogActivity.this);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }
}
