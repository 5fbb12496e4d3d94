package filters;

import android.graphics.Color;

/**
 * 3x3 convolution: each channel becomes the kernel-weighted sum of the pixel and its eight neighbours (rows
 * top to bottom; pixels past the border repeat the edge). Alpha is kept.
 */
public class KernelFilter extends ImageFilter {
    public float[] kernel = {0, 0, 0, 0, 1, 0, 0, 0, 0};

    @Override
    public void filter(int[] src, int[] dst, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float r = 0;
                float g = 0;
                float b = 0;
                for (int k = 0; k < 9; k++) {
                    // k / 3 picks the row offset and k % 3 the column offset (each -1..1), both
                    // clamped to the picture.
                    int row = Math.min(height - 1, Math.max(0, y + k / 3 - 1));
                    int c = src[row * width + Math.min(width - 1, Math.max(0, x + k % 3 - 1))];
                    r += kernel[k] * Color.red(c);
                    g += kernel[k] * Color.green(c);
                    b += kernel[k] * Color.blue(c);
                }
                // The weights are not normalised; sums outside 0..255 are clamped.
                dst[y * width + x] = Color.argb(Color.alpha(src[y * width + x]), clamp(r), clamp(g), clamp(b));
            }
        }
    }
}
