/*
 * Shows one paged, searchable list in a pull-to-refresh RecyclerView, where pageType (1 to 4)
 * chooses the header labels, the request path, the query parameters and which model fields fill
 * each row. onCreateView restores the arguments, binds the views, builds the adapter and the year
 * and quarter pop-ups, then calls autoRefresh, whose listener runs getData(0). getData builds a
 * parameter map from the date filter, the year and quarter labels and the shared search field, and
 * sends it through HttpApi. Its callback replaces or appends rows and advances pageInfo. A pick in
 * any pop-up reloads from the first page, and a row tap opens the detail screen with that row's
 * ids.
 */
package com.pelretor.yun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.FourKuMainAct2;
import com.pelretor.yun.activity.home.FourKuMainDetailAct;
import com.pelretor.yun.adapter.home.FourMainAdapter2;
import com.pelretor.yun.dialog.PubilcListWindow;
import com.pelretor.yun.listener.OnPopListItemListener;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.home.FourKuChildModel;
import com.pelretor.yun.model.home.FourKuMainTabFragmentModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.DateFormatUtils;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.SearchViewCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourKuMainFirstFragment extends Fragment {
    FourMainAdapter2 adapter;
    /**
     * Sent as ProjectType, EnterpriseType or PersonType depending on pageType, and passed to the
     * detail screen as persontype.
     */
    int policyType = 0;
    /**
     * Paging state shared by getData and its callback: page is read when a request starts and set
     * to that page + 1 after a non-empty reply.
     */
    PageInfo pageInfo = new PageInfo();
    /**
     * Search field owned by the host; its text is sent as SearchValue in every request.
     */
    SearchViewCenter searchViewCenter;
    /**
     * Passed unchanged to the FourMainAdapter2 constructor.
     */
    int resId;
    /**
     * Selects the list kind, 1 to 4. Any other value keeps the defaults: the project request path,
     * no type-specific parameters and rows left unfilled.
     */
    int pageType;

    public FourKuMainFirstFragment(int policyType, SearchViewCenter searchViewCenter,int resId,int pageType) {
        this.policyType = policyType;
        this.searchViewCenter = searchViewCenter;
        this.resId=resId;
        this.pageType=pageType;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back; the search field is taken from the host then.
        Bundle args = new Bundle();
        args.putInt("policyType", policyType);
        args.putInt("resId", resId);
        args.putInt("pageType", pageType);
        setArguments(args);
    }

    /**
     * Used when the system re-creates the fragment; onCreateView then fills the fields from the
     * arguments Bundle.
     */
    public FourKuMainFirstFragment() {
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.dateTypeTv)
    TextView dateTypeTv;
    @BindView(R.id.totalNumTv)
    TextView totalNumTv;
    @BindView(R.id.totalNumBeforeTv)
    TextView totalNumBeforeTv;
    @BindView(R.id.dateTypeBeforeTv)
    TextView dateTypeBeforeTv;
    @BindView(R.id.dateTypeLL)
    LinearLayout dateTypeLL;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments override the constructor values, so both ways of construction end with the
        // same settings.
        if (getArguments() != null) {
            policyType = getArguments().getInt("policyType");
            resId = getArguments().getInt("resId");
            pageType = getArguments().getInt("pageType");
        }
        // After re-creation this field is null, so it is looked up in the host activity; the host
        // is expected to contain a view with id searchView.
        if (searchViewCenter == null) {
            searchViewCenter = getActivity().findViewById(R.id.searchView);
        }
        View view = inflater.inflate(R.layout.fragment_four_main_first, container, false);
        ButterKnife.bind(this, view);
        // Only labels and visibility change here. Case 1 keeps the layout as inflated, and case 4
        // hides notXinyongRL and shows useCreditLL with the year and quarter selectors.
        switch (pageType){
            case 1:
                break;
            case 2:
                dateTypeLL.setVisibility(View.GONE);
                totalNumBeforeTv.setText("企业总数");
                break;
            case 3:
                dateTypeBeforeTv.setText("发证时间");
                totalNumBeforeTv.setText("人员总数");
                break;
            case 4:
                notXinyongRL.setVisibility(View.GONE);
                useCreditLL.setVisibility(View.VISIBLE);
                break;
        }
        // The adapter and the refresh listeners must exist before autoRefresh fires. The pop-ups
        // must be built before a click can show them.
        initRecyclerView();
        choiseDate();
        choiseJidu();
        // Fires the refresh listener, which loads the first page.
        postRefreshLayout.autoRefresh();
        return view;
    }
    @BindView(R.id.notXinyongRL)
    RelativeLayout notXinyongRL;
    @BindView(R.id.useCreditLL)
    LinearLayout useCreditLL;
    /**
     * The year and quarter pop-ups exclude each other: opening one dismisses the other first.
     */
    @OnClick({R.id.dateTypeLL,R.id.jiduDateTv,R.id.yearDateTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dateTypeLL:
                openDateDialog();
                break;
            case R.id.jiduDateTv:
                windowYear.dismiss();
                windowJidu.show();
                break;
            case R.id.yearDateTv:
                windowJidu.dismiss();
                windowYear.show();
                break;
        }
    }

    /**
     * loadType 0 starts over from the first page. Any other value requests pageInfo.page as it
     * stands, which the last non-empty reply set to the next page.
     */
    public void getData(int loadType) {
        if (loadType == 0) {
            pageInfo.reset();
        }
        // The reply goes by the page that this request asked for, so a search that reloads the
        // first page while a refresh still loads it does not have its rows added twice.
        final int page = pageInfo.page;
        HashMap<String, Object> map = new HashMap<>();
        // The filter is the visible label text. "全部" sends TimeType 01; any other label sends 02
        // with the range from DateFormatUtils.getDayTRange.
        String dateType = dateTypeTv.getText().toString();
        String moudleType= "api/DFApi/AppGetProjectList";
        switch (pageType){
            case 1:
                if (dateType.equals("全部")) {
                    map.put("TimeType", "01");
                } else {
                    map.put("TimeType", "02");
                    Map<String, String> timeMap = DateFormatUtils.getDayTRange();
                    String startDate = timeMap.get("startDate");
                    String endDate = timeMap.get("endDate");
                    map.put("StartTime", startDate);
                    map.put("EndTime", endDate);
                }
                map.put("ProjectType", policyType);
                moudleType="api/DFApi/AppGetProjectList";
                break;
            case 2:
                map.put("IsQuWai", 0);//固定传0，省内企业
                map.put("EnterpriseType", policyType);
                moudleType="api/DFApi/AppGetEnterpriseList";
                break;
            case 3:
                map.put("PersonType", policyType);
                map.put("IsShowID", 0);
                if (dateType.equals("全部")) {
                    map.put("TimeType", "01");
                } else {
                    map.put("TimeType", "02");
                    Map<String, String> timeMap = DateFormatUtils.getDayTRange();
                    String startDate = timeMap.get("startDate");
                    String endDate = timeMap.get("endDate");
                    map.put("StartTime", startDate);
                    map.put("EndTime", endDate);
                }
                moudleType="api/DFApi/AppGetPersonList";
                break;
        }
        // The switch above has no case for pageType 4, so this block replaces the default path and
        // adds the year and quarter instead.
        if (pageType==4){
            String yearDateValue=yearDateTv.getText().toString();
            // Drops the last character, the "年" suffix that the year list adds, so only the year
            // number is sent.
            yearDateValue = yearDateValue.substring(0, yearDateValue.length() - 1);
            map.put("YearValue", yearDateValue);

            String jiduValue = jiduDateTv.getText().toString();
            // The quarter label maps to an index 0 to 3 and then to QuarterValue "1" to "4". A
            // label outside the four list entries sends no QuarterValue.
            int jiduType = -1;
            switch (jiduValue) {
                case "第一季度":
                    jiduType = 0;
                    break;
                case "第二季度":
                    jiduType = 1;
                    break;
                case "第三季度":
                    jiduType = 2;
                    break;
                case "第四季度":
                    jiduType = 3;
                    break;
            }
            switch (jiduType) {
                case 0:
                    map.put("QuarterValue", "1");
                    break;
                case 1:
                    map.put("QuarterValue", "2");
                    break;
                case 2:
                    map.put("QuarterValue", "3");
                    break;
                case 3:
                    map.put("QuarterValue", "4");
                    break;
            }
            moudleType="api/DFApi/AppGetCredibleList";
        }
        // Every list kind sends the search text and paging. pageIndex here equals the page
        // captured above.
        map.put("SearchValue", searchViewCenter.getText().toString());
        map.put("pageIndex", pageInfo.page);
        map.put("pageSize", pageInfo.pageSize);
        HttpApi.getInstance(getActivity()).get(moudleType, map, new HttpApi.MyCallback() {
            @Override
            public void success(String s) throws IOException {
                MyLog.e("frost_msg=======   " + s);
                // The refresh indicator closes before parsing, so a parse error still ends the
                // refresh.
                postRefreshLayout.finishRefresh();
                try {
                    FourKuMainTabFragmentModel myModel = GsonUtils.fromJson(s, FourKuMainTabFragmentModel.class);
                    // A reply counts as rows only if both Data and List are non-null and List is
                    // not empty.
                    if (myModel.Data != null && myModel.Data.List != null && myModel.Data.List.size() > 0) {
                        totalNumTv.setText("" + myModel.Data.Total);
                        // The page that the request asked for decides: the first page replaces the
                        // rows and later pages append.
                        if (page == 0) {
                            adapter.setList(myModel.Data.List);
                            postRefreshLayout.finishRefresh();
                        } else {
                            adapter.addData(myModel.Data.List);
                            postRefreshLayout.finishLoadMore();
                        }
                        // A page shorter than pageSize is the last one and turns load-more off,
                        // while a full page turns it back on. For example, with pageSize 10, a
                        // reply of 7 rows ends paging and a reply of 10 allows another request.
                        if (myModel.Data.List.size() < pageInfo.pageSize) {
                            postRefreshLayout.setEnableLoadMore(false);
                        } else {
                            postRefreshLayout.setEnableLoadMore(true);
                        }
                        // The next index is derived from the requested page, not from the field,
                        // so it stays right even if another request changed pageInfo in between.
                        pageInfo.page = page + 1;
                    } else if (page == 0) {
                        // An empty first page clears old results and shows the empty view instead.
                        totalNumTv.setText("0");
                        pageInfo.reset();
                        adapter.setList(new ArrayList<>());
                        adapter.setEmptyView(getEmptyDataView(recyclerView));
                    } else {
                        // An empty later page keeps the rows shown and ends the load-more.
                        postRefreshLayout.finishLoadMore();
                    }
                } catch (Exception e) {
                    // Parse or view errors only show the exception message as a toast.
                    ToastUtils.showShort(e.getMessage());
                }

            }

            @Override
            public void failed(IOException e) {
                // On failure only the indicators are closed. The rows and the page index are
                // unchanged.
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
                MyLog.e("AppGetProjectList===>" + e.getMessage());
            }
        });

    }

    /**
     * Inflated with the list as parent for its layout params but not attached; the adapter then
     * shows it as its empty view.
     */
    public View getEmptyDataView(RecyclerView recyclerView) {
        return getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter calls this for each row. pageType picks which model fields go into which
        // views, so the layout given by resId must hold those ids for that page kind.
        adapter = new FourMainAdapter2(getActivity(),resId, new FourMainAdapter2.IFourMain() {
            @Override
            public void callBack(BaseViewHolder baseViewHolder,FourKuChildModel fourKuChildModel) {
                switch (pageType){
                    case 1:
                        baseViewHolder.setText(R.id.titleTv,fourKuChildModel.prjname);
                        baseViewHolder.setText(R.id.jsdwTv,fourKuChildModel.buildcorpname);
                        baseViewHolder.setText(R.id.gcbmTv,fourKuChildModel.prjnum);
                        baseViewHolder.setText(R.id.djsjTv,fourKuChildModel.createdate);
                        break;
                    case 2:
                        baseViewHolder.setText(R.id.titleTv,fourKuChildModel.corpname);
                        baseViewHolder.setText(R.id.tyxydmTv,fourKuChildModel.corpcode);
                        baseViewHolder.setText(R.id.fddbrTv,fourKuChildModel.legalman);
                        baseViewHolder.setText(R.id.szdsTv,fourKuChildModel.cityname);
                        break;
                    case 3:
                        TextView textView = (TextView) baseViewHolder.getView(R.id.titleTv);
                        // With sex 1, the home_boy icon shows to the right of the name. Any other
                        // value shows home_girl.
                        if (fourKuChildModel.sex == 1) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_boy, 0);
                        } else {
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_girl, 0);
                        }

                        textView.setText(fourKuChildModel.personname);

                        baseViewHolder.setText(R.id.specialtytypenameTv, fourKuChildModel.specialtytypename);
                        baseViewHolder.setText(R.id.sfzhmTv, fourKuChildModel.idcard);
                        baseViewHolder.setText(R.id.zczsTv, fourKuChildModel.certnum);
                        baseViewHolder.setText(R.id.zcdwTv, fourKuChildModel.corpname);
                        break;
                    case 4:
                        baseViewHolder.setText(R.id.titleTv,fourKuChildModel.corpname);
                        baseViewHolder.setText(R.id.szszTv,fourKuChildModel.cityname);
                        baseViewHolder.setText(R.id.szqxTv,fourKuChildModel.countyname);
                        // isquwai true labels the company 省外企业, and false labels it 省内企业.
                        baseViewHolder.setText(R.id.typeTv,fourKuChildModel.isquwai?"省外企业":"省内企业");
                        break;
                }
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        // Dragging the list closes an open soft keyboard. Returning false leaves the touch to the
        // RecyclerView, so scrolling still works.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE
                        && SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(getActivity());
                }
                return false;
            }
        });
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageInfo.reset();
                getData(0);
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the page index stored by the last non-empty reply.
                getData(1);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(getActivity());
                }
                // Rows are read from the fragment's typed adapter field, not from the callback's
                // wildcard parameter.
                List<FourKuChildModel> list = FourKuMainFirstFragment.this.adapter.getData();

                Intent intent=new Intent(getActivity(), FourKuMainDetailAct.class);
                // Joining with an empty string sends the numeric ids as text extras.
                intent.putExtra("ProjectId", "" + list.get(position).prjid);
                intent.putExtra("CorpID", "" + list.get(position).corpid);
                intent.putExtra("projectName", list.get(position).prjname);
                intent.putExtra("corpname", list.get(position).corpname);
                intent.putExtra("personname", list.get(position).personname);
                intent.putExtra("guid", list.get(position).guid);
                intent.putExtra("persontype", "" + policyType);
                intent.putExtra("cardType", list.get(position).specialtytypename);
                intent.putExtra("idcard", list.get(position).idcard);
                // For credit lists the detail screen gets the year and quarter the list used,
                // derived as in getData. Here an unrecognised quarter label falls back to "1"
                // instead of being left out.
                if (pageType==4){
                    String yearDateValue = yearDateTv.getText().toString();
                    String jiduValue = jiduDateTv.getText().toString();
                    int jiduType = -1;
                    switch (jiduValue) {
                        case "第一季度":
                            jiduType = 0;
                            break;
                        case "第二季度":
                            jiduType = 1;
                            break;
                        case "第三季度":
                            jiduType = 2;
                            break;
                        case "第四季度":
                            jiduType = 3;
                            break;
                    }
                    String jiduValue2="1";
                    switch (jiduType) {
                        case 0:
                            jiduValue2 = "1";
                            break;
                        case 1:
                            jiduValue2 = "2";
                            break;
                        case 2:
                            jiduValue2="3";
                            break;
                        case 3:
                            jiduValue2 ="4";
                            break;
                    }

                    intent.putExtra("YearValue", yearDateValue.substring(0, yearDateValue.length() - 1));
                    intent.putExtra("QuarterValue", jiduValue2);
                }
                // The page kind goes along under the key FourKuMainAct2.fourType.
                intent.putExtra(FourKuMainAct2.fourType,pageType);
                startActivity(intent);
            }
        });
    }

    /**
     * A new pop-up is built on each click. The chosen label goes into dateTypeTv, which getData
     * reads as the filter, and the list reloads from the first page.
     */
    private void openDateDialog() {
        PubilcListWindow listWindow = new PubilcListWindow(getActivity(), new OnPopListItemListener() {
            @Override
            public void onPopItemClick(PubilcListWindow window, int position) {
                String dataStr = window.getDataPositionStr(position);
                dateTypeTv.setText(dataStr);
                window.dismiss();
                getData(0);
            }

            @Override
            public void onCancleClick(PubilcListWindow window) {
                window.dismiss();
            }
        });
        ArrayList<String> dataList = new ArrayList<>();
        // This entry must equal the "全部" string that getData checks. Any other entry selects the
        // date range.
        dataList.add("全部");
        dataList.add("近3月");
        listWindow.setListData(dataList).show();
    }

    @BindView(R.id.yearDateTv)
    TextView yearDateTv;
    @BindView(R.id.jiduDateTv)
    TextView jiduDateTv;
    /**
     * Built once in onCreateView and reused by onViewClicked, which shows one and dismisses the
     * other.
     */
    PubilcListWindow windowYear;
    PubilcListWindow windowJidu;

    private void choiseDate() {
        windowYear = new PubilcListWindow(getActivity(), new OnPopListItemListener() {
            @Override
            public void onPopItemClick(PubilcListWindow window, int position) {
                String dataStr = window.getDataPositionStr(position);
                yearDateTv.setText(dataStr);
                window.dismiss();
                getData(0);
            }

            @Override
            public void onCancleClick(PubilcListWindow window) {
                window.dismiss();
            }
        });
        ArrayList<String> dataList = new ArrayList<>();
        int indexYear = DateFormatUtils.getYear();
        // Six entries, from five years before the current year up to the current year, each with
        // the "年" suffix that getData strips.
        for (int i = indexYear - 5; i <= indexYear; i++) {
            dataList.add(i + "年");
        }
        windowYear.setListData(dataList);
    }

    private void choiseJidu() {
        windowJidu = new PubilcListWindow(getActivity(), new OnPopListItemListener() {
            @Override
            public void onPopItemClick(PubilcListWindow window, int position) {
                String dataStr = window.getDataPositionStr(position);
                jiduDateTv.setText(dataStr);
                window.dismiss();
                getData(0);
            }

            @Override
            public void onCancleClick(PubilcListWindow window) {
                window.dismiss();
            }
        });
        ArrayList<String> dataList = new ArrayList<>();
        // These labels must match the strings that getData and the item click map to quarters 1 to
        // 4.
        dataList.add("第一季度");
        dataList.add("第二季度");
        dataList.add("第三季度");
        dataList.add("第四季度");

        windowJidu.setListData(dataList);
    }
}
