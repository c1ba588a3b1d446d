/*
 * Handles a pull-down menu choice. It sets the activity's zxjcNum to the id at the same index in
 * the callback's id list, resets paging, empties the list and reloads. The index has to fall
 * within the list the menu was filled from.
 */
package com.pelretor.yun.activity.me.safe;

import com.pelretor.yun.adapter.me.safe.PullDownMenu;

class SpecialTypeSelectListener implements PullDownMenu.OnItemSelectedListener {
    final SpecialTypeCallback callback;

    SpecialTypeSelectListener(SpecialTypeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSelected(int index) {
        callback.activity.zxjcNum = (Integer) callback.ids.get(index);
        callback.activity.pageInfo.reset();
        callback.activity.adapter.getData().clear();
        callback.activity.adapter.notifyDataSetChanged();
        callback.activity.getData();
    }
}
