/*
 * Builds a three-row privacy menu in onCreate and routes taps by each row's id rather than its
 * position. Id 1 opens the app's system settings page, while ids 2 and 3 open MeWebView with a
 * title and a file name in a parameter map. Any other id shows a "not yet open" toast. The layout
 * from getLayoutId must contain both R.id.tooBarTitleTv and R.id.listView.
 */
package com.dorlelix.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.MeWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.utils.ActivityUtils;
import com.dorlelix.adapter.MyListAdapter;
import com.dorlelix.model.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 隐私管理
 */
public class PrivacyManagementActivity extends BaseActivity {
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
        // The title view is looked up directly here because this class has no @BindView fields.
        TextView tooBarTitleTv = findViewById(R.id.tooBarTitleTv);
        tooBarTitleTv.setText("隐私管理");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<ListItem> listItems = new ArrayList<ListItem>();
        // The numbers passed to the Builder are the ids the click switch matches on, so reordering
        // rows keeps each row's action.
        listItems.add(new ListItem.Builder(1,"系统权限管理").build());
        listItems.add(new ListItem.Builder(2,"隐私政策").build());
        // The last row hides its divider line.
        listItems.add(new ListItem.Builder(3,"用户协议").showLineView(View.GONE).build());
        MyListAdapter adapter = new MyListAdapter(this, listItems);


        final ListView listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The cast relies on MyListAdapter returning the ListItem objects built above from
                // getItem.
                ListItem item = (ListItem) listView.getItemAtPosition(position);

                switch (item.getId()) {
                    case 1: ActivityUtils.goToAppSettings(PrivacyManagementActivity.this);break;
                    case 2:
                    case 3:
                        // The map carries MeWebView's extras. Tapping id 3, for example, passes
                        // title "用户协议" with fileName "userxieyi", and id 2 passes "xieyi".
                        Map<String, Object> par =  new HashMap<>();
                        if(item.getId() == 2) {
                            par.put("title", "隐私政策");
                            par.put("fileName", "xieyi");
                        } else {
                            par.put("title", "用户协议");
                            par.put("fileName", "userxieyi");
                        }
                        ActivityUtils.startActivity(PrivacyManagementActivity.this, MeWebView.class, par);
                        break;
                    // With only ids 1 to 3 in the list, this branch runs only for a row id added
                    // without its own case.
                    default: ToastUtils.showShort("功能暂未开放");break;
                }
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }
}
