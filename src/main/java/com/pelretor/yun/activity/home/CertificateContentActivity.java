/*
 * Lists certificate holders from a query result handed over in the intent and lets the user open
 * one. initView stores the intent extras, builds the list, then calls getData, which copies the
 * passed result into the adapter. Pull-to-refresh and load-more both rerun getData on the same
 * in-memory data; nothing is fetched here. Tapping a row forwards the stored query parameters plus
 * the row position to ScanActivity.
 */
package com.pelretor.yun.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.CertificateContentAdapter;
import com.pelretor.yun.model.ScanDataBean;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CertificateContentActivity extends BaseActivity {
    @BindView(R.id.toolbar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.post_refresh_layout)
    SmartRefreshLayout postRefreshLayout;
    /**
     * Query result from the previous screen. It is null when the caller passed no "data" extra,
     * and then the list stays empty.
     */
    ScanDataBean scanData;
    CertificateContentAdapter certAdapter;
    /**
     * Query parameters received from the caller, kept only to pass on when a row is tapped. Any of
     * them may be null or empty; the ID-card search sends an empty guid.
     */
    private String idCard, certType, guid;
    private String certNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.cancel_certificate_content;
    }

    /**
     * 初始化状态栏
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("证照查询");
        scanData = (ScanDataBean) getIntent().getSerializableExtra("data");
        guid = getIntent().getStringExtra("guid");
        certType = getIntent().getStringExtra("certtype");
        idCard = getIntent().getStringExtra("idcard");
        certNumber = getIntent().getStringExtra("certificatenum");
        initRecyclerView();
        getData();
    }

    /**
     * Replaces the adapter contents with scanData.Data, ends the refresh animation and turns off
     * load-more, since the whole result is already in hand. Does nothing when scanData is null.
     */
    private void getData() {
        if (scanData!=null) {
            certAdapter.getData().clear();
            certAdapter.setList(scanData.Data);
            certAdapter.notifyDataSetChanged();
            postRefreshLayout.finishRefresh();
            postRefreshLayout.setEnableLoadMore(false);
        }
    }

    // 初始化RecyclerView
    private void initRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The cast assumes the RecyclerView keeps its default animator. Turning off change
        // animations stops rows from cross-fading when the list is reset.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // The callback binds each row: name, ID-card number, company name and specialty type go
        // into their TextViews.
        certAdapter = new CertificateContentAdapter(this, new CertificateContentAdapter.BindCallback() {
            @Override
            public void onBind(BaseViewHolder holder, ScanDataBean.DataBean mData) {
                holder.setText(R.id.tv_name,mData.personname);
                holder.setText(R.id.tv_sfz,mData.idcard);
                holder.setText(R.id.tv_company_name,mData.corpname);
                holder.setText(R.id.tv_zylx,mData.specialtytypename);
            }
        });
        postRefreshLayout.autoRefresh();
        //设置动画
        certAdapter.setAnimationEnable(true);
        certAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(certAdapter);

        // 下拉刷新
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling down resets the list to the same passed-in result.
                getData();
            }
        });

        // Like refresh, load-more just reruns getData, which switches load-more off again when
        // data is present.
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });

        certAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Hide the keyboard first so it does not stay open over the next screen.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(CertificateContentActivity.this);
                }
                Intent intent = new Intent();
                intent.setClass(CertificateContentActivity.this, ScanActivity.class);
                intent.putExtra("idcard", idCard);
                intent.putExtra("certificatenum", certNumber);
                intent.putExtra("certtype", certType);
                intent.putExtra("guid", guid);
                // The position goes as a string; for example, the third row sends "2".
                // ScanActivity receives the same idcard, certificate number, type and guid that
                // reached this screen.
                intent.putExtra("position", String.valueOf(position));
                startActivity(intent);
            }
        });
    }
}
