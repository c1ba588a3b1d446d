/*
 * Shows one telephone-counseling entry passed in by the caller. The layout comes from getLayoutId
 * and the status bar gets dark icons. initView reads the item from the intent and fills the title
 * and content views.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.TelephoneCounselingBean;
import com.gyf.immersionbar.ImmersionBar;

public class CallDetailsActivity extends BaseActivity {
    private TelephoneCounselingBean.DataBean detailBean;
    @BindView(R.id.toolbar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;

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
    protected int getLayoutId() {
        return R.layout.call_details_layout;
    }

    @Override
    protected void initView() {
        super.initView();

        // The "data" extra must hold a serializable DataBean. Without it, only the toolbar title
        // is set and the other views keep their layout defaults.
        detailBean = (TelephoneCounselingBean.DataBean) getIntent().getSerializableExtra("data");
        tooBarTitleTv.setText("详情");
        if (detailBean != null) {
            tv_title.setText(detailBean.title);
            tv_content.setText(detailBean.content);
            // The feedback line is hidden once an item is present.
            tv_feedback.setVisibility(View.GONE);
        }
    }
}
