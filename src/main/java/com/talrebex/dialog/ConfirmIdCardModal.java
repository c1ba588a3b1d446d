package com.talrebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretor.yun.utils.Utils;

/**
 * Modal's confirm dialog with the recognised name and ID number under the message, so the user
 * checks them before the real-name submission. Built in code. Setters only store fields; show
 * builds the views. The positive listener replaces the default dismiss, so it must call hide.
 */
public class ConfirmIdCardModal {
    private final Context context;
    private String title = "提示";
    private String message;
    private String name;
    private String idNo;
    private String positiveText = "确认";
    private View.OnClickListener positiveClickListener;
    private Dialog dialog;

    public ConfirmIdCardModal(Context context) {
        this.context = context;
    }

    public static ConfirmIdCardModal withContext(Context context) {
        return new ConfirmIdCardModal(context);
    }

    public ConfirmIdCardModal setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmIdCardModal setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmIdCardModal setNameAndIdText(String name, String idNo) {
        this.name = name;
        this.idNo = idNo;
        return this;
    }

    public ConfirmIdCardModal setPositiveOnClick(String text, View.OnClickListener clickOnConfirmListener) {
        this.positiveText = text;
        this.positiveClickListener = clickOnConfirmListener;
        return this;
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = Utils.dip2px(context, 16);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(pad, pad, pad, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(Utils.dip2px(context, 8));
        card.setBackground(background);

        card.addView(text(title, 17, "#333333", Gravity.CENTER));
        TextView messageView = text(message, 15, "#666666", Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        card.addView(messageView);
        card.addView(text("姓名：" + name, 15, "#333333", Gravity.START));
        card.addView(text("身份证号：" + idNo, 15, "#333333", Gravity.START));

        LinearLayout buttons = new LinearLayout(context);
        TextView negativeView = text("取消", 16, "#777777", Gravity.CENTER);
        TextView positiveView = text(positiveText, 16, "#3474c6", Gravity.CENTER);
        negativeView.setOnClickListener(v -> hide());
        positiveView.setOnClickListener(positiveClickListener != null ? positiveClickListener : v -> hide());
        int height = Utils.dip2px(context, 48);
        buttons.addView(negativeView, new LinearLayout.LayoutParams(0, height, 1f));
        buttons.addView(positiveView, new LinearLayout.LayoutParams(0, height, 1f));
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = pad / 2;
        card.addView(buttons, buttonsParams);

        dialog.setContentView(card);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private TextView text(String s, int sp, String color, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(gravity);
        tv.setPadding(0, Utils.dip2px(context, 4), 0, Utils.dip2px(context, 4));
        return tv;
    }
}
