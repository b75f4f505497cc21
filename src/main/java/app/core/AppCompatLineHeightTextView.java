package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.taldanex.emulator.R;

public final class AppCompatLineHeightTextView extends AppCompatTextView {
    public AppCompatLineHeightTextView(Context context, AttributeSet attrs) {
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        Context ctx = getContext();
        if (MaterialAttributes.resolveBoolean(ctx, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = ctx.getTheme();
            TypedArray a = theme.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            int resolvedLineHeight = resolveLineHeight(ctx, a, 1, 2);
            a.recycle();
            boolean customLineHeight = resolvedLineHeight != -1;
            if (!customLineHeight) {
                TypedArray attributes = theme.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
                int id = attributes.getResourceId(0, -1);
                attributes.recycle();
                if (id != -1) {
                    applyLineHeight(theme, id);
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    public final void applyLineHeight(Resources.Theme theme, int resId) {
        TypedArray a = theme.obtainStyledAttributes(resId, com.google.android.material.R.styleable.MaterialTextAppearance);
        int lineHeight = resolveLineHeight(getContext(), a, 1, 2);
        a.recycle();
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    public static int resolveLineHeight(Context context, TypedArray attributes, int... attrIds) {
        int lineHeight = -1;
        for (int i = 0; i < attrIds.length && lineHeight < 0; i++) {
            int attr = attrIds[i];
            TypedValue value = new TypedValue();
            boolean hasValue = attributes.getValue(attr, value);
            if (hasValue && value.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                lineHeight = a.getDimensionPixelSize(0, -1);
                a.recycle();
            } else {
                lineHeight = attributes.getDimensionPixelSize(attr, -1);
            }
        }
        return lineHeight;
    }
}
