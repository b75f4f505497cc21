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
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import com.taldanex.emulator.R;

public final class ButtonShapeHelper {

    public static final boolean isLollipop;
    public static final boolean isLegacySdk;
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;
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

    public ButtonShapeHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    public final Shapeable getShapeDrawable() {
        if (this.backgroundLayers != null && this.backgroundLayers.getNumberOfLayers() > 1) {
            if (this.backgroundLayers.getNumberOfLayers() > 2) {
                return (Shapeable) this.backgroundLayers.getDrawable(2);
            }
            return (Shapeable) this.backgroundLayers.getDrawable(1);
        }
        return null;
    }

    // true returns the surface layer, false the background layer
    public final MaterialShapeDrawable getBackgroundDrawable(boolean surface) {
        if (this.backgroundLayers != null && this.backgroundLayers.getNumberOfLayers() > 0) {
            if (isLollipop) {
                return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.backgroundLayers.getDrawable(0)).getDrawable()).getDrawable(surface ? 0 : 1);
            }
            return (MaterialShapeDrawable) this.backgroundLayers.getDrawable(surface ? 0 : 1);
        }
        return null;
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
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
            int start = ViewCompat.getPaddingStart(this.button);
            int paddingTop = this.button.getPaddingTop();
            int end = ViewCompat.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            this.updateBackground();
            ViewCompat.setPaddingRelative(this.button, start, paddingTop, end, paddingBottom);
        }
    }

    public final void updateInsets(int top, int bottom) {
        int start = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int end = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.skipBackgroundUpdate) {
            this.updateBackground();
        }
        ViewCompat.setPaddingRelative(this.button, start, paddingTop + top - oldInsetTop, end, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        backgroundDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(backgroundDrawable, this.backgroundTint);
        if (this.backgroundTintMode != null) {
            DrawableCompat.setTintMode(backgroundDrawable, this.backgroundTintMode);
        }
        backgroundDrawable.setStroke(this.strokeWidth, this.strokeColor);
        MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        surfaceDrawable.setTint(0);
        surfaceDrawable.setStroke(this.strokeWidth, this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
        Drawable drawable;
        if (isLollipop) {
            this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
            DrawableCompat.setTint(this.maskDrawable, -1);
            ColorStateList rippleColors = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable});
            InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, this.maskDrawable);
            drawable = rippleDrawable;
            this.backgroundLayers = rippleDrawable;
        } else {
            this.maskDrawable = new RippleDrawableCompat(this.shapeAppearance);
            DrawableCompat.setTintList(this.maskDrawable, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            this.backgroundLayers = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable, this.maskDrawable});
            drawable = new InsetDrawable(this.backgroundLayers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        this.button.setBackground(drawable);
        MaterialShapeDrawable firstLayer = this.getBackgroundDrawable(false);
        if (firstLayer != null) {
            firstLayer.setElevation(this.elevation);
            firstLayer.setState(this.button.getDrawableState());
        }
    }

    public final void updateTint() {
        MaterialShapeDrawable backgroundDrawable = this.getBackgroundDrawable(false);
        MaterialShapeDrawable surfaceDrawable = this.getBackgroundDrawable(true);
        if (backgroundDrawable != null) {
            backgroundDrawable.setStroke(this.strokeWidth, this.strokeColor);
            if (surfaceDrawable != null) {
                surfaceDrawable.setStroke(this.strokeWidth, this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
            }
        }
    }
}
