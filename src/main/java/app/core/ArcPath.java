package app.core;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcPath extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath pathBuilder, float angle, float interpolation, float radius) {
        pathBuilder.reset(0.0f, radius * interpolation, 180.0f, 90.0f);
        float diameter = radius * 2.0f * interpolation;
        pathBuilder.addArc(0.0f, 0.0f, diameter, diameter, 180.0f, 90.0f);
    }
}
