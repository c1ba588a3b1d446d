package com.talrebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelretor.yun.R;

import com.blankj.utilcode.util.j;

/**
 * Setters only store fields; they are applied to the views in onBindView when show runs.
 */
public class Modal {
    private String title = "提示";
    private String message;
    private String negativeText = "取消";
    private String positiveText = "确认";
    private String negativeColor = "#777777";
    private String positiveColor = "#3474c6";
    private View.OnClickListener negativeClickListener = null;
    private View.OnClickListener positiveClickListener = null;
    private DialogInterface.OnCancelListener cancelClickListener = null;

    Dialog dialog;
    TextView titleView;
    ScrollView scrollView;
    TextView messageView;
    TextView negativeView;
    TextView positiveView;
    
    /**
     * getWindow can be null, so the window styling is skipped in that case.
     */
    public Modal(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.modal);
        if (dialog.getWindow() !=  null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        titleView = dialog.findViewById(R.id.title);
        scrollView = dialog.findViewById(R.id.scroll_layout);
        messageView = dialog.findViewById(R.id.message);
        negativeView = dialog.findViewById(R.id.negative_button);
        positiveView = dialog.findViewById(R.id.positive_button);
    }

    private void onBindView() {
        titleView.setText(title);
        messageView.setText(message);
        negativeView.setText(negativeText);
        positiveView.setText(positiveText);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        negativeView.setTextColor(Color.parseColor(negativeColor));
        positiveView.setTextColor(Color.parseColor(positiveColor));
        // Runs once per show, since the listener removes itself on its first call. If the decor
        // height exceeds two thirds of j.b(), the scroll view is capped. For example, with j.b()
        // at 1800 the limit is 1200 and the cap is 1080.
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dialog.getWindow().getDecorView().getHeight() > j.b() * 2 / 3){
                    setMessageViewHeight(scrollView, 0.6f);
                }

                dialog.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });

        View.OnClickListener defaultClickListener = (v) -> {
            dialog.dismiss();
        };

        // A null listener is replaced by a dismiss-only one and kept in the field, so later shows
        // reuse it.
        if (negativeClickListener == null) {
            negativeClickListener = defaultClickListener;
        }

        if (positiveClickListener == null) {
            positiveClickListener = defaultClickListener;
        }

        negativeView.setOnClickListener(negativeClickListener);
        positiveView.setOnClickListener(positiveClickListener);
        // A null listener leaves any cancel listener set earlier on the dialog in place.
        if (cancelClickListener != null) {
            dialog.setOnCancelListener(cancelClickListener);
        }
    }

    /**
     * Sets new LinearLayout params with WRAP_CONTENT width, dropping any previous margins or
     * weight. The height is truncated to an int.
     */
    public static void setMessageViewHeight(ScrollView scrollView, float scale) {
        int maxScrollViewHeight = (int) (j.b() * scale);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, maxScrollViewHeight);
        scrollView.setLayoutParams(layoutParams);
    }

    public static Modal withContext(Context context) {
        return new Modal(context);
    }

    public void hide() {
        dialog.dismiss();
    }

    /**
     * Unlike the other setters, this acts on the view at once rather than at show.
     */
    public Modal hideNegativeButton() {
        negativeView.setVisibility(View.GONE);

        return this;
    }

    public Modal setCancelClickListener(DialogInterface.OnCancelListener clickOnCancelListener) {
        this.cancelClickListener = clickOnCancelListener;

        return this;
    }

    public Modal setMessage(String message) {
        this.message = message;

        return this;
    }


    public Modal setNegativeColor(String negativeColor) {
        this.negativeColor =  negativeColor;

        return this;
    }

    /**
     * A custom listener replaces the default dismiss, so it must call hide itself to close the
     * dialog.
     */
    public Modal setNegativeOnClick(String text, View.OnClickListener negativeClickListener) {
        this.negativeText = text;
        this.negativeClickListener = negativeClickListener;

        return this;
    }

    public Modal setNegativeText(String negativeText) {
        this.negativeText = negativeText;

        return this;
    }

    public Modal setPositiveColor(String positiveColor) {
        this.positiveColor = positiveColor;

        return this;
    }

    public Modal setPositiveOnClick(String text, View.OnClickListener clickOnConfirmListener) {
        this.positiveText = text;
        this.positiveClickListener = clickOnConfirmListener;

        return this;
    }

    public Modal setTitle(String title) {
        this.title = title;

        return this;
    }

    public void show() {
        onBindView();
        dialog.show();
    }

}
