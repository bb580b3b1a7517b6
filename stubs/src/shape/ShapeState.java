// Stand-in for Material's MaterialShapeDrawableState: the stroke settings.
package shape;

import android.content.res.ColorStateList;

public final class ShapeState {
    public float strokeWidth;
    public ColorStateList strokeColor;
}
