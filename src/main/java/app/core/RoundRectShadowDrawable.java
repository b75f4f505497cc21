package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class RoundRectShadowDrawable extends Drawable {
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));

    public static float computePadding(float cardRadius, float rippleRadius, boolean includeCorners) {
        if (includeCorners) {
            return (float) (((1.0d - RoundRectShadowDrawable.COS_45_DEGREES) * ((double) rippleRadius)) + ((double) (cardRadius * 1.5f)));
        }
        return cardRadius * 1.5f;
    }

    public static float computeOffset(float cardRadius, float rippleRadius, boolean includeCorners) {
        return includeCorners ? (float) (((1.0d - RoundRectShadowDrawable.COS_45_DEGREES) * ((double) rippleRadius)) + ((double) cardRadius)) : cardRadius;
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
