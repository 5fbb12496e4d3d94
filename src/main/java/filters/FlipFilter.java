package filters;

/**
 * Upside down: rows in reverse order.
 */
public class FlipFilter extends RemapFilter {
    @Override
    public int sourceIndex(int x, int y, int width, int height) {
        // Example: with height 4, row 0 is taken from row 3.
        return (height - 1 - y) * width + x;
    }
}
