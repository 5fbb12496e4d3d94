package filters;

/**
 * Saturation slider: 0 = grey, 1 = unchanged, 2 = twice as colourful.
 */
public class SaturationFilter extends ColorMatrixFilter {
    /**
     * Starts at 1 so a fresh filter leaves the colours unchanged.
     */
    public SaturationFilter() {
        setSaturation(1f);
    }

    public void setSaturation(float saturation) {
        matrix = saturation(saturation);
    }
}
