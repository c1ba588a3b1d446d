/*
 * Shows a tabbed list with a per-category count and a search box. getDataNum posts an empty JSON
 * object and sums the returned counts per TYPE. It then builds six WybFragment pages, a total page
 * first and then one page per type, and wires them to the tabs the same way as a fixed tab strip
 * with custom views. Typing or an editor action cancels any pending RC_SEARCH message on mHandler
 * and schedules a new one 300 ms later. When that message fires, updateNum runs on the fragment of
 * the selected tab. getCondition and setNum are public entry points for reading the search text
 * and writing a count into a tab's label.
 */
package com.pelretor.yun.activity.qualifications;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.qualifications.WybAdapter;
import com.pelretor.yun.fragment.WybFragment;
import com.pelretor.yun.model.home.AllthingBaseModel;
import com.pelretor.yun.model.home.AllthingModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.SearchViewCenter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WybAct extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.searchLL)
    LinearLayout searchLL;
    @BindView(R.id.hs)
    HorizontalScrollView hs;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.searchView)
    SearchViewCenter searchView;
    WybAdapter adapter;
    /**
     * Empty until getDataNum succeeds, so the handler and setNum must cope with it having no
     * pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.zz_wyb_act;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    /**
     * Returns the raw box text, which is "" when nothing has been typed.
     */
    public String getCondition() {//当前正在搜索的关键字
        return searchView.getText().toString();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("我要办");
        getSwipeBackLayout().setEnableGesture(false);
        getDataNum();
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only when a key event comes with an unspecified or search action.
                // Returning false lets the default editor handling continue.
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
                    if (mHandler.hasMessages(RC_SEARCH))
                        mHandler.removeMessages(RC_SEARCH);
                    // The same debounce as in afterTextChanged, so pressing enter right after
                    // typing still gives only one query.
                    mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                }
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Debounce: typing "abc" within 300 ms keeps replacing the pending message, so
                // only one RC_SEARCH fires, 300 ms after the last key.
                if (mHandler.hasMessages(RC_SEARCH))
                    mHandler.removeMessages(RC_SEARCH);
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
            }
        });
    }

    private void getDataNum() {
        Map<String, String> map = new HashMap<>();
        // Serialises an empty map, so the count request carries no filter.
        String pStr = GsonUtils.toJson(map);
        HttpApi.getInstance(this).post("Base_AffairCloud/AffairCloud/GetTotalDataList", pStr, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                MyLog.e("===========>" + res);
                List<AllthingModel> list = GsonUtils.fromJson(res, AllthingBaseModel.class).Data;
                // all adds Num from every entry whatever its TYPE, so types without a tab of their
                // own still count in the total.
                int all = 0;
                int a = 0, b = 0, c = 0, d = 0, e = 0, f = 0;
                for (AllthingModel model : list) {
                    all += model.Num;
                    // A TYPE with no case leaves the counters alone, and a repeated TYPE
                    // overwrites the earlier value. For example, [{01,3},{06,2},{99,1}] gives
                    // all=6, a=3 and c=2.
                    switch (model.TYPE) {
                        case "01":
                            a = model.Num;
                            break;
                        case "02":
                            b = model.Num;
                            break;
                        case "06":
                            c = model.Num;
                            break;
                        case "08":
                            d = model.Num;
                            break;
                        case "10":
                            e = model.Num;
                            break;
                        case "11":
                            f = model.Num;
                            break;
                    }
                }
                // The first argument is the page's type key ("0" for the total page) and the
                // second is its initial count; the order here is the order of the tabs.
                fragmentList.add(WybFragment.newInstance("0", all));
                fragmentList.add(WybFragment.newInstance("01", a));
                fragmentList.add(WybFragment.newInstance("06", c));
                fragmentList.add(WybFragment.newInstance("08", d));
                fragmentList.add(WybFragment.newInstance("10", e));
                fragmentList.add(WybFragment.newInstance("11", f));

                adapter = new WybAdapter(WybAct.this, getSupportFragmentManager(), fragmentList);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
                // Six matches the six fragments added above, so every page stays alive and the tab
                // loop below finds a tab at each index.
                viewPager.setOffscreenPageLimit(6);//保证当前的fragment的ui不重置
                for (int i = 0; i < 6; i++) {
                    tabLayout.getTabAt(i).setCustomView(adapter.getCustomView(i));
                }
                // Tab 0 is selected before the listener exists, so its highlight is applied
                // directly.
                chooseFirst();
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        View view = tab.getCustomView();
                        TextView tv = view.findViewById(R.id.tv);
                        tv.setTextColor(getResources().getColor(R.color.f3474C6));

                        int[] location = new int[2];
                        view.getLocationInWindow(location);
                        int x = location[0];
                        int y = location[1];
                        // The strip scrolls to a newly selected tab only when its window x is past
                        // screenWidth or negative.
                        if (x > 0 && x > screenWidth) {
                            hs.scrollTo(x, y);
                        }
                        if (x < 0) {
                            hs.scrollTo(x, y);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        View view = tab.getCustomView();
                        TextView tv = view.findViewById(R.id.tv);
                        tv.setTextColor(getResources().getColor(R.color.f969597));
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }

            @Override
            public void failed(IOException e) {
                MyLog.e("GetTotalDataList failed: " + e);
                // On failure no pages or tabs are created, so later search messages hit the
                // empty-list guard in mHandler.
                ToastUtils.showShort("加载失败");
            }
        });
    }

    /**
     * Only valid after the success callback has set the custom views; tab 0 must exist.
     */
    private void chooseFirst() {
        View view = tabLayout.getTabAt(0).getCustomView();
        TextView tv = view.findViewById(R.id.tv);
        tv.setTextColor(getResources().getColor(R.color.f3474C6));
    }

    /**
     * RC_SEARCH identifies the debounced search message, and INTERVAL is its delay in
     * milliseconds.
     */
    private final int RC_SEARCH = 1;
    private final int INTERVAL = 300;
    /**
     * Created as the activity is built, so it handles messages on that thread's looper, the one
     * the views live on.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RC_SEARCH://查询
                    int index = tabLayout.getSelectedTabPosition();
                    // getSelectedTabPosition returns -1 when no tab is selected, and the list is
                    // empty before the counts load; either way the search is skipped.
                    if (index < 0 || index >= fragmentList.size())
                        break;
                    ((WybFragment) fragmentList.get(index)).updateNum();
                    break;
            }
        }
    };

    /**
     * Puts a count on the tab at pageIndex, e.g. setNum(2, 15) shows "15" on the third tab (type
     * "06"). An unknown index or a tab strip that is not built yet only logs.
     */
    public void setNum(int pageIndex, int num) {
        TabLayout.Tab viewAt = tabLayout.getTabAt(pageIndex);
        if (viewAt == null) {
            MyLog.e("null ==================  type:" + pageIndex);
            return;
        }
        // Assumes the tab already has its custom view, which exists only after getDataNum
        // succeeded.
        TextView numTv = viewAt.getCustomView().findViewById(R.id.numTv);
        numTv.setText(num + "");
    }

}
