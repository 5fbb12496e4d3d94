/*
 * Holds one image filter and converts a seek bar's 0..100 progress into that filter's own
 * parameter range through the linear range helper. The filter object is changed in place for
 * whoever applies it.
 */
package app.ads;

import filters.BlurFilter;
import filters.BrightnessFilter;
import filters.ContrastFilter;
import filters.HueFilter;
import filters.ImageFilter;
import filters.SaturationFilter;
import filters.SepiaFilter;

/**
 * Maps a 0..100 progress onto the parameter of the filter it was made for.
 */
public final class FilterApplier {
    public final ImageFilter filter;

    public FilterApplier(ImageFilter filter) {
        this.filter = filter;
    }

    public void adjust(int progress) {
        // The filter types are tested in this order. A filter of none of these types is left
        // unchanged. At progress 50, contrast becomes 1.0, brightness 0 and hue 180.
        if (filter instanceof ContrastFilter) {
            ((ContrastFilter) filter).setContrast(range(progress, 0f, 2f));
        } else if (filter instanceof BrightnessFilter) {
            ((BrightnessFilter) filter).setBrightness(range(progress, -1f, 1f));
        } else if (filter instanceof SaturationFilter) {
            ((SaturationFilter) filter).setSaturation(range(progress, 0f, 2f));
        } else if (filter instanceof SepiaFilter) {
            ((SepiaFilter) filter).intensity = range(progress, 0f, 2f);
        } else if (filter instanceof HueFilter) {
            ((HueFilter) filter).setHue(range(progress, 0f, 360f));
        } else if (filter instanceof BlurFilter) {
            // SoftBlurFilter and TiltShiftFilter are blurs too: the progress sets their radius, 0..20 pixels.
            ((BlurFilter) filter).radius = Math.round(range(progress, 0f, 20f));
        }
    }

    /**
     * The mapping is linear: progress 25 over 0..360 gives 90, and progress 33 over 0..20 gives
     * 6.6, which the blur rounds to 7. Values outside 0..100 extrapolate beyond the range.
     */
    private static float range(int progress, float start, float end) {
        return start + (end - start) * progress / 100f;
    }
}
