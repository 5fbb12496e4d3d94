package filters;

/**
 * Negative: every channel becomes 255 - c.
 */
public class InvertFilter extends ColorMatrixFilter {
    public InvertFilter() {
        // In 0..1 units this is -c + 1, which is 255 - c.
        matrix = scale(-1f, 1f);
    }
}
