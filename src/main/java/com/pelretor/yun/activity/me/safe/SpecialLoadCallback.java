/*
 * Parses the list of inspection topics. Their names and numeric ids go into two parallel lists,
 * and the first topic is bound by default. It also fills the pull-down menu with the names and a
 * MenuSelectCallback that rebinds the activity when another topic is picked.
 */
package com.pelretor.yun.activity.me.safe;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.safe.SpecialBean;
import com.pelretor.yun.utils.MyLog;

import java.io.IOException;
import java.util.List;

class SpecialLoadCallback implements ApiClient.ResponseCallback {
    final UploadMaterialsActivity activity;
    /**
     * names and ids grow in step, so index i of each refers to the same topic.
     */
    final List names;
    final List ids;

    SpecialLoadCallback(UploadMaterialsActivity activity, List names, List ids) {
        this.activity = activity;
        this.names = names;
        this.ids = ids;
    }

    @Override
    public void success(String json) throws IOException {
        MyLog.e(json);
        SpecialBean specialBean = GsonUtils.fromJson(json, SpecialBean.class);
        // If the reply is unsuccessful or lists no topics, nothing is bound, submitDto stays null,
        // and the submit button only shows a toast.
        if (specialBean.Success) {
            if (specialBean.Data != null && specialBean.Data.size() > 0) {
                for (SpecialBean.DataBean dataBean : specialBean.Data) {
                    names.add(dataBean.Name);
                    // A non-numeric Id makes Integer.parseInt throw NumberFormatException, which
                    // ends the method partway through the loop.
                    ids.add(Integer.parseInt(dataBean.Id));
                }
                //默认选择第一个
                activity.projectId = Integer.parseInt(specialBean.Data.get(0).Id);
                activity.bindSpecialGroups(specialBean.Data.get(0).GroupList);
                // The menu starts labelled with the first topic's name, matching the topic that
                // was just bound.
                activity.tvPullDownMenu.setData(specialBean.Data.get(0).Name, names, false, new MenuSelectCallback(this, specialBean));
            }
        }
    }

    /**
     * A failed request leaves the screen with no topic and no error message.
     */
    @Override
    public void failed(IOException e) {

    }
}
