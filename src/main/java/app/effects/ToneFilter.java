package app.effects;

import android.graphics.Color;

/**
 * Turns the hue of every pixel by hueShift turns and adds saturationOffset to its saturation; alpha is kept.
 */
public class ToneFilter {
    public float hueShift;
    public float saturationOffset;

    public int[] filterPixels(int width, int height, int[] pixels) {
        int[] result = new int[width * height];
        float[] hsv = new float[3];
        for (int i = 0; i < result.length; i++) {
            Color.colorToHSV(pixels[i], hsv);
            // Java's % keeps the dividend's sign, so adding 360 and taking % again brings
            // negatives into [0, 360). For example, hue 30 with hueShift -0.25 gives 300.
            hsv[0] = ((hsv[0] + hueShift * 360f) % 360f + 360f) % 360f;
            hsv[1] = Math.min(1f, Math.max(0f, hsv[1] + saturationOffset));
            result[i] = Color.HSVToColor(Color.alpha(pixels[i]), hsv);
        }
        return result;
    }
}
