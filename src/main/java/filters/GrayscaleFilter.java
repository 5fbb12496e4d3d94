package filters;

/**
 * Luminance grey: every channel becomes 0.2125 R + 0.7154 G + 0.0721 B.
 */
public class GrayscaleFilter extends ColorMatrixFilter {
    public GrayscaleFilter() {
        // At saturation 0, each row holds only the luminance weights.
        matrix = saturation(0);
    }
}
