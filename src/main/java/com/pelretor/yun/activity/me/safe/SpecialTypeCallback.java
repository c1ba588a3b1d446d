/*
 * Handles the reply to RectificationActivity's type-list request. It copies each returned entry's
 * name and id into the two lists it was given, sets the first entry as the activity's zxjcNum, and
 * fills the pull-down menu. It keeps the activity and both lists so SpecialTypeSelectListener can
 * map a menu index back to an id. Failures are ignored, and the menu then stays unset.
 */
package com.pelretor.yun.activity.me.safe;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.safe.SpecialBean;
import com.pelretor.yun.utils.MyLog;

import java.io.IOException;
import java.util.List;

class SpecialTypeCallback implements ApiClient.ResponseCallback {
    final RectificationActivity activity;
    final List names;
    final List ids;

    SpecialTypeCallback(RectificationActivity activity, List names, List ids) {
        this.activity = activity;
        this.names = names;
        this.ids = ids;
    }

    @Override
    public void success(String string) throws IOException {
        MyLog.e(string);
        SpecialBean baseBean = GsonUtils.fromJson(string, SpecialBean.class);
        if (baseBean.Success && baseBean.Data != null && baseBean.Data.size() > 0) {
            for (SpecialBean.DataBean d : baseBean.Data) {
                names.add(d.Name);
                // Ids arrive as strings and are parsed here; a non-numeric id throws.
                ids.add(Integer.parseInt(d.Id));
            }
            activity.zxjcNum = Integer.parseInt(baseBean.Data.get(0).Id);
            String firstName = baseBean.Data.get(0).Name;
            // A name of 6 or more characters shows its first 6 followed by "...". A 9-character
            // name shows 6 characters plus the dots, and a name of exactly 6 also gets the dots.
            activity.tvPullDownMenu.setData(firstName.length() >= 6 ? firstName.substring(0, 6) + "..." : firstName, names, false, new SpecialTypeSelectListener(SpecialTypeCallback.this));
        }
    }

    @Override
    public void failed(IOException exception) {

    }
}
