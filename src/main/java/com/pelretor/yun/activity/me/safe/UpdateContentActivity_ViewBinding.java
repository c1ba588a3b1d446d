/*
 * Connects UpdateContentActivity's three view fields to the views in its layout and sends clicks
 * on queren to the activity's onViewClicked. The required lookups fail with the described field
 * name when a view is missing or has another type. unbind undoes everything: it clears the fields
 * and removes the listener, and it can succeed only once.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class UpdateContentActivity_ViewBinding implements Unbinder {
    private UpdateContentActivity target;

    /**
     * Kept so that unbind can detach the click listener after the field has been cleared.
     */
    private View querenView;

    @UiThread
    public UpdateContentActivity_ViewBinding(UpdateContentActivity target, View source) {
        this.target = target;

        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.idea_content = Utils.findRequiredViewAsType(source, R.id.idea_content, "field 'idea_content'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'onViewClicked'");
        target.queren = Utils.castView(view, R.id.queren, "field 'queren'", TextView.class);
        querenView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not send the remark twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateContentActivity target = this.target;
        // A second call to unbind fails, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tooBarTitleTv = null;
        target.idea_content = null;
        target.queren = null;

        querenView.setOnClickListener(null);
        querenView = null;
    }

}
