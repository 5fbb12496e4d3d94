package filters;

/**
 * Sharpen: five times the pixel minus its four direct neighbours.
 */
public class SharpenFilter extends KernelFilter {
    public SharpenFilter() {
        // The weights sum to 5 - 4 = 1, so flat areas keep their brightness.
        kernel = new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0};
    }
}
