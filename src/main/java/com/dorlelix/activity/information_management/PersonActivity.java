/*
 * Shows the signed-in member's personal details as two read-only lists. onCreate reads the member
 * from UtilsDao, masks the ID number, and builds ListItem rows. eachItemList hands those rows to a
 * MyListAdapter on one of two ListViews. Clicking a row opens the activity that row carries, if
 * any. When no member is stored, neither list gets an adapter, so both stay empty.
 */
package com.dorlelix.activity.information_management;

import com.pelretor.yun.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.utils.ActivityUtils;
import com.dorlelix.adapter.MyListAdapter;
import com.dorlelix.model.ListItem;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class PersonActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    /**
     * Binds one list by wrapping listData in a MyListAdapter and attaching it to the ListView
     * found by the given id. The layout argument is a view id, not a layout resource.
     */
    public  void eachItemList(List<ListItem> listData,int layout){
        MyListAdapter adapter = new MyListAdapter(this, listData);
        ListView listView = findViewById(layout);
        // The listener reads the row back through getItemAtPosition, so it always matches the
        // adapter's data. Rows whose getActivity() is null ignore the click.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // 获取点击的数据项
            ListItem selectedItem = (ListItem) listView.getItemAtPosition(position);
            if(selectedItem.getActivity() != null){
                ActivityUtils.startActivity(this, selectedItem.getActivity());
            }
        });
        listView.setAdapter(adapter);
    }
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
        tooBarTitleTv.setText("个人信息管理");
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberDaoBean user =  UtilsDao.queryMemberDao();
        UtilsDao.queryUserInfoDao();

        if(user != null){
            String account = user.getUserNumber();
            String realName = user.getUserRealName();

            // A missing real name is shown as 无 rather than left blank.
            if(realName == null){
                realName = "无";
            }
            List<ListItem> listData1 = new ArrayList<>();
            listData1.add(new ListItem.Builder(1, "联系人姓名").setRightText(realName).build());

            listData1.add(new ListItem.Builder(2, "联系人身份证类型").setRightText("居民身份证").build());
            String sfzh = "无";
            if(account != null && account.length() >= 10){
                // Numbers shorter than 10 characters are shown as "无". An 18-character
                // number keeps characters 0–5 and 14–17 and masks the 8 between them, so the
                // result is also 18 characters long; shorter numbers keep their last 4.
                int end = Math.min(account.length(), 18);
                // For a 10-character value, end is 10, so the result is characters 0–5, eight
                // asterisks and characters 6–9. A value longer than 18 is cut at 18, so characters
                // past index 17 never show.
                sfzh = account.substring(0,6)+"********"+account.substring(end - 4, end);
            }
            listData1.add(new ListItem.Builder(3, "联系人身份证号").setRightText(sfzh).build());
            eachItemList(listData1,R.id.listView);

            List<ListItem> listData2 = new ArrayList<>();
            // The username and phone rows get gray text and are shown as stored, without masking.
            listData2.add(new ListItem.Builder(4, "用户名").setRightText(user.getUserName()).setRightColor(getResources().getColor(R.color.gray_999)).build());
            listData2.add(new ListItem.Builder(5, "联系人手机号码").setRightText(user.getUserTel()).setRightColor(getResources().getColor(R.color.gray_999)).build());
            eachItemList(listData2,R.id.listView2);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }
}
