/*
 * Builder collects texts, listeners and flags, and create() turns them into a fresh
 * PublicPopupDialog whose views and click handlers all refer to that one instance. Which button
 * layout appears depends only on whether a positive or negative text is non-null at create time;
 * the single-button fields are ignored in that case. Every button goes through button(), which
 * hands the click to the caller's listener or, when there is none, dismisses. The window is sized
 * after setContentView to four fifths of the screen width, with height following the card.
 */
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

    /**
     * Only Builder.create() adds content; a dialog made with this constructor alone has no views.
     */
    public PublicPopupDialog(Context context) {
        super(context);
    }

    public static class Builder {

        /**
         * Used to build every view in create() and the dialog itself.
         */
        private final Context context;
        private String title;
        private String message;
        /**
         * Read only when neither positiveText nor negativeText is set.
         */
        private String singleText;
        private DialogInterface.OnClickListener singleButtonClickListener;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        /**
         * Only changes the negative text's colour, from grey to Color.RED.
         */
        private boolean negativeRed;
        // 是否可以被 点击空白区域 或返回 key 取消
        private boolean cancelable = true;

        /**
         * cancelable starts true, so a dialog can be cancelled unless setCancelable(false) is
         * called.
         */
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
            // Passing null text gives a blank full-width button that still reacts to clicks.
            this.singleText = singleText;
            this.singleButtonClickListener = listener;
            return this;
        }

        /**
         * With a positive or negative button the dialog shows the two side by side (negative on
         * the left) instead of the single button; each listener dismisses the dialog itself.
         */
        public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            // If only the positive text is set, the left half is still built as a blank button,
            // which dismisses unless a negative listener was set.
            this.positiveText = positiveText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Nothing on the Builder clears this flag again, so every later create() call also gets a
         * red negative text.
         */
        public Builder setNegativeBtnRed() {
            this.negativeRed = true;
            return this;
        }

        /**
         * Applied in create() through Dialog.setCancelable; false blocks both Back and a tap
         * outside.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call makes a new dialog with new views, so one Builder can produce several
         * independent dialogs from the same settings.
         */
        public PublicPopupDialog create() {
            final PublicPopupDialog dialog = new PublicPopupDialog(context);
            // Must come before setContentView below, as Dialog requires for window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = Utils.dip2px(context, 16);

            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            // The card draws its own white rounded background; the window background is cleared
            // further down so only this shape is visible.
            background.setCornerRadius(Utils.dip2px(context, 8));
            card.setBackground(background);

            // A null or empty title leaves out the title view and its top padding, and the
            // message's own padding then gives the top space.
            if (!TextUtils.isEmpty(title)) {
                TextView titleTv = text(title, 17, Color.parseColor("#333333"));
                titleTv.setPadding(pad, pad, pad, 0);
                card.addView(titleTv);
            }
            // The message view is always added; with a null message it shows no text but keeps its
            // padding.
            TextView messageTv = text(message, 15, Color.parseColor("#666666"));
            messageTv.setPadding(pad, pad, pad, pad);
            card.addView(messageTv);

            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // A 1 px grey line separates the text from the buttons in both button layouts.
            card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // Either text alone is enough to choose the two-button row.
            if (positiveText != null || negativeText != null) {
                LinearLayout row = new LinearLayout(context);
                // Zero width with weight 1 splits the row evenly; negative is added first so it
                // lands on the left.
                row.addView(button(dialog, negativeText, negativeRed ? Color.RED : Color.parseColor("#666666"),
                        negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                row.addView(button(dialog, positiveText, Color.parseColor("#3474C6"),
                        positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                card.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Utils.dip2px(context, 48)));
            } else {
                // Single button across the full card width, at the same height as the two-button
                // row.
                card.addView(button(dialog, singleText, Color.parseColor("#3474C6"),
                        singleButtonClickListener, DialogInterface.BUTTON_POSITIVE),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Utils.dip2px(context, 48)));
            }

            dialog.setContentView(card);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // Integer maths, multiplying first: a 1080 px wide screen gives 4320 / 5 = 864 px.
                window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        /**
         * which is passed on to the listener as the button's identity, BUTTON_NEGATIVE or
         * BUTTON_POSITIVE.
         */
        private TextView button(final PublicPopupDialog dialog, String s, int color,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView button = text(s, 16, color);
            button.setOnClickListener(v -> {
                // Listener and dismissal are exclusive: with a listener the dialog stays open
                // until the listener dismisses it.
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            return button;
        }

        /**
         * Shared by the title, the message and the buttons: centred text of the given size in sp
         * and the given colour.
         */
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
