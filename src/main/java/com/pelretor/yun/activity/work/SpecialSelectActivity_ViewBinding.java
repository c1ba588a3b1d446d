/*
 * Connects SpecialSelectActivity to its layout. The constructor looks up btn_search and
 * tooBarTitleTv in the source view, stores them in the activity's fields and sends button clicks
 * to the activity's onViewClicked. unbind undoes all of this and may run only once: target is null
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

public class SpecialSelectActivity_ViewBinding implements Unbinder {
    private SpecialSelectActivity target;

    private View clickedView;

    @UiThread
    public SpecialSelectActivity_ViewBinding(SpecialSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error built from this description when the layout has no
        // view with this id.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
        target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
        clickedView = view;
        // The debouncing listener drops clicks that arrive before the previous click has been
        // handled, so a quick double tap opens the next screen once.
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialSelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are, so a repeated unbind hits the null check above
        // instead of clearing twice.
        this.target = null;

        target.btn_search = null;
        target.tooBarTitleTv = null;

        // Detaching the listener drops the click handler's reference to the activity.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
