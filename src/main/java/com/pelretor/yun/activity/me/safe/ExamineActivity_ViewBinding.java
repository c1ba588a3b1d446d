/*
 * Binds the activity's seven @BindView fields to views found under the source view, and clears
 * them again on unbind. The constructor uses findRequiredViewAsType, which throws if an id is
 * missing from the layout or its view has a different type; the quoted field name is used in that
 * error message.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.PullDownMenu;
import com.pelretor.yun.widget.SearchViewCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamineActivity_ViewBinding implements Unbinder {
    private ExamineActivity target;

    @UiThread
    public ExamineActivity_ViewBinding(ExamineActivity target, View source) {
        // Kept so that unbind can later clear the fields of this same activity.
        this.target = target;

        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.my_safe = Utils.findRequiredViewAsType(source, R.id.my_safe, "field 'my_safe'", TextView.class);
        target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.postRefreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
        target.tvPullDownMenu = Utils.findRequiredViewAsType(source, R.id.tvPullDownMenu, "field 'tvPullDownMenu'", PullDownMenu.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchViewCenter.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is nulled before the null check, so a second unbind returns early and does
        // nothing.
        ExamineActivity target = this.target;
        this.target = null;
        if (target == null) {
            return;
        }
        // Only the activity's references are cleared; the views themselves are not touched.
        target.tooBarTitleTv = null;
        target.recyclerView = null;
        target.my_safe = null;
        target.postRefreshLayout = null;
        target.tvPullDownMenu = null;
        target.searchView = null;
        target.tv_search = null;
    }
}
