/*
 * Draws a red lower half-oval outline. Every constructor runs init, so the paint and rectangle
 * exist before onDraw, which reuses them on each frame.
 */
package com.pelretor.yun.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcView extends View {
    private Paint paint;
    private RectF bounds;

    public ArcView(Context context) {
        super(context);
        init();
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        bounds = new RectF();
    }

    /**
     * The bounds follow the current size, inset 50 px per side. The sweep runs 180 degrees
     * clockwise from the 3 o'clock point, which traces the lower half. For example, a 400x300 view
     * gives bounds 50,50,350,250 and an arc from 350,150 through 200,250 to 50,150.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 设置画笔颜色和宽度
        paint.setColor(Color.RED);
        paint.setStrokeWidth(10);

        // 设置弧形的边界
        bounds.set(50, 50, getWidth() - 50, getHeight() - 50);

        // 绘制弧形
        canvas.drawArc(bounds, 0, 180, false, paint);
    }
}
