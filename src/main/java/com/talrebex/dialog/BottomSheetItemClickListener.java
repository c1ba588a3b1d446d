package com.talrebex.dialog;

import com.dorlelix.model.BottomSheetListItem;

/**
 * Told which row of a ChangeBottomSheetDialog was chosen.
 */
public interface BottomSheetItemClickListener {
    void onBottomSheetItemClick(BottomSheetListItem item);
}
