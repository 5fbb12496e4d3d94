package filters;

/**
 * Ten levels per channel: c becomes the nearest of 0, 25.5, 51, ... 255.
 */
public class PosterizeFilter extends CurveFilter {
    public PosterizeFilter() {
        for (int c = 0; c < 256; c++) {
            // Example: 128 gives level 5, which is 127.5 and rounds to 128.
            curve[c] = clamp(Math.round(c * 10 / 255f) * 25.5f);
        }
    }
}
