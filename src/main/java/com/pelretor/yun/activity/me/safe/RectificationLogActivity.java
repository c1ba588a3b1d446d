/*
 * Lists the TBZXJCHFINFO rows of one check, whose ID arrives as the int extra "ID", in a
 * pull-to-refresh list. Each refresh clears the adapter and calls getData. getData posts the ID to
 * GetZXJCDetails, stores the whole RectificationDetailsBean in detailsBean and hands its
 * TBZXJCHFINFO rows to RectificationLogAdapter. Tapping any row opens RectificationPhotoActivity
 * with that stored bean and the ID, whichever row was tapped. Tapping the empty view reloads the
 * data.
 */
package com.pelretor.yun.activity.me.safe;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.RectificationLogAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.safe.RectificationDetailsBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RectificationLogActivity extends BaseActivity
{
    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;


    /**
     * Last parsed response, replaced on every load and passed whole to the photo screen.
     */
    RectificationDetailsBean detailsBean;
    private int zxjcId;

    private RectificationLogAdapter adapter;

    @Override
    protected int getLayoutId()
    {
        return R.layout.rectification_log_layout;
    }

    @Override
    protected void initView()
    {
        super.initView();
        zxjcId = getIntent().getIntExtra("ID", 0);
        // initRecyclerView also calls autoRefresh, which starts the first load through the refresh
        // listener, so initView makes no direct getData call.
        initRecyclerView();
        tooBarTitleTv.setText("整改记录");
        ll_list.setVisibility(View.GONE);
        // The adapter shows this view while it holds no rows, including after a load that returns
        // none.
        adapter.setEmptyView(getEmptyDataView());
    }

    private View getEmptyDataView()
    {
        // Inflated against recyclerView with attachToRoot false, so the adapter attaches it. Each
        // call makes a new view with its own retry listener.
        View notDataView = getLayoutInflater().inflate(R.layout.fragment_empty_view, recyclerView, false);
        notDataView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reloads directly rather than through the refresh listener, so the adapter is not
                // cleared first.
                getData();
            }
        });
        return notDataView;
    }

    private void getData()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("ZXJCID", zxjcId);
        ApiClient.getInstance(this).requestJson("api/SafePrjReview/GetZXJCDetails", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void success(String response) throws IOException
            {
                MyLog.e(response);
                detailsBean = GsonUtils.fromJson(response, RectificationDetailsBean.class);
                // The refresh indicator is stopped before the Success check, so it ends whether or
                // not the server accepted the request.
                postRefreshLayout.finishRefresh();
                if (detailsBean.Success)
                {
                    // An empty list skips setList and leaves the adapter as onRefresh cleared it,
                    // so the empty view appears.
                    if (detailsBean.List.TBZXJCHFINFO.size() > 0)
                    {
                        adapter.setList(detailsBean.List.TBZXJCHFINFO);
                    }

                } else
                {
                    // When the server reports failure, a freshly inflated, tappable empty view
                    // replaces the current one.
                    if (getEmptyDataView() != null)
                    {
                        adapter.setEmptyView(getEmptyDataView());
                    }
                }
            }

            @Override
            public void failed(IOException e)
            {
                // Passing false marks the refresh as failed. The old rows were already cleared by
                // onRefresh.
                postRefreshLayout.finishRefresh(false);
                ToastUtils.showShort("加载失败，请稍后重试");
            }
        });
    }

    private void initRecyclerView()
    {

        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new RectificationLogAdapter(this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        //开启刷新 加载
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Clearing first means a reload that returns no rows shows the empty view instead
                // of stale rows, because success calls setList only for a non-empty list.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        //开启刷新 加载
        postRefreshLayout.autoRefresh();


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
            {

                // Closes the soft keyboard before leaving, but only when it is showing.
                if (SoftInputUtil.isOpen())
                {
                    SoftInputUtil.hideSysSoftInput(RectificationLogActivity.this);
                }
                // The tapped position is not used: every row opens the same screen with the whole
                // bean, and that screen groups all the photos itself.
                Intent intent = new Intent(RectificationLogActivity.this, RectificationPhotoActivity.class);
                intent.putExtra("Data", detailsBean);
                intent.putExtra("ZXJCID", zxjcId);
                startActivity(intent);

            }
        });

    }

    @Override
    public void initImmersionBar()
    {

        // Dark status-bar text and fitting to system windows are applied after the base class's
        // own setup.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }
}
