package com.pelretor.yun.utils;

import android.graphics.drawable.Drawable;

/**
 * One line of an AutoVerticalViewView: an optional label and icon in front of the text. id is
 * the caller's own key for the line.
 */
public class AutoVerticalViewDataData {
    public String label;
    public Drawable icon;
    public String content;
    public String id;

    /**
     * An empty label and a null icon are left out of the line.
     */
    public AutoVerticalViewDataData(String label, Drawable icon, String content, String id) {
        this.label = label;
        this.icon = icon;
        this.content = content;
        this.id = id;
    }
}
