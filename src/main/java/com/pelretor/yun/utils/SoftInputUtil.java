package com.pelretor.yun.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelretor.yun.App;

/**
 * Keyboard helpers. isOpen takes no argument, so it asks the input method manager of the
 * application.
 */
public class SoftInputUtil {

    /**
     * True while a view of this app is served by the input method, which is the case while the
     * soft keyboard is up. False before App.onCreate has run.
     */
    public static boolean isOpen() {
        Context context = App.getAppContext();
        if (context == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.isActive();
    }

    /**
     * Hides the keyboard of the focused view, or of the window when nothing has focus. A context
     * that is not an Activity has no window, so nothing happens then.
     */
    public static void hideSysSoftInput(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
