package filters;

/**
 * Softer, bell-shaped blur for the blur slider: the box blur run twice.
 */
public class SoftBlurFilter extends BlurFilter {
    @Override
    public void filter(int[] src, int[] dst, int width, int height) {
        // A separate buffer, so neither pass reads the array it writes.
        int[] once = new int[src.length];
        super.filter(src, once, width, height);
        super.filter(once, dst, width, height);
    }
}
