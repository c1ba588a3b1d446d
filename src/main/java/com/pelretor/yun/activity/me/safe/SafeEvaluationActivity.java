/*
 * Shows the detail screen of one project evaluation: a header of project facts filled from a
 * server reply, and a tab strip with one SafeDetailFragment page per category in the KeyTypeBean
 * passed in the intent. initView reads the intent extras and the stored user record, builds the
 * tabs from keyBean, then posts one request whose reply fills the header text views. The tab
 * listener colours the selected tab's label blue and the others grey, and it scrolls the
 * HorizontalScrollView hs when a selected tab sits near or past the window edge.
 */
package com.pelretor.yun.activity.me.safe;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.FourDetailAdapter;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.safe.KeyTypeBean;
import com.pelretor.yun.model.me.safe.SafeBasicInfoBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**考评-详情
 */
public class SafeEvaluationActivity extends BaseActivity {


    @BindView(R.id.too_bar_title)
    TextView tooBarTitleTv;
    @BindView(R.id.safe_title)
    TextView titleTv;
    @BindView(R.id.safe_sgxkz)
    TextView safe_sgxkz;
    @BindView(R.id.safe_jsdw)
    TextView safe_jsdw;
    @BindView(R.id.safe_sgdw)
    TextView safe_sgdw;
    @BindView(R.id.safe_jldw)
    TextView safe_jldw;
    @BindView(R.id.safe_ztdw)
    TextView safe_ztdw;

    @BindView(R.id.ll_more)
    LinearLayout ll_more;

    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.videView)
    ViewPager viewPager;


    @BindView(R.id.hs)
    HorizontalScrollView hs;

    private List<Fragment> fragments = new ArrayList<>();
    private ManageDaoBean manageDao;
    FourDetailAdapter adapter;

    /**
     * Category list from the intent extra "data"; setupTabs makes one page and one tab per entry,
     * so it has to be set before setupTabs runs.
     */
    private KeyTypeBean keyBean;
    /**
     * Sent as ID and XCSGID in the detail request; both default to 0 when the intent lacks the
     * extra.
     */
    private int targetId;
    private int xcsgId;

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
        tooBarTitleTv.setText("安全生产标准化项目考评");
        // Loaded before getData, which reads the user id from it.
        manageDao = UtilsDao.queryManageDao();
        keyBean = (KeyTypeBean) getIntent().getSerializableExtra("data");
        targetId = getIntent().getIntExtra("ID", 0);
        xcsgId = getIntent().getIntExtra("XCSGID", 0);
        getSwipeBackLayout().setEnableGesture(false);
        setupTabs();
        getData();
        needCameraPermision();
        super.initView();
    }

    private void setupTabs() {
        String title[];
        // The tab count, the ViewPager page count and the offscreen limit all come from this size.
        int size = keyBean.Data.size();
        title = new String[size];
        for (int i = 0; i < keyBean.Data.size(); i++) {
            fragments.add(new SafeDetailFragment(keyBean.Data.get(i).id));
            title[i] = keyBean.Data.get(i).name;
        }
        // One-shot listener: it logs the title height after the first layout pass, then
        // unregisters itself so it does not fire on later layouts.
        titleTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MyLog.e("h:" + titleTv.getHeight());
                titleTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        adapter = new FourDetailAdapter(this, getSupportFragmentManager(), fragments, size, title);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeping size pages offscreen keeps every fragment alive while the user switches tabs, so
        // none is recreated.
        viewPager.setOffscreenPageLimit(size);

        // setupWithViewPager has created one tab per adapter page; each tab gets the adapter's
        // custom view with its red-dot badge hidden.
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = adapter.getTabView(i);
            TextView red_hot = view.findViewById(R.id.tv_red_hot);
            red_hot.setVisibility(View.GONE);
            tab.setCustomView(view);
        }
        // setupWithViewPager selects tab 0 before the listener below is added, so that tab's label
        // colour is set by hand here.
        highlightFirstTab();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tabTypeView = customView.findViewById(R.id.tv_type);
                tabTypeView.setTextColor(getResources().getColor(R.color.appBlue));
                int[] location = new int[2];
                customView.getLocationInWindow(location);
                //获取在当前窗口内的绝对坐标
                int x = location[0];
                int y = location[1];
                MyLog.e("x;" + x + "\t y:" + y);

                // Example: if screenWidth were 1080, a tab whose left edge lands at x = 1050 is
                // past 1030, so the strip scrolls right by 1050 to bring it into view; a tab at x
                // = -200 scrolls the strip left by 200.
                if (x > 0 && x > screenWidth - 50) {
                    hs.scrollBy(x, y);
                }
                if (x < 0) {
                    hs.scrollBy(x, y);
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tabTypeView = customView.findViewById(R.id.tv_type);
                tabTypeView.setTextColor(getResources().getColor(R.color.un_select_tab));

            }

            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Dereferences tab 0 directly, so keyBean must hold at least one entry.
     */
    private void highlightFirstTab() {
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        View view = tab.getCustomView();
        TextView tabTypeView = view.findViewById(R.id.tv_type);
        tabTypeView.setTextColor(getResources().getColor(R.color.appBlue));
    }

    /**
     * Posts the user id, the current year and quarter, and the two intent ids; the failure
     * callback does nothing, so the header stays as laid out.
     */
    private void getData() {
        MyLog.e(String.valueOf(targetId));
        MyLog.e(String.valueOf(xcsgId));
        Map map = new HashMap();
        map.put("CHKTYPE", 1);
        map.put("TYPE", 3);
        map.put("YEAR", Utils.getYear());
        map.put("QUARTER", Utils.getQuarter());
        map.put("UserId", manageDao.getId());
        map.put("ID", targetId);
        map.put("XCSGID", xcsgId);
        ApiClient.getInstance(this).postJson("api/SafePrjReview/GetSafeReviewDetails", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {

            }

            @Override
            public void success(String jsonStr) throws IOException {
                MyLog.e(jsonStr);

                SafeBasicInfoBean response = GsonUtils.fromJson(jsonStr, SafeBasicInfoBean.class);

                // Only the first row of each list is shown; an unsuccessful reply or an empty list
                // leaves the matching views untouched.
                if (response.Success) {
                    if (response.List.TBSAFEKPINFO.size() > 0) {
                        SafeBasicInfoBean.ListBean.TBSAFEKPINFOBean basicBean = response.List.TBSAFEKPINFO.get(0);
                        // A null or empty field becomes blank text.
                        titleTv.setText(TextUtils.isEmpty(basicBean.BDNAME) ? "" : basicBean.BDNAME);
                        safe_sgxkz.setText(TextUtils.isEmpty(basicBean.XCSGNUM) ? "" : basicBean.XCSGNUM);
                        safe_jsdw.setText(TextUtils.isEmpty(basicBean.JSNAME) ? "" : basicBean.JSNAME);
                        safe_sgdw.setText(TextUtils.isEmpty(basicBean.SGNAME) ? "" : basicBean.SGNAME);
                        safe_jldw.setText(TextUtils.isEmpty(basicBean.JLNAME) ? "" : basicBean.JLNAME);
                    }
                    if (response.List.TBKPLOG.size() > 0) {
                        SafeBasicInfoBean.ListBean.TBKPLOGBean basicBean = response.List.TBKPLOG.get(0);
                        // The department name comes from the first log row, not from the info row.
                        safe_ztdw.setText(!TextUtils.isEmpty(basicBean.KPZGBMNAME) ? basicBean.KPZGBMNAME : "");
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sefe_abstract;
    }

}
