/*
 * Lists the member's certificates page by page, with pull-to-refresh and load-more, and lets the
 * user open a certificate's detail screen or download its OFD file. The type argument selects
 * which of two certificate list endpoints loadCertificates posts to. onCreateView reads the stored
 * user and member records, builds the list through initRecyclerView and requests the first page.
 * The shared pageInfo holds the page index sent with each request and advances only after a
 * non-empty page arrives. The refresh and load-more gestures call loadCertificates with direction
 * 0 or 1.
 */
package com.pelretor.yun.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pelretor.yun.activity.me.MyCertificatesDetailsActivity;
import com.pelretor.yun.activity.me.MyCertificatesPdfDetailsActivity;
import com.pelretor.yun.adapter.me.MyCertificatesAdapter;
import com.pelretor.yun.adapter.work.EjUserDetailAdapter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EjUserDetailFragment extends Fragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;
    EjUserDetailAdapter adapter;
    /**
     * Chooses the endpoint in loadCertificates. 1 selects the three-type person list; 0 and every
     * other value use the TZZY person list.
     */
    int type;
    List<FourDetailDownChildModel> items = new ArrayList<>();
    /**
     * Paging state shared by the request builder and the response handler: page is sent as
     * PageIndex and pageSize as PageRows.
     */
    PageInfo pageInfo = new PageInfo();
    private UserInfoDaoBean userInfo;
    private String loginStatus = "0";
    private String loginSort = "-1";
    private String loginNow = "-1";
    private String corpId = "-1";
    private String extraId = "-1";
    /**
     * Sent as the Idcard request field. It stays "-1" when there is no member record or its user
     * number is empty.
     */
    private String userNumber = "-1";
    private String userId = "-1";
    public EjUserDetailFragment() {
    }

    public EjUserDetailFragment(int type) {
        this.type=type;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  ViewGroup container, @Nullable  Bundle savedInstanceState) {
        // Restores type from the arguments. Without this, a fragment re-created by the system
        // would keep the default 0 and query the TZZY list.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        View view = inflater.inflate(R.layout.fragment_ejuser_detail, container, false);
        ButterKnife.bind(this, view);
        // When no user record is stored, the login fields and corpId keep their "-1" or "0"
        // defaults.
        userInfo = UtilsDao.queryUserInfoDao();
        if (userInfo != null) {
            loginStatus = userInfo.getLoginStatus();
            loginSort = userInfo.getLoginSort();
            loginNow = userInfo.getLoginNow();
            corpId = userInfo.getCorpId();
        }
        pageInfo.reset();
        initRecyclerView();
        // The empty view is attached before the first request, so an empty adapter shows the
        // no-result layout.
        adapter.setEmptyView(createEmptyView(recyclerView));
        MemberDaoBean memberDaoBean = UtilsDao.queryMemberDao();
        // Member fields are read inside a try block. An exception there leaves userNumber and
        // userId at "-1", or at whatever value was assigned before the exception.
        try {
        if (memberDaoBean != null && !TextUtils.isEmpty(memberDaoBean.getUserNumber()))
            userNumber = memberDaoBean.getUserNumber();
        if (memberDaoBean != null && !TextUtils.isEmpty(memberDaoBean.getUserId()))
            userId = memberDaoBean.getUserId();
        } catch(Exception e) {
        }
        // Must run after userNumber is set, because the request body reads it.
        loadCertificates(0);
        return view;
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The bound-listener callback fills each certificate row. Specialty type name, person
        // name, cert type name and ID card go into four text views, and the cert type controls
        // both the download button's visibility and which detail screen opens.
        adapter = new EjUserDetailAdapter(getActivity(), R.layout.item_my_certificates, new MyCertificatesAdapter.OnCertificateBoundListener() {
            @Override
            public void onCertificateBound(BaseViewHolder helper, MyCertificatesbean item) {
                helper.setText(R.id.zy_tv, item.specialtytypename);
                helper.setText(R.id.zssbh_tv, item.personname);
                helper.setText(R.id.zswhbh_tv, item.certtypename);
                helper.setText(R.id.zskzdw_tv, item.idcard);
                // Rows whose cert type name is "历史证书" hide the download button and open
                // MyCertificatesDetailsActivity. All other rows keep the button and open the PDF
                // detail screen. Both screens receive the whole item as the "myCertificates"
                // extra.
                helper.getView(R.id.downLoad_ll).setVisibility(item.certtypename.equals("历史证书") ? View.GONE : View.VISIBLE);
                helper.getView(R.id.detail_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.certtypename.equals("历史证书")) {
                            Intent intent = new Intent(getActivity(), MyCertificatesDetailsActivity.class);
                            intent.putExtra("myCertificates", item);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), MyCertificatesPdfDetailsActivity.class);
                            intent.putExtra("myCertificates", item);
                            startActivity(intent);
                        }
                    }
                });
                helper.getView(R.id.downLoad_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Both read and write storage permissions must already be granted. If
                        // either is missing, the tap only starts the permission request and no
                        // download begins.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (!TextUtils.isEmpty(item.CertOFDFileUrl)) {
                                String ofdSrc = item.CertOFDFileUrl;
                                // The file name is the person name, a hyphen and the specialty
                                // type name plus ".ofd"; for example, "A" and "B" give "A-B.ofd".
                                String fileName = item.personname + "-" + item.specialtytypename + ".ofd";

                                // The download is handed to FileUtils' download manager, and the
                                // success callback only shows a toast.
                                FileUtils.withContext(getContext()).startDownloadManager(ofdSrc, fileName, new FileUtils.OnDownLoadListener() {
                                    @Override
                                    public void oNDownLoadSuccess(String result) {
                                        ToastUtils.showShort("证书已下载，请打开手机通知栏或手机下载管理器查看");
                                    }
                                });
                            } else {
                                // An empty OFD URL means there is nothing to fetch, so a
                                // one-button dialog is shown instead.
                                new AlertDialogHelper.Builder(getContext()).setTitle("提示").setMessage("电子证书还未生成，请耐心等候").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            }
                        } else {
                            needStoragePermision();
                        }
                    }
                });
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        // Tapping a row only hides the soft keyboard, and only when it is open.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull  BaseQuickAdapter<?, ?> adapter, @NonNull  View view, int position) {
                if (SoftInputUtil.isOpen()) {//键盘打开了，关闭键盘
                    SoftInputUtil.hideSysSoftInput(getActivity());
                }
            }
        });

        // A pull-to-refresh restarts from the first page with an empty list. loadCertificates(0)
        // performs the same reset again before sending.
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                pageInfo.reset();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                loadCertificates(0);
            }
        });
        // Load-more keeps the current rows and requests pageInfo's current page, which the
        // previous non-empty response already advanced.
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull  RefreshLayout refreshLayout) {
                loadCertificates(1);
            }
        });
    }

    /**
     * 获取证书列表
     */
    public synchronized void loadCertificates(int direction) {//direction=0时reset分页并加载新数据；direction=1时不清空数据并加载更多数据
        // Direction 0 resets paging and empties the adapter before the request. Direction 1 leaves
        // both untouched, so the request uses the already-advanced page index.
        if (direction == 0) {
            pageInfo.reset();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        String url = "api/TZZYPerson/GetTZZYPersonCertListInfo";
        switch (type) {
            case 0:
                url = "api/TZZYPerson/GetTZZYPersonCertListInfo";

                break;
            case 1:
                url = "api/ThreeTypePerson/GetThreeTypePersonCertListInfo";

                break;
            default:
                break;
        }


        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("Idcard", userNumber);
        paramsMap.put("PageIndex", pageInfo.page);
        paramsMap.put("PageRows", pageInfo.pageSize);
        MyLog.e("参数"+GsonUtils.toJson(paramsMap));
        ApiClient.getInstance(getActivity()).postJson(url, GsonUtils.toJson(paramsMap), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                // On failure, finishRefresh() is called while still on the first page and finishLoadMore() otherwise,
                // matching the success path.
                if (pageInfo.isFirstPage()) {
                    postRefreshLayout.finishRefresh();
                } else {
                    postRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void success(String result) throws IOException {
                // finishRefresh runs first on every success, so the refresh spinner stops even
                // when the response yields no rows.
                postRefreshLayout.finishRefresh();
                MyLog.e("我的证书" + result);
                MyCertificatesDetailDownModel bean = GsonUtils.fromJson(result, MyCertificatesDetailDownModel.class);
                // A null bean, Data or List, or an empty List, is all treated as no data.
                if (bean != null && bean.Data != null && bean.Data.List != null && bean.Data.List.size() > 0) {

                    // On the first page setList replaces the rows. Later pages are appended and
                    // the load-more footer is finished.
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(bean.Data.List);
                        postRefreshLayout.finishRefresh();
                    } else {
                        adapter.addData(bean.Data.List);
                        postRefreshLayout.finishLoadMore();
                    }
                    // Load-more is turned off when this page is no larger than pageSize and the
                    // server's page count equals the page just requested. For example, with
                    // pageSize 10, Pages 3 and page 3, a list of 4 disables it, while the same
                    // list at page 2 keeps it enabled. The check runs before nextPage, so page
                    // still holds the requested index.
                    if (bean.Data.List.size() <= pageInfo.pageSize && bean.Data.Pages == pageInfo.page) {
                        postRefreshLayout.setEnableLoadMore(false);

                    } else {
                        postRefreshLayout.setEnableLoadMore(true);
                    }
                    // Advancing only here means an empty or failed load-more retries the same
                    // index next time.
                    pageInfo.nextPage();
                } else if (pageInfo.isFirstPage()) {
                    adapter.setEmptyView(createEmptyView(recyclerView));
                    postRefreshLayout.finishRefresh();
                    postRefreshLayout.setEnableLoadMore(false);
                } else {
                    postRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Inflated with attachToRoot false so the adapter decides where the empty view is placed. Each
     * call creates a new view.
     */
    public View createEmptyView(RecyclerView parent) {
        return getLayoutInflater().inflate(R.layout.layout_company_nosuccess, parent, false);
    }

    /**
     * 获取文件读写权限
     */
    public void needStoragePermision() {
        // Requests read and write storage together. Any denial shows a toast; a full grant does
        // nothing more, so the download waits for another tap.
        PermissionX.init(this)

                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List< String> grantedList, @NonNull List< String> deniedList) {
                        if (!allGranted) {
                            ToastUtils.showShort("您拒绝了存储权限，无法下载证书");
                        }

                    }
                });
    }

}
