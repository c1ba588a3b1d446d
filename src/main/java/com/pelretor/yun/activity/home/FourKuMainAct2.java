/*
 * Shows one of four searchable lists, chosen by the int extra under fourType: initTitle sets the
 * title, search hint and item layout, then builds tabs either from a dictionary fetched through
 * HttpApi (types 1 to 3) or as one fixed page (type 4). Each tab maps to the
 * FourKuMainFirstFragment at the same index in the ViewPager. Text changes and editor key events
 * restart a 300 ms delay on mHandler. When that delay expires, the selected tab's fragment gets
 * getData(0).
 */
package com.pelretor.yun.activity.home;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.FourMainFirstAdapter;
import com.pelretor.yun.fragment.FourKuMainFirstFragment;
import com.pelretor.yun.model.home.FourKuMainTabModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.SearchViewCenter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FourKuMainAct2 extends BaseActivity {
    /**
     * Intent extra key whose int value, 1 to 4, picks the page type; any other value leaves the
     * page with no tabs.
     */
    public static String fourType = "fourType";
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.searchLL)
    LinearLayout searchLL;
    @BindView(R.id.tablayoutLL)
    LinearLayout tablayoutLL;
    @BindView(R.id.searchView)
    SearchViewCenter searchView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    int pageType;

    /**
     * Index i holds the page for tab i, and mHandler relies on that match to find the selected
     * fragment.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    FourMainFirstAdapter adapter;
    int resId;//下面子页面的 item layout
    int dip70Px, dip68Px;

    @Override
    protected void initView() {
        super.initView();
        dip68Px = Utils.dip2px(this, 68);
        dip70Px = Utils.dip2px(this, 70);
        initTitle();
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only calls with a non-null KeyEvent, as from a hardware Enter key, schedule a
                // search; returning false keeps the default editor handling.
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent != null) {
                        // Shares RC_SEARCH with the text watcher, so an Enter press right after
                        // typing still yields one search.
                        if (mHandler.hasMessages(RC_SEARCH)) {
                            mHandler.removeMessages(RC_SEARCH);
                        }
                        mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                    }
                }
                return false;
            }
        });
    }

    private void initTitle() {
        pageType = getIntent().getIntExtra(fourType, 0);//需要传
        // Types 1 to 3 get their pages only after the dictionary request returns, while type 4
        // builds its single page at once. resId is set before the request because the reply reads
        // it.
        switch (pageType) {
            case 1:
                tooBarTitleTv.setText("项目库");
                searchView.searchTxt = "请输入工程名称，建设单位搜索";
                resId = R.layout.home_project_main_item;
                getTablayoutType("项目类型");
                break;
            case 2:
                tooBarTitleTv.setText("企业库");
                searchView.searchTxt = "请输入企业名称/证书编号搜索";
                resId = R.layout.home_qiye_main_item;
                getTablayoutType("企业类型");
                break;
            case 3:
                tooBarTitleTv.setText("人员库");
                searchView.searchTxt = "请输入关键字搜索";
                resId = R.layout.home_people_main_item;
                getTablayoutType("人员类型");
                break;
            case 4:
                tablayoutLL.setVisibility(View.GONE);
                tooBarTitleTv.setText("信用库");
                searchView.searchTxt = "企业名称或城市名称";
                resId = R.layout.home_credit_main_item;
                //tablayout一行固定一个
                String[] strs = new String[]{"信用库"};
                fragmentList.clear();
                // -1 takes the place of the dictionary value that the other types pass.
                fragmentList.add(new FourKuMainFirstFragment(-1, searchView, resId, 4));
                setFragment(strs);
                break;
        }
        // Redraws the view after its searchTxt changed in the switch.
        searchView.invalidate();
        searchLL.setBackground(null);//去除shape背景
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change cancels the pending message and reposts it. For example, three
                // keystrokes 100 ms apart give one search, 300 ms after the third.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
            }
        });

    }


    //获取tab类型字典并建立对应子页面
    private void getTablayoutType(String strVlue) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dictionaryType", strVlue);
        HttpApi.getInstance(this).get("api/DFApi/GetDictionary", params, new HttpApi.MyCallback() {
            @Override
            public void success(String value) throws IOException {
                FourKuMainTabModel model = GsonUtils.fromJson(value, FourKuMainTabModel.class);
                // A null or empty Data gives a zero-length title array and no pages, and
                // setFragment then leaves the pager empty.
                String[] strs = new String[model.Data == null ? 0 : model.Data.size()];
                fragmentList.clear();
                if (model.Data != null && model.Data.size() > 0) {
                    for (int i = 0; i < model.Data.size(); i++) {
                        FourKuMainTabModel.DataBean bean = model.Data.get(i);
                        strs[i] = bean.text;
                        // Titles and pages are filled in the same pass, so index i lines up.
                        // bean.value must be an integer string, or Integer.parseInt throws.
                        fragmentList.add(new FourKuMainFirstFragment(Integer.parseInt(bean.value), searchView, resId, pageType));
                    }
                }
                setFragment(strs);
            }

            @Override
            public void failed(IOException e) {
                // Failure only logs, and no tabs are built.
                MyLog.e("GetDictionary===>" + e.getMessage());
            }
        });
    }

    private void setFragment(String[] strs) {
        // strs must hold one title per entry in fragmentList, whose size the adapter also
        // receives.
        adapter = new FourMainFirstAdapter(this, getSupportFragmentManager(), fragmentList, fragmentList.size(), strs);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(fragmentList.size());//缓存每一条
        for (int i = 0; i < fragmentList.size(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getCustomView(i));
        }

        // The first tab, if any, gets its highlight here, and the listener
        // below recolours later changes.
        chooseFirst();
        // Added after setupWithViewPager, so it does not fire for the initial selection; each
        // tab's custom view must contain R.id.tv.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv);
                tv.setTextColor(getResources().getColor(R.color.f3474C6));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv);
                tv.setTextColor(getResources().getColor(R.color.f969597));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    //第一个默认选中
    private void chooseFirst() {
        // Zero tabs happen when the dictionary returns no entries.
        if (tabLayout.getTabCount() == 0) {
            return;
        }
        TextView tabFive = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv);
        tabFive.setTextColor(getResources().getColor(R.color.f3474C6));
    }

    //输入停止 INTERVAL 毫秒后刷新当前tab的数据
    private final int RC_SEARCH = 1;
    private final int INTERVAL = 300;
    /**
     * The no-argument Handler binds to the thread creating the activity, which is the main thread,
     * so handleMessage may touch views and fragments.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                //请求数据
                int currentItem = tabLayout.getSelectedTabPosition();
                // Position is -1 when no tab is selected, as before the dictionary reply arrives
                // or for an unknown page type.
                if (currentItem < 0 || currentItem >= fragmentList.size()) {
                    return;
                }
                // The cast holds because every page added above is a FourKuMainFirstFragment.
                FourKuMainFirstFragment fragment = (FourKuMainFirstFragment) fragmentList.get(currentItem);
                fragment.getData(0);//加载第一条数据
            }
        }
    };

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status-bar text and icons, with the content fitted around the system bars.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_four_ku_main_act2;
    }
}
