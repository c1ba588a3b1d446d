/*
 * Shows the account-deletion notice screen and leads the user to the next step. initView sets the
 * toolbar title and turns the two bracketed phrases in the consent sentence into blue links
 * without underlines; each link opens MeWebView with a title and a file name. The back button
 * closes the screen. The next button needs the isOK radio button to be checked, then shows a
 * confirmation dialog that cannot be cancelled, and its positive button opens
 * LogoutPersonActivity. Views arrive through @BindView fields and taps through @OnClick, so both
 * rely on the ids in logout_entrance_activity.
 */
package com.dorlelix.activity.logout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.MeWebView;
import com.gyf.immersionbar.ImmersionBar;

public class LogoutEntranceActivity extends BaseActivity {
    @BindView(R.id.tooTbar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.is_ok)
    RadioButton isOK;
    @BindView(R.id.is_ok_text_view)
    TextView isOKTextView;
    @BindView(R.id.back_btn)
    TextView back_btn;
    @BindView(R.id.next_btn)
    TextView next_btn;

    /**
     * Runs the base setup first, then asks ImmersionBar for dark status-bar icons and
     * system-window fitting.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    /**
     * The layout returned here must contain every id bound above, because the binding looks each
     * one up as required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.logout_entrance_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("账号注销说明");
        SpannableString spannableString = new SpannableString("我自愿放弃以上权益并阅读和同意《用户协议》和《隐私政策》，愿意承担账号信息清除的风险。");

        // 需要改变颜色并可点击的字段
        int start2 = spannableString.toString().indexOf("《用户协议》");
        // indexOf returns the first match, and the span end is exclusive; in this fixed sentence
        // 《用户协议》 starts at index 15 and, being six characters long, ends at 21.
        int end2 = start2 + "《用户协议》".length();
        // Two spans cover the same range: the ClickableSpan handles taps and sets its colour in
        // updateDrawState, and the ForegroundColorSpan also colours the text; EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside the span.
        spannableString.setSpan(new TextViewSpan1(), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Same scheme for the second link: 《隐私政策》 follows "和" right after the first link, so it
        // spans 22 to 28.
        int start3 = spannableString.toString().indexOf("《隐私政策》");
        int end3 = start3 + "《隐私政策》".length();
        spannableString.setSpan(new TextViewSpan2(), start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        isOKTextView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, and
        // neither link would open.
        isOKTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Link for the user-agreement phrase: opens MeWebView and passes the extras "title" and
     * "fileName", here with "userxieyi" as the file name.
     */
    private class TextViewSpan1 extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            //此为设置高亮文本的点击效果，实现Intent跳转并传递参数。
            Intent intent = new Intent();
            intent.setClass(LogoutEntranceActivity.this, MeWebView.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("fileName", "userxieyi");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //设置文本颜色
            ds.setColor(getResources().getColor(R.color.mainblue));
            //去除超链接的下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * Works like TextViewSpan1 but for the privacy-policy phrase, passing "xieyi" as fileName;
     * both spans draw in R.color.mainblue without an underline.
     */
    private class TextViewSpan2 extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            //此为设置高亮文本的点击效果，实现Intent跳转并传递参数。
            Intent intent = new Intent();
            intent.setClass(LogoutEntranceActivity.this, MeWebView.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("fileName", "xieyi");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //设置文本颜色
            ds.setColor(getResources().getColor(R.color.mainblue));
            //去除超链接的下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * Both buttons share this handler and are told apart by view id; the next button goes on only
     * when isOK is checked, otherwise it shows a toast and stops.
     */
    @OnClick({R.id.back_btn, R.id.next_btn})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.next_btn:
                if (!isOK.isChecked()) {
                    ToastUtils.showShort("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                goToLogout();
                break;
        }
    }

    /**
     * Builds a new dialog on each call; with setCancelable(false), Back and taps outside do not
     * close it, so the user must choose one of the two buttons.
     */
    private void goToLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("温馨提示"); //设置标题

        builder.setMessage("请谨慎注销个人认证账号，注销后该人员手机号与身份证在3个月内无法再次注册认证，如有系统操作问题可先咨询0000-00000000或Q群：000000000。");

        builder.setCancelable(false);            //设置是否可以被取消，设置后点击dialog意外不会取消dialog，

        builder.setPositiveButton("确认注销", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {//点击完确定后，触发

                // This only starts LogoutPersonActivity; the current screen is not finished, so
                // leaving the next screen returns here.
                Intent intent = new Intent(LogoutEntranceActivity.this, LogoutPersonActivity.class);
                startActivity(intent);
            }
        });

        // 创建取消按钮, 点击后,触发
        builder.setNegativeButton("暂不注销", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {//点击完取消后，触发
                dialog.dismiss();//点击完，进行关闭
            }
        });

        builder.show();//显示对话框，注意不能忘记

    }
}
