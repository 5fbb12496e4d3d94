package filters;

import android.graphics.Color;

/**
 * Box blur: each channel becomes the mean of the (2 * radius + 1)^2 square round the pixel (pixels past the
 * border repeat the edge); radius 0 leaves the picture as it is. Alpha is kept.
 */
public class BlurFilter extends ImageFilter {
    public int radius = 3;

    @Override
    public void filter(int[] src, int[] dst, int width, int height) {
        int[] rows = new int[src.length];
        // A horizontal pass into rows, then a vertical one into dst. Together they give the same
        // square mean as one two-dimensional pass.
        blur(src, rows, width, height, 1, width);
        blur(rows, dst, height, width, width, 1);
    }

    /** Blurs lines of length pixels, step apart in the array; the lines start lineStep apart. */
    private void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        int count = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int r = 0;
            int g = 0;
            int b = 0;
            // The starting window for pixel 0; indexes below 0 read the first pixel.
            for (int k = -radius; k <= radius; k++) {
                int c = in[start + Math.min(length - 1, Math.max(0, k)) * step];
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = Color.argb(Color.alpha(in[start + i * step]), clamp((float) r / count),
                        clamp((float) g / count), clamp((float) b / count));
                // Running sum: as the window slides one pixel it adds i + radius + 1 and drops i -
                // radius, each clamped to the line.
                int entering = in[start + Math.min(length - 1, i + radius + 1) * step];
                int leaving = in[start + Math.max(0, i - radius) * step];
                r += Color.red(entering) - Color.red(leaving);
                g += Color.green(entering) - Color.green(leaving);
                b += Color.blue(entering) - Color.blue(leaving);
            }
        }
    }
}
