package filters;

import android.graphics.Color;

/**
 * Base of the filters a FilterPipeline runs. filter maps the source pixels (ARGB, row by row) to the result
 * pixels; by default each pixel goes through filterPixel on its own, and filters that read neighbours or
 * positions override filter instead.
 */
public abstract class ImageFilter {
    public void filter(int[] src, int[] dst, int width, int height) {
        // src and dst both hold width * height pixels.
        for (int i = 0; i < src.length; i++) {
            dst[i] = filterPixel(src[i]);
        }
    }

    public int filterPixel(int color) {
        return color;
    }

    /** A channel value rounded and clamped to 0..255. */
    public static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }

    /** from + (to - from) * t for one channel, clamped. */
    public static int mix(int from, int to, float t) {
        // A t outside 0..1 extrapolates, and the result is clamped.
        return clamp(from + (to - from) * t);
    }

    /** Both colours mixed channel by channel (alpha too). */
    public static int mixColor(int from, int to, float t) {
        return Color.argb(mix(Color.alpha(from), Color.alpha(to), t), mix(Color.red(from), Color.red(to), t),
                mix(Color.green(from), Color.green(to), t), mix(Color.blue(from), Color.blue(to), t));
    }

    /** Distance of pixel (x, y) from the centre of the picture: 0 in the middle, 1 in the corners. */
    public static float radius(int x, int y, int width, int height) {
        // Pixel centres, with each axis scaled to -0.5..0.5, so the measure follows the picture's
        // shape rather than its pixel count.
        float dx = (x + 0.5f) / width - 0.5f;
        float dy = (y + 0.5f) / height - 0.5f;
        // Times 2 so that a corner, where dx² + dy² nears 0.5, gives about 1.
        return (float) Math.sqrt((dx * dx + dy * dy) * 2);
    }
}
