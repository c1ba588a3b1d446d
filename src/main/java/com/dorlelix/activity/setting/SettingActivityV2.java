/*
 * Main settings screen: a list of rows that each open a screen or clear the cache, plus a logout
 * button. onCreate reads the stored user once, and that snapshot decides which rows appear,
 * whether onResume shows the logout button, and whether tapping it opens LoginActivity or a
 * confirmation dialog. Confirming logout writes a preference and then calls Utils.exitLogin.
 */
package com.dorlelix.activity.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.AboutActivity;
import com.pelretor.yun.activity.me.LoginActivity;
import com.pelretor.yun.activity.me.RequestIdeaAct;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.DialogHelper;
import com.pelretor.yun.utils.SPUtils;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.dialog.Modal;
import com.talrebex.utils.ActivityUtils;
import com.talrebex.utils.FileUtils;
import com.dorlelix.activity.AuthInfoProcessingActivity;
import com.dorlelix.activity.NoticeAuthActivity;
import com.dorlelix.adapter.MyListAdapter;
import com.dorlelix.model.ListItem;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 设置
 */
@SuppressLint("NonConstantResourceId")
public class SettingActivityV2 extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.exit_button)
    TextView exit_button;
    /**
     * Assigned only in onCreate. onResume and onClick use this snapshot, not a fresh query.
     */
    private UserInfoDaoBean userInfoDaoBean;
    private ListView listView;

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
        tooBarTitleTv.setText("设置");
    }

    /**
     * Reached through the DebouncingOnClickListener that SettingActivityV2_ViewBinding sets on
     * exit_button.
     */
    @OnClick(R.id.exit_button)
    void onClick() {

        if (userInfoDaoBean == null) {
            ToastUtils.showShort("请登录后使用");
            ActivityUtils.startActivity(this, LoginActivity.class);
            return;
        }
        new DialogHelper.Builder(this)
                .setTitle("提示")
                .setMessage("是否退出登录？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("退出", (dialog, which) -> {
                    dialog.dismiss();
                    // The preference write happens before Utils.exitLogin, so it is stored before
                    // exitLogin runs.
                    SPUtils.getInstance(this).put("password", "1");
                    Utils.exitLogin(this, "1");
                })
                .useDefaultStyle()
                .create()
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The size is computed once here and shown as row 7's right text. It changes afterwards
        // only through the clear-cache dialog.
        String totalCacheSize = FileUtils.getTotalCacheSize(this);
        userInfoDaoBean = UtilsDao.queryUserInfoDao();
        List<ListItem> listItems = new ArrayList<ListItem>();
        listItems.add(new ListItem.Builder(1, R.mipmap.setting_about, "关于湘建云").activity(AboutActivity.class).build());
        listItems.add(new ListItem.Builder(2, R.mipmap.setting_advice, "投诉建议").activity(RequestIdeaAct.class).build());
        listItems.add(new ListItem.Builder(3, R.mipmap.setting_security, "账号与安全").activity(SecurityActivity.class).build());
        listItems.add(new ListItem.Builder(4, R.mipmap.setting_privacy, "隐私管理").activity(PrivacyManagementActivity.class).build());

        // The binding-phone row needs a stored user whose login sort is "0", "1" or "2". A sort of
        // "3", for example, leaves out rows 5 and 6 both.
        if (userInfoDaoBean != null && (userInfoDaoBean.getLoginSort().equals("1") || userInfoDaoBean.getLoginSort().equals("2") || userInfoDaoBean.getLoginSort().equals("0"))) {
            listItems.add(new ListItem.Builder(5, R.mipmap.setting_phone, "身份验证绑定手机号").activity(NoticeAuthActivity.class).build());

            // Row 6 also needs the "processerroridcode" permission from
            // ActivityUtils.getPermission, so it can appear only together with row 5.
            if (ActivityUtils.getPermission("processerroridcode")) {
                listItems.add(new ListItem.Builder(6, R.mipmap.setting_real_name, "实名认证处理").activity(AuthInfoProcessingActivity.class).build());
            }
        }
        // Added last whatever the login state, so the cache row is always the bottom row and hides
        // its divider.
        listItems.add(new ListItem.Builder(7, R.mipmap.setting_cache, "清除缓存").setRightText(totalCacheSize).showLineView(View.GONE).build());

        MyListAdapter adapter = new MyListAdapter(this, listItems);


        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener((parent, view, position, id_) -> {
            ListItem item = (ListItem) listView.getItemAtPosition(position);

            // The two checks are independent, not else-if. Rows with an activity open it, and row
            // 7 has no activity, so only its dialog branch runs.
            if (item.getActivity() != null) {
                ActivityUtils.startActivity(this, item.getActivity());
            }

            if (item.getId() == 7) {
                Modal modal = Modal.withContext(this);
                modal.setMessage("确认是否清空缓存？")
                        .setNegativeText("取消")
                        .setPositiveOnClick("确认", v_ -> {
                                    FileUtils.clearCache(this);
                                    // After clearing, the clicked row's right text is updated in
                                    // place rather than rebuilding the list.
                                    TextView textView = view.findViewById(R.id.rightTextView);
                                    textView.setText(FileUtils.getTotalCacheSize(this));
                                    // The modal is hidden only after the size text is updated, so
                                    // the new value is already showing when it closes.
                                    modal.hide();
                                }
                        )
                        .show();
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Visibility follows the onCreate snapshot, so a login made elsewhere does not show the
        // button until the activity is created again.
        if (userInfoDaoBean == null) {
            exit_button.setVisibility(View.GONE);
        } else {
            exit_button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The layout must contain tooBarTitleTv, exit_button and listView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_v2;
    }
}
