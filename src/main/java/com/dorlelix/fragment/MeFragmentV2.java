/*
 * Builds the profile screen: a header with login state and a permission label, a column of archive
 * rows that depends on the account type, a switch-account bottom sheet and a set of shortcut
 * entries. init reloads the member and user records from the local DAO and the saved account list,
 * then rebuilds every dynamic part. It runs on each onResume, and also after the user picks
 * another account in the bottom sheet, which first stores that id as nowLoginUserId. loginStatus
 * is read by the click handlers at tap time and decides which entries send the user to login
 * instead. The fragment registers with EventBus in initView and unregisters in onDestroy,
 * receiving MessageBean events on the main thread.
 */
package com.dorlelix.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.BuildProjectAct;
import com.pelretor.yun.activity.me.LoginActivity;
import com.pelretor.yun.activity.me.MyCertificatesActivity;
import com.pelretor.yun.activity.me.RegisterInfoAct;
import com.pelretor.yun.activity.me.UserInfoAct;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.model.MessageBean;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.jiangyy.easydialog.CommonDialog;
import com.talrebex.dialog.BottomSheetItemClickListener;
import com.talrebex.dialog.ChangeBottomSheetDialog;
import com.dorlelix.activity.information_management.PersonActivity;
import com.dorlelix.activity.setting.SettingActivityV2;
import com.dorlelix.model.BottomSheetListItem;
import com.dorlelix.model.ListItem2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MeFragmentV2 extends BaseImmersionFragment implements BottomSheetItemClickListener {

    @BindView(R.id.authTextView)
    TextView authTextView;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    /**
     * Recreated on each init that finds saved accounts; the previous instance is hidden first.
     */
    ChangeBottomSheetDialog changeBottomSheetDialog;
    @BindView(R.id.loginTextView)
    TextView loginTextView;
    @BindView(R.id.userColumnLinearLayout)
    LinearLayout userColumnLinearLayout;
    @BindView(R.id.phoneTextView)
    TextView phoneTextView;
    @BindView(R.id.qr_change_mr)
    LinearLayout changeLinearLayout;

    /**
     * String flags copied from the user record by init, each reset to "0" when there is no record;
     * handlers read loginStatus when tapped, so they see the values from the latest init.
     */
    private String loginStatus = "0", loginNow = "0", loginSort = "0";
    private MemberDaoBean memberDaoBean;
    private UserInfoDaoBean userInfoDaoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_v2;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);

    }

    private void init() {
        com.pelretor.yun.database.UtilsDao.clearDao();
        memberDaoBean = com.pelretor.yun.database.UtilsDao.queryMemberDao();
        userInfoDaoBean = com.pelretor.yun.database.UtilsDao.queryUserInfoDao();
        // Person rows are the default; the layout is cleared first so repeated init calls do not
        // stack duplicate rows, and the rows may be replaced below for company logins.
        parentLayout.removeAllViews();
        setPersonArchive();
        // Each saved entry is split on commas into a user id and a picture; an entry without a
        // second non-empty piece, such as "abc" or "abc,", makes index 1 throw
        // ArrayIndexOutOfBoundsException.
        Set<String> set = SharedPrefUtil.getInstance(getActivity()).geRoleList("loginAllUserList", null);
        String nowLoginUserId = SharedPrefUtil.getInstance(getActivity()).getString("nowLoginUserId");
        if (getContext() != null) {
            List<BottomSheetListItem> list = new ArrayList<>();
            if (set != null) {
                if (set.size() > 0) {
                    for (String item : set) {
                        String userId = item.split(",")[0];
                        String userPicture = item.split(",")[1];
                        // Only the entry matching nowLoginUserId gets its selection mark shown;
                        // with saved ids A and B and a current id of B, only B's row is marked.
                        int select = nowLoginUserId.equals(userId) ? View.VISIBLE : View.GONE;
                        list.add(new BottomSheetListItem(0, R.drawable.user, userId, userPicture, select));
                    }
                    if (changeBottomSheetDialog != null) {
                        changeBottomSheetDialog.hide();
                    }
                    // The sheet is built only when the saved set is non-empty, and this fragment
                    // is registered as its click listener.
                    changeBottomSheetDialog = new ChangeBottomSheetDialog(getContext());
                    changeBottomSheetDialog.init(list);
                    changeBottomSheetDialog.setOnItemClickListener(this);
                }
            }
        }
        if (userInfoDaoBean != null) {
            loginStatus = userInfoDaoBean.getLoginStatus();
            loginSort = userInfoDaoBean.getLoginSort();
            loginNow = userInfoDaoBean.getLoginNow();
        } else {
            loginStatus = "0";
            loginNow = "0";
            loginSort = "0";
        }
        // Default label, overwritten below when loginStatus is "1".
        authTextView.setText("权限：手机认证用户");
        if (loginStatus.equals("1")) {
            loginTextView.setVisibility(View.GONE);
            userColumnLinearLayout.setVisibility(View.VISIBLE);
            changeLinearLayout.setVisibility(View.VISIBLE);
            phoneTextView.setText(memberDaoBean.getUserName());
            // loginSort "1" swaps the person rows for company rows; "0" and "2" only change the
            // label, and any other value keeps the default label.
            switch (loginSort) {
                case "1":
                    authTextView.setText("权限：企业用户");
                    parentLayout.removeAllViews();
                    setOrgArchive();
                    break;
                case "0":
                    authTextView.setText("权限：手机用户");
                    break;
                case "2":
                    authTextView.setText("权限：人脸识别用户");
            }
            // Runs after the switch and overrides it: a login with sort "1" and loginNow "1" ends
            // with the company label but with the person rows restored.
            if (loginNow.equals("1")) {
                authTextView.setText("权限：企业用户");
                parentLayout.removeAllViews();
                setPersonArchive();
            }
        } else {
            // In the logged-out state the account header and the switch entry are hidden and the
            // login prompt is shown.
            loginTextView.setVisibility(View.VISIBLE);
            changeLinearLayout.setVisibility(View.GONE);
            userColumnLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends five company archive rows to parentLayout; callers clear the layout first.
     */
    private void setOrgArchive() {
        LayoutInflater inflater;
        inflater = LayoutInflater.from(getContext());
        List<ListItem2> rows = new ArrayList<>();
        rows.add(new ListItem2(2, R.drawable.enterprise_info_icon, "企业信息"));
        rows.add(new ListItem2(6, R.drawable.enterprise_qualification_icon, "企业资质"));
        rows.add(new ListItem2(7, R.drawable.employee_icon, "从业人员"));
        rows.add(new ListItem2(8, R.drawable.construction_project, "建设工程"));
        rows.add(new ListItem2(9, R.drawable.integrity_management, "信用管理"));
        for (int i = 0; i < rows.size(); i++) {
            View rowView = inflater.inflate(R.layout.archive_status_item_layout, parentLayout, false);
            ImageView icon = rowView.findViewById(R.id.icon);
            TextView text = rowView.findViewById(R.id.text);
            icon.setImageResource(rows.get(i).getImageId());
            text.setText(rows.get(i).getText());
            // Copied into a final local so each listener keeps its own row id rather than the loop
            // index.
            final int itemId = rows.get(i).getId();
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every company row requires a login; past that check, each row only shows a
                    // toast with its title.
                    if (loginStatus.equals("0")) {
                        ToastUtils.showShort("请登录后使用");
                        startActivity(LoginActivity.class);
                        return;
                    }
                    switch (itemId) {
                        case 2:
                            ToastUtils.showShort("企业信息");
                            break;
                        case 6:
                            ToastUtils.showShort("企业资质");
                            break;
                        case 7:
                            ToastUtils.showShort("从业人员");
                            break;
                        case 8:
                            ToastUtils.showShort("建设工程");
                            break;
                        case 9:
                            ToastUtils.showShort("信用管理");
                            break;
                    }
                }
            });
            parentLayout.addView(rowView);
        }

    }

    /**
     * Appends five personal rows: ids 1, 3, 4 and 5 open activities, and id 2 only shows a toast.
     */
    private void setPersonArchive() {
        LayoutInflater inflater;
        inflater = LayoutInflater.from(getContext());
        List<ListItem2> rows = new ArrayList<>();
        rows.add(new ListItem2(1, R.drawable.person_archive, "个人信息"));
        rows.add(new ListItem2(2, R.drawable.enterprise_info_icon, "企业信息"));
        rows.add(new ListItem2(3, R.drawable.my_certificates, "我的证书"));
        rows.add(new ListItem2(4, R.drawable.enforcement_registration, "执业注册"));
        rows.add(new ListItem2(5, R.drawable.engineering_cv, "工程履历"));
        for (int i = 0; i < rows.size(); i++) {
            View rowView = inflater.inflate(R.layout.archive_status_item_layout, parentLayout, false);
            ImageView icon = rowView.findViewById(R.id.icon);
            TextView text = rowView.findViewById(R.id.text);
            icon.setImageResource(rows.get(i).getImageId());
            text.setText(rows.get(i).getText());
            final int itemId = rows.get(i).getId();

            rowView.setOnClickListener(v -> {
                // "我的证书" (3) is reachable without login
                if ((itemId == 1 || itemId == 2 || itemId == 4 || itemId == 5) && loginStatus.equals("0")) {
                    ToastUtils.showShort("请登录后使用");
                    startActivity(LoginActivity.class);
                    return;
                }
                switch (itemId) {
                    case 1:
                        startActivity(UserInfoAct.class);
                        break;
                    case 2:
                        ToastUtils.showShort("企业信息");
                        break;
                    case 3:

                        startActivity(MyCertificatesActivity.class);
                        break;

                    case 4:

                        startActivity(RegisterInfoAct.class);
                        break;
                    case 5:

                        startActivity(BuildProjectAct.class);
                        break;
                }
            });
            parentLayout.addView(rowView);
        }

    }

    /**
     * ButterKnife routes taps on all the listed views here; only the switch entry, login, settings
     * and the enterprise wallet act beyond a toast, and the rest show a toast with the entry's
     * title.
     */
    @OnClick({R.id.qr_change_mr,
            R.id.loginTextView,
            R.id.settingImageView,
            R.id.my_enterprise_wallet,
            R.id.my_about_us, R.id.my_add_address, R.id.my_express, R.id.my_message, R.id.my_score, R.id.my_advise,
            R.id.my_todo, R.id.my_done, R.id.my_order, R.id.my_suggest})
    protected void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.qr_change_mr:
                // Depends on init having built the sheet from at least one saved account.
                changeBottomSheetDialog.show();

                break;

            case R.id.loginTextView:
                startActivity(LoginActivity.class);
                break;

            case R.id.settingImageView:
                startActivity(SettingActivityV2.class);
                break;

            case R.id.my_enterprise_wallet:
                // The wallet entry needs a login; a logged-out tap goes straight to the login
                // screen without a toast.
                if (loginStatus.equals("0")) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(PersonActivity.class);
                break;
            case R.id.my_about_us:
                ToastUtils.showShort("关于我们");
                break;
            case R.id.my_add_address:
                ToastUtils.showShort("我的地址");
                break;
            case R.id.my_express:
                ToastUtils.showShort("我的快递");
                break;
            case R.id.my_message:
                ToastUtils.showShort("消息中心");
                break;
            case R.id.my_score:
                ToastUtils.showShort("我的评价");
                break;
            case R.id.my_advise:
                ToastUtils.showShort("我的咨询");
                break;
            case R.id.my_todo:
                ToastUtils.showShort("我的待办");
                break;
            case R.id.my_done:
                ToastUtils.showShort("我的已办");
                break;
            case R.id.my_order:
                ToastUtils.showShort("项目办件");
                break;
            case R.id.my_suggest:
                ToastUtils.showShort("资质办件");
                break;
        }
    }

    /**
     * 切换用户回调
     */
    @Override
    public void onBottomSheetItemClick(BottomSheetListItem item) {
        String userId = item.getUserId();
        // Stored before init runs, so the rebuilt sheet marks the chosen account as selected.
        SharedPrefUtil.getInstance(getActivity()).putString("nowLoginUserId", userId);
        //切换用户，刷新个人信息状态
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBean event) {
        // Only message "1" shows the pending-review notice; its button handler does nothing
        // further.
        if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("1")) {
            new CommonDialog.Builder(getActivity())
                    .setTitle("温馨提示", R.color.colorPrimary)
                    .setMessage("“此免费企业用户待审核”，请联系企\n业管理员帮您审核即可登录）", R.color.black)
                    .setPositiveButton("确定", view -> {

                    }, R.color.black_alpha_70)
                    .show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here refreshes the header and rows after the user returns from login,
        // settings or any other opened screen.
        init();
    }
}
