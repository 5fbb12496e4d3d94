package filters;

/**
 * Geometric remap: each result pixel is copied from the source pixel that sourceIndex names.
 */
public abstract class RemapFilter extends ImageFilter {
    @Override
    public void filter(int[] src, int[] dst, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // sourceIndex must return 0..width * height - 1.
                dst[y * width + x] = src[sourceIndex(x, y, width, height)];
            }
        }
    }

    public abstract int sourceIndex(int x, int y, int width, int height);

    /** Index of the pixel nearest to (x, y), kept inside the picture. */
    public static int index(float x, float y, int width, int height) {
        // Rounds to the nearest pixel and clamps, so callers may pass points outside the picture.
        int px = Math.min(width - 1, Math.max(0, Math.round(x)));
        int py = Math.min(height - 1, Math.max(0, Math.round(y)));
        return py * width + px;
    }
}
