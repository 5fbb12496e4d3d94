package filters;

/**
 * Square blocks (1/30 of the longer side, at least 2 pixels), each filled with the colour at its centre.
 */
public class PixelateFilter extends RemapFilter {
    @Override
    public int sourceIndex(int x, int y, int width, int height) {
        int block = Math.max(2, Math.max(width, height) / 30);
        // Example: width 900 gives blocks of 30, so x 47 reads x 45. Centres past the edge are
        // clamped by index.
        return index(x / block * block + block / 2, y / block * block + block / 2, width, height);
    }
}
