package app.core;

import com.google.android.material.color.MaterialColors;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.taldanex.emulator.R;

public final class ButtonShapeHelper {

    public static final boolean isLollipop;
    public static final boolean isLegacySdk;
    public final MaterialButton button;
    public ShapeModel shapeAppearance;
    public boolean useSurfaceColor = false;
    public boolean skipBackgroundUpdate = false;
    public boolean isFlat = false;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public LayerDrawable backgroundLayers;
    public Drawable maskDrawable;
    public int elevation;
    public boolean isCheckable;
    public boolean isClickable = true;

    static {
        int sdk = Build.VERSION.SDK_INT;
        isLollipop = true;
        isLegacySdk = sdk <= 22;
    }

    public ButtonShapeHelper(MaterialButton materialButton, ShapeModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    public final ShapeHolder getShapeDrawable() {
        if (this.backgroundLayers != null && this.backgroundLayers.getNumberOfLayers() > 1) {
            if (this.backgroundLayers.getNumberOfLayers() > 2) {
                return (ShapeHolder) this.backgroundLayers.getDrawable(2);
            }
            return (ShapeHolder) this.backgroundLayers.getDrawable(1);
        }
        return null;
    }

    // true returns the surface layer, false the background layer
    public final ShapedDrawable getBackgroundDrawable(boolean surface) {
        if (this.backgroundLayers != null && this.backgroundLayers.getNumberOfLayers() > 0) {
            if (isLollipop) {
                return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) this.backgroundLayers.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
            }
            return (ShapedDrawable) this.backgroundLayers.getDrawable(!surface ? 1 : 0);
        }
        return null;
    }

    public final void setShapeAppearance(ShapeModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        if (!isLegacySdk || this.skipBackgroundUpdate) {
            if (this.getBackgroundDrawable(false) != null) {
                this.getBackgroundDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (this.getBackgroundDrawable(true) != null) {
                this.getBackgroundDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (this.getShapeDrawable() != null) {
                this.getShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
            }
        } else {
            int start = ViewSupport.PaddingImpl.getPaddingStart(this.button);
            int paddingTop = this.button.getPaddingTop();
            int end = ViewSupport.PaddingImpl.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            this.updateBackground();
            ViewSupport.PaddingImpl.setPaddingRelative(this.button, start, paddingTop, end, paddingBottom);
        }
    }

    public final void updateInsets(int top, int bottom) {
        int start = ViewSupport.PaddingImpl.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int end = ViewSupport.PaddingImpl.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.skipBackgroundUpdate) {
            this.updateBackground();
        }
        ViewSupport.PaddingImpl.setPaddingRelative(this.button, start, paddingTop + top - oldInsetTop, end, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        MaterialButton materialButton = this.button;
        ShapedDrawable backgroundDrawable = new ShapedDrawable(this.shapeAppearance);
        backgroundDrawable.initElevationOverlay(this.button.getContext());
        DrawableSupport.TintImpl.setTintList(backgroundDrawable, this.backgroundTint);
        if (this.backgroundTintMode != null) {
            DrawableSupport.TintImpl.setTintMode(backgroundDrawable, this.backgroundTintMode);
        }
        backgroundDrawable.setStrokeTint(this.strokeWidth, this.strokeColor);
        ShapedDrawable surfaceDrawable = new ShapedDrawable(this.shapeAppearance);
        surfaceDrawable.setTint(0);
        surfaceDrawable.setStrokeColor(this.strokeWidth, this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
        Drawable drawable;
        if (isLollipop) {
            this.maskDrawable = new ShapedDrawable(this.shapeAppearance);
            DrawableSupport.TintImpl.setTint(this.maskDrawable, -1);
            ColorStateList rippleColors = RippleColorUtils.sanitizeRippleColor(this.rippleColor);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable});
            InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, this.maskDrawable);
            drawable = rippleDrawable;
            this.backgroundLayers = rippleDrawable;
        } else {
            this.maskDrawable = new RippleShapeDrawable(this.shapeAppearance);
            DrawableSupport.TintImpl.setTintList(this.maskDrawable, RippleColorUtils.sanitizeRippleColor(this.rippleColor));
            this.backgroundLayers = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable, this.maskDrawable});
            drawable = new InsetDrawable(this.backgroundLayers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        materialButton.setInternalBackground(drawable);
        ShapedDrawable firstLayer = this.getBackgroundDrawable(false);
        if (firstLayer != null) {
            firstLayer.setElevation(this.elevation);
            firstLayer.setState(this.button.getDrawableState());
        }
    }

    public final void updateTint() {
        ShapedDrawable backgroundDrawable = this.getBackgroundDrawable(false);
        ShapedDrawable surfaceDrawable = this.getBackgroundDrawable(true);
        if (backgroundDrawable != null) {
            backgroundDrawable.setStrokeTint(this.strokeWidth, this.strokeColor);
            if (surfaceDrawable != null) {
                surfaceDrawable.setStrokeColor(this.strokeWidth, this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
            }
        }
    }
}
