/*
 * Runs the certificate-change declaration screen in one of two modes, chosen by whether the
 * launching intent carries a "type" extra. With a type, the selection panel ll_sp and bottom bar
 * ll_bot are shown and ll_caozuo is hidden; without one, the reverse. onViewClicked routes four
 * buttons: search_btn reveals ll_sp, btn_search and del_btn open SpecialChangeSelectActivity, and
 * btn_sb asks for confirmation in a dialog. SpecialChangeActivity_ViewBinding fills the view
 * fields and forwards the clicks.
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

/**
 *  变更申报
 */
public class SpecialChangeActivity extends BaseActivity implements ActionListener.ContractCallback {
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.ll_sp)
    LinearLayout ll_sp;
    @BindView(R.id.text_sh)
    TextView text_sh;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.ll_bot)
    LinearLayout ll_bot;
    @BindView(R.id.ll_caozuo)
    LinearLayout ll_caozuo;
    @BindView(R.id.del_btn)
    Button del_btn;
    @BindView(R.id.btn_sb)
    Button btn_sb;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    /**
     * The "1" default never takes effect after initView, which overwrites type with the extra, and
     * that value may be null.
     */
    private String title,type = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_change;
    }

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
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // Any non-null value selects the first mode; for example, type "2" shows ll_sp and ll_bot
        // exactly as "1" would.
        if (type!=null){
            ll_sp.setVisibility(View.VISIBLE);
            ll_bot.setVisibility(View.VISIBLE);
            ll_caozuo.setVisibility(View.GONE);
        }else{
            ll_sp.setVisibility(View.GONE);
            ll_bot.setVisibility(View.GONE);
            ll_caozuo.setVisibility(View.VISIBLE);
        }
        // String concatenation logs a missing type as "null".
        MyLog.e("变更申报"+type);
        tooBarTitleTv.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.search_btn,R.id.btn_search,R.id.btn_sb,R.id.del_btn})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.search_btn://选择变更人员
                // Only reveals the panel; ll_caozuo and ll_bot keep whatever visibility initView
                // gave them.
                ll_sp.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_search://申报
                intent.putExtra("title", "证书变更申报");
                intent.setClass(SpecialChangeActivity.this, SpecialChangeSelectActivity.class);
                startActivity(intent);
                // This path closes the current screen after opening the selection screen, so Back
                // skips it.
                finish();
                break;
                case R.id.del_btn://申报
            intent.putExtra("title", "证书变更申报");
            intent.setClass(SpecialChangeActivity.this, SpecialChangeSelectActivity.class);
            // Same destination and title as btn_search, but without finish, so this screen stays
            // on the back stack.
            startActivity(intent);

            break;
            case R.id.btn_sb://申报
                // Both dialog buttons only dismiss it; confirming triggers no further action in
                // this class.
                new DialogHelper.Builder(this)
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
                }).showButtons().create().show();
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
