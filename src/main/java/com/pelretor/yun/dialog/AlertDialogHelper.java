package com.pelretor.yun.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's plain alert: Builder is the AppCompat AlertDialog builder, so it takes the title,
 * message and buttons as usual and follows the app theme.
 */
public class AlertDialogHelper {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
