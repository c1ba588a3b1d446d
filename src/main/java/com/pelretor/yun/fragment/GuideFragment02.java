/*
 * Lists LstAppAterials items in a vertical RecyclerView through GuideF2Adapter. The list comes in
 * through the constructor, is kept in the arguments Bundle, and is read back in onCreateView,
 * which inflates the layout, binds the views and calls initRecyclerView. The Unbinder from that
 * bind is kept and released in onDestroyView. Tapping an item only hides the soft keyboard when it
 * is open.
 */
package com.pelretor.yun.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.GuideF2Adapter;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.home.LstAppAterials;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;

import java.io.Serializable;
import java.util.List;

public class GuideFragment02 extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    GuideF2Adapter adapter;
    PageInfo pageInfo = new PageInfo();
    List<LstAppAterials> listData;
    private Unbinder unbinder;

    public GuideFragment02() {
    }

    public GuideFragment02(List<LstAppAterials> listData) {
        this.listData = listData;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back. The list comes from Gson, which makes ArrayLists.
        Bundle args = new Bundle();
        args.putSerializable("listData", (Serializable) listData);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments replace the field, so a re-created fragment still gets its list; without
        // arguments listData stays null.
        if (getArguments() != null) {
            listData = (List<LstAppAterials>) getArguments().getSerializable("listData");
        }
        View v = inflater.inflate(R.layout.fragment_guide02, container, false);
        unbinder = ButterKnife.bind(this, v);
        initRecyclerView();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running without a successful bind. Setting the field
        // to null afterwards means a repeated call cannot unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter receives listData here and again through setList below. Both happen after
        // the RecyclerView has its layout manager.
        adapter = new GuideF2Adapter(getActivity(), listData);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Item clicks do nothing else; they only close an open keyboard for the host
                // activity.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(getActivity());
                }
            }
        });
        adapter.setList(listData);
        MyLog.e("frost===>" + GsonUtils.toJson(listData));
    }
}
