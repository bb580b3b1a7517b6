// Stand-in for the colour picker's ColorPickerView: a hue/saturation wheel with brightness and alpha bars
// below it; touches pick the colour and observers are told of it.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the wheel and both bars itself in one view, unlike the library, which builds
 * ColorPickerView from separate wheel and slider child views. It also offers no unsubscribe, which
 * the library's ColorPickerView has.
 */
public class ColorPickerView extends View {
    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private final float barHeight;
    private int alpha = 255;
    private boolean brightnessEnabled = true;
    private boolean alphaEnabled = true;
    private boolean onlyUpdateOnTouchEventUp;
    private int target;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = 32 * getResources().getDisplayMetrics().density;
    }

    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        invalidate();
    }

    public void setEnabledBrightness(boolean enabled) {
        brightnessEnabled = enabled;
        requestLayout();
    }

    public void setEnabledAlpha(boolean enabled) {
        alphaEnabled = enabled;
        requestLayout();
    }

    public void setOnlyUpdateOnTouchEventUp(boolean onlyUp) {
        onlyUpdateOnTouchEventUp = onlyUp;
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    public int getColor() {
        return Color.HSVToColor(alphaEnabled ? alpha : 255, new float[]{hsv[0], hsv[1], brightnessEnabled ? hsv[2] : 1f});
    }

    private int bars() {
        return (brightnessEnabled ? 1 : 0) + (alphaEnabled ? 1 : 0);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (280 * getResources().getDisplayMetrics().density) : MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, width + (int) (bars() * barHeight * 1.5f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getWidth() / 2f - barHeight / 4;
        float cx = getWidth() / 2f;
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) hues[i] = Color.HSVToColor(new float[]{i * 60f % 360, 1f, 1f});
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new SweepGradient(cx, cx, hues, null));
        canvas.drawCircle(cx, cx, radius, paint);
        paint.setShader(new RadialGradient(cx, cx, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cx, radius, paint);
        paint.setShader(null);
        double angle = Math.toRadians(hsv[0]);
        drawMarker(canvas, cx + (float) Math.cos(angle) * hsv[1] * radius, cx + (float) Math.sin(angle) * hsv[1] * radius);
        float top = getWidth() + barHeight / 2;
        int full = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
        if (brightnessEnabled) {
            drawBar(canvas, top, Color.BLACK, full, hsv[2]);
            top += barHeight * 1.5f;
        }
        if (alphaEnabled) drawBar(canvas, top, full & 0x00FFFFFF, full, alpha / 255f);
    }

    private void drawBar(Canvas canvas, float top, int from, int to, float value) {
        float left = barHeight / 4, right = getWidth() - barHeight / 4;
        paint.setShader(new LinearGradient(left, 0, right, 0, from, to, Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, top + barHeight, paint);
        paint.setShader(null);
        drawMarker(canvas, left + value * (right - left), top + barHeight / 2);
    }

    private void drawMarker(Canvas canvas, float x, float y) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(barHeight / 10);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, barHeight / 4, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    // Target 0 is the wheel, 1 the first bar below it, 2 the second.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            target = y <= getWidth() ? 0 : Math.min(bars(), 1 + (int) ((y - getWidth()) / (barHeight * 1.5f)));
        }
        if (target == 0) {
            float cx = getWidth() / 2f, radius = cx - barHeight / 4;
            hsv[0] = (float) ((Math.toDegrees(Math.atan2(y - cx, x - cx)) + 360) % 360);
            hsv[1] = Math.min(1f, (float) Math.hypot(x - cx, y - cx) / radius);
        } else {
            float value = Math.max(0f, Math.min(1f, (x - barHeight / 4) / (getWidth() - barHeight / 2)));
            if (target == 1 && brightnessEnabled) hsv[2] = value;
            else alpha = Math.round(value * 255);
        }
        invalidate();
        if (!onlyUpdateOnTouchEventUp || event.getActionMasked() == MotionEvent.ACTION_UP) {
            int color = getColor();
            for (ColorObserver observer : observers) observer.onColor(color, true, true);
        }
        return true;
    }
}
