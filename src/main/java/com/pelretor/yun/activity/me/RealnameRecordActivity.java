/*
 * Sets up a screen titled for real-name verification records. It binds a toolbar title, a
 * SmartRefreshLayout and a RecyclerView, and creates a PageInfo in the constructor, so paging
 * state exists before onCreate and initView run.
 */
package com.pelretor.yun.activity.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.PageInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RealnameRecordActivity extends BaseActivity {
    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.news_recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in the constructor, so it is never null once the activity instance exists.
     */
    PageInfo pageInfo ;
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)  //设置状态栏字体是深色还是浅色
                .applySystemFits(true)
                .init();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_record;
    }
    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("实名认证记录");
    }
    /**
     * Only delegates to BaseActivity, which is where the layout from getLayoutId is used.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
    /**
     * The activity is instantiated by the framework through this no-argument constructor, before
     * any lifecycle callback.
     */
    public RealnameRecordActivity() {
        pageInfo = new PageInfo();
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
