/*
 * Connects SafeBasicInformationActivity's annotated fields and click handler to views in a given
 * view tree, and undoes that again. The constructor looks up each TextView by id and assigns it to
 * the matching field of the target. It then installs a click listener on the start view that
 * forwards to onViewClicked. unbind clears every field and the listener, so the activity holds no
 * view references after its views are gone.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class SafeBasicInformationActivity_ViewBinding implements Unbinder {
    private SafeBasicInformationActivity target;

    /**
     * Kept only so that unbind can remove the click listener it installed.
     */
    private View startView;

    @UiThread
    public SafeBasicInformationActivity_ViewBinding(final SafeBasicInformationActivity target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView throws here, and the description string
        // names the field in the error.
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.safe_dwmc = Utils.findRequiredViewAsType(source, R.id.safe_dwmc, "field 'safe_dwmc'", TextView.class);
        target.safe_jsdw = Utils.findRequiredViewAsType(source, R.id.safe_jsdw, "field 'safe_jsdw'", TextView.class);
        target.safe_sgxkz = Utils.findRequiredViewAsType(source, R.id.safe_sgxkz, "field 'safe_sgxkz'", TextView.class);
        target.safe_sgdw = Utils.findRequiredViewAsType(source, R.id.safe_sgdw, "field 'safe_sgdw'", TextView.class);
        target.safe_jsgm = Utils.findRequiredViewAsType(source, R.id.safe_jsgm, "field 'safe_jsgm'", TextView.class);
        target.safe_zds = Utils.findRequiredViewAsType(source, R.id.safe_zds, "field 'safe_zds'", TextView.class);
        target.safe_jglx = Utils.findRequiredViewAsType(source, R.id.safe_jglx, "field 'safe_jglx'", TextView.class);
        target.safe_djjc = Utils.findRequiredViewAsType(source, R.id.safe_djjc, "field 'safe_djjc'", TextView.class);
        target.safe_sgjd = Utils.findRequiredViewAsType(source, R.id.safe_sgjd, "field 'safe_sgjd'", TextView.class);
        target.safe_xmfl = Utils.findRequiredViewAsType(source, R.id.safe_xmfl, "field 'safe_xmfl'", TextView.class);
        target.safe_jldw = Utils.findRequiredViewAsType(source, R.id.safe_jldw, "field 'safe_jldw'", TextView.class);
        target.safe_sglht = Utils.findRequiredViewAsType(source, R.id.safe_sglht, "field 'safe_sglht'", TextView.class);
        target.safe_jllht = Utils.findRequiredViewAsType(source, R.id.safe_jllht, "field 'safe_jllht'", TextView.class);
        target.safe_fbdw = Utils.findRequiredViewAsType(source, R.id.safe_fbdw, "field 'safe_fbdw'", TextView.class);
        target.safe_xmdz = Utils.findRequiredViewAsType(source, R.id.safe_xmdz, "field 'safe_xmdz'", TextView.class);
        target.safe_remark = Utils.findRequiredViewAsType(source, R.id.safe_remark, "field 'safe_remark'", TextView.class);
        View view;
        // The start view is looked up once and used both as the field's value and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.safe_start, "field 'safe_start' and method 'onViewClicked'");
        target.safe_start = Utils.castView(view, R.id.safe_start, "field 'safe_start'", TextView.class);
        startView = view;
        // A debouncing listener, so a second tap arriving right after the first is ignored rather
        // than calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        SafeBasicInformationActivity target = this.target;
        // A repeated unbind returns here, because the first call cleared target; this also keeps
        // startView from being touched after it was set to null.
        if (target == null) {
            return;
        }
        this.target = null;

        target.tooBarTitleTv = null;
        target.titleTv = null;
        target.safe_dwmc = null;
        target.safe_jsdw = null;
        target.safe_sgxkz = null;
        target.safe_sgdw = null;
        target.safe_jsgm = null;
        target.safe_zds = null;
        target.safe_jglx = null;
        target.safe_djjc = null;
        target.safe_sgjd = null;
        target.safe_xmfl = null;
        target.safe_jldw = null;
        target.safe_sglht = null;
        target.safe_jllht = null;
        target.safe_fbdw = null;
        target.safe_xmdz = null;
        target.safe_remark = null;
        target.safe_start = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        startView.setOnClickListener(null);
        startView = null;
    }
}
