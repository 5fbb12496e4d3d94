package filters;

import android.graphics.Color;

/**
 * Tone curve: each channel value c becomes curve[c]. The default is a gentle S-curve (darker shadows, brighter
 * highlights).
 */
public class CurveFilter extends ImageFilter {
    public final int[] curve = new int[256];

    public CurveFilter() {
        for (int c = 0; c < 256; c++) {
            float x = c / 255f;
            // The mean of x and smoothstep(x). Both ends stay fixed, and c 64 becomes 52.
            curve[c] = clamp(255f * (x + x * x * (3 - 2 * x)) / 2);
        }
    }

    @Override
    public int filterPixel(int color) {
        return Color.argb(Color.alpha(color), curve[Color.red(color)], curve[Color.green(color)], curve[Color.blue(color)]);
    }
}
