/*
 * Shows the inspection items for one fbId in two lists and keeps a deducted-points total and a
 * remaining score up to date. onCreateView restores fbId, binds the views, creates both adapters
 * and starts loadData. The reply is split by Type: items with Type 1 go to the primary adapter,
 * and all others go to the secondary one. A SafeBean event with message "1" triggers updateScore,
 * which sums each item's SafejcItems num values. Secondary items are capped at 10 each, while any
 * primary item reaching 10 sets the deduction to 100 and the score to 0.
 */
package com.pelretor.yun.activity.me.safe;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.SafetyAssessmentAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.safe.SafeBean;
import com.pelretor.yun.model.me.safe.SafeDetailBean;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafeDetailFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;

    /**
     * Both adapters use the same class, and updateScore reads its scores back from them through
     * getData.
     */
    SafetyAssessmentAdapter primaryAdapter;
    SafetyAssessmentAdapter secondaryAdapter;

    /**
     * The only request parameter, set through the constructor and kept in the arguments Bundle, so
     * a fragment that the system re-creates through the empty constructor gets it back.
     */
    int fbId = 0;

    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.kzongfen)
    TextView kzongfen;
    @BindView(R.id.zongfen)
    TextView zongfen;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout post_refreshLayout;
    @BindView(R.id.post_refreshLayout1)
    SmartRefreshLayout post_refreshLayout1;

    /**
     * Each successful load fills these lists again from its reply.
     */
    List<SafeDetailBean.DataBean> primaryItems = new ArrayList<>();
    List<SafeDetailBean.DataBean> secondaryItems = new ArrayList<>();

    public SafeDetailFragment() {
    }

    public SafeDetailFragment(int fbId) {
        this.fbId = fbId;
        Bundle args = new Bundle();
        args.putInt("fbId", fbId);
        setArguments(args);
    }

    /**
     * Returns null when the fragment is detached, which is why both callers check getActivity
     * first.
     */
    private View createEmptyView() {
        if (getActivity() == null) {
            return null;
        }
        // The parent is passed only for layout params; the caller hands the view to the adapter.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, recyclerView, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新加载数据
                loadData();
            }
        });
        return emptyView;
    }


    private void setupRecyclerViews() {
        // Each RecyclerView needs its own layout manager instance, because a layout manager cannot
        // be shared.
        WrapContentLinearLayoutManager manager1 = new WrapContentLinearLayoutManager(getActivity());
        WrapContentLinearLayoutManager manager2 = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager1);
        recyclerView1.setLayoutManager(manager2);

        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) recyclerView1.getItemAnimator()).setSupportsChangeAnimations(false);
        // 设置一级RecyclerView的Adapter
        primaryAdapter = new SafetyAssessmentAdapter(getActivity());
        primaryAdapter.setAnimationEnable(true);
        primaryAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(primaryAdapter);

        // 设置二级RecyclerView的Adapter
        secondaryAdapter = new SafetyAssessmentAdapter(getActivity());
        secondaryAdapter.setAnimationEnable(true);
        secondaryAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView1.setAdapter(secondaryAdapter);
    }

    /**
     * 本次要检查的项目基本信息和项目列表的信息
     */
    private void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fbId", fbId);
        // The reply may arrive after the fragment has detached, hence the getActivity checks in
        // both callbacks.
        ApiClient.getInstance(getActivity()).requestParams("api/SafetyExamineBase/GetExamineZfbDetailsData", params, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                if (getActivity() != null) {
                    // Only the primary list gets the tap-to-reload empty view; the secondary list
                    // is left as it was.
                    primaryAdapter.setEmptyView(createEmptyView());
                }
            }

            @Override
            public void success(String jsonStr) throws IOException {
                MyLog.e(jsonStr);
                SafeDetailBean bean = GsonUtils.fromJson(jsonStr, SafeDetailBean.class);
                // A failed reply or an empty Data list leaves both lists and adapters with their
                // previous contents and shows the empty view instead.
                if (bean.Success && bean.Data.size() > 0) {
                    primaryItems.clear();
                    secondaryItems.clear();
                    for (SafeDetailBean.DataBean item : bean.Data) {
                        // Any Type other than 1, including 0, goes to the secondary list.
                        if (item.Type == 1) {
                            primaryItems.add(item);
                        } else {
                            secondaryItems.add(item);
                        }
                    }

                    MyLog.e(String.valueOf(primaryItems.size()));
                    MyLog.e(String.valueOf(secondaryItems.size()));

                    // 更新一级Adapter的数据
                    primaryAdapter.setList(primaryItems);

                    // 更新二级Adapter的数据
                    secondaryAdapter.setList(secondaryItems);
                } else {
                    if (getActivity() != null) {
                        primaryAdapter.setEmptyView(createEmptyView());
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-read from the arguments so that a fragment re-created through the empty constructor
        // sends the right fbId.
        if (getArguments() != null) {
            fbId = getArguments().getInt("fbId");
        }
        View view = inflater.inflate(R.layout.fragment_safe_detail, container, false);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, which assigns the RecyclerViews, and before loadData,
        // whose callback uses the adapters.
        setupRecyclerViews();
        //禁止下拉刷新
        post_refreshLayout.setEnableLoadMore(false);
        post_refreshLayout.setEnableRefresh(false);

        post_refreshLayout1.setEnableLoadMore(false);
        post_refreshLayout1.setEnableRefresh(false);

        loadData();
        // Subscribes so that onEvent can recompute the score; onDestroy removes the subscription.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SafeBean event) {
        // A null or empty message is ignored, and only "1" triggers a recount.
        if (!TextUtils.isEmpty(event.getMessage())) {
            if (event.getMessage().equals("1")) {
                updateScore();
            }
        }
    }


    /**
     * 汇总各项扣分，刷新扣分与总分
     */
    public void updateScore() {
        //分别获取一级、二级列表的数据
        List<SafeDetailBean.DataBean> primaryDataList = primaryAdapter.getData();
        List<SafeDetailBean.DataBean> secondaryDataList = secondaryAdapter.getData();

        // Example: secondary items summing to 12 and 4 add 10 and 4, and a primary item summing to
        // 3 adds 3, so the deduction is 17 and the score is 83.
        int totalScore = 0;
        //定义一个总分变量，用于计算总分
        //累加二级列表的核减后的总分，并且每项最多不超过十分
        for (SafeDetailBean.DataBean secondaryData : secondaryDataList) {
            int score = 0;
            //计算每项二级指标的的得分
            for (SafeDetailBean.DataBean.SafejcItemsBean safejcItemBean : secondaryData.SafejcItems) {
                score += safejcItemBean.num;
            }

            //如果总分超过了10分，则直接加10分，否则加实际得分
            if (10 < score) {
                totalScore += 10;
            } else {
                totalScore += score;
            }

        }

        //累加一级列表的核减后的总分
        for (SafeDetailBean.DataBean primaryData : primaryDataList) {
            int score = 0;
            //计算每项一级指标的的得分
            for (SafeDetailBean.DataBean.SafejcItemsBean safejcItemBean : primaryData.SafejcItems) {
                score += safejcItemBean.num;
            }

            //如果一级项目的得分达到10分，则扣满100分并直接 return
            if (10 <= score) {
                kzongfen.setText(String.valueOf(100));
                zongfen.setText(String.valueOf(0));
                return;
            }
            //直接累加到总分上
            totalScore += score;
        }

        //将最后的总分设置到界面上
        kzongfen.setText(String.valueOf(totalScore));
        // The remaining score is 100 minus the deduction.
        zongfen.setText(String.valueOf(100 - totalScore));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Request 1 counts as cancelled when no Intent comes back or its Uri does not
                // resolve to an existing file.
                if (data == null || !Utils.fileIsExists(BitmapUtil.getRealPathFromUri(getActivity(), data.getData()))) {
                    ToastUtils.showShort("用户已取消");
                }
                break;
            default:
                // Any request code other than 1 throws IllegalStateException.
                throw new IllegalStateException("Unexpected value: " + requestCode);
        }
    }
}
