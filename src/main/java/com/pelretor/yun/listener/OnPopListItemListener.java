/*
 * Callbacks from the public list popup: a tap on an item with its position, or a cancel, each
 * passing the popup window.
 */
package com.pelretor.yun.listener;

import com.pelretor.yun.dialog.PubilcListWindow;

public interface OnPopListItemListener {
    void onPopItemClick(PubilcListWindow pw, int position);

    void onCancleClick(PubilcListWindow pw);
}
