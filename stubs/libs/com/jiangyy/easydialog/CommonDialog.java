/*
 * Stand-in for easydialog's CommonDialog (com.jiangyy.easydialog), which no registry serves (see
 * the README): Builder shows an alert with a title, a message and one button, each in the colour
 * resource given with it; the button runs its listener with the button view and closes the alert.
 */
package com.jiangyy.easydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

public class CommonDialog {

    public static class Builder {
        private final Context context;
        private final AlertDialog.Builder builder;
        private int buttonColor;

        public Builder(Context context) {
            this.context = context;
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title, int colorRes) {
            builder.setTitle(colored(title, colorRes));
            return this;
        }

        public Builder setMessage(String message, int colorRes) {
            builder.setMessage(colored(message, colorRes));
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener, int colorRes) {
            buttonColor = colorRes;
            builder.setPositiveButton(text, (dialog, which) -> {
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
                }
            });
            return this;
        }

        public AlertDialog show() {
            AlertDialog dialog = builder.show();
            if (buttonColor != 0) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, buttonColor));
            }
            return dialog;
        }

        private CharSequence colored(String text, int colorRes) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
    }
}
