/*
 * Brightens a picture with its own radius-8 box blur by screening each source channel with the
 * blurred one, so no channel gets darker; the source alpha is kept.
 */
package filters;

import android.graphics.Color;

/**
 * Glow: a blurred copy laid over the picture in screen mode (255 - (255 - a) * (255 - b) / 255).
 */
public class GlowFilter extends BlurFilter {
    public GlowFilter() {
        radius = 8;
    }

    @Override
    public void filter(int[] src, int[] dst, int width, int height) {
        super.filter(src, dst, width, height);
        for (int i = 0; i < src.length; i++) {
            int a = src[i];
            int b = dst[i];
            dst[i] = Color.argb(Color.alpha(a), screen(Color.red(a), Color.red(b)), screen(Color.green(a), Color.green(b)),
                    screen(Color.blue(a), Color.blue(b)));
        }
    }

    private static int screen(int a, int b) {
        // This uses integer math; for example, 128 and 128 give 255 - 127 * 127 / 255 = 192.
        return 255 - (255 - a) * (255 - b) / 255;
    }
}
