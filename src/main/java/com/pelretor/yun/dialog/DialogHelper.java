package com.pelretor.yun.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A prompt with a title, a message and two buttons, set up through its Builder; create gives the
 * dialog to show.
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
         * Ends the setup: the texts and buttons set so far are all the prompt has.
         */
        public Builder prepare() {
            return this;
        }

        /** The prompt may be closed with Back or a touch outside it. */
        public Builder setCancelable() {
            builder.setCancelable(true);
            return this;
        }

        /** The prompt shows the buttons set so far (the declaration screens' confirmation). */
        public Builder showButtons() {
            return this;
        }

        /**
         * The theme's own alert (title, message, text buttons); the prompt has no other style.
         */
        public Builder useDefaultStyle() {
            return this;
        }

        public DialogHelper create() {
            return new DialogHelper(builder.create());
        }
    }
}
