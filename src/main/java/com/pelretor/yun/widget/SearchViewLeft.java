package com.pelretor.yun.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * The left-aligned search field: a search icon at the start, followed by the layout's hint or
 * the typed text.
 */
public class SearchViewLeft extends AppCompatEditText {

    public SearchViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable searchIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search);
        int size = (int) (getTextSize() * 1.2f);
        searchIcon.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(searchIcon, drawables[1], drawables[2], drawables[3]);
        setCompoundDrawablePadding(size / 4);
    }
}
