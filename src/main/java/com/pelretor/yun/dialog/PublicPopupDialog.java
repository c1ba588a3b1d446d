package com.pelretor.yun.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretor.yun.utils.Utils;

/**
 * 通用提示框: a centred white card with an optional title, the message and one button, built in
 * code. Setters store values; create() builds a new dialog from them each time.
 */
public class PublicPopupDialog extends Dialog {

    public PublicPopupDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String singleText;
        private DialogInterface.OnClickListener singleButtonClickListener;
        // 是否可以被 点击空白区域 或返回 key 取消
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The listener gets BUTTON_POSITIVE and has to dismiss the dialog itself. Without a
         * listener the button only dismisses.
         */
        public Builder setSingleButton(String singleText, DialogInterface.OnClickListener listener) {
            this.singleText = singleText;
            this.singleButtonClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PublicPopupDialog create() {
            final PublicPopupDialog dialog = new PublicPopupDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = Utils.dip2px(context, 16);

            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(Utils.dip2px(context, 8));
            card.setBackground(background);

            if (!TextUtils.isEmpty(title)) {
                TextView titleTv = text(title, 17, Color.parseColor("#333333"));
                titleTv.setPadding(pad, pad, pad, 0);
                card.addView(titleTv);
            }
            TextView messageTv = text(message, 15, Color.parseColor("#666666"));
            messageTv.setPadding(pad, pad, pad, pad);
            card.addView(messageTv);

            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            TextView button = text(singleText, 16, Color.parseColor("#3474C6"));
            button.setOnClickListener(v -> {
                if (singleButtonClickListener != null) {
                    singleButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            });
            card.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Utils.dip2px(context, 48)));

            dialog.setContentView(card);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private TextView text(String s, int sp, int color) {
            TextView tv = new TextView(context);
            tv.setText(s);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(color);
            return tv;
        }
    }
}
