// Stand-in for Material's CircularProgressIndicator: a ProgressBar drawn as a ring, filled to the progress
// (a fixed three-quarter arc while indeterminate).
package com.google.android.material.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private final int color;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        float density = getResources().getDisplayMetrics().density;
        size = (int) (48 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        TypedValue value = new TypedValue();
        // Uses colorAccent, whereas Material defaults the indicator to colorPrimary.
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        color = value.data;
    }

    @Override
    protected synchronized void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(size, widthSpec), resolveSize(size, heightSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth(), side = Math.min(getWidth(), getHeight()) - 2 * inset;
        RectF oval = new RectF((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
        paint.setColor(color & 0x33FFFFFF);
        canvas.drawOval(oval, paint);
        paint.setColor(color);
        // Nothing rotates or animates, unlike Material's indeterminate spinner.
        float sweep = isIndeterminate() ? 270f : getMax() > 0 ? 360f * getProgress() / getMax() : 0f;
        canvas.drawArc(oval, -90f, sweep, false, paint);
    }
}
