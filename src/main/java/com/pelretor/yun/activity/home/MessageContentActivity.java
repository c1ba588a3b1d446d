/*
 * Shows one message's detail. Its title and body come straight from the launching Intent's "title"
 * and "msg" extras, and the "state" extra decides how a progress strip looks. initView stores
 * state in a field first. It then either hides the two progress rows (ll_1, ll_2) when state is
 * not all digits, or calls setBackground, which reads that field to color four bar segments, two
 * step labels and two step texts.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.regex.Pattern;

/**
 * 消息详情页
 */
public class MessageContentActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.msg_title)
    TextView msg_title;
    @BindView(R.id.msg_2)
    TextView msg_2;
    @BindView(R.id.msg_3)
    TextView msg_3;
    @BindView(R.id.progress_state1)
    TextView progress_state1;
    @BindView(R.id.progress_state2)
    TextView progress_state2;
    @BindView(R.id.msg_content)
    TextView msg_content;

    @BindView(R.id.progress_1)
    View progress_1;
    @BindView(R.id.progress_2)
    View progress_2;
    @BindView(R.id.progress_3)
    View progress_3;
    @BindView(R.id.progress_4)
    View progress_4;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    /**
     * Set in initView before setBackground reads it; it stays empty until then.
     */
    String state ="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_content;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("消息详情");
        msg_title.setText(getIntent().getStringExtra("title"));
        msg_content.setText(getIntent().getStringExtra("msg"));
        state = getIntent().getStringExtra("state");
        // A non-digit state such as "abc" drops the progress strip entirely. Digit strings,
        // including the empty string, keep it and get colored.
        if (isNumeric(state)){
            setBackground();
        }else {
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
        }
    }
    /**
     * Returns true when every character is an ASCII digit 0-9. Because the pattern uses *, an
     * empty string also matches.
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
    /**
     * Three outcomes are chosen by exact string match. "2" paints all four segments and both step
     * texts with f8F8F8F and both steps with background_msg_no. "21" or "8" paints all of them
     * with FF89BCFF, background_msg and f33333 text. Any other digit string, e.g. "5", splits
     * them: progress_1, progress_2, msg_2 and progress_state1 take the active style, and the
     * second half takes the f8F8F8F style.
     */
    private void setBackground() {
        if (state.equals("2")){
            progress_1.setBackgroundColor(getResources().getColor(R.color.f8F8F8F));
            progress_2.setBackgroundColor(getResources().getColor(R.color.f8F8F8F));
            progress_3.setBackgroundColor(getResources().getColor(R.color.f8F8F8F));
            progress_4.setBackgroundColor(getResources().getColor(R.color.f8F8F8F));
            msg_2.setBackground(getResources().getDrawable(R.drawable.background_msg_no));
            msg_3.setBackground(getResources().getDrawable(R.drawable.background_msg_no));
            progress_state1.setTextColor(getResources().getColor(R.color.f8F8F8F));
            progress_state2.setTextColor(getResources().getColor(R.color.f8F8F8F));
        }else if (state.equals("21")||state.equals("8")){
            progress_1.setBackgroundColor(getResources().getColor(R.color.FF89BCFF));
            progress_2.setBackgroundColor(getResources().getColor(R.color.FF89BCFF));
            progress_3.setBackgroundColor(getResources().getColor(R.color.FF89BCFF));
            progress_4.setBackgroundColor(getResources().getColor(R.color.FF89BCFF));
            msg_2.setBackground(getResources().getDrawable(R.drawable.background_msg));
            msg_3.setBackground(getResources().getDrawable(R.drawable.background_msg));
            progress_state1.setTextColor(getResources().getColor(R.color.f33333));
            progress_state2.setTextColor(getResources().getColor(R.color.f33333));
        }else {
            progress_1.setBackgroundColor(getResources().getColor(R.color.FF89BCFF));
            progress_2.setBackgroundColor(getResources().getColor(R.color.FF89BCFF));
            progress_3.setBackgroundColor(getResources().getColor(R.color.f8F8F8F));
            progress_4.setBackgroundColor(getResources().getColor(R.color.f8F8F8F));
            msg_2.setBackground(getResources().getDrawable(R.drawable.background_msg));
            msg_3.setBackground(getResources().getDrawable(R.drawable.background_msg_no));
            progress_state1.setTextColor(getResources().getColor(R.color.f33333));
            progress_state2.setTextColor(getResources().getColor(R.color.f8F8F8F));
        }

    }

}
