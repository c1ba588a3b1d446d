/*
 * Stand-in for FloatingView (com.imuxuan.floatingview), which no registry serves (see the README):
 * the app-wide holder of the floating view. The app only asks for the view and removes it, so
 * nothing here puts one up and getView() is null until something does.
 */
package com.imuxuan.floatingview;

import android.view.View;
import android.view.ViewGroup;

public class FloatingView {

    private static final FloatingView INSTANCE = new FloatingView();

    private View view;

    public static FloatingView get() {
        return INSTANCE;
    }

    public View getView() {
        return view;
    }

    public FloatingView remove() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        return this;
    }
}
