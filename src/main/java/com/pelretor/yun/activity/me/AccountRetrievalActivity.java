/*
 * Lists the enterprise account retrieval records for the member stored on the device, and opens
 * the detail screen either with no record or with one chosen record. initView loads the member,
 * builds the list adapter and wires the toolbar action to a confirmation dialog. Each onResume
 * posts the member's details as JSON and, when Success is true, fills the adapter with the
 * returned Data. The detail screen gets a map whose type is 1 with null data, or 2 with the tapped
 * record serialized to JSON.
 */
package com.pelretor.yun.activity.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.RecordsListAdapter;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.AccountBackBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.utils.ActivityUtils;

import java.io.IOException;
import java.util.HashMap;

/**
 * 企业账号找回
 */

public class AccountRetrievalActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView tooBarTitleTv;

    @BindView(R.id.complete)
    TextView tooBarEndTv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read once in initView from the local database; while it is null, no records are requested.
     */
    private MemberDaoBean member;

    /**
     * Created in initRecyclerView; onResume fetches records only once it exists.
     */
    private RecordsListAdapter adapter;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("企业账号找回记录");
        member = UtilsDao.queryMemberDao();

        initRecyclerView();

        // The toolbar's complete button opens a confirmation dialog before the detail screen is
        // started.
        tooBarEndTv.setOnClickListener(this::showConfirmDialog);
    }

    private void showConfirmDialog(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setMessage("请确认当前登录手机号为企业法定代表人的手机号");
        // Confirming starts the detail screen with type 1 and no record attached, then closes the
        // dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 1);
                map.put("data", null);
                ActivityUtils.startActivity(AccountRetrievalActivity.this, AccountDetailActivity.class, map);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(member == null){
            return;
        }
        // The request runs on every resume, so the list is fetched again after returning from the
        // detail screen.
        if (adapter != null) {
            getData();
        }
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        if(member == null){
            return;
        }
        map.put("tel", member.getUserTel());
        map.put("name", member.getUserRealName());
        // idType is always sent as the string "1"; the other fields come from the stored member.
        map.put("idType", "1");
        map.put("idCode", member.getUserNumber());
        map.put("userId", member.getUserId());
        String json = GsonUtils.toJson(map);
        ApiClient.getInstance(AccountRetrievalActivity.this).postJson("api/Base_Manage/EnterpriseAccountReturn/GetEnterpriseAccountReturnTel", json, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                // A failed request is only logged, so the list keeps whatever rows it already
                // showed.
                MyLog.e("failed:" + e.getMessage());
            }

            @Override
            public void success(String json) throws IOException {
                // The body is re-encoded with Gson before logging, so it appears as a quoted,
                // escaped JSON string.
                MyLog.e("success:" + GsonUtils.toJson(json));
                AccountBackBean accountBackBean = GsonUtils.fromJson(json, AccountBackBean.class);
                // When Success is false, nothing changes and the previous rows stay; when it is
                // true, setList replaces them with Data.
                if (accountBackBean.Success) {
                    adapter.setList(accountBackBean.Data);
                }
            }
        });
    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new RecordsListAdapter();
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 2);
                // Reads the record from the activity's adapter field, not from the listener's
                // parameter, and passes it as a JSON string under type 2.
                map.put("data", GsonUtils.toJson(AccountRetrievalActivity.this.adapter.getData().get(position)));
                ActivityUtils.startActivity(AccountRetrievalActivity.this, AccountDetailActivity.class, map);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_retrievel;
    }
}
