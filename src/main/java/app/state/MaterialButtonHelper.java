/*
 * Builds and updates the background of a MaterialButton as a RippleDrawable. Its content is an
 * InsetDrawable around a two-layer LayerDrawable, and a separate ShapedDrawable is its mask. One
 * content layer is transparent with a colorSurface or transparent stroke; the other is tinted with
 * backgroundTint and stroked with rippleColor. The getters find these layers again by index, so
 * setShapeAppearance and updateTint touch drawables only after updateInternalBackground has
 * installed the ripple. updateInsets moves the button padding by the change in insets and rebuilds
 * the background unless backgroundUpdated is set.
 */
package app.state;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.gms.internal.ads.nh1;
import com.google.android.material.button.MaterialButton;
import com.solrania.pdftojpg.R;

import ripple.RippleColors;

import shape.ShapeHolder;
import shape.ShapeModel;
import shape.ShapeState;
import shape.ShapedDrawable;

import tint.DrawableTint;

/**
 * Helper class for {@link MaterialButton} to support the various shape, stroke and ripple styling
 * features.
 */
public final class MaterialButtonHelper {
  /**
   * When true, the transparent layer gets the theme's colorSurface as its stroke instead of
   * transparent.
   */
  public boolean useSurfaceColor = false;

  public final MaterialButton button;
  public ShapeModel shapeAppearance;

  public int insetTop;
  public int insetBottom;
  public int insetStart;
  public int insetEnd;
  public int cornerRadius;
  public int strokeWidth;
  public PorterDuff.Mode tintMode;
  public ColorStateList backgroundTint;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public ShapedDrawable shapeDrawable;
  public RippleDrawable rippleDrawable;
  public int tint;

  public boolean checkable;
  public boolean backgroundUpdated = false;
  public boolean shapeChanged = false;
  public boolean enabled = true;

    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearance = shapeAppearanceModel;
  }


    /**
     * With the ripple from updateInternalBackground (content plus mask, two layers), index 1 is
     * the mask shapeDrawable; index 2 is used only when a third layer exists. Returns null when
     * there is no ripple or it has a single layer.
     */
    public final ShapeHolder getInnerLayer() {
    return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1
        ?
        rippleDrawable.getNumberOfLayers() > 2
            ? (ShapeHolder) rippleDrawable.getDrawable(2)
            : (ShapeHolder) rippleDrawable.getDrawable(1)
        : null;
  }


    /**
     * Ripple layer 0 is the InsetDrawable; inside it, index 0 is the transparent layer (selected
     * true) and index 1 the tinted surface layer (selected false). Returns null before a ripple
     * exists.
     */
    public final ShapedDrawable getShapeDrawable(boolean selected) {
    return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0
        ?
        (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
            .getDrawable(selected ? 0 : 1)
        : null;
  }

    public final void setShapeAppearance(ShapeModel shapeAppearanceModel) {
    // The model is stored even when no background exists yet, so the next updateInternalBackground
    // builds with it.
    this.shapeAppearance = shapeAppearanceModel;
    if (getShapeDrawable(false) != null) {
      getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
    }
    if (getShapeDrawable(true) != null) {
      getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
    }
    if (getInnerLayer() != null) {
      getInnerLayer().setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

    public final void updateInsets(int top, int bottom) {
    int paddingStart = button.getPaddingStart();
    int paddingTop = button.getPaddingTop();
    int paddingEnd = button.getPaddingEnd();
    int paddingBottom = button.getPaddingBottom();
    // The top value is kept in insetEnd, and the previous top is read from that same field.
    int prevInsetTop = insetEnd;
    int prevInsetBottom = insetBottom;

    this.insetBottom = bottom;
    this.insetEnd = top;
    // When backgroundUpdated is true the current background stays, but padding still moves.
    if (!backgroundUpdated) {
      updateInternalBackground();
    }
    // Padding shifts by the change in inset. For example, paddingTop 10, previous top 4 and new
    // top 6 give 12.
    button.setPaddingRelative(
        paddingStart,
        (paddingTop + top - prevInsetTop),
        paddingEnd,
        (paddingBottom + bottom - prevInsetBottom));
  }

  public final void updateInternalBackground() {

    // Surface layer: tint comes from backgroundTint, the optional tintMode, stroke color from
    // rippleColor, and stroke width from cornerRadius.
    ShapedDrawable surfaceColor = new ShapedDrawable(shapeAppearance);
    surfaceColor.applyContext(button.getContext());
        DrawableTint.setTintList(surfaceColor, backgroundTint);
        if (tintMode != null) {
            DrawableTint.setTintMode(surfaceColor, tintMode);
        }
        float surfaceCornerRadius = cornerRadius;
    ColorStateList surfaceStrokeColor = rippleColor;
    surfaceColor.state.strokeWidth = surfaceCornerRadius;
        surfaceColor.invalidateSelf();
        ShapeState surfaceState = surfaceColor.state;
        // The ColorStateList is compared by reference; only a different object triggers
        // onStateChange, which re-resolves colors for the current state.
        if (surfaceState.strokeColor != surfaceStrokeColor) {
            surfaceState.strokeColor = surfaceStrokeColor;
            surfaceColor.onStateChange(surfaceColor.getState());
    }

    // The transparent layer uses the same shape and stroke width as the surface layer, with a
    // colorSurface or transparent stroke.
    ShapedDrawable maskColor = new ShapedDrawable(shapeAppearance);
    maskColor.setTint(Color.TRANSPARENT);
        float maskCornerRadius = cornerRadius;
        int maskStrokeColor = useSurfaceColor ? nh1.k(button, R.attr.colorSurface) : Color.TRANSPARENT;
    maskColor.state.strokeWidth = maskCornerRadius;
        maskColor.invalidateSelf();
        ColorStateList maskStrokeState = ColorStateList.valueOf(maskStrokeColor);
        ShapeState maskState = maskColor.state;
        if (maskState.strokeColor != maskStrokeState) {
            maskState.strokeColor = maskStrokeState;
            maskColor.onStateChange(maskColor.getState());
    }

      shapeDrawable = new ShapedDrawable(shapeAppearance);
        // The mask is tinted -1, opaque white, and is stored in shapeDrawable.
        DrawableTint.setTint(shapeDrawable, -1);
        // The ripple color comes from strokeColor through RippleColors.
        ColorStateList cscl = RippleColors.toRippleColor(strokeColor);
        Drawable[] layers = new Drawable[]{maskColor, surfaceColor};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, insetStart, insetEnd, insetTop, insetBottom);
        // The ripple is kept in rippleDrawable so the getters can reach its layers later.
        button.setInternalBackground(rippleDrawable = new RippleDrawable(cscl, insetDrawable, shapeDrawable));
        ShapedDrawable drawable = getShapeDrawable(false);
      if (drawable != null) {
        // The surface layer gets the current level and the button's drawable state, so it matches
        // the button's current state right away.
        drawable.applyLevel(tint);
        drawable.setState(button.getDrawableState());
      }
  }



  /**
   * Reapplies the stroke settings from updateInternalBackground to the existing layers without
   * rebuilding them; it does nothing before a background exists.
   */
  public final void updateTint() {
        ShapedDrawable backgroundDrawable = getShapeDrawable(false);
        ShapedDrawable pressedDrawable = getShapeDrawable(true);
        if (backgroundDrawable != null) {
      float cornerRadius = this.cornerRadius;
      ColorStateList strokeColor = rippleColor;
            backgroundDrawable.state.strokeWidth = cornerRadius;
            backgroundDrawable.invalidateSelf();
            ShapeState shapeState = backgroundDrawable.state;
            if (shapeState.strokeColor != strokeColor) {
                shapeState.strokeColor = strokeColor;
                backgroundDrawable.onStateChange(backgroundDrawable.getState());
      }

      // This is checked only inside the surface branch; both layers are created together in one
      // LayerDrawable.
      if (pressedDrawable != null) {
        float cornerRadius2 = this.cornerRadius;
        int strokeColor2 = useSurfaceColor ? nh1.k(button, R.attr.colorSurface) : Color.TRANSPARENT;
        pressedDrawable.state.strokeWidth = cornerRadius2;
        pressedDrawable.invalidateSelf();
        ColorStateList shapeStrokeState = ColorStateList.valueOf(strokeColor2);
        ShapeState shapeState2 = pressedDrawable.state;
        if (shapeState2.strokeColor != shapeStrokeState) {
          shapeState2.strokeColor = shapeStrokeState;
          pressedDrawable.onStateChange(pressedDrawable.getState());
        }
      }
    }
  }
}
