package app.core;

/** Tables that scale 1-, 2- and 4-bit PNG samples to 0..255, filled on first use. */
public final class BitDepthScale {
    public static int[] scale1;
    public static int[] scale2;
    public static int[] scale4;
    public static int[][] scales;
}
