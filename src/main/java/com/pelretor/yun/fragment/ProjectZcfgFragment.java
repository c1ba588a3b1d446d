/*
 * Shows up to three policy items for one policyType in a RecyclerView, as one page of
 * ProjectFragment's pager. newInstance stores the type both in the field and in the argument
 * Bundle. onCreateView reads it back from the Bundle, binds the views, sets up the ZcfgSubAdapter
 * and sends one request. Its success callback replaces the adapter's list.
 */
package com.pelretor.yun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.project.ZcfgSubAdapter;
import com.pelretor.yun.model.qualifications.ZcfgModel;
import com.pelretor.yun.request.HttpApi;

import java.io.IOException;
import java.util.HashMap;

public class ProjectZcfgFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    ZcfgSubAdapter adapter;
    /**
     * Stays 0 until the constructor or the arguments set it; loadData sends whatever value it
     * holds.
     */
    int policyType = 0;

    /**
     * Used when the system re-creates the fragment, in which case policyType comes only from the
     * saved arguments.
     */
    public ProjectZcfgFragment() {
    }

    public ProjectZcfgFragment(int policyType) {
        this.policyType = policyType;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back.
        Bundle args = new Bundle();
        args.putInt("policyType", policyType);
        setArguments(args);
    }

    public static ProjectZcfgFragment newInstance(int policyType) {
        return new ProjectZcfgFragment(policyType);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read from the Bundle rather than relying on the field, since a re-created instance
            // has only the Bundle.
            policyType = getArguments().getInt("policyType");
        }
        View view = inflater.inflate(R.layout.fragment_project_zcfg, container, false);
        ButterKnife.bind(this, view);
        // initRecyclerView must run before loadData, because the success callback writes into
        // adapter.
        initRecyclerView();
        loadData();
        return view;
    }

    /**
     * Always asks for page 1 with page size 3, and no later page is ever requested; only a
     * non-empty list replaces the adapter's data, so an empty result leaves the current items in
     * place.
     */
    public void loadData() {
        HashMap<String, Object> map = new HashMap();
        map.put("policyType", policyType);
        map.put("pageIndex", 1);
        map.put("pageSize", 3);
        HttpApi.getInstance(getActivity()).get("api/ThreeApi/HGApi/GetPolicyMaterial", map, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                ZcfgModel model = GsonUtils.fromJson(response, ZcfgModel.class);
                if (model.Data != null && model.Data.List.size() > 0) {
                    adapter.setList(model.Data.List);
                }
            }

            @Override
            public void failed(IOException e) {

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ZcfgSubAdapter(getActivity());
        // Items animate in with a scale effect as they are shown.
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        recyclerView.setAdapter(adapter);
    }

    private View getEmptyDataView() {
        View noDataView = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return noDataView;
    }
}
