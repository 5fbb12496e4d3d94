package filters;

/**
 * Emboss: edges lit from the top left, flat areas unchanged.
 */
public class EmbossFilter extends KernelFilter {
    public EmbossFilter() {
        // The weights sum to 1, which keeps flat areas unchanged.
        kernel = new float[]{-2, -1, 0, -1, 1, 1, 0, 1, 2};
    }
}
