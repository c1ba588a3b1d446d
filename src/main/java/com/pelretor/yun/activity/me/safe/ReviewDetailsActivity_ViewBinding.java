/*
 * Fills ReviewDetailsActivity's eleven text views and its image grid from the layout, and clears
 * them again on unbind. No listeners are set here, so unbind only has to null fields. Binding and
 * unbinding must each happen once, in that order.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class ReviewDetailsActivity_ViewBinding implements Unbinder {
    private ReviewDetailsActivity target;

    /**
     * Runs on the main thread with source as the activity's root view. Each lookup throws
     * IllegalStateException naming the field if its id is missing or its view has the wrong type,
     * leaving the earlier fields already assigned.
     */
    @UiThread
    public ReviewDetailsActivity_ViewBinding(ReviewDetailsActivity target, View source) {
        this.target = target;

        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.safe_kpxq = Utils.findRequiredViewAsType(source, R.id.safe_kpxq, "field 'safe_kpxq'", TextView.class);
        target.safe_kpzt = Utils.findRequiredViewAsType(source, R.id.safe_kpzt, "field 'safe_kpzt'", TextView.class);
        target.safe_ssqy = Utils.findRequiredViewAsType(source, R.id.safe_ssqy, "field 'safe_ssqy'", TextView.class);
        target.safe_sgxkz = Utils.findRequiredViewAsType(source, R.id.safe_sgxkz, "field 'safe_sgxkz'", TextView.class);
        target.safe_xmlb = Utils.findRequiredViewAsType(source, R.id.safe_xmlb, "field 'safe_xmlb'", TextView.class);
        target.safe_kpry = Utils.findRequiredViewAsType(source, R.id.safe_kpry, "field 'safe_kpry'", TextView.class);
        target.safe_kpsj = Utils.findRequiredViewAsType(source, R.id.safe_kpsj, "field 'safe_kpsj'", TextView.class);
        target.safe_addr = Utils.findRequiredViewAsType(source, R.id.safe_addr, "field 'safe_addr'", TextView.class);
        target.safe_kpqk = Utils.findRequiredViewAsType(source, R.id.safe_kpqk, "field 'safe_kpqk'", TextView.class);
        target.safe_kpfs = Utils.findRequiredViewAsType(source, R.id.safe_kpfs, "field 'safe_kpfs'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    }

    /**
     * Nulls this.target first, so a second call throws, then releases each of the twelve views.
     * After this, every one of those fields in the activity is null.
     */
    @Override
    public void unbind() {
        ReviewDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tooBarTitleTv = null;
        target.safe_kpxq = null;
        target.safe_kpzt = null;
        target.safe_ssqy = null;
        target.safe_sgxkz = null;
        target.safe_xmlb = null;
        target.safe_kpry = null;
        target.safe_kpsj = null;
        target.safe_addr = null;
        target.safe_kpqk = null;
        target.safe_kpfs = null;
        target.recyclerView = null;
    }
}
