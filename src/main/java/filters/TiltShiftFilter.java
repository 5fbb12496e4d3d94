package filters;

/**
 * Tilt-shift: a sharp band across the middle (0.4 to 0.6 of the height); above and below it the picture fades
 * into the blur over 0.2 of the height.
 */
public class TiltShiftFilter extends BlurFilter {
    public TiltShiftFilter() {
        radius = 6;
    }

    @Override
    public void filter(int[] src, int[] dst, int width, int height) {
        // Blur the whole image into dst first; each row is then mixed with the sharp src by t.
        super.filter(src, dst, width, height);
        for (int y = 0; y < height; y++) {
            float pos = (y + 0.5f) / height;
            // t is 0 inside 0.4..0.6 and 1 beyond 0.2 or 0.8; for example, pos 0.3 gives 0.1 / 0.2
            // = 0.5.
            float t = Math.min(1f, Math.max(0f, Math.max(0.4f - pos, pos - 0.6f) / 0.2f));
            for (int x = 0; x < width; x++) {
                dst[y * width + x] = mixColor(src[y * width + x], dst[y * width + x], t);
            }
        }
    }
}
