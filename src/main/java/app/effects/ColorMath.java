package app.effects;

import android.graphics.Bitmap;

/**
 * Pixel helpers of the snap effects.
 */
public final class ColorMath {
    /** All pixels of the bitmap, row by row. */
    public static int[] getPixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so rows pack with no gaps. A 3x2 bitmap fills 6 entries.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    public static int clampChannel(int value) {
        return clampTo(value, 0, 255);
    }

    public static int clampTo(int value, int min, int max) {
        // Expects min <= max. Otherwise min is always returned.
        return Math.max(min, Math.min(max, value));
    }
}
