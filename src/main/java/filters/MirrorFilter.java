package filters;

/**
 * The left half reflected onto the right half.
 */
public class MirrorFilter extends RemapFilter {
    @Override
    public int sourceIndex(int x, int y, int width, int height) {
        // Example: width 5 maps x 3 and 4 to 1 and 0; the middle column keeps itself.
        return y * width + (x < width / 2 ? x : width - 1 - x);
    }
}
