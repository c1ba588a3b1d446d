/*
 * Lists four ways to close an account and sends the user to the page for the chosen one. onCreate
 * builds ListItem rows with ids 1 to 4. The click listener switches on the row's id, not its
 * position, so moving a row keeps its action. Every branch that leaves the page calls finish(), so
 * back navigation does not return here.
 */
package com.dorlelix.activity.logout;

import com.pelretor.yun.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.dialog.Modal;
import com.talrebex.utils.ActivityUtils;
import com.dorlelix.adapter.MyListAdapter;
import com.dorlelix.model.ListItem;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

@SuppressLint("NonConstantResourceId")
public class LogoutActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("账号注销");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ListItem> listData = new ArrayList<>();
        // Ids must stay 1 to 4 to match the switch cases; a row with any other id does nothing
        // when clicked.
        listData.add(new ListItem.Builder(1, "企业联系人注销").build());
        listData.add(new ListItem.Builder(2, "企业账户注销").build());
        listData.add(new ListItem.Builder(3, "个人账号注销").build());
        listData.add(new ListItem.Builder(4, "人工审核注销").showLineView(8).build());
        MyListAdapter adapter = new MyListAdapter(this, listData);
        ListView listView = findViewById(R.id.listView);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // 获取点击的数据项
            ListItem selectedItem = (ListItem) listView.getItemAtPosition(position);
            switch (selectedItem.getId()){
                // Row 1 shows a toast and closes the page without opening another.
                case 1:
                    // 显示Toast消息
                    ToastUtils.showShort("公司联系人注销");
                    // 销毁当前页面
                    finish();
                    break;
                case 2:
                    // The company account row asks first: only the positive button opens
                    // CompanyLogoutActivity, hides the dialog and closes this page. No action is
                    // attached to the negative button here.
                    Modal modal = Modal.withContext(this);
                    modal.setTitle("账号注销说明")
                            .setMessage("你正在申请"+"注销示例企业"+"的企业账号。注销后你将退出登录，该账号将无法使用且无法恢复，账号下的所有数据也将被删除。\n请确认是否继续注销")
                            .setNegativeText("暂不注销")
                            .setPositiveOnClick("继续注销", v -> {
                                ActivityUtils.startActivity(this, CompanyLogoutActivity.class);
                                modal.hide();
                                // 销毁当前页面
                                finish();
                            })
                            .show();

                    break;
                case 3:
                    ActivityUtils.startActivity(this, PersonalActivity.class);
                    // 销毁当前页面
                    finish();
                    break;
                case 4:
                    ActivityUtils.startActivity(this, ManualReviewLogoutActivity.class);
                    // 销毁当前页面
                    finish();
                    break;
            }

        });
        listView.setAdapter(adapter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }
}
