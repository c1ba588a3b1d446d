/*
 * Shows one FAQ entry that was passed in the intent. Its feedback button routes the user by the
 * stored login state: to login, to a complaint-handling screen for users who hold that permission,
 * or to a feedback form. Users with login sort "3" or "4" go nowhere.
 */
package com.pelretor.yun.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.LoginActivity;
import com.pelretor.yun.activity.me.MyDisposeActivity;
import com.pelretor.yun.activity.me.RequestIdeaAct;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.model.home.CommonProblemBean;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.utils.ActivityUtils;

public class ProblemDetailsActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;

    private CommonProblemBean.DataBean.FaqBean faq;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        // The entry arrives as a Serializable extra named "data". If it is missing, faq stays null
        // and the title and content keep their layout text.
        faq = (CommonProblemBean.DataBean.FaqBean) getIntent().getSerializableExtra("data");
        tooBarTitleTv.setText("问题详情");
        if (faq != null) {
            tv_title.setText(faq.Question);
            tv_content.setText(faq.Answer);
        }
    }

    @OnClick(R.id.tv_feedback)
    public void onViewClicked(View view) {
        // The target class is set in each branch below. Every path that reaches startActivity has
        // set one.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_feedback:
                UserInfoDaoBean userInfo = UtilsDao.queryUserInfoDao();
                // Without a stored user record the tap does nothing.
                if (userInfo == null) return;
                String loginSort = userInfo.getLoginSort();
                String loginStatus = userInfo.getLoginStatus();
                MemberDaoBean info = UtilsDao.queryMemberDao();
                // Login sorts "3" and "4" end here without navigating.
                if (loginSort.equals("3")|| loginSort.equals("4")) {
                    return;
                }
                // A missing member record or login status "0" counts as logged out. The user gets
                // a toast and is sent to login.
                if (info == null || loginStatus.equals("0")) {
                    ToastUtils.showShort("请登录后使用");
                    intent.setClass(this, LoginActivity.class);
                } else {
                    // Users with the "complaintsprocess" permission open MyDisposeActivity. All
                    // others open RequestIdeaAct.
                    if (ActivityUtils.getPermission("complaintsprocess")) {
                        intent.setClass(this, MyDisposeActivity.class);
                    } else {
                        intent.setClass(this, RequestIdeaAct.class);
                    }
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_details;
    }
}
