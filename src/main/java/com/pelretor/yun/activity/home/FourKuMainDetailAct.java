/*
 * Shows a detail screen for one of four record kinds, chosen by the int intent extra read in
 * initView: 1 project, 2 enterprise, 3 person, 4 credit. getData picks an endpoint and query map
 * from that type and the intent extras, then parses the response and calls initTitle (types 1–3)
 * or initTitle2 (type 4). Each of those inflates and fills a header layout and appends one
 * fragment per tab to fragmentList. Each then passes the header and the tab titles to
 * setGroupFragment, which mounts the header, binds the ViewPager to the TabLayout and wires tab
 * colouring and scrolling. Fragments and titles must be appended in the same order.
 */
package com.pelretor.yun.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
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
import com.pelretor.yun.model.FourKuDetailHeadModel;
import com.pelretor.yun.model.QiyeDetailHeadModel;
import com.pelretor.yun.fragment.FourDetailFragment01;
import com.pelretor.yun.fragment.FourDetailFragment02;
import com.pelretor.yun.fragment.FourDetailFragment03;
import com.pelretor.yun.fragment.FourDetailFragment04;
import com.pelretor.yun.fragment.FourDetailFragment041;
import com.pelretor.yun.model.home.CreditModel;
import com.pelretor.yun.model.home.Obj1Model;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StringUtils;
import com.pelretor.yun.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FourKuMainDetailAct extends BaseActivity {

    @BindView(R.id.titleHeadLL)
    LinearLayout titleHeadLL;
    @BindView(R.id.companyNameTv)
    TextView companyNameTv;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager  viewPager;
    @BindView(R.id.tooBarTitleTv)
    TextView   tooBarTitleTv;
    @BindView(R.id.titleTv)
    TextView   titleTv;
    @BindView(R.id.hs)
    HorizontalScrollView hs;

    /**
     * Holds the record kind from the intent, defaulting to 0 when the extra is absent; with 0,
     * getData keeps the project path and sends an empty query map.
     */
    int             pageType;
    FourDetailAdapter adapter;

    /**
     * Pages in tab order: entry i is shown under title valueArr[i]. The list is only appended to,
     * never cleared.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void initView() {
        super.initView();
        // With the swipe-back gesture off, horizontal drags go to the pager and tab strip rather
        // than closing the screen.
        getSwipeBackLayout().setEnableGesture(false);

        pageType = getIntent().getIntExtra(FourKuMainAct.fourType,0);

        // The request is asynchronous, so the header and tabs are built only once the response
        // arrives; until then the ViewPager has no adapter.
        getData();

    }

    /**
     * Builds the header and pages for types 1–3 from the first Data entry of the response; some
     * header fields come straight from intent extras instead of the response.
     */
    private void initTitle(FourKuDetailHeadModel data) {
        String[] valueArr = null;
        String value = null;
        int[] numArr;
        View     view = null;
        switch (pageType) {
            case 1: {
                tooBarTitleTv.setText("工程项目详情");
                titleTv.setText(getIntent().getStringExtra("projectName"));
                // The project id becomes each fragment's record key, and the fragment's first
                // argument is its tab index.
                value = getIntent().getStringExtra("ProjectId");
                view = LayoutInflater.from(this).inflate(R.layout.home_xm_main_detail_title, null);
                ((TextView) view.findViewById(R.id.gcbhTv)).setText(data.buildcorpcode);
                ((TextView) view.findViewById(R.id.lxwhTv)).setText(data.prjapprovalnum);
                ((TextView) view.findViewById(R.id.szqhTv)).setText(data.county);
                ((TextView) view.findViewById(R.id.jsdwTv)).setText(data.buildcorpname);
                ((TextView) view.findViewById(R.id.jsxzTv)).setText(data.prjpropertyname);
                ((TextView) view.findViewById(R.id.gclxTv)).setText(data.prjtypename);
                ((TextView) view.findViewById(R.id.zmjTv)).setText(data.allarea + " m2");
                ((TextView) view.findViewById(R.id.ztzTv)).setText(data.allinvest+ " 万元");

                // Five pages, indexes 0–4, matching the five titles set just below.
                fragmentList.add(new FourDetailFragment01(0,value));
                fragmentList.add(new FourDetailFragment01(1,value));
                fragmentList.add(new FourDetailFragment01(2,value));
                fragmentList.add(new FourDetailFragment01(3,value));
                fragmentList.add(new FourDetailFragment01(4,value));
                valueArr= new String[]{"招投标", "施工图审查", "合同信息", "施工许可", "竣工验收备案"};
                numArr = new int[]{data.bidCount, data.ChartCount, data.ContractCount, data.PermitCount, data.BeCompletedCount};

                break;
            }


            case 2: {
                tooBarTitleTv.setText("企业详情");
                titleTv.setText(getIntent().getStringExtra("corpname"));
                value = getIntent().getStringExtra("CorpID");
                view = LayoutInflater.from(this).inflate(R.layout.home_qiye_main_detail_title, null);

                // Eight pages matching the eight enterprise titles; each gets the CorpID extra as
                // its key.
                fragmentList.add(new FourDetailFragment02(0,value));
                fragmentList.add(new FourDetailFragment02(1,value));
                fragmentList.add(new FourDetailFragment02(2,value));
                fragmentList.add(new FourDetailFragment02(3,value));
                fragmentList.add(new FourDetailFragment02(4,value));
                fragmentList.add(new FourDetailFragment02(5,value));
                fragmentList.add(new FourDetailFragment02(6,value));
                fragmentList.add(new FourDetailFragment02(7,value));

                ((TextView) view.findViewById(R.id.tyshxydmTv)).setText(data.corpcode);

                ((TextView) view.findViewById(R.id.qyjydzTv)).setText(data.address);
                ((TextView) view.findViewById(R.id.jsxzTv)).setText(data.legalman);
                ((TextView) view.findViewById(R.id.szdsTv)).setText(data.county);

                valueArr = new String[]{"企业资质资格", "从业人员", "工程项目", "不良行为", "良好行为", "黑名单记录", "变更记录", "安全质量管理评级结果"};
                break;
            }

            case 3: {
                tooBarTitleTv.setText("人员详情");
                titleTv.setText(getIntent().getStringExtra("personname"));
                view = LayoutInflater.from(this).inflate(R.layout.home_people_main_detail_title, null);

                // The person key is the "guid" extra, the same value getData sends as "idcard".
                fragmentList.add(new FourDetailFragment03(0,getIntent().getStringExtra("guid")));
                fragmentList.add(new FourDetailFragment03(1,getIntent().getStringExtra("guid")));
                fragmentList.add(new FourDetailFragment03(2,getIntent().getStringExtra("guid")));
                fragmentList.add(new FourDetailFragment03(3,getIntent().getStringExtra("guid")));
                fragmentList.add(new FourDetailFragment03(4,getIntent().getStringExtra("guid")));
                fragmentList.add(new FourDetailFragment03(5,getIntent().getStringExtra("guid")));

                ((TextView) view.findViewById(R.id.sfzhmTv)).setText(getIntent().getStringExtra("idcard"));
                ((TextView) view.findViewById(R.id.typeTv)).setText(getIntent().getStringExtra("cardType"));
                ((TextView) view.findViewById(R.id.sexTv)).setText(data.sex == 1 ? "男":"女");
                ((TextView) view.findViewById(R.id.zjlxTv)).setText(data.specialtytypename);
                ((TextView) view.findViewById(R.id.zczsTv)).setText(data.certnum);
                ((TextView) view.findViewById(R.id.zcdwTv)).setText(data.corpname);

                valueArr = new String[]{"执业注册信息", "个人工程业绩", "不良行为", "良好行为", "黑名单记录", "变更记录"};
                break;
            }
        }
        // The number of tabs comes from valueArr.length, so fragmentList must hold at least that
        // many pages.
        setGroupFragment(view, valueArr);
    }

    /**
     * Builds the credit screen (type 4). getData calls it only when Data.obj1 has at least one
     * element, which the first page reads.
     */
    private void initTitle2(CreditModel.DataBean data) {

            tooBarTitleTv.setText("信用详情");
            companyNameTv.setVisibility(View.VISIBLE);
            View  view = LayoutInflater.from(this).inflate(R.layout.home_credit_main_detail_title, null);

            // A fixed 60dp top margin for the header. The layout listener registered in
            // setGroupFragment replaces it after the next layout pass with the title height plus
            // 20.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleHeadLL.getLayoutParams();
            layoutParams.topMargin = Utils.dip2px(this, 60);
            titleHeadLL.setLayoutParams(layoutParams);

            // Header fields come from the first obj2 entry and are filled only when obj2 is
            // non-empty; otherwise the inflated layout keeps its defaults. An empty registration
            // type is shown as "-".
            if (data.obj2 != null && data.obj2.size() > 0) {
                Obj1Model obj1Model = data.obj2.get(0);
                ((TextView) view.findViewById(R.id.zzjgdmTv)).setText(obj1Model.corpcode);

                //法定代表人
                ((TextView) view.findViewById(R.id.qyfddbrTv)).setText(obj1Model.legalman);

                //企业登记注册类型(经济性质)
                ((TextView) view.findViewById(R.id.qydjzclxTv)).setText(StringUtils.isEmpty(obj1Model.econtypename) ? "-" : obj1Model.econtypename);

                ((TextView) view.findViewById(R.id.qyjydzTv)).setText(obj1Model.address);
            }

            // Tab 0 uses a different fragment type that receives the first obj1 entry. Tabs 1–10
            // receive only their index, making 11 pages for the 11 titles below.
            fragmentList.add(new FourDetailFragment041(0, data.obj1.get(0)));
            fragmentList.add(new FourDetailFragment04(1));
            fragmentList.add(new FourDetailFragment04(2));
            fragmentList.add(new FourDetailFragment04(3));
            fragmentList.add(new FourDetailFragment04(4));
            fragmentList.add(new FourDetailFragment04(5));
            fragmentList.add(new FourDetailFragment04(6));
            fragmentList.add(new FourDetailFragment04(7));
            fragmentList.add(new FourDetailFragment04(8));
            fragmentList.add(new FourDetailFragment04(9));
            fragmentList.add(new FourDetailFragment04(10));

        String[] valueArr = new String[]{"工程业绩", "纳税信用级别", "企业所得税", "表彰奖励", "质量管理标准化考评", "安全生产标准化考评", "社会贡献", "刑事处罚", "行政处理", "不良信息", "施工异议处理"};

        setGroupFragment(view, valueArr);
        }

    /**
     * Mounts the header, builds the tabs for the given titles and installs the tab listeners. It
     * relies on fragmentList already holding the pages.
     */
    private void setGroupFragment(View view, String[] valueArr) {
        //适配内容第一行
        ViewTreeObserver vto1 = titleTv.getViewTreeObserver();
        // One-shot listener: once titleTv has been laid out, it pushes the header below it, so a
        // title wrapping to several lines does not overlap. For example, a height of 60 px gives a
        // topMargin of 80. The listener then removes itself.
        vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int h = titleTv.getHeight()  ;

                MyLog.e("h:" + h );

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleHeadLL.getLayoutParams();
                layoutParams.topMargin = h + 20;
                titleHeadLL.setLayoutParams(layoutParams);

                titleTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });

        // The header is added rather than replaced, so each call adds one more header view.
        titleHeadLL.addView(view);

            // The adapter is given the title count as its page count and the titles as labels.
            adapter =
                    new FourDetailAdapter(this, getSupportFragmentManager(), fragmentList, valueArr.length, valueArr);


            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);

            // A limit equal to the tab count keeps every page alive, so swiping between tabs does
            // not recreate them.
            viewPager.setOffscreenPageLimit(valueArr.length);  //设置缓存个数

            // setupWithViewPager has already created one tab per adapter page, so getTabAt(i)
            // exists for each title. Each custom view holds a title (tv) and a count badge
            // (numTv); on the credit screen the badge of the first tab is hidden.
            for (int i = 0; i < valueArr.length; i++) {   //通过下标设置标签控件
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                View        view1 = adapter.getCustomView(i);
                TextView tv1  = view1.findViewById(R.id.numTv);
                if (i == 0 && pageType == 4) {
                    tv1.setVisibility(View.GONE);
                }
                tab.setCustomView(view1);
            }
            // The first tab is coloured by hand because the selection listener is added afterwards
            // and does not fire for the tab already selected.
            chooseFirst();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View        viewa = tab.getCustomView();
                    TextView tv        = viewa.findViewById(R.id.tv);
                    tv.setTextColor(getResources().getColor(R.color.f3474C6));
                    int []       location = new int[2];
                    viewa.getLocationInWindow(location);
                    int x = location[0];
                    int y = location[1];
                    MyLog.e("x;" + x + "\t y:" + y);
                    if (x > 0) {
                        if (x > (screenWidth - 50)) {
                            hs.scrollBy(x, y);// 标签靠近屏幕右侧时滚动
                        }
                    }
                    if (x < 0) {

                        hs.scrollBy(x, y);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Returns a deselected tab's title to the grey colour.
                    View viewa = tab.getCustomView();
                    TextView tv = viewa.findViewById(R.id.tv);
                    tv.setTextColor(getResources().getColor(R.color.f969597));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

    }

    /**
     * Selects the endpoint and parameters by pageType, starting from the project path as the
     * default. Enterprise sends year and quarter as 0, and credit sends the year and quarter
     * extras with ProjectType "01".
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();

        String path = "api/DFApi/AppGetProjectDetail";

        switch (pageType) {
            case 1: {

                map.put("ProjectId", getIntent().getStringExtra("ProjectId"));
                break;
            }
            case 2: {
                path = "api/DFApi/AppGetEnterpriseDetail";
                map.put("CorpID", getIntent().getStringExtra("CorpID"));
                map.put("year", 0);
                map.put("quarter",0);
                break;
            }
            case 3: {
                path = "api/DFApi/AppGetPersonDetail";
                map.put("idcard",  getIntent().getStringExtra("guid"));
                map.put("persontype", getIntent().getStringExtra("persontype"));
                break;
            }
            case 4: {
                path = "api/DFApi/AppGetEnterpriseCredibleDetail";
                map.put("CorpID", getIntent().getStringExtra("CorpID"));
                map.put("YearValue", getIntent().getStringExtra("YearValue"));
                map.put("QuarterValue", getIntent().getStringExtra("QuarterValue"));
                map.put("ProjectType", "01");
                break;
            }
        }



        MyLog.e(GsonUtils.toJson(map));

        // The success body is parsed on the same pageType split that chose the request.
        HttpApi.getInstance(this).get(path, map, new HttpApi.MyCallback() {
            @Override
            public void success(String obj) throws IOException {
                MyLog.e("=================>" + obj);
                // Credit responses are parsed as CreditModel. All other types are parsed as
                // QiyeDetailHeadModel, whose first Data entry feeds initTitle; an empty Data list
                // leaves the screen without tabs.
                if (pageType == 4) {
                    CreditModel model=GsonUtils.fromJson(obj,CreditModel.class);


                    if (model.Data != null && model.Data.obj1 != null && model.Data.obj1.size() > 0) {

                        initTitle2(model.Data);

                    }
                } else {
                    QiyeDetailHeadModel baseModel = GsonUtils.fromJson(obj, QiyeDetailHeadModel.class);

                    if (baseModel.Data != null && baseModel.Data.size() > 0) {
                        FourKuDetailHeadModel data = baseModel.Data.get(0);
                        initTitle(data);
                    }
                }

            }

            @Override
            public void failed(IOException e) {
            // Failures are only logged, so the screen remains without a header or tabs.
            MyLog.e("eeeeeeee:"+e.getMessage());
            }
        });
    }

    /**
     * Writes a count into the badge of the tab at index; for example, setNum(2, 15) shows "15" on
     * the third tab. The tabs must already exist, which is only true after setGroupFragment has
     * run.
     */
    public void setNum(int index, int num) {
        View view = tabLayout.getTabAt(index).getCustomView();
        TextView numTv = view.findViewById(R.id.numTv);
        numTv.setText("" + num);
    }

    /**
     * Applies the selected colour to tab 0's title; this needs at least one tab.
     */
    private void chooseFirst(){
        View viewa = tabLayout.getTabAt(0).getCustomView();
        TextView  tv = viewa.findViewById(R.id.tv);
        tv.setTextColor(getResources().getColor(R.color.f3474C6));
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons suit the light title bar, and applySystemFits keeps the content
        // below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        // The layout that the @BindView fields are bound against.
        return R.layout.home_four_ku_main_detail_act;
    }
}
