/*
 * Negative-button handler for the delete confirmation dialog; it keeps the originating
 * DeleteClickListener, but its onClick does nothing and the dialog simply closes.
 */
package com.pelretor.yun.adapter.me.safe;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener clickListener;

    CancelDeleteListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
