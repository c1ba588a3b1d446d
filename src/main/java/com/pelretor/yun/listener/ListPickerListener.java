package com.pelretor.yun.listener;

import com.pelretor.yun.dialog.ListPickerDialog;

/**
 * Both callbacks receive the ListPickerDialog that raised the event.
 */
public interface ListPickerListener {
    void onPopItemClick(ListPickerDialog dialog, int position);

    void onCancleClick(ListPickerDialog dialog);
}
