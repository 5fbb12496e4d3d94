package filters;

import android.graphics.Color;

/**
 * Darkens towards the corners: no change up to 0.4 of the way from the centre, black in the corners.
 */
public class VignetteFilter extends ImageFilter {
    @Override
    public void filter(int[] src, int[] dst, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // t is 0 up to 0.4 and reaches 1 at 1.0.
                float t = Math.max(0f, (radius(x, y, width, height) - 0.4f) / 0.6f);
                int c = src[y * width + x];
                // t*t*(3-2t) eases both ends, and t = 0.5 stays 0.5; the pixel keeps its own
                // alpha.
                dst[y * width + x] = mixColor(c, Color.argb(Color.alpha(c), 0, 0, 0), t * t * (3 - 2 * t));
            }
        }
    }
}
