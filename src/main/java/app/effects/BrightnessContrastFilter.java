package app.effects;

import android.graphics.Color;

/**
 * Per channel, in 0..1: f = c * brightness, then (f - 0.5) * contrast + 0.5, clamped. Alpha is changed the same
 * way only when alphaEnabled.
 */
public class BrightnessContrastFilter {
    public float brightness = 1f;
    public float contrast = 1f;
    public boolean alphaEnabled;

    public int[] filterPixels(int width, int height, int[] pixels) {
        // Sized width * height. pixels must hold at least that many entries, or the loop throws.
        int[] result = new int[width * height];
        for (int i = 0; i < result.length; i++) {
            int c = pixels[i];
            result[i] = Color.argb(alphaEnabled ? map(Color.alpha(c)) : Color.alpha(c), map(Color.red(c)),
                    map(Color.green(c)), map(Color.blue(c)));
        }
        return result;
    }

    private int map(int channel) {
        // Brightness 2 and contrast 1 turn 51 into 102. With contrast 2, channel 0 gives -127.5,
        // which the clamp holds at 0.
        return ColorMath.clampChannel(Math.round(((channel / 255f * brightness - 0.5f) * contrast + 0.5f) * 255f));
    }
}
