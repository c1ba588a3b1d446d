package com.pelretor.yun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A search field that, while empty, shows a search icon and the hint searchTxt centred in the
 * field. Screens assign searchTxt and then call invalidate() to show it. A hint set in the layout
 * is taken over as the first searchTxt.
 */
public class SearchViewCenter extends AppCompatEditText {

    public String searchTxt;
    private final Drawable searchIcon;

    public SearchViewCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getHint() != null) {
            searchTxt = getHint().toString();
            setHint(null);
        }
        searchIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search);
        int size = (int) (getTextSize() * 1.2f);
        searchIcon.setBounds(0, 0, size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (length() > 0) {
            return;
        }
        String hint = searchTxt == null ? "" : searchTxt;
        Paint paint = getPaint();
        int oldColor = paint.getColor();
        paint.setColor(getCurrentHintTextColor());
        int gap = searchIcon.getBounds().width() / 4;
        float textWidth = paint.measureText(hint);
        float total = searchIcon.getBounds().width() + gap + textWidth;
        // The canvas is scrolled with the text, so the centre is taken from the scroll position.
        float left = getScrollX() + (getWidth() - total) / 2f;
        float centerY = getScrollY() + getHeight() / 2f;
        canvas.save();
        canvas.translate(left, centerY - searchIcon.getBounds().height() / 2f);
        searchIcon.draw(canvas);
        canvas.restore();
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(hint, left + searchIcon.getBounds().width() + gap, centerY - (fm.ascent + fm.descent) / 2f, paint);
        paint.setColor(oldColor);
    }
}
