package com.pelretor.yun.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A question with two answers (提示 / 是否退出登录？ / 取消 / 退出): the app-themed AlertDialog. The Builder
 * takes the texts and listeners, create() makes the dialog, show() shows it.
 */
public class DialogHelper {

    private final AlertDialog dialog;

    private DialogHelper(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Builds the dialog's views before it shows, so that getDialog() has its buttons.
     */
    public DialogHelper prepare() {
        dialog.create();
        return this;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {

        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /**
         * The theme's own alert (title, message, text buttons); the dialog has no other style.
         */
        public Builder useDefaultStyle() {
            return this;
        }

        public DialogHelper create() {
            return new DialogHelper(builder.create());
        }
    }
}
