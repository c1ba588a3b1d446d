/*
 * Extension (renewal review) declaration screen with two layouts, chosen once in initView by
 * whether the launching Intent carries a "type" extra. A non-null type shows ll_sp and ll_bot and
 * hides ll_caozuo; a missing one does the reverse. onViewClicked, fed by the bound listeners for
 * four buttons, reveals ll_sp, shows a confirmation dialog, or opens ExtensionSelectActivity.
 * ExtensionSelectTwoFragment returns here with type "2" to reach the declaration layout.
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

public class ExtensionDeclarationMainActivity extends BaseActivity implements ActionListener.ContractCallback {


    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.text_sh)
    TextView text_sh;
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
     * Initial "1" is replaced in initView by the "type" extra, which may be null; the layout
     * depends only on whether it is null.
     */
    private String type="1";
    private String title;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_extension;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Dark status-bar icons, with system-window fitting so the toolbar is not drawn under the
        // status bar.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();

        // Both extras are optional; a null title leaves the toolbar empty.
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
     * Single handler for four buttons; the clicked view's id selects the branch, and unknown ids
     * do nothing.
     */
    @OnClick({R.id.search_btn, R.id.btn_sb, R.id.del_btn, R.id.btn_search})
    public void onViewClicked(View view) {
        // Created on every click, but only the two navigation branches fill it and start it.
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.search_btn:
                // Shows only ll_sp; the other sections keep the visibility set in initView.
                ll_sp.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_sb:
                // Confirmation dialog built through DialogHelper.Builder; each of its two buttons
                // only dismisses it, and the cancelable setting is applied before create().
                new  DialogHelper.Builder(ExtensionDeclarationMainActivity.this)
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
            // Opens the selection screen and finishes this one, so back from
            // ExtensionSelectActivity does not return here.
            case R.id.del_btn:
                intent.putExtra("title","证书延期复核申报");
                intent.setClass(ExtensionDeclarationMainActivity.this, ExtensionSelectActivity.class);
                startActivity(intent);
                finish();
                break;
            // Same destination and title as del_btn, but this screen stays on the back stack.
            case R.id.btn_search:
                intent.putExtra("title","证书延期复核申报");
                intent.setClass(ExtensionDeclarationMainActivity.this,ExtensionSelectActivity.class);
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
