package app.core;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class OffsetShape implements CornerSize {

    public final CornerSize inner;
    public final float offset;

    public OffsetShape(float offset, CornerSize cornerSize) {
        // flatten nested offsets into a single one
        while (cornerSize instanceof OffsetShape) {
            offset += ((OffsetShape) cornerSize).offset;
            cornerSize = ((OffsetShape) cornerSize).inner;
        }
        this.inner = cornerSize;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetShape)) {
            return false;
        }
        OffsetShape offsetShape = (OffsetShape) obj;
        if (!(this.inner.equals(offsetShape.inner) && this.offset == offsetShape.offset)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, this.offset});
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        return Math.max(0.0F, this.inner.getCornerSize(rectF) + this.offset);
    }
}
