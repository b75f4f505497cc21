package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

/**
 * Helper class for managing CompoundButton functionality.
 * This class handles tinting of compound buttons (CheckBox, RadioButton, etc.)
 * and loading the button drawable from attributes.
 *
 * <p>This helper provides methods to:</p>
 * <ul>
 *   <li>Load button drawable, tint list and tint mode from XML attributes</li>
 *   <li>Apply the stored tint list and tint mode to the button drawable</li>
 * </ul>
 *
 * @see CompoundButton
 */
public final class CompoundButtonHelper {
    public final CompoundButton button;
    public ColorStateList buttonTint = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public boolean pending;

    public CompoundButtonHelper(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    /**
     * Applies button tint to the compound button drawable.
     *
     * <p>This method:
     * <ul>
     *   <li>Gets the button drawable from the compound button</li>
     *   <li>Applies tint list if available</li>
     *   <li>Applies tint mode if available</li>
     *   <li>Updates drawable state if stateful</li>
     * </ul>
     * </p>
     */
    public final void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);
        if (buttonDrawable != null && (this.hasTintList || this.hasTintMode)) {
            Drawable wrappedDrawable = DrawableCompat.wrap(buttonDrawable).mutate();
            if (this.hasTintList) {
                DrawableCompat.setTintList(wrappedDrawable, this.buttonTint);
            }
            if (this.hasTintMode) {
                DrawableCompat.setTintMode(wrappedDrawable, this.tintMode);
            }
            if (wrappedDrawable.isStateful()) {
                wrappedDrawable.setState(this.button.getDrawableState());
            }
            this.button.setButtonDrawable(wrappedDrawable);
        }
    }

    /**
     * Loads compound button attributes from XML attributes.
     *
     * <p>Reads the button drawable (index 1, falling back to index 0),
     * the tint list (index 2) and the tint mode (index 3).</p>
     *
     * @param attrs The XML attribute set
     * @param defStyleAttr Default style attribute resource ID
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.button.getContext();
        int[] attrIds = R.styleable.CompoundButton;

        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, attrIds, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(
            this.button,
            this.button.getContext(),
            attrIds,
            attrs,
            a.getWrappedTypeArray(),
            defStyleAttr,
            0
        );

        try {
            boolean loadedButtonDrawable = false;

            // Try the drawable at index 1 first
            if (a.hasValue(1)) {
                int buttonResId = a.getResourceId(1, 0);
                if (buttonResId != 0) {
                    try {
                        this.button.setButtonDrawable(
                            AppCompatResources.getDrawable(this.button.getContext(), buttonResId)
                        );
                        loadedButtonDrawable = true;
                    } catch (Resources.NotFoundException e) {
                        // Resource not found, fall through to the drawable at index 0
                    }
                }
            }

            // If no drawable was loaded, try the drawable at index 0
            if (!loadedButtonDrawable && a.hasValue(0)) {
                int legacyButtonResId = a.getResourceId(0, 0);
                if (legacyButtonResId != 0) {
                    this.button.setButtonDrawable(
                        AppCompatResources.getDrawable(this.button.getContext(), legacyButtonResId)
                    );
                }
            }

            // Load button tint list if present
            if (a.hasValue(2)) {
                CompoundButtonCompat.setButtonTintList(
                    this.button,
                    a.getColorStateList(2)
                );
            }

            // Load button tint mode if present
            if (a.hasValue(3)) {
                int tintModeValue = a.getInt(3, -1);

                CompoundButtonCompat.setButtonTintMode(
                    this.button,
                    DrawableUtils.parseTintMode(tintModeValue, null)
                );
            }
        } finally {
            a.recycle();
        }
    }

}
