/*
 * Stand-in for PreventKeyboardBlockUtil (com.hyb.library), which no registry serves (see the
 * README): while registered, it watches the activity's layout and, when the soft keyboard covers
 * the button view, moves the content up just enough to show the button; unRegister moves it back.
 */
package com.hyb.library;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class PreventKeyboardBlockUtil {

    private static PreventKeyboardBlockUtil instance;

    private final Activity activity;
    private final View content;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::keepButtonVisible;
    private View btnView;

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
        content = activity.findViewById(android.R.id.content);
    }

    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new PreventKeyboardBlockUtil(activity);
        }
        return instance;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public void register() {
        content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void unRegister() {
        content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        content.setTranslationY(0);
    }

    private void keepButtonVisible() {
        if (btnView == null) {
            return;
        }
        Rect visible = new Rect();
        try {
            content.getWindowVisibleDisplayFrame(visible);
        } catch (RuntimeException noDisplay) {
            // a layout pass of a window whose display is gone (its host has shut down)
            return;
        }
        int[] location = new int[2];
        btnView.getLocationOnScreen(location);
        int buttonBottom = location[1] - (int) content.getTranslationY() + btnView.getHeight();
        content.setTranslationY(Math.min(0, visible.bottom - buttonBottom));
    }
}
