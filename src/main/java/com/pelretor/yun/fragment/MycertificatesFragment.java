/*
 * Shows a paged list of the current member's certificates, where type picks between
 * special-operation staff (0) and safety-management staff (1), which changes the API endpoint, the
 * downloaded file name and a row rule. onCreateView reads type back from the arguments, binds the
 * views, builds the list and its refresh/load-more handlers, reads the stored member and then
 * loads the first page. loadData sends the member's user number with pageInfo's page and size, and
 * its response callback replaces or appends rows, ends the matching spinner and advances pageInfo.
 * Each row's download button needs both storage permissions, then hands the certificate's OFD URL
 * to a download manager.
 */
package com.pelretor.yun.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.MyCertificatesAdapter;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.AlertDialogHelper;
import com.pelretor.yun.model.FourDetailDownChildModel;
import com.pelretor.yun.model.MyCertificatesDetailDownModel;
import com.pelretor.yun.model.PageInfo;
import com.pelretor.yun.model.me.MyCertificatesbean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.talrebex.utils.FileUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MycertificatesFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;

    /**
     * Besides the role, type also selects the endpoint in loadData, the file name prefix and
     * whether history certificates hide the download button.
     */
    int type;//0特种作业，1安管人员

    MyCertificatesAdapter adapter;
    List<FourDetailDownChildModel> items = new ArrayList<>();
    /**
     * Shared paging state: reset on refresh, advanced after each non-empty response, and read by
     * the callbacks to choose replace or append and which spinner to stop.
     */
    PageInfo pageInfo = new PageInfo();
    private UserInfoDaoBean userInfo;
    /**
     * These keep their defaults when no user info record exists.
     */
    private String loginStatus = "0";
    private String loginSort = "-1";
    private String loginNow = "-1";
    private String corpId = "-1";
    private String extraFilter = "-1";
    private String userNumber = "-1";
    private String userId = "-1";
    /**
     * Set in onCreateView before the first loadData, which sends nothing while it is null or has
     * no user number.
     */
    MemberDaoBean member;

    /**
     * The type also goes into the arguments so that onCreateView can recover it after the system
     * rebuilds the fragment.
     */
    public MycertificatesFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Must run after ButterKnife.bind, because it uses both bound views, and before any loadData,
     * which clears the adapter created here.
     */
    private void initRecyclerView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        // With change animations off, a notified item is redrawn in place instead of cross-fading.
        animator.setSupportsChangeAnimations(false);

        adapter = new MyCertificatesAdapter(getActivity(), R.layout.me_item_certificates, new MyCertificatesAdapter.OnCertificateBoundListener() {
            @Override
            public void onCertificateBound(final BaseViewHolder holder, final MyCertificatesbean bean) {
                holder.setText(R.id.uc_three_pper_specialtytypename, bean.specialtytypename);
                holder.setText(R.id.me_name, bean.personname);
                holder.setText(R.id.me_cert_type_name, bean.certtypename);
                holder.setText(R.id.uc_three_person_status, bean.statusname);
                holder.setText(R.id.me_cert_id, bean.idcard);
                // For type 1 this step leaves the button's visibility as it was; only type 0 hides
                // it for history certificates.
                if (type == 0) {
                    holder.getView(R.id.download).setVisibility(bean.certtypename.equals("历史证书")
                            ? View.GONE : View.VISIBLE);
                }
                // This check runs after the type rule, so a cancelled certificate hides the button
                // even where the line above made it visible.
                if (bean.statusname.equals("注销")) {
                    holder.getView(R.id.download).setVisibility(View.GONE);
                }
                //下载按钮
                holder.getView(R.id.download).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //检查存储权限
                        if (ContextCompat.checkSelfPermission(getContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(getContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                            // A null or empty URL means the electronic certificate is not
                            // generated yet, so a dialog is shown instead of a download.
                            if (!TextUtils.isEmpty(bean.CertOFDFileUrl)) {
                                //正常下载：调用方法
                                String url = bean.CertOFDFileUrl;
                                // For example, type 0 with personname P and specialtytypename S
                                // gives "特种作业人员P-S.ofd"; type 1 uses the "安管人员" prefix instead.
                                String fileName = (type == 0) ? "特种作业人员" + bean.personname + "-" + bean.specialtytypename + ".ofd" :
                                        ("安管人员" + bean.personname + "-" + bean.specialtytypename + ".ofd");
                                FileUtils.withContext(getContext()).startDownloadManager(url, fileName,
                                        result -> {
                                    ToastUtils.showShort("证书已下载，请打开手机通知栏或手机下载管理器查看");
                                });
                            } else {
                                //电子证书还未生成
                                new AlertDialogHelper.Builder(getContext())
                                        .setTitle("提示")
                                        .setMessage("电子证书还未生成，请耐心等候")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .create().show();
                            }

                        } else {
                            // Only the request is made; a grant does not start the download, so
                            // the user taps the button again.
                            needStoragePermision();
                        }
                    }
                });
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // A row tap does nothing else than close an open soft keyboard.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(getActivity());
                }
            }
        });

        //下拉刷新
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                // loadType 0 makes loadData reset and clear again, so the request always starts
                // from the first page on an empty list.
                loadData(0);
            }
        });
        //上拉加载更多
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the current rows and asks for pageInfo.page, which the last non-empty
                // response already advanced.
                loadData(1);//loadType: 0刷新，1加载更多
            }
        });
    }

    /**
     * 0特种作业，1安管人员
     */
    public synchronized void loadData(int loadType) {
        //loadType: 0刷新，1加载更多
        if (loadType == 0) {
            pageInfo.reset();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        // The special-operation endpoint is the default; only type 1 switches to the
        // safety-management one.
        String destUrl = "api/TZZYPerson/GetTZZYPersonCertListInfo";
        if (type == 1) {//0特种作业，1安管人员
            destUrl = "api/ThreeTypePerson/GetThreeTypePersonCertListInfo";
        }
        // The body is serialized with GsonUtils, with Idcard carrying the member's user number,
        // not an ID card read elsewhere.
        Map<String, Object> metaParams = new HashMap<>();
        //查询条件
        if (member != null && member.getUserNumber() != null) {
            metaParams.put("Idcard", member.getUserNumber());
            metaParams.put("PageIndex", pageInfo.page);
            metaParams.put("PageRows", pageInfo.pageSize);
        } else {
            // Without a member user number no request is sent; a refresh ends with the list
            // cleared.
            postRefreshLayout.finishRefresh();
            return;
        }
        ApiClient.getInstance(getActivity()).postJson(destUrl,
                GsonUtils.toJson(metaParams), new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        // pageInfo is not advanced on failure, so the next attempt asks for the
                        // same page again.
                        if (pageInfo.isFirstPage()) {
                            postRefreshLayout.finishRefresh();
                        } else {
                            postRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void success(String result) throws IOException {
                        // This runs before parsing, so an open refresh spinner is stopped whatever
                        // the response holds.
                        postRefreshLayout.finishRefresh();

                        MyLog.e("我的证书" +result);
                        MyCertificatesDetailDownModel  model = GsonUtils.fromJson(result,
                                    MyCertificatesDetailDownModel.class);

                        if (model != null &&model.Data != null &&
                                model.Data.List != null && model.Data.List.size() > 0) {
                            // The page counter has not moved yet at this point, so a first-page
                            // test here means the response is page one and replaces the list.
                            if (pageInfo.isFirstPage()) {
                                adapter.setList(model.Data.List);
                                postRefreshLayout.finishRefresh();
                            } else {
                                adapter.addData(model.Data.List);
                                postRefreshLayout.finishLoadMore();
                            }
                            //已是最后一页时关闭加载更多
                            if (model.Data.List.size() <= pageInfo.pageSize
                                    && model.Data.Pages == pageInfo.page) {
                                postRefreshLayout.setEnableLoadMore(false);
                            } else {
                                postRefreshLayout.setEnableLoadMore(true);
                            }
                            // Moves the counter after each non-empty page, also the last one,
                            // whose load-more was disabled just above.
                            pageInfo.nextPage();//下次要加载的页数
                        } else {
                            // An empty later page changes neither the list nor the page counter, and
                            // ends the load-more; only an empty first page shows the no-data view.
                            if (pageInfo.isFirstPage()) {
                                // The first call only tests that the fragment still has an
                                // activity; the second inflates the view that is set.
                                if (createEmptyView(recyclerView) != null) {
                                    adapter.setEmptyView(createEmptyView(recyclerView));
                                }
                                postRefreshLayout.finishRefresh();
                                // With no rows at all there is nothing more to page through.
                                postRefreshLayout.setEnableLoadMore(false);
                            } else {
                                postRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Returns null while the fragment has no activity, for example when a response arrives after
     * it was detached.
     */
    public View createEmptyView(RecyclerView recyclerView) {
        if (getActivity() == null) {
            return null;
        }
        // The RecyclerView only supplies layout parameters; attachToRoot false leaves placement to
        // the adapter.
        View notDataView = LayoutInflater.from(getActivity()).inflate(R.layout.item_nodata, recyclerView, false);
        return notDataView;
    }

    /**
     * Asks for read and write storage together; a toast appears when either is denied.
     */
    public void needStoragePermision() {
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(
                            boolean allGranted,
                            @NonNull List<String> grantedList,
                            @NonNull List<String> deniedList) {
                        if (!allGranted) {
                            ToastUtils.showShort("您拒绝了存储权限，无法下载证书");
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Covers the no-argument constructor, which leaves type at 0 until the arguments are read
        // here.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        View view = inflater.inflate(R.layout.fragment_use_certificates_mycertificates, container, false);
        ButterKnife.bind(this, view);

        // Without a stored record the login fields keep their default strings.
        userInfo = UtilsDao.queryUserInfoDao();
        if (userInfo != null) {
            loginStatus = userInfo.getLoginStatus();
            loginSort = userInfo.getLoginSort();
            loginNow = userInfo.getLoginNow();
            corpId = userInfo.getCorpId();
        }

        // The counter is reset before the first load so the request asks for page one.
        pageInfo.reset();
        initRecyclerView();

        // Set before loading so an empty list shows the no-data view until rows arrive.
        if (createEmptyView(recyclerView) != null) {
            adapter.setEmptyView(createEmptyView(recyclerView));
        }

        // Read before loadData(0), which needs the member's user number to send any request.
        member = UtilsDao.queryMemberDao();
        // Any exception from the getters is swallowed, leaving userNumber and userId at "-1".
        try {
            if (member != null && !TextUtils.isEmpty(member.getUserNumber()))
                userNumber = member.getUserNumber();
            if (member != null && !TextUtils.isEmpty(member.getUserId()))
                userId = member.getUserId();
        } catch (Exception ignored) {
        }

        // loadType 0 also clears the adapter created by initRecyclerView before the first page is
        // requested.
        loadData(0);
        return view;
    }

    /**
     * A fragment recreated by the system uses this constructor. type then comes back from the
     * arguments Bundle that the other constructor fills.
     */
    public MycertificatesFragment() {
    }

}
