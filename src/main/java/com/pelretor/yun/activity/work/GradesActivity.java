/*
 * Grades screen that shows the "title" extra in its toolbar and opens GradesTwoActivity when
 * grades_btn is clicked. initView sets the title once. The bound listener delivers clicks to
 * onViewClicked, which starts the next screen with a fixed online-registration title and leaves
 * this screen on the back stack.
 */
package com.pelretor.yun.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.listener.ActionListener;
import com.gyf.immersionbar.ImmersionBar;

public class GradesActivity extends BaseActivity implements ActionListener.ContractCallback {

    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;

    @BindView(R.id.grades_btn)
    Button grades_btn;
    /**
     * The "title" extra; null when the launcher sent none, which leaves the toolbar empty.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_grades;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Dark status-bar icons, with system-window fitting so the toolbar sits below the status
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();

        title = this.getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);
    }

    @OnClick(R.id.grades_btn)
    public void onViewClicked(View view) {
        Intent intent=new Intent();

        // Only grades_btn is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.grades_btn:
                // A fixed title is sent, independent of this screen's own title.
                intent.putExtra("title","在线报名");
                intent.setClass(GradesActivity.this, GradesTwoActivity.class);
                startActivity(intent);
                // No finish() call, so back from GradesTwoActivity returns to this screen.
                break;
        }
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
