/*
 * Fills one application form in initView and hands it on in next. initView decides the type, fills
 * record either from the "data" JSON or from the logged-in member, and locks the enterprise fields
 * for an earlier application. next checks the two inputs and the box, writes them into record, and
 * starts the next screen with the type and the record as JSON. record is the state both steps
 * share.
 */
package com.pelretor.yun.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.model.AccountBackBean;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.utils.ActivityUtils;

import java.util.HashMap;

/**
 * 企业账号找回: an application for the account of an enterprise. Type 1 (a new application): the
 * login's real name, ID number and phone apply for the enterprise named by its name and credit
 * code. Type 2: an earlier application ("data", the record as JSON) and its state. Either way the
 * button hands the application, with its type, to AuthSuccessActivity, which submits it.
 */
public class AccountDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView tooBarTitleTv;
    @BindView(R.id.org_name)
    EditText org_name;
    @BindView(R.id.org_cord)
    EditText org_cord;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_auth)
    TextView tv_auth;
    @BindView(R.id.cb_box)
    CheckBox cb_box;
    @BindView(R.id.query_is_has)
    TextView query_is_has;
    @BindView(R.id.tv_state)
    TextView tv_state;

    /**
     * Either 1 or 2 after initView; type 2 without data is turned into 1.
     */
    private int type;
    private AccountBackBean.DataBean record;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("企业账号找回");
        // A missing extra means 1, a new application.
        type = getIntent().getIntExtra("type", 1);
        String data = getIntent().getStringExtra("data");
        if (type == 2 && data != null) {
            record = GsonUtils.fromJson(data, AccountBackBean.DataBean.class);
            org_name.setText(record.OrgName);
            org_cord.setText(record.CreditCode);
            // The stored name and code cannot be edited and the box is pre-ticked, so next passes
            // its checks with the recorded values.
            org_name.setEnabled(false);
            org_cord.setEnabled(false);
            cb_box.setChecked(true);
            cb_box.setEnabled(false);
            tv_state.setText(state(record));
            tv_auth.setText("实名验证");
        } else {
            type = 1;
            record = new AccountBackBean.DataBean();
            // With no stored member, the identity fields stay null and the three texts show empty.
            MemberDaoBean member = UtilsDao.queryMemberDao();
            if (member != null) {
                record.UserealName = member.getUserRealName();
                record.Idcode = member.getUserNumber();
                record.Tel = member.getUserTel();
                record.CreatePersonId = member.getUserId();
            }
            tv_state.setVisibility(View.GONE);
            tv_auth.setText("下一步");
        }
        tv_name.setText(record.UserealName);
        tv_number.setText(record.Idcode);
        tv_phone.setText(record.Tel);
        tv_auth.setOnClickListener(v -> next());
    }

    /**
     * The state's text as the records list shows it.
     */
    private static String state(AccountBackBean.DataBean record) {
        // The status is matched as text: Status 2 with Remark "重复" gives "被否决:重复", and any value
        // outside 0 to 3 gives empty text.
        switch (String.valueOf(record.Status)) {
            case "0":
                return "创建";
            case "1":
                return "审核通过";
            case "2":
                return "被否决:" + record.Remark;
            case "3":
                return "等待人工审核";
            default:
                return "";
        }
    }

    private void next() {
        // Checks run in order, name, then credit code, then the box; the first that fails shows
        // its toast and nothing is passed on.
        String orgName = org_name.getText().toString().trim();
        String creditCode = org_cord.getText().toString().trim();
        if (TextUtils.isEmpty(orgName)) {
            ToastUtils.showShort("请输入企业名称");
            return;
        }
        if (!Utils.isCreditCode(creditCode)) {
            ToastUtils.showShort("请输入正确的统一社会信用代码");
            return;
        }
        if (!cb_box.isChecked()) {
            ToastUtils.showShort("请确认当前登录手机号为企业法定代表人的手机号");
            return;
        }
        // Written into record, so for type 2 the other fields of the earlier application, such as
        // its status, travel on in the JSON.
        record.OrgName = orgName;
        record.CreditCode = creditCode;
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("data", GsonUtils.toJson(record));
        ActivityUtils.startActivity(this, AuthSuccessActivity.class, map);
        // finish removes this form, so going back from the next screen skips it.
        finish();
    }
}
