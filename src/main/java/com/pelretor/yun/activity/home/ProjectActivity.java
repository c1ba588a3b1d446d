/*
 * Hosts one of two list fragments in the project_fragment container, chosen by the int extra keyed
 * by fourType. 0 gives the qualifications fragment with its title, and 1 gives the project
 * approval one. A missing extra reads as 0.
 */
package com.pelretor.yun.activity.home;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.fragment.ProjectFragment;
import com.pelretor.yun.fragment.QualificationsFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * fourType 0：资质办理
 * fourType 1：项目审批
 */
public class ProjectActivity extends BaseActivity {

    public static String fourType = "fourType";
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @BindView(R.id.project_fragment)
    LinearLayout project_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are used right after super.onCreate, so they must be bound by then.
        int type = getIntent().getIntExtra(fourType,0);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Any other value, e.g. 2, matches no case: the title stays unset and an empty transaction
        // is committed.
        switch (type)
        {
            case 0:
                tooBarTitleTv.setText("资质办理");
                // replace drops whatever fragment the container already holds.
                transaction.replace(R.id.project_fragment,new QualificationsFragment());
                break;
            case 1:
                tooBarTitleTv.setText("项目审批");
                transaction.replace(R.id.project_fragment,new ProjectFragment());
                break;
        }
        transaction.commit();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_project;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                applySystemFits(true).init();
    }
}
