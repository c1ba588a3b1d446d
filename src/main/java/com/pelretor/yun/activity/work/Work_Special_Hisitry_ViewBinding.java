/*
 * Connects Work_Special_Hisitry to its layout. The constructor looks up tooBarTitleTv and
 * history_save in the source view, assigns them to the activity and sends button clicks to
 * onViewClicked. unbind clears the fields and the listener. It may be called once: target is null
 * after the first call, so a second call throws IllegalStateException.
 */
package com.pelretor.yun.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class Work_Special_Hisitry_ViewBinding implements Unbinder {
    private Work_Special_Hisitry target;

    private View clickedView;

    @UiThread
    public Work_Special_Hisitry_ViewBinding(Work_Special_Hisitry target, View source) {
        this.target = target;

        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        View view;
        // The description string is used in the error raised when the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.history_save, "field 'history_save' and method 'onViewClicked'");
        target.history_save = Utils.castView(view, R.id.history_save, "field 'history_save'", Button.class);
        clickedView = view;
        // The debouncing listener ignores clicks that arrive while an earlier click is still
        // pending, so a double tap opens the details screen once.
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Work_Special_Hisitry target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields are cleared, so a repeated unbind hits the null check
        // above.
        this.target = null;

        target.tooBarTitleTv = null;
        target.history_save = null;

        // Removing the listener drops its reference to the activity.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
