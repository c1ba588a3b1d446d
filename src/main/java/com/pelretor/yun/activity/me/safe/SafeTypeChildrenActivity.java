/*
 * Loads the examination items for the category passed in the intent, lets the user tick them, and
 * sends the ticked ones to SafeEvaluationActivity. initView reads the "type", "ID" and "XCSGID"
 * extras, builds the list and its adapter, then calls getData. getData posts the category to the
 * server and fills the adapter from the reply. The callback uses the adapter, so initRecyclerView
 * has to run before getData. The next button walks the adapter's rows, gathers every checked leaf
 * into selectedItems, and opens the next screen only when at least one item is selected.
 */
package com.pelretor.yun.activity.me.safe;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.SafeTypeChildrenAdapter;
import com.pelretor.yun.model.me.safe.KeyTypeBean;
import com.pelretor.yun.model.me.safe.SafeTypeBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafeTypeChildrenActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.safe_next)
    TextView safe_next;
    /**
     * Examination category from the "type" extra. It defaults to 0 when the extra is absent, and 0
     * stops getData before any request is sent.
     */
    private int type;
    private SafeTypeChildrenAdapter adapter;
    /**
     * Read from the "ID" extra and passed on unchanged as "ID" to SafeEvaluationActivity.
     */
    private int relatedId;


    /**
     * One instance is reused for every press of next; its Data list is replaced each time, so it
     * holds only the latest selection.
     */
    KeyTypeBean selectedItems = new KeyTypeBean();

    /**
     * Read from the "XCSGID" extra and passed on unchanged under the same key.
     */
    private int xcsgId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_type_children;
    }

    /**
     * Sends ExamineType to the tree-data endpoint and replaces the adapter's list with resp.Data.
     * When Success is false the list is left as it was and no message is shown; a network failure
     * is logged and shown as a toast.
     */
    private void getData() {

        if (type == 0) {
            ToastUtils.showShort("操作错误，type=" + 0);
            return;
        }

        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("ExamineType", type);

        ApiClient.getInstance(SafeTypeChildrenActivity.this).requestWithParams("api/SafetyExamineBase/GetExamineTreeData", objectMap,
                new ApiClient.ResponseCallback() {

                    @Override
                    public void success(String result) throws IOException {
                        MyLog.e(result);
                        SafeTypeBean resp = GsonUtils.fromJson(
                                result, SafeTypeBean.class);

                        if (resp.Success) {
                            adapter.setList(resp.Data);
                        }
                    }

                    @Override
                    public void failed(IOException e) {
                        MyLog.e(String.valueOf(e));
                        ToastUtils.showShort("获取考评事项失败，请检查网络后重试");
                    }
                });
    }

    private void initRecyclerView() {

        // Uses the project's WrapContentLinearLayoutManager in place of the stock linear manager.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(SafeTypeChildrenActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//解决刷新闪屏

        adapter = new SafeTypeChildrenAdapter(SafeTypeChildrenActivity.this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        recyclerView.setAdapter(adapter);

        // An item click here does nothing except close the soft keyboard if it is open.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(SafeTypeChildrenActivity.this);
                }
            }
        });

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(SafeTypeChildrenActivity.this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("安全生产标准考评");

        // Each extra falls back to 0 when missing; only type is checked for 0.
        type = getIntent().getIntExtra("type", 0);
        relatedId = getIntent().getIntExtra("ID", 0);
        xcsgId = getIntent().getIntExtra("XCSGID", 0);
        initRecyclerView();
        getData();

    }

    @OnClick({R.id.safe_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.safe_next:
                // Empties the previous selection before it is rebuilt below.
                if (selectedItems != null && selectedItems.Data != null && selectedItems.Data.size() > 0) {
                    selectedItems.Data.clear();
                }
                List<SafeTypeBean.DataBean> data = adapter.getData();
                List<KeyTypeBean.DataBean> data2 = new ArrayList<>();
                // A row with HasChildren true adds its checked children and ignores its own
                // isChecked flag. For example, with children A (checked) and B (unchecked), only
                // A's Id and Name are added. A row without children adds itself only when it is
                // checked.
                for (SafeTypeBean.DataBean d : data) {

                    if (d.HasChildren) {
                        for (SafeTypeBean.DataBean.Childrens c : d.Children) {
                            if (c.isChecked) {
                                KeyTypeBean.DataBean data3 = new KeyTypeBean.DataBean();
                                data3.id = c.Id;
                                data3.name = c.Name;
                                data2.add(data3);
                            }
                        }
                    } else {
                        if (d.isChecked) {
                            KeyTypeBean.DataBean data3 = new KeyTypeBean.DataBean();
                            data3.id = d.Id;
                            data3.name = d.Name;
                            data2.add(data3);
                        }
                    }
                }
                selectedItems.Data = data2;
                // data2 is never null here, so in practice this branch runs only when nothing was
                // ticked; the user gets a toast and stays on the screen.
                if (selectedItems.Data == null || selectedItems.Data.size() <= 0) {
                    ToastUtils.showShort("请选择考评事项");
                    return;
                }
                MyLog.e(GsonUtils.toJson(selectedItems));

                // Sends the selection together with the two pass-through ids to the evaluation
                // screen.
                Intent intent = new Intent(SafeTypeChildrenActivity.this, SafeEvaluationActivity.class);
                intent.putExtra("data", selectedItems);
                intent.putExtra("ID", relatedId);
                intent.putExtra("XCSGID", xcsgId);

                startActivity(intent);
                break;
        }
    }
}
