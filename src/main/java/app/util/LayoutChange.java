package app.util;

/**
 * Run before each collage layout swap: asks for a garbage collection, as PCPE_ACT_1_16.onCreate
 * does before the first layout, so the replaced layout's bitmaps can go first.
 */
public final class LayoutChange {
    public static void prepare() {
        // Each call only requests a collection, and the runtime may skip it.
        System.gc();
        Runtime.getRuntime().gc();
    }
}
