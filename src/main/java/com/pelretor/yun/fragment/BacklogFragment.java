/*
 * Shows a collapsible list of pending approval items for the logged-in member and opens a detail
 * screen for a tapped item. On every onResume, initRecyclerView builds a fresh adapter and uses
 * the member's to-do flag to decide whether the header and list are shown. If they are, it calls
 * loadBacklogList, which posts the member's phone number and status to the approval list endpoint
 * and appends the returned items. Tapping the header row toggles the list's visibility and rotates
 * the arrow icon, and the expanded flag carries that state between taps.
 */
package com.pelretor.yun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.BacklogDetailActivity;
import com.pelretor.yun.adapter.me.BacklogAdapter;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.model.me.BacklogListBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BacklogFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.backlog_img)
    ImageView backlog_img;
    @BindView(R.id.title_org)
    LinearLayout title_org;
    /**
     * True while the list is shown. onViewClicked flips it, and the arrow rotation follows it: 0
     * when expanded, 180 when collapsed.
     */
    private boolean expanded = true;

    private BacklogAdapter adapter;
    private int status;

    public BacklogFragment() {
    }

    /**
     * status is sent unchanged as the "Status" field of the list request. It also goes into the
     * arguments Bundle, so a fragment that the system re-creates through the empty constructor gets
     * it back.
     */
    public BacklogFragment(int status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads status back from the arguments, so a re-created fragment, whose empty constructor
        // leaves status at 0, still sends the same Status value.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        View view = inflater.inflate(R.layout.fragment_backlog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    private void loadBacklogList() {


        // A request goes out only when a stored user exists, its login sort is "1" or "2", and a
        // member record exists. In any other case the method returns without touching the list.
        UserInfoDaoBean userInfoDaoBean = UtilsDao.queryUserInfoDao();

        if (userInfoDaoBean == null) {
            return;
        }

        if (userInfoDaoBean.getLoginSort().equals("1") ||
                userInfoDaoBean.getLoginSort().equals("2")) {

            MemberDaoBean memberDaoBean = UtilsDao.queryMemberDao();

            if (memberDaoBean == null) {
                return;
            }


            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("Mobile", memberDaoBean.getUserTel());
            paramsMap.put("Status", status);

            MyLog.e(GsonUtils.toJson(paramsMap));


            ApiClient.getInstance(getActivity()).postJson("api/QualificationApproval/GetList", GsonUtils.toJson(paramsMap), new ApiClient.ResponseCallback() {
                @Override
                public void success(String result) throws IOException {

                    BacklogListBean backlogListBean = GsonUtils.fromJson(result, BacklogListBean.class);

                    // Items are added only when Success is set and Data is non-empty. A failed
                    // call or an unsuccessful response leaves the adapter unchanged.
                    if (backlogListBean.Success) {
                        if (backlogListBean.Data.size() == 0) return;

                        // addData appends to the list. Because initRecyclerView creates a new
                        // adapter before each load, the list ends up holding only this response's
                        // items.
                        adapter.addData(backlogListBean.Data);

                    }

                }

                @Override
                public void failed(IOException e) {

                }
            });

        }


    }


    private void initRecyclerView() {

        MemberDaoBean memberDaoBean = UtilsDao.queryMemberDao();

        // Without a stored member nothing is set up here: no new adapter, no visibility change and
        // no click listener.
        if (memberDaoBean == null) {
            return;
        }


        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());

        recyclerview.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new BacklogAdapter(getActivity());
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview.setAdapter(adapter);



        // A to-do flag of "0" hides both the header and the list and skips the request. Any other
        // value shows both and loads the items.
        if (!memberDaoBean.getQualificationApprovalToDu().equals("0")) {


            title_org.setVisibility(View.VISIBLE);

            recyclerview.setVisibility(View.VISIBLE);

            loadBacklogList();

        } else {
            title_org.setVisibility(View.GONE);
            recyclerview.setVisibility(View.GONE);
        }


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Reads the tapped row from the fragment's current adapter data, then passes its
                // Id as the "id" extra along with showDetail set to 1.
                List<BacklogListBean.DataBean> mData = BacklogFragment.this.adapter.getData();
                Intent intent = new Intent(getActivity(), BacklogDetailActivity.class);
                intent.putExtra("id", mData.get(position).Id);
                intent.putExtra("showDetail", 1);
                startActivity(intent);

            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();

        // Because the list is rebuilt on every resume, returning from the detail screen fetches
        // the list from the server again.
        initRecyclerView();

    }

    @OnClick({R.id.title_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_org:

                // Starting from the initial state, the first tap sets expanded to false, hides the
                // list and rotates the arrow to 180. The next tap restores VISIBLE and rotation 0.
                if (expanded) {
                    expanded = false;

                    recyclerview.setVisibility(View.GONE);
                    backlog_img.setRotation(180);

                } else {

                    expanded = true;

                    recyclerview.setVisibility(View.VISIBLE);
                    backlog_img.setRotation(0);

                }

                break;
        }
    }
}
