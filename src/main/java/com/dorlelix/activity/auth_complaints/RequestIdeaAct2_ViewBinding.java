/*
 * Butter Knife binding for RequestIdeaAct2. The constructor looks up each annotated view by id
 * under the given root, casts it into the activity's field, and wires commitTv, my_suggest,
 * person_type and back to the activity's onViewClicked through debouncing listeners. The clickable
 * views are kept so that unbind can detach their listeners; unbind then nulls every field and may
 * run only once.
 */
package com.dorlelix.activity.auth_complaints;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class RequestIdeaAct2_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private RequestIdeaAct2 target;

    /**
     * These views are kept only so unbind can remove their click listeners. otherView is the back
     * button, which has no field in the activity.
     */
    private View commitView;
    private View mySuggestView;
    private View personTypeView;
    private View otherView;

    @UiThread
    public RequestIdeaAct2_ViewBinding(RequestIdeaAct2 target) {
        // Uses the window's decor view as the root, so views are found anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RequestIdeaAct2_ViewBinding(RequestIdeaAct2 target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing from the layout or the view has
        // another type, so a layout change fails at bind time rather than later.
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.hint_1 = Utils.findRequiredViewAsType(source, R.id.hint_1, "field 'hint_1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commitTv, "field 'commitTv' and method 'onViewClicked'");
        target.commitTv = Utils.castView(view, R.id.commitTv, "field 'commitTv'", TextView.class);
        commitView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the main thread
        // re-enables it, so a very fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idea_content = Utils.findRequiredViewAsType(source, R.id.idea_content, "field 'idea_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.my_suggest, "field 'my_suggest' and method 'onViewClicked'");
        target.my_suggest = Utils.castView(view, R.id.my_suggest, "field 'my_suggest'", ImageView.class);
        mySuggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_type, "field 'person_type' and method 'onViewClicked'");
        target.person_type = Utils.castView(view, R.id.person_type, "field 'person_type'", TextView.class);
        personTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.face_image_view = Utils.findRequiredViewAsType(source, R.id.face_image_view, "field 'face_image_view'", ImageView.class);
        target.face_image_view_parent = Utils.findRequiredViewAsType(source, R.id.face_image_view_parent, "field 'face_image_view_parent'", LinearLayout.class);
        // back has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        otherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RequestIdeaAct2 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tooBarTitleTv = null;
        target.hint_1 = null;
        target.commitTv = null;
        target.idea_content = null;
        target.my_suggest = null;
        target.person_type = null;
        target.recyclerView = null;
        target.face_image_view = null;
        target.face_image_view_parent = null;

        commitView.setOnClickListener(null);
        commitView = null;
        mySuggestView.setOnClickListener(null);
        mySuggestView = null;
        personTypeView.setOnClickListener(null);
        personTypeView = null;
        otherView.setOnClickListener(null);
        otherView = null;
    }
}
