/*
 * Shows the certificate cancellation screen in one of two layouts, chosen by whether the launching
 * Intent carries a "type" extra, and routes its four buttons either to local view changes or
 * dialogs or to CertificateSelectActivity. initView reads the "title" and "type" extras and
 * switches the visibility of ll_sp, ll_bot and ll_caozuo once. After that, each click reaches
 * onViewClicked through the bound listener, and the clicked view's id picks the branch.
 * CertificateSelectTwoFragment reopens this screen with type "2", so that the declaration sections
 * are shown.
 */
package com.pelretor.yun.activity.work;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.dialog.DialogHelper;
import com.pelretor.yun.listener.ActionListener;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;

public class CertificateCancellationActivity extends BaseActivity implements ActionListener.ContractCallback {


    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;

    @BindView(R.id.del_btn)
    Button del_btn;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.btn_sb)
    Button btn_sb;

    @BindView(R.id.ll_sp)
    LinearLayout ll_sp;
    @BindView(R.id.ll_caozuo)
    LinearLayout ll_caozuo;
    @BindView(R.id.ll_bot)
    LinearLayout ll_bot;
    @BindView(R.id.btn_search)
    Button btn_search;
    /**
     * Starts as "1", but initView overwrites it with the "type" extra, which is null when the
     * launcher sent none; only null versus non-null is ever tested, so the starting value has no
     * effect on the layout.
     */
    private String type="1";
    private String title;
    @Override
    protected int getLayoutId() {
        return R.layout.layour_cancellation_certificate;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Dark status-bar icons, plus system-window fitting so the toolbar content is laid out
        // below the status bar rather than under it.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();

        // Either extra may be missing; a null title makes setText show an empty toolbar instead of
        // failing.
        title = this.getIntent().getStringExtra("title");
        type = this.getIntent().getStringExtra("type");
        // With a "type" extra the declaration section is shown, otherwise the operation section
        if (type != null) {
            ll_sp.setVisibility(View.VISIBLE);
            ll_bot.setVisibility(View.VISIBLE);
            ll_caozuo.setVisibility(View.GONE);
        } else {
            ll_sp.setVisibility(View.GONE);
            ll_bot.setVisibility(View.GONE);
            ll_caozuo.setVisibility(View.VISIBLE);
        }
        MyLog.e("变更申报"+type);
        tooBarTitleTv.setText(title);
    }


    /**
     * One handler serves four buttons; every branch below is keyed on view.getId(), and an id not
     * listed simply falls through with no effect.
     */
    @OnClick({R.id.search_btn, R.id.btn_sb, R.id.del_btn, R.id.btn_search})
    public void onViewClicked(View view) {
        // Built for every click but filled in only by the two navigation branches; the other
        // branches leave it unused.
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.search_btn:
                // Only ll_sp is revealed here; ll_bot and ll_caozuo keep whatever visibility
                // initView gave them.
                ll_sp.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_sb:
                // Confirmation dialog built through DialogHelper.Builder; each of its two buttons
                // just closes it, and setCancelable() is called before create() so that the
                // builder's settings reach the dialog.
                new  DialogHelper.Builder(CertificateCancellationActivity.this)
                        .setTitle("申报确认")
                        .setMessage("是否确认申报当前人员信息")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable().create().show();

                break;
            case R.id.del_btn:
                // Same target and title as the btn_search branch, but this branch also finishes
                // the current screen.
                intent.putExtra("title","证书注销申报");
                intent.setClass(CertificateCancellationActivity.this, CertificateSelectActivity.class);
                startActivity(intent);
                // Removing this screen from the back stack means pressing back in
                // CertificateSelectActivity does not return here.
                finish();
                break;

            // Unlike del_btn, this branch keeps the current screen open underneath the select
            // screen.
            case R.id.btn_search:
                intent.putExtra("title","证书注销申报");
                intent.setClass(CertificateCancellationActivity.this, CertificateSelectActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
