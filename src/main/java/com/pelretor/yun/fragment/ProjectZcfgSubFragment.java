/*
 * Shows a paged, pull-to-refresh list of policy files for one policyType and opens a tapped file
 * in MyWebViewActivity. PageInfo holds the current page: a refresh resets it and fetches, a
 * load-more fetches the current page, and each non-empty success advances it. The first page
 * replaces the adapter's data while later pages append, and load-more is switched off once a page
 * comes back shorter than pageSize. A tap first checks the storage write permission and builds the
 * Intent only when it is already granted.
 */
package com.pelretor.yun.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.MyWebViewActivity;
import com.pelretor.yun.adapter.project.ZcfgSubAdapters;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.qualifications.ZcfgChildModels;
import com.pelretor.yun.model.qualifications.ZcfgModels;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class ProjectZcfgSubFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;

    /**
     * Paging state shared by getData, which sends it; by its callbacks, which tell the first page
     * from later ones; by nextPage on success; and by reset on refresh.
     */
    PageInfo pageInfo = new PageInfo();
    ZcfgSubAdapters adapter;
    /**
     * Stays 0 until the constructor or the arguments set it; each getData call sends the value it
     * holds.
     */
    int policyType = 0;

    public ProjectZcfgSubFragment() {
    }

    public ProjectZcfgSubFragment(int policyType) {
        this.policyType = policyType;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back.
        Bundle args = new Bundle();
        args.putInt("policyType", policyType);
        setArguments(args);
    }

    public static ProjectZcfgSubFragment newInstance(int policyType) {
        return new ProjectZcfgSubFragment(policyType);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            policyType = getArguments().getInt("policyType");
        }
        // Reuses the fragment_project_zcfg layout, which must also contain post_refreshLayout,
        // since ButterKnife requires every BindView target to be present.
        View view = inflater.inflate(R.layout.fragment_project_zcfg, container, false);
        ButterKnife.bind(this, view);
        // initRecyclerView ends with autoRefresh, which starts the first getData through the
        // refresh listener.
        initRecyclerView();

        // The adapter shows this view while it holds no items.
        adapter.setEmptyView(getEmptyDataView());

        return view;
    }

    /**
     * Sends the current page and page size; paging advances only on a non-empty success, so a
     * failed load-more asks for the same page again next time.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap();
        map.put("policyType", policyType);
        map.put("pageIndex", pageInfo.page);
        map.put("pageSize", pageInfo.pageSize);
        HttpApi.getInstance(getActivity()).get("Base_AffairCloud/PolicyMaterial/GetPolicyMaterial", map, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e(response);
                // finishRefresh runs for every successful response; for later pages finishLoadMore
                // below also closes the load-more indicator.
                postRefreshLayout.finishRefresh();
                ZcfgModels model = GsonUtils.fromJson(response, ZcfgModels.class);
                if (model.Data != null && model.Data.size() > 0) {

                    // isFirstPage decides replace versus append: if pageSize were 10, a refresh
                    // resets to the first page, setList shows 10 items, nextPage moves on, and the
                    // next load-more appends through addData.
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(model.Data);
                        postRefreshLayout.finishRefresh();
                    } else {
                        adapter.addData(model.Data);
                        postRefreshLayout.finishLoadMore();
                    }

                    // A short page is taken as the end: with pageSize 10, receiving 7 items turns
                    // load-more off, while exactly 10 keeps it on, even if the next page proves
                    // empty and lands in the else branch.
                    if (model.Data.size() < pageInfo.pageSize) {
                        postRefreshLayout.setEnableLoadMore(false);
                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    pageInfo.nextPage();
                } else {
                    // An empty result sets a fresh empty view and closes load-more without
                    // advancing the page; items already loaded stay, and load-more stays enabled.
                    adapter.setEmptyView(getEmptyDataView());
                    postRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void failed(IOException e) {
                // Failure only closes whichever indicator is active, chosen by the same
                // isFirstPage test; the page number and the loaded data are left unchanged.
                if (pageInfo.isFirstPage()) {
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void initRecyclerView() {
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ZcfgSubAdapters(getActivity());
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        recyclerView.setAdapter(adapter);
        // Pull-down resets paging before fetching, so the response counts as the first page and
        // replaces the list.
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
                // Fetches the page that the last non-empty success advanced to.
                getData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(getActivity());
                }
                // Without the storage permission a tap only requests it, with request code 1, and
                // opens nothing; the user has to tap again after granting.
                int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    // Reaches the outer adapter field through ProjectZcfgSubFragment.this, because
                    // the listener's own parameter named adapter hides it.
                    List<ZcfgChildModels> data = ProjectZcfgSubFragment.this.adapter.getData();
                    String fileNamePath = data.get(position).FileNamePath;
                    // The extension is everything from the last dot on, dot included:
                    // "report.v2.pdf" gives ".pdf". A path with no dot has no extension.
                    int dot = fileNamePath.lastIndexOf(".");
                    String end = dot >= 0 ? fileNamePath.substring(dot) : "";
                    Intent i = new Intent(getActivity(), MyWebViewActivity.class);
                    // FileName is sent with the extension taken from FileNamePath: FileName
                    // "guide" and path "files/a.docx" give "guide.docx"; Id is sent as a string.
                    i.putExtra("fileName", data.get(position).FileName + end);
                    i.putExtra("fileId", data.get(position).Id + "");

                    MyLog.e(data.get(position).FileName + end);
                    startActivity(i);
                }
            }
        });

        // Starts the first load as soon as the list and listeners are set up.
        postRefreshLayout.autoRefresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 1; a denial shows a toast, while a grant shows nothing, so the
        // file opens only on the user's next tap.
        switch (requestCode) {
            case 1:
                //如果请求被取消，那么结果数组为空
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    ToastUtils.showShort("你拒绝了权限申请，可能无法下载文件到本地哟！");
                }
                break;
            default:
                break;
        }
    }

    private View getEmptyDataView() {
        // Inflated against recyclerView with attach set to false, so it takes that parent's layout
        // params; the empty click listener makes the view clickable without any action.
        View noDataView = getLayoutInflater().inflate(R.layout.empty_view, recyclerView, false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return noDataView;
    }
}
