package filters;

/**
 * Sepia tone; intensity (from ColorMatrixFilter) sets how far the colours move towards it.
 */
public class SepiaFilter extends ColorMatrixFilter {
    public SepiaFilter() {
        // A fixed matrix; how strongly it applies comes from the inherited intensity.
        matrix = new float[]{0.3588f, 0.7044f, 0.1368f, 0, 0.2990f, 0.5870f, 0.1140f, 0, 0.2392f, 0.4696f, 0.0912f, 0};
    }
}
