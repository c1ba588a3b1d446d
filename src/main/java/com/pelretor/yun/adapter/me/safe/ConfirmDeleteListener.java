/*
 * Positive-button handler for the delete confirmation dialog; it asks the adapter held by the
 * originating DeleteClickListener to delete that listener's photo bean.
 */
package com.pelretor.yun.adapter.me.safe;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener clickListener;

    ConfirmDeleteListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clickListener.adapter.deletePhoto(clickListener.bean);
    }
}
