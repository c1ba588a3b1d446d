/*
 * Shows a paged, pull-to-refresh list of construction projects for the logged-in person, fetched
 * from the AppGetPersonProject endpoint by identity number. initView titles the screen, builds the
 * list and its listeners, and reads the user number from the member DAO; onStart then calls
 * autoRefresh. The refresh listener resets pageInfo before calling getData, while load-more calls
 * getData with the page already reached. getData's callback replaces the list on the first page
 * and appends on later ones, advances pageInfo after each non-empty page, and turns load-more off
 * when a page is shorter than pageSize, so pageInfo is the state that the listeners and the
 * response path share.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.FourKuDetailHeadModel;
import com.pelretor.yun.model.QiyeDetailHeadModel;
import com.pelretor.yun.adapter.me.BuildProjectAdapter;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.BuildProjectModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.SoftInputUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 建设工程（个人）
public class BuildProjectAct extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    BuildProjectAdapter adapter;

    List<BuildProjectModel> datas = new ArrayList<>();
    /**
     * Paging cursor shared by the refresh listener, the load-more listener and the response
     * callback; the request reads it, and only a non-empty success advances it.
     */
    PageInfo pageInfo = new PageInfo();
    /**
     * Sent as the idcard query value by getData; it is null until initView has run.
     */
    private String userNumber;


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_register_info_act;
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("建设工程");

        initRecyclerView();

        // Gives the list at least the window's height so the empty view set on the next line has
        // room to show.
        recyclerView.setMinimumHeight(getWindowHeight());
        // This one-argument overload is not the no-argument getEmptyDataView defined at the end of
        // this class; the retry-on-click view from that method replaces it only when a first page
        // comes back empty.
        adapter.setEmptyView(getEmptyDataView(recyclerView));

        // Read after the list and listeners are set up; getData sends it as idcard.
        userNumber = DAOFactory.getMemberDAO().getUserInfo().UserNumber;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs each time the screen becomes visible, so returning from another screen reloads from
        // page one through the refresh listener.
        postRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter hands each row's holder and FourKuDetailHeadModel to this callback, which
        // fills the row's text views; the last field shows the address.
        adapter = new BuildProjectAdapter(this, new BuildProjectAdapter.IFourMain() {
            @Override
            public void callBack(BaseViewHolder holder, FourKuDetailHeadModel model) {

                holder.setText(R.id.titleTv, model.prjname);
                holder.setText(R.id.projectNumTv, model.prjnum);
                holder.setText(R.id.projectTypeTv, model.prjtypename);
                holder.setText(R.id.buildUnitTv,model.buildcorpname);
                holder.setText(R.id.buildProjectTv,model.address);
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset has to come before getData, so the request asks for the first page and
                // the response's isFirstPage check replaces the list instead of appending to it.
                pageInfo.reset();
                getData();
            }
        });

        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // No reset here: the request uses the page that the previous successful response
                // advanced to.
                getData();

            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A row tap only closes the soft keyboard if it is open; it does not navigate
                // anywhere.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(BuildProjectAct.this);
                }
            }
        });
    }

    /**
     * Builds the query with persontype "0", idcard, pageIndex and pageSize from pageInfo, then
     * sends a GET whose callback updates the list and the refresh indicators.
     */
    public void getData(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("persontype","0");
        map.put("idcard",userNumber);
        map.put("pageIndex", pageInfo.page);
        map.put("pageSize", pageInfo.pageSize);
        HttpApi.getInstance(this).get("api/DFApi/AppGetPersonProject", map, new HttpApi.MyCallback() {
            @Override
            public void success(String data) throws IOException {
                // Ends the refresh indicator before the body is even parsed, so it stops whatever
                // the result is.
                postRefreshLayout.finishRefresh();
                QiyeDetailHeadModel backData = GsonUtils.fromJson(data, QiyeDetailHeadModel.class);
                // The list branch runs only when Success is true and Data holds at least one row;
                // a failed flag, a null Data and an empty page all fall to the else branch.
                if (backData.Success&&backData.Data != null && backData.Data.size() > 0){
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(backData.Data);
                        postRefreshLayout.finishRefresh();
                    } else {
                        adapter.addData(backData.Data);
                        postRefreshLayout.finishLoadMore();
                    }
                    // Example: with a pageSize of 10, a page of 7 rows turns load-more off, while
                    // a full page of 10 leaves it on, so the next pull may bring back an empty
                    // page.
                    if (backData.Data.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    // Advanced only after rows arrive, so the next load-more asks for the page
                    // that follows the one just shown.
                    pageInfo.nextPage();
                } else {
                    // An empty or failed first page shows the retry empty view and turns load-more
                    // off; on a later page only the load-more spinner stops and load-more stays as
                    // it was.
                    if (pageInfo.isFirstPage()) {
                        if (getEmptyDataView() != null) {
                            adapter.setEmptyView(getEmptyDataView());
                            postRefreshLayout.finishRefresh();
                            postRefreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        postRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void failed(IOException e) {
                // Stops both indicators without touching pageInfo, so the next pull or retry asks
                // for the same page again.
                postRefreshLayout.finishRefresh();
                postRefreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * Each call inflates a fresh empty view using the list as its layout parent without attaching
     * it; tapping it reruns getData with the current pageInfo, which is still page one after an
     * empty first page.
     */
    private View getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        return view;
    }
}
