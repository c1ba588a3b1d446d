/*
 * Shows a standard platform alert dialog with a title, a message, a confirm button and an optional
 * cancel button. The setters store values, and show builds a new AlertDialog from them each time
 * it is called.
 */
package com.talrebex.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SimpleModal{
    private String title = "提示";
    private String message;
    private DialogInterface.OnClickListener negativeClickListener = null;
    private DialogInterface.OnClickListener positiveClickListener = null;

    private Context context;

    public SimpleModal(Context context) {
        this.context = context;
    }

    public static SimpleModal withContext(Context context) {
        return new SimpleModal(context);
    }

    public SimpleModal setCancelOnClick(DialogInterface.OnClickListener negativeClickListener) {
        this.negativeClickListener = negativeClickListener;

        return this;
    }

    public SimpleModal setConfirmOnClick(DialogInterface.OnClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;

        return this;
    }

    public SimpleModal setMessage(String message) {
        this.message = message;

        return this;
    }

    public SimpleModal setTitle(String title) {
        this.title = title;

        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // With no cancel listener the dialog has no cancel button and cannot be closed by a back
        // press or an outside touch, so the confirm button is the only way out.
        if (negativeClickListener == null) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton("取消", negativeClickListener);
        }

        // The fallback is stored in the field, so later calls to show reuse it.
        if (positiveClickListener == null) {
            positiveClickListener = (dialogInterface, i) -> {
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }

            };
        }

        builder.setPositiveButton("确定", positiveClickListener);

        builder.create().show();
    }
}
