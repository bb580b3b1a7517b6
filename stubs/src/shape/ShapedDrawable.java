// Stand-in for Material's MaterialShapeDrawable: fills its bounds with the tint and strokes the edge.
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ShapedDrawable extends Drawable implements ShapeHolder {
    public final ShapeState state = new ShapeState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList tint;

    /**
     * The model is ignored: this stub always draws a plain rectangle, unlike
     * MaterialShapeDrawable, which follows the model's corners.
     */
    public ShapedDrawable(ShapeModel model) {
    }

    public void applyContext(Context context) {}

    public void applyLevel(int level) {
        setLevel(level);
    }

    @Override
    public void setShapeAppearanceModel(ShapeModel model) {
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        // Always true, unlike MaterialShapeDrawable, which checks its colour lists.
        return true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        int[] drawableState = getState();
        if (tint != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(tint.getColorForState(drawableState, tint.getDefaultColor()));
            canvas.drawRect(getBounds(), paint);
        }
        if (state.strokeColor != null && state.strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(state.strokeWidth);
            paint.setColor(state.strokeColor.getColorForState(drawableState, state.strokeColor.getDefaultColor()));
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
