package app.ads;

import android.graphics.Bitmap;

/**
 * Bitmap helpers of the mirror fragments.
 */
public final class Utils {
    /** a and b side by side: a at x = 0, b at x = a's width; as tall as the taller one, the rest transparent. */
    public static Bitmap combineBitmaps(Bitmap a, Bitmap b) {
        // Sources of 100x80 and 50x60 give a 150x80 result. Rows 60 to 79 under b stay
        // transparent.
        Bitmap result = Bitmap.createBitmap(a.getWidth() + b.getWidth(), Math.max(a.getHeight(), b.getHeight()),
                Bitmap.Config.ARGB_8888);
        // Each source's width is used as the stride, so its rows land unshifted in the result.
        int[] pixels = new int[a.getWidth() * a.getHeight()];
        a.getPixels(pixels, 0, a.getWidth(), 0, 0, a.getWidth(), a.getHeight());
        result.setPixels(pixels, 0, a.getWidth(), 0, 0, a.getWidth(), a.getHeight());
        pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // An x offset of a.getWidth() places b directly right of a.
        result.setPixels(pixels, 0, b.getWidth(), a.getWidth(), 0, b.getWidth(), b.getHeight());
        return result;
    }

    /** Called on every zoom sync between a fragment's two views; nothing else has to follow a touch. */
    public static void onUserTouch() {
    }
}
