package app.core;

public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> {
}
