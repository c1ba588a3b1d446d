package com.talrebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelretor.yun.utils.Utils;

/**
 * A waiting dialog that counts down the seconds left before the next step may start. The count
 * runs only while the dialog is shown; it closes itself at zero. timeLeftInMillis holds what is
 * left after it closes (0 when the count ran out), so a new modal can carry on from there.
 */
public class CountdownModal {
    public long timeLeftInMillis;

    private final Context context;
    private final Dialog dialog;
    private final TextView messageView;
    private CountDownTimer timer;

    public CountdownModal(Context context, long timeLeftInMillis) {
        this.context = context;
        this.timeLeftInMillis = timeLeftInMillis;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageView = new TextView(context);
        int pad = Utils.dip2px(context, 24);
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setTextColor(Color.parseColor("#333333"));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(Utils.dip2px(context, 8));
        messageView.setBackground(background);
        dialog.setContentView(messageView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setOnDismissListener(d -> {
            if (timer != null) {
                timer.cancel();
            }
        });
    }

    public void show() {
        showSeconds();
        timer = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMillis = millisUntilFinished;
                showSeconds();
            }

            @Override
            public void onFinish() {
                timeLeftInMillis = 0;
                dialog.dismiss();
            }
        };
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        timer.start();
    }

    /**
     * Rounds up, so 4200 ms left reads 5 seconds.
     */
    private void showSeconds() {
        messageView.setText("请仔细阅读操作须知，" + (timeLeftInMillis + 999) / 1000 + "秒后可进行下一步");
    }
}
