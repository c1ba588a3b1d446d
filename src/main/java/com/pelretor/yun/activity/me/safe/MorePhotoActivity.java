/*
 * Shows a titled list of photo groups passed in through the intent. initView reads the "name"
 * extra as the toolbar title and the "data" extra as a JSON array of PhotoTypeBean, then builds
 * the list. Parsing must come first because initRecyclerView reads photoTypes.
 */
package com.pelretor.yun.activity.me.safe;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.MorePhotoAdapter;
import com.pelretor.yun.model.me.safe.PhotoBean;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.List;

public class MorePhotoActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<PhotoBean.PhotoTypeBean> photoTypes;
    private MorePhotoAdapter photoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_photo;
    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        photoAdapter = new MorePhotoAdapter(MorePhotoActivity.this);
        photoAdapter.setAnimationEnable(true);
        // 加载动画
        photoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(photoAdapter);
        // A missing or empty "data" extra leaves photoTypes null, so the adapter starts with no
        // rows.
        if (photoTypes != null && photoTypes.size() > 0) {
            photoAdapter.setList(photoTypes);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        String title = getIntent().getStringExtra("name");
        tooBarTitleTv.setText(title);
        String dataStr = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(dataStr)) {
            // Arrays.asList gives a fixed-size list backed by the parsed array, so rows cannot be
            // added to it or removed from it.
            photoTypes = Arrays.asList(new Gson().fromJson(dataStr, PhotoBean.PhotoTypeBean[].class));
        }
        initRecyclerView();
    }
}
