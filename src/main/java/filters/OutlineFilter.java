package filters;

/**
 * Outlines: edges light on black (each pixel minus the mean of its neighbours, eight times).
 */
public class OutlineFilter extends KernelFilter {
    public OutlineFilter() {
        // The weights sum to 0, so flat areas turn black.
        kernel = new float[]{-1, -1, -1, -1, 8, -1, -1, -1, -1};
    }
}
