/*
 * Displays a pull-to-refresh, load-more message list for the organization whose id is stored in
 * shared preferences, built from two server endpoints queried side by side. Each load sets a
 * counter to two and fires both requests, and each callback counts down, so the indicators stop
 * only after both have answered, successfully or not. Tapping a message opens
 * MessageContentActivity with its title, text and state; a right-hand drawer and a two-option time
 * picker sit beside the list.
 */
package com.pelretor.yun.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.MessageItemAdapter;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.dialog.PubilcListWindow;
import com.pelretor.yun.listener.OnPopListItemListener;
import com.pelretor.yun.model.MemberOrg;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.ProjectMessageBean;
import com.pelretor.yun.model.home.MessageBean;
import com.pelretor.yun.model.qualifications.WycBaseModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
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
import java.util.Map;

/**
 * Merges two message sources into one list: qualification messages, paged by pageInfo, and project
 * messages, paged by pageInfo1. Each callback fills beans with its own page's rows.
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.screen)
    ImageView screen;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.title_msg)
    TextView title_msg;
    @BindView(R.id.msg_time)
    TextView msg_time;
    @BindView(R.id.czTv)
    TextView czTv;
    @BindView(R.id.qrTv)
    TextView qrTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.dian)
    ImageView dian;

    MessageItemAdapter adapter;
    PageInfo pageInfo= new PageInfo();
    PageInfo pageInfo1= new PageInfo();
    List<MessageBean> beans = new ArrayList<>();
    /**
     * Callbacks of the current load still outstanding; set to 2 in getData and counted down in
     * onRequestDone.
     */
    private int pendingRequests;


    @OnClick({R.id.msg_time, R.id.screen,  R.id .qrTv, R.id.czTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_time:
                openDateDialog();


                break;
            case R.id.screen:
                // Opening the filter drawer also closes the soft keyboard if it is showing.
                drawer.openDrawer(Gravity.RIGHT);
                if (SoftInputUtil.isOpen()){
                    SoftInputUtil.hideSysSoftInput(this);
                }
                break;
            case  R.id .qrTv:
                drawer.closeDrawer(Gravity.RIGHT);
                break;
        }
    }
    private void openDateDialog() {
        PubilcListWindow window = new PubilcListWindow(this, new OnPopListItemListener() {
            @Override
            public void onPopItemClick(PubilcListWindow window, int position) {
                // The picked option's text only updates the msg_time label before the window
                // closes.
                String str = window.getDataPositionStr(position);
                msg_time.setText(str);

                window.dismiss();
            }

            @Override
            public void onCancleClick(PubilcListWindow window) {
                window.dismiss();
            }
        });

        // Two fixed choices; a position maps back to its text through getDataPositionStr.
        ArrayList<String> types = new ArrayList<>();
        types.add("全部");
        types.add("近3天");
        window.setListData(types)
                .show();
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        title_msg.setText("消息中心");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MessageItemAdapter(this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both pagers restart and load-more is re-enabled, because onRequestDone may have
                // turned it off in an earlier cycle.
                pageInfo.reset();
                pageInfo1.reset();
                postRefreshLayout.setEnableLoadMore(true);
                getData();

            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks both endpoints for their next pages, using the same counter as a
                // refresh.
                getData();

            }
        });
        // Called after the refresh listener is set, so the refresh it starts reaches onRefresh and
        // loads the first pages.
        postRefreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (SoftInputUtil.isOpen()){
                    SoftInputUtil.hideSysSoftInput(MessageActivity.this);
                }
                List<MessageBean> list = adapter.getData();
                Intent intent = new Intent(MessageActivity.this, MessageContentActivity.class);
                // Each extra is concatenated with an empty string, so a null field arrives as the
                // text null rather than as a null extra.
                intent.putExtra("title","" + list.get(i).title);
                intent.putExtra("msg","" + list.get(i).msg);
                intent.putExtra("state","" + list.get(i).state);
                startActivity(intent);
            }
        });


    }
    public View getEmptyDataView() {

        // Inflated against recyclerView for its layout params but not attached; the adapter
        // attaches it as the empty view.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);

        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries the whole load.
                getData();
            }
        });
        return notDataView;
    }
    private void getData() {
        postRefreshLayout.autoRefresh();//自动刷新
        String orgId  = SharedPrefUtil.getInstance(this).getString("orgId", "");
        // Without a stored orgId no request is sent: the indicator stops, the empty view shows,
        // and pendingRequests is left unchanged.
        if(TextUtils.isEmpty(orgId)){
            postRefreshLayout.finishRefresh();
            adapter.setEmptyView(getEmptyDataView());
            return;
        }
        MemberOrg orgInfo = DAOFactory.getMemberOrgDAO().getOrgInfo(orgId);

        // The counter is set before either request is issued, so each callback counts down from
        // the right value.
        pendingRequests = 2;
        getQualificationMessage(orgInfo.orgName);
        getProjectMessage(orgInfo.orgName);
        // Both requests are asynchronous, so the indicator is finished once both have answered.
    }

    private void onRequestDone() {
        // The first reply of a cycle takes the count from 2 to 1 and returns; the second takes it
        // to 0 and finishes both indicators, whichever of refresh or load-more is active.
        if (--pendingRequests > 0) {
            return;
        }
        postRefreshLayout.finishRefresh();
        postRefreshLayout.finishLoadMore();
        // Load-more stays on while either pager has moved past page 0; nextPage runs only after a
        // reply that carried rows.
        if(pageInfo.page == 0 && pageInfo1.page == 0){
            postRefreshLayout.setEnableLoadMore(false);
        }
    }
    private void getQualificationMessage(String orgName) {
        Map<String, Object> map = new HashMap<>();
        // The JSON body is {PageIndex, PageRows, Search: {Condition, Keyword}}, with the
        // organization name sent as both Condition and Keyword.
        map.put("PageIndex", pageInfo.page);
        map.put("PageRows", pageInfo.pageSize);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("Condition",orgName );
        map1.put("Keyword",orgName );
        map.put("Search", map1);

        String s = GsonUtils.toJson(map);
        HttpApi.getInstance(this).post("Base_AffairCloud/AffairCloud/GetIWANTCHECKInfo", s, new HttpApi.MyCallback() {
            @Override
            public void success(String result) throws IOException {
                MyLog.e(result);
                WycBaseModel  model = GsonUtils.fromJson(result,WycBaseModel .class);
                if (model.Data != null&& model.Data.size() > 0){
                    beans.clear();
                    // Each row becomes one MessageBean: text from BaseActivity.sendMessage, a
                    // fixed title, the ID as a string and DOSTATUS as its state.
                    for(int i = 0;i  < model.Data.size();i++){
                        String str = BaseActivity.sendMessage(model.Data.get(i));
                        MessageBean messageBean = new MessageBean();
                        messageBean.ID = ""+model.Data.get(i).ID;
                        messageBean.title = "资质审批消息";
                        messageBean.msg = str;
                        messageBean.state = model.Data.get(i).DOSTATUS;
                        beans.add(messageBean);
                    }

                        // The list is replaced only while both pagers are on their first page; in
                        // every other case rows are appended after whatever the other source has
                        // added.
                        if (pageInfo.isFirstPage() && pageInfo1.isFirstPage()) {
                            adapter.setList(beans);
                        } else {
                            adapter.addData(beans);
                        }
                        // The page always advances, so a short page is not requested again.
                        pageInfo.nextPage();
                }
                // Reached for empty replies too, so the counter still falls to zero.
                onRequestDone();
            }

            @Override
            public void failed(IOException e) {
                MyLog.e("getQualificationMessage  "+e.getMessage());
                // A failed request still counts as answered; otherwise the counter would never
                // reach zero and the indicators would keep spinning.
                onRequestDone();
            }
        });

    }

    private void getProjectMessage(String projectName) {

        Map<String, Object> map = new HashMap<>();
        // This endpoint takes a form map through post1 rather than a JSON string: unitName carries
        // the organization name, projectCode is sent empty, and paging comes from pageInfo1.
        map.put("unitName", projectName);
        map.put("projectCode", "");
        map.put("pageNum", pageInfo1.page);
        map.put("pageSize", pageInfo1.pageSize);
        HttpApi.getInstance().post1("api/ZJApi/GetApprovalList", map, new HttpApi.MyCallback() {
            @Override
            public void success(String result) throws IOException {
                MyLog.e("getProjectMessage === >  "+result);
                ProjectMessageBean model = GsonUtils.fromJson(result,ProjectMessageBean .class);

                    // Rows are accepted only if the first row has a non-null spsxslbm; otherwise
                    // the reply counts as empty and pageInfo1 does not move.
                    if (model.Data != null&& model.Data.size() > 0 && model.Data.get(0).spsxslbm != null){
                        beans.clear();
                        for(int i = 0;i  < model.Data.size();i++){
                            String str = BaseActivity.sendMessage(model.Data.get(i));
                            MessageBean messageBean = new MessageBean();
                            messageBean.ID = ""+model.Data.get(i).spsxslbm;
                            messageBean.title = "项目审批消息";
                            messageBean.msg = str;
                            // The row's blzt value becomes the state passed to
                            // MessageContentActivity on tap.
                            messageBean.state = model.Data.get(i).blzt;
                            beans.add(messageBean);
                        }
                        if (pageInfo1.isFirstPage() && pageInfo.isFirstPage()) {
                            adapter.setList(beans);
                        } else {
                            adapter.addData(beans);
                        }

                        // The page always advances, so a short page is not requested again.
                        pageInfo1.nextPage();
                    }
                onRequestDone();
            }

            @Override
            public void failed(IOException e) {
                // Failures are not logged here but still count toward the two answers
                // onRequestDone waits for.
                onRequestDone();
            }
        });


    }

    @Override
    protected int getLayoutId() {
        // Layout holding the drawer, list and refresh views bound above.
        return R.layout.activity_message;
    }

}
