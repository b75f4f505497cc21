package app.core;

public final class ArcPath extends BitDepthScale {
    @Override
    public final void apply(PathBuilder pathBuilder, float x, float y) {
        pathBuilder.reset(y * x, 180.0f, 90.0f);
        float diameter = y * 2.0f * x;
        pathBuilder.addArc(0.0f, 0.0f, diameter, diameter, 180.0f, 90.0f);
    }
}
