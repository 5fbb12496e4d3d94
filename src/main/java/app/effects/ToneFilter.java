package app.effects;

import android.graphics.Color;

/**
 * Turns the hue of every pixel by shift turns and adds offset to its saturation; alpha is kept.
 */
public class ToneFilter {
    public float shift;
    public float offset;

    public int[] filterPixels(int width, int height, int[] pixels) {
        int[] result = new int[width * height];
        float[] hsv = new float[3];
        for (int i = 0; i < result.length; i++) {
            Color.colorToHSV(pixels[i], hsv);
            hsv[0] = ((hsv[0] + shift * 360f) % 360f + 360f) % 360f;
            hsv[1] = Math.min(1f, Math.max(0f, hsv[1] + offset));
            result[i] = Color.HSVToColor(Color.alpha(pixels[i]), hsv);
        }
        return result;
    }
}
