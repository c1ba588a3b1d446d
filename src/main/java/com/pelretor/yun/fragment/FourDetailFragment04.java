/*
 * Shows a credit detail list whose row layout is picked from childType, with rows for types 4 and
 * 5 holding an expandable group of child views. When the view is created, rows already in datas
 * are shown directly, and otherwise an auto refresh calls getData. getData returns at once for
 * type 6. For type 1 it sends a request built from the activity's intent extras and only logs the
 * response. In every case it ends the refresh and load-more indicators. setViewData45 rebuilds a
 * row's child views on each bind and toggles them with a rotating arrow, keeping the open state in
 * the model.
 */
package com.pelretor.yun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.FourMainDetailAdapter;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.home.FourMainDetailModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FourDetailFragment04 extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    /**
     * If this list is non-empty when the view is created, it goes straight to the adapter and no
     * refresh is started.
     */
    List<FourMainDetailModel> datas = new ArrayList<>();
    PageInfo pageInfo = new PageInfo();

    FourMainDetailAdapter adapter;

    /**
     * Chooses the row layout (1 to 10, with item01 for 0 or any unlisted value) and the binding.
     * Type 6 uses the empty layout and makes no request.
     */
    int childType = 0;

    public FourDetailFragment04() {
    }

    public FourDetailFragment04(int type) {
        childType = type;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back.
        Bundle args = new Bundle();
        args.putInt("childType", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            childType = getArguments().getInt("childType");
        }
        View view;
        view = inflater.inflate(R.layout.fragment_wyb, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // Set before any data arrives, so the empty view shows until the adapter has rows.
        adapter.setEmptyView(getEmptyDataView());
        if (datas.size() == 0) {
            postRefreshLayout.autoRefresh();
        } else {
            adapter.setList(datas);
        }
        return view;

    }

    /**
     * The RecyclerView is passed so the layout params resolve, and false keeps the view unattached
     * until the adapter installs it.
     */
    private View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(R.layout.me_empty_view,
                recyclerView, false);
        return emptyView;
    }

    public void getData() {
        // Type 6 has nothing to load, so the indicators started by a refresh or load-more are
        // stopped here.
        if (childType == 6) {
            postRefreshLayout.finishRefresh();
            postRefreshLayout.finishLoadMore();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();

        if (childType == 1) {
            // Each extra is read from the host activity's intent. A missing extra puts null into
            // the query.
            String CorpID = getActivity().getIntent().getStringExtra("CorpID");
            String YearValue = getActivity().getIntent().getStringExtra("YearValue");
            String QuarterValue = getActivity().getIntent().getStringExtra("QuarterValue");
            map.put("corpid", CorpID);
            map.put("year", YearValue);
            map.put("quarter", QuarterValue);
            // The response is only written to the log, so the list does not change.
            HttpApi.getInstance(getActivity()).get("api/DFApi/WebCredibleCorpTaxes1", map, new HttpApi.MyCallback() {
                @Override
                public void success(String data) throws IOException {
                    MyLog.e("=================>" + data);
                }

                @Override
                public void failed(IOException e) {
                    MyLog.e("eeeeeeee:" + e.getMessage());
                }
            });
        }
        // Ends the refresh and the load-more right away rather than in a callback.
        postRefreshLayout.finishRefresh();
        postRefreshLayout.finishLoadMore();

    }


    private void initRecyclerView() {

        int detail = R.layout.home_credit_detail_item01;
        switch (childType) {
            case 1:
                detail = R.layout.home_credit_detail_item02;
                break;
            case 2:
                detail = R.layout.home_credit_detail_item03;
                break;
            case 3:
                detail = R.layout.home_credit_detail_item04;
                break;
            case 4:
                detail = R.layout.home_credit_detail_item05;
                break;
            case 5:
                detail = R.layout.home_credit_detail_item06;
                break;
            case 6:
                detail = R.layout.me_empty_view;
                break;
            case 7:
                detail = R.layout.home_credit_detail_item07;
                break;
            case 8:
                detail = R.layout.home_credit_detail_item08;
                break;
            case 9:
                detail = R.layout.home_credit_detail_item09;
                break;
            case 10:
                detail = R.layout.home_credit_detail_item010;
                break;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        // Only types 4 and 5 bind data, through setViewData45. Other types show their layout as
        // the adapter inflates it.
        adapter = new FourMainDetailAdapter(getActivity(), detail, new FourMainDetailAdapter.IFourMain() {
            @Override
            public void callBack(BaseViewHolder helper, FourMainDetailModel dataModel) {
                switch (childType) {
                    case 4:
                        setViewData45(helper, dataModel);
                        break;
                    case 5:
                        setViewData45(helper, dataModel);
                        break;
                }
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageInfo.reset();
                getData();
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    private void setViewData45(BaseViewHolder helper, FourMainDetailModel m) {
        // Holds 15 dp in pixels, despite its name. It is used as a negative top margin so that
        // child views overlap.
        int dp5 = Utils.dip2px(getActivity(), 15);

        LinearLayout parentItemLL = helper.getView(R.id.parentItemLL);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both branches set a zero top margin, so every row gets the same spacing.
        if (helper.getLayoutPosition() != 0) {
            layoutParams2.topMargin = Utils.dip2px(getActivity(), 0);
        } else {
            layoutParams2.topMargin = Utils.dip2px(getActivity(), 0);
        }

        parentItemLL.setLayoutParams(layoutParams2);
        TextView titleNumTv = helper.getView(R.id.titleNumTv);
        // Shows how many child entries the row has, and 0 when childList is null.
        titleNumTv.setText("" + (m.childList == null ? 0 : m.childList.size()));
        LinearLayout childLL = helper.getView(R.id.childLL);
        RelativeLayout openCloseChildRL = helper.getView(R.id.openCloseChildRL);
        ImageView openCloseChildIv = helper.getView(R.id.openCloseChildIv);
        // With no children, both the child container and the toggle are hidden.
        if (m.childList == null || m.childList.size() <= 0) {
            childLL.setVisibility(View.GONE);
            openCloseChildRL.setVisibility(View.GONE);
        } else {
            // Row holders are recycled, so the old child views are cleared first. Otherwise each
            // bind would add another set.
            if (childLL.getChildCount() > 0) {
                childLL.removeAllViews();
            }
            // Visibility comes from m.isOpen, which lives in the model, so the open state survives
            // rebinding and scrolling.
            if (m.isOpen) {
                childLL.setVisibility(View.VISIBLE);
            } else {
                childLL.setVisibility(View.GONE);
            }
            openCloseChildRL.setVisibility(View.VISIBLE);

            for (int i = 0; i < m.childList.size(); i++) {
                FourMainDetailModel fourMainDetailModel = m.childList.get(i);
                View childView = LayoutInflater.from(getActivity()).inflate(R.layout.home_credit_detail_item05_child, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first child keeps its normal position. Each later child is pulled up by dp5
                // pixels over the one before it.
                if (i != 0) {
                    layoutParams.topMargin = -dp5;
                }

                childView.setLayoutParams(layoutParams);
                childLL.addView(childView);
            }

            // A new listener replaces the old one on each bind, holding this bind's model,
            // container and holder.
            openCloseChildRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The container and the arrow are switched at once, then isOpen is flipped.
                    // notifyItemChanged then rebinds the row, rebuilding its children with
                    // visibility taken from the new isOpen.
                    if (m.isOpen) {
                        childLL.setVisibility(View.GONE);
                        rotateArrow(openCloseChildIv, false);
                    } else {
                        childLL.setVisibility(View.VISIBLE);
                        rotateArrow(openCloseChildIv, true);
                    }
                    m.isOpen = !m.isOpen;
                    adapter.notifyItemChanged(helper.getLayoutPosition());
                }
            });
        }
    }


    /**
     * Pivots on the view's current centre, which is 0,0 if it has not been laid out yet. Opening
     * turns it from 180 to 360 degrees and closing turns it from 0 to 180. With fillAfter, the
     * arrow rests at 180 when closed and at a full turn when open.
     */
    public static void rotateArrow(ImageView openCloseChildIv, boolean isOpen) {

        float pivotX = openCloseChildIv.getWidth() / 2f;

        float pivotY = openCloseChildIv.getHeight() / 2f;

        float fromDegrees = 0f;

        float toDegrees = 0f;

        if (isOpen) {

            fromDegrees = 180f;

            toDegrees = 360f;

        } else {

            fromDegrees = 0f;

            toDegrees = 180f;

        }
        // 旋转效果

        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);

        // 动画持续时间

        rotate.setDuration(100);

        // 保持旋转后效果

        rotate.setFillAfter(true);

        // Each call starts a new animation on the view, replacing any animation already set on it.
        openCloseChildIv.startAnimation(rotate);

    }

}
