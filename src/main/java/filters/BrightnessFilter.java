package filters;

/**
 * Brightness slider: adds brightness (-1..1, 0 = unchanged) to every channel.
 */
public class BrightnessFilter extends ColorMatrixFilter {
    public BrightnessFilter() {
        setBrightness(0f);
    }

    public void setBrightness(float brightness) {
        // The offset is in 0..1 units, so 0.1 adds about 26 to each 0..255 channel.
        matrix = scale(1f, brightness);
    }
}
