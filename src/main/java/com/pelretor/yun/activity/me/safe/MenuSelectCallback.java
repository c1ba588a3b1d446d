/*
 * Handles a pick in the topic pull-down menu by switching the activity to the chosen inspection
 * topic.
 */
package com.pelretor.yun.activity.me.safe;

import com.pelretor.yun.adapter.me.safe.PullDownMenus;
import com.pelretor.yun.model.me.safe.SpecialBean;

class MenuSelectCallback implements PullDownMenus.OnItemSelectedListener {
    final SpecialLoadCallback loader;
    final SpecialBean bean;

    MenuSelectCallback(SpecialLoadCallback loader, SpecialBean bean) {
        this.loader = loader;
        this.bean = bean;
    }

    @Override
    public void onSelected(int position) {
        // ids and bean.Data were filled in the same loop, so one position indexes both. projectId
        // is set first because bindSpecialGroups copies it into the new form and loadDetail sends
        // it.
        loader.activity.projectId = (Integer) loader.ids.get(position);
        loader.activity.bindSpecialGroups(bean.Data.get(position).GroupList);
    }
}
