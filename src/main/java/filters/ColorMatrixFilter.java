package filters;

import android.graphics.Color;

/**
 * Maps each colour through a 3x4 matrix (rows red, green, blue; in each row the factors on r, g, b in 0..1 and
 * an offset), then mixes the result with the original by intensity (0 = original, 1 = full, above 1 = stronger).
 * Alpha is kept. The default matrix gives a warm, punchy print look.
 */
public class ColorMatrixFilter extends ImageFilter {
    /**
     * Holds the r, g and b factors, then the offset, for each row; it needs at least 12 values.
     */
    public float[] matrix = {1.438f, -0.062f, -0.062f, -0.03f, -0.122f, 1.378f, -0.122f, 0.05f,
            -0.016f, -0.016f, 1.483f, -0.02f};
    public float intensity = 1f;

    @Override
    public int filterPixel(int color) {
        float r = Color.red(color) / 255f;
        float g = Color.green(color) / 255f;
        float b = Color.blue(color) / 255f;
        return Color.argb(Color.alpha(color), channel(0, r, g, b, r), channel(1, r, g, b, g), channel(2, r, g, b, b));
    }

    private int channel(int row, float r, float g, float b, float own) {
        float value = matrix[4 * row] * r + matrix[4 * row + 1] * g + matrix[4 * row + 2] * b + matrix[4 * row + 3];
        // Example: own 0.4, value 0.6 and intensity 0.5 give 0.5, which is 128.
        return clamp(255f * (own + (value - own) * intensity));
    }

    /** Every channel times scale, plus offset. */
    public static float[] scale(float scale, float offset) {
        return new float[]{scale, 0, 0, offset, 0, scale, 0, offset, 0, 0, scale, offset};
    }

    /** Every channel mixed with the luminance: 0 = grey, 1 = unchanged, above 1 = more colourful. */
    public static float[] saturation(float s) {
        float r = 0.2125f * (1 - s);
        float g = 0.7154f * (1 - s);
        float b = 0.0721f * (1 - s);
        // Each row sums to 1, so greys stay as they are for any s.
        return new float[]{r + s, g, b, 0, r, g + s, b, 0, r, g, b + s, 0};
    }
}
