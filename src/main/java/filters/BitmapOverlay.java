package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Lays a second picture (setBitmap), stretched to the image's size, over the image with its own alpha. Here the
 * overlay simply covers the image; subclasses blend the two through blend.
 */
public class BitmapOverlay extends ImageFilter {
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void filter(int[] src, int[] dst, int width, int height) {
        // setBitmap must be called before filtering.
        int overWidth = bitmap.getWidth();
        int overHeight = bitmap.getHeight();
        int[] over = new int[overWidth * overHeight];
        bitmap.getPixels(over, 0, overWidth, 0, 0, overWidth, overHeight);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = src[y * width + x];
                // Nearest pixel by integer scaling. With height 100 and an overlay 50 high, rows
                // 98 and 99 both read overlay row 49.
                int o = over[(y * overHeight / height) * overWidth + x * overWidth / width];
                float a = Color.alpha(o) / 255f;
                // Source-over: the overlay's alpha decides how much of the blended colour replaces
                // the image's colour.
                dst[y * width + x] = Color.argb(clamp(Color.alpha(o) + Color.alpha(c) * (1 - a)),
                        mix(Color.red(c), blend(Color.red(c), Color.red(o)), a),
                        mix(Color.green(c), blend(Color.green(c), Color.green(o)), a),
                        mix(Color.blue(c), blend(Color.blue(c), Color.blue(o)), a));
            }
        }
    }

    /** One channel of the image (base) combined with the overlay's (top), before the overlay's alpha. */
    public int blend(int base, int top) {
        return top;
    }
}
