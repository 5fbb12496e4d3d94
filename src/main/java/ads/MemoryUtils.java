package ads;

/**
 * Called when the mirror editor switches a panel, saves or leaves: frees the preview bitmaps that
 * the previous step dropped.
 */
public final class MemoryUtils {
    /**
     * System.gc only asks the runtime to collect. A bitmap is freed only if nothing still refers
     * to it.
     */
    public static void release() {
        System.gc();
    }
}
