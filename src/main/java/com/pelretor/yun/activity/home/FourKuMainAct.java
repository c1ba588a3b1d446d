/*
 * Shows one list screen in four variants chosen by the fourType intent extra: 0 project, 1
 * enterprise, 2 personnel and 3 credit library. initView converts sizes first, then initTitle sets
 * the title, search hint and row layout, plus either a row of count-labelled radio buttons or year
 * and quarter pickers. Only after that does initRecyclerView build the adapter with the chosen row
 * layout. Each onStart triggers a refresh, whose listener resets pageInfo before calling getData;
 * load-more calls getData without a reset.
 */
package com.pelretor.yun.activity.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.FourMainAdapter;
import com.pelretor.yun.dialog.PubilcListWindow;
import com.pelretor.yun.listener.OnPopListItemListener;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.home.FourMainModel;
import com.pelretor.yun.utils.DateFormatUtils;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.SearchViewCenter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FourKuMainAct extends BaseActivity implements FourMainAdapter.IFourMain {


    /**
     * Intent extra key for the variant, read in initTitle and passed on to FourKuMainDetailAct; a
     * missing extra falls back to 0, the project variant.
     */
    public static String fourType = "fourType";
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.searchView)
    SearchViewCenter searchView;
    @BindView(R.id.searchLL)
    LinearLayout searchLL;

    @BindView(R.id.useCreditLL)
    LinearLayout useCreditLL;
    @BindView(R.id.yearDateTv)
    TextView yearDateTv;
    @BindView(R.id.jiduDateTv)
    TextView jiduDateTv;


    int pageType;
    /**
     * Paging cursor: reset on pull-to-refresh and advanced after every getData result.
     */
    PageInfo pageInfo = new PageInfo();
    FourMainAdapter adapter;
    /**
     * Row layout picked in initTitle; it must be set before initRecyclerView passes it to the
     * adapter.
     */
    int resId;
    /**
     * 68dp in pixels, the width of each radio button; it is computed before initTitle because
     * addRadioBtn reads it.
     */
    int d68;
    int d70;
    /**
     * The quarter and year pickers are created only when pageType is 3; for other types they stay
     * null.
     */
    PubilcListWindow windowJidu;
    PubilcListWindow windowYear;
    @Override
    protected int getLayoutId() {
        return R.layout.home_four_ku_main_act;
    }

    /**
     * 项目库
     * 企业库
     * 人员库
     * 信用库
     *
     */
    @Override
    protected void initView() {
        super.initView();
        d68 = Utils.dip2px(this, 68);
        d70 = Utils.dip2px(this, 70);
        // initTitle must run before initRecyclerView because the adapter is built with the resId
        // that initTitle chooses.
        initTitle();
        initRecyclerView();
        // Unchecks every child except the newly checked one. Each child is cast to RadioButton, so
        // radioGroup must hold only buttons from addRadioBtn. The listener is registered after
        // initTitle, so the initial check of button 0 never reaches it.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton childView;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    childView = (RadioButton) (group.getChildAt(i));
                    if (childView.getId() != checkedId) {
                        childView.setChecked(false);
                    }
                }
            }
        });
    }

    private void initTitle() {
        pageType = getIntent().getIntExtra(fourType, 0);
        // A pageType outside 0 to 3 sets no title or hint, adds no buttons and leaves resId at 0.
        switch (pageType) {
            case 0:
                tooBarTitleTv.setText("项目库");
                searchView.searchTxt = "请输入工程名称，建设单位搜索";
                resId = R.layout.home_project_main_item;
                // Counts are paired with names by index, so the numbers array must be at least as
                // long as the names array.
                addRadioBtn(new String[]{"建筑工程", "市政工程"}, new int[]{62798, 36341});
                useCreditLL.setVisibility(View.GONE);
                hsv.setVisibility(View.VISIBLE);
                break;
            case 1:
                tooBarTitleTv.setText("企业库");
                searchView.searchTxt = "请输入企业名称/证书编号搜索";
                resId = R.layout.home_qiye_main_item;
                addRadioBtn(new String[]{"勘察单位", "设计单位", "施工单位", "监理单位", "招标代理", "检测机构", "施工图审查"}, new int[]{191, 791, 10967, 290, 0, 9, 202});
                useCreditLL.setVisibility(View.GONE);
                hsv.setVisibility(View.VISIBLE);
                break;
            case 2:
                tooBarTitleTv.setText("人员库");
                searchView.searchTxt = "请输入关键字搜索";
                resId = R.layout.home_people_main_item;
                addRadioBtn(new String[]{"安管人员", "注册建造师","勘察设计","监理单位","招标代理","检测机构","施工图审查"}, new int[]{224833, 80756,10967,7001,224752,9,202});
                useCreditLL.setVisibility(View.GONE);
                hsv.setVisibility(View.VISIBLE);
                break;
            case 3:
                tooBarTitleTv.setText("信用库");
                searchView.searchTxt = "请输入关键字搜索";
                resId = R.layout.home_credit_main_item;
                hsv.setVisibility(View.GONE);
                useCreditLL.setVisibility(View.VISIBLE);
                // Builds both picker windows here, so later clicks on yearDateTv or jiduDateTv
                // find them.
                choiseDate();
                choiseJidu();
                break;
        }

        // Redraws the search view so it draws the new searchTxt hint.
        searchView.invalidate();
        searchLL.setBackground(null);

    }

    /**
     * Inflates one RadioButton per name and uses the index as its view id, so ids run from 0 to
     * n-1. For example, the project variant adds ids 0 and 1, each labelled with its count, a
     * newline and its name.
     */
    private void addRadioBtn(String[] strings, int[] numbers) {
        RadioButton radioButton;
        LinearLayout.LayoutParams layoutParams;
        for (int i = 0; i < strings.length; i++) {
            radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.radio_btn, null);
            radioButton.setId(i);
            radioButton.setText(numbers[i] + "\n" + strings[i]);
            layoutParams = new LinearLayout.LayoutParams(d68, LinearLayout.LayoutParams.MATCH_PARENT);
            // The first button starts checked and sits flush left; each later button gets a 10dp
            // left margin.
            if (i == 0) {
                radioButton.setChecked(true);
            } else {
                layoutParams.leftMargin = Utils.dip2px(this, 10);
            }
            radioButton.setLayoutParams(layoutParams);
            radioGroup.addView(radioButton);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new FourMainAdapter(this, resId, this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from the first page.
                pageInfo.reset();
                getData();
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page, so getData appends to the list.
                getData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Closes the soft keyboard, if it is open, before the detail screen starts.
                if(SoftInputUtil.isOpen()){
                    SoftInputUtil.hideSysSoftInput(FourKuMainAct.this);
                }
                Intent intent = new Intent(FourKuMainAct.this, FourKuMainDetailAct.class);
                // Only pageType is passed on, under the same fourType key.
                intent.putExtra(fourType,pageType);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // autoRefresh fires the refresh listener, so the list reloads from page one every time the
        // screen becomes visible again, for example after returning from the detail screen.
        postRefreshLayout.autoRefresh();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }



    @OnClick({R.id.yearDateTv, R.id.jiduDateTv})
    public void onViewClicked(View view) {
        // Each click dismisses the other picker first, so at most one list window is open.
        switch (view.getId()) {
            case R.id.yearDateTv:
                windowJidu.dismiss();
                windowYear.show();
                break;
            case R.id.jiduDateTv:
                windowYear.dismiss();
                windowJidu.show();
                break;
        }
    }

    private void choiseJidu() {
        windowJidu = new PubilcListWindow(this, new OnPopListItemListener() {
            @Override
            public void onPopItemClick(PubilcListWindow window, int position) {
                // The chosen quarter's text is copied straight into jiduDateTv.
                String dataStr = window.getDataPositionStr(position);
                jiduDateTv.setText(dataStr);
                window.dismiss();
            }

            @Override
            public void onCancleClick(PubilcListWindow window) {
                window.dismiss();
            }
        });
        ArrayList<String> list = new ArrayList<>();
        list.add("第一季度");
        list.add("第二季度");
        list.add("第三季度");
        list.add("第四季度");
        windowJidu.setListData(list);
    }

    private void choiseDate() {
        windowYear = new PubilcListWindow(this, new OnPopListItemListener() {
            @Override
            public void onPopItemClick(PubilcListWindow window, int position) {
                String dataStr = window.getDataPositionStr(position);
                yearDateTv.setText(dataStr);
                window.dismiss();
            }

            @Override
            public void onCancleClick(PubilcListWindow window) {
                window.dismiss();
            }
        });
        ArrayList<String> list = new ArrayList<>();
        int dateStart = DateFormatUtils.getYear();
        // Lists the ten years before the current one, oldest first: a current year Y gives Y-10
        // through Y-1, each with the 年 suffix, and the current year is left out.
        for (int i = dateStart - 10; i < dateStart; i++) {
            list.add(i + "年");
        }
        windowYear.setListData(list);
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Sleeps two seconds on a worker thread, then posts the list update to the UI thread,
        // because the adapter and the refresh layout may only be touched there. If the sleep is
        // interrupted, the stack trace is printed and the update still runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        postRefreshLayout.finishRefresh();
                        List<FourMainModel> data = new ArrayList<>();
                        // Page 0 counts as a refresh: it re-enables load-more and ends the refresh
                        // animation. Any other page ends the load-more animation.
                        if (pageInfo.page == 0) {
                            data.clear();
                            postRefreshLayout.setEnableLoadMore(true);
                            postRefreshLayout.finishRefresh();
                        } else {
                            postRefreshLayout.finishLoadMore();
                        }
                        // Because Math.random() is below 1, this adds between 0 and 99 empty
                        // FourMainModel items.
                        int i1 = (int) (Math.random() * 100);
                        for (int i2 = 0; i2 < i1; i2++) {
                            data.add(new FourMainModel());
                        }
                        // The first page replaces the list; later pages append to it.
                        if (pageInfo.isFirstPage()) {
                            adapter.setList(data);
                        } else {
                            adapter.addData(data);
                        }
                        // Load-more stays on until the adapter holds more than three pages. With a
                        // pageSize of 10, the 31st item turns it off, and a later refresh turns it
                        // on again through the page 0 branch.
                        if (adapter.getData().size() > pageInfo.pageSize * 3) {
                            //超过三页数据后不再加载更多
                            postRefreshLayout.setEnableLoadMore(false);
                        } else {
                            postRefreshLayout.setEnableLoadMore(true);
                        }
                        // Advancing after every result makes the next load-more request the
                        // following page.
                        pageInfo.nextPage();
                    }
                });
            }
        }).start();
    }

    @Override
    public void callBack(BaseViewHolder helper, FourMainModel entity) {
        switch (pageType){
            case 2:
                break;
            case 3:
                break;
        }
    }
}
