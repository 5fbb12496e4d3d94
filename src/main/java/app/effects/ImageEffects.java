package app.effects;

import android.graphics.Bitmap;
import android.graphics.Color;

import filters.BlurFilter;
import filters.BrightnessFilter;
import filters.ColorMatrixFilter;
import filters.ContrastFilter;
import filters.CurveFilter;
import filters.FilterPipeline;
import filters.GrayscaleFilter;
import filters.ImageFilter;
import filters.SaturationFilter;
import filters.SepiaFilter;

/**
 * The snap editor's effect steps. Each returns a new mutable ARGB_8888 bitmap of the source's size and leaves the
 * source untouched.
 */
public final class ImageEffects {
    private static Bitmap run(Bitmap source, ImageFilter filter) {
        FilterPipeline pipeline = new FilterPipeline(null);
        pipeline.setFilter(filter);
        return pipeline.apply(source);
    }

    public static Bitmap sepia(Bitmap source) {
        return run(source, new SepiaFilter());
    }

    public static Bitmap grayscale(Bitmap source) {
        return run(source, new GrayscaleFilter());
    }

    /** Saturation times (1 + value / 100). */
    public static Bitmap adjustSaturation(Bitmap source, int value) {
        SaturationFilter filter = new SaturationFilter();
        // Factor 0 at value -100, 1 at 0 and 2 at 100.
        filter.setSaturation(1 + value / 100f);
        return run(source, filter);
    }

    /** Contrast about mid grey, factor ((100 + value) / 100)^2. */
    public static Bitmap adjustContrast(Bitmap source, int value) {
        ContrastFilter filter = new ContrastFilter();
        // Factor 1 at value 0, 4 at 100 and 0 at -100.
        filter.setContrast((100 + value) * (100 + value) / 10000f);
        return run(source, filter);
    }

    /** Adds value percent of full scale to every channel. */
    public static Bitmap adjustBrightness(Bitmap source, int value) {
        BrightnessFilter filter = new BrightnessFilter();
        // Value 50 passes 0.5.
        filter.setBrightness(value / 100f);
        return run(source, filter);
    }

    public static Bitmap blur(Bitmap source, int radius) {
        BlurFilter filter = new BlurFilter();
        filter.radius = radius;
        return run(source, filter);
    }

    /** Gamma 1 + value / 100: c = 255 * (c / 255)^(1 / gamma), lifting the mid tones. */
    public static Bitmap applyGamma(Bitmap source, int value) {
        CurveFilter filter = new CurveFilter();
        for (int c = 0; c < 256; c++) {
            // The exponent 100 / (100 + value) is 1 / gamma. Value 100 gives 0.5, so 64 becomes
            // about 128.
            filter.curve[c] = ImageFilter.clamp((float) (255 * Math.pow(c / 255.0, 100.0 / (100 + value))));
        }
        return run(source, filter);
    }

    /** Exposure curve: c + value / 50 * c * (255 - c) / 255; positive brightens, negative darkens, 0 and 255 stay. */
    public static Bitmap applyCurve(Bitmap source, int value) {
        CurveFilter filter = new CurveFilter();
        for (int c = 0; c < 256; c++) {
            // Value 50 moves 128 to 128 + 128 * 127 / 255, about 191.75.
            filter.curve[c] = ImageFilter.clamp(c + value / 50f * c * (255 - c) / 255f);
        }
        return run(source, filter);
    }

    /** Every channel times 2^value. */
    public static Bitmap adjustExposure(Bitmap source, float value) {
        ColorMatrixFilter filter = new ColorMatrixFilter();
        // Value 1 doubles every channel, -1 halves it.
        filter.matrix = ColorMatrixFilter.scale((float) Math.pow(2, value), 0);
        return run(source, filter);
    }

    /** Adds red, green and blue (in 0..255 units) to the channels. */
    public static Bitmap adjustColorBalance(Bitmap source, int red, int green, int blue) {
        ColorMatrixFilter filter = new ColorMatrixFilter();
        // Three rows of three weights and one offset. The identity weights leave each channel
        // itself plus its offset in 0..1 units.
        filter.matrix = new float[]{1, 0, 0, red / 255f, 0, 1, 0, green / 255f, 0, 0, 1, blue / 255f};
        return run(source, filter);
    }

    /** Per channel: a positive factor f moves c by f towards 255, a negative one by -f towards 0. */
    public static Bitmap scaleChannels(Bitmap source, float red, float green, float blue) {
        ColorMatrixFilter filter = new ColorMatrixFilter();
        // Red 0.5 gives weight 0.5 and offset 0.5, halfway to full. Red -0.5 gives weight 0.5 with
        // no offset, halfway to 0.
        filter.matrix = new float[]{1 - Math.abs(red), 0, 0, Math.max(0, red), 0, 1 - Math.abs(green), 0,
                Math.max(0, green), 0, 0, 1 - Math.abs(blue), Math.max(0, blue)};
        return run(source, filter);
    }

    /** Saturation plus saturation percent, hue turned by hueShift turns. */
    public static Bitmap adjustHsv(Bitmap source, int saturation, float hueShift) {
        ToneFilter filter = new ToneFilter();
        filter.hueShift = hueShift;
        filter.saturationOffset = saturation / 100f;
        // The output is made here in ARGB_8888 at the source's size, matching the bitmaps run
        // returns.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setPixels(filter.filterPixels(source.getWidth(), source.getHeight(), ColorMath.getPixels(source)), 0,
                source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        return result;
    }

    /** Tritone: luminance 0 becomes dark, 0.5 mid and 1 light (RGB colours), in between mixed; alpha is kept. */
    public static Bitmap applyTonalCurve(Bitmap source, final int dark, final int mid, final int light) {
        return run(source, new ImageFilter() {
            @Override
            public int filterPixel(int color) {
                // Weights 0.299, 0.587 and 0.114 sum to 1, so luminance stays in 0..1. Luminance
                // 0.25 mixes dark and mid half and half.
                float luminance = (0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color)) / 255f;
                int tone = luminance < 0.5f ? mixColor(dark, mid, luminance * 2) : mixColor(mid, light, luminance * 2 - 1);
                return Color.argb(Color.alpha(color), Color.red(tone), Color.green(tone), Color.blue(tone));
            }
        });
    }

    /** Black towards the corners: alpha / 255 times the squared distance from the centre; 0 = none. */
    public static Bitmap vignette(Bitmap source, final int alpha) {
        return run(source, new ImageFilter() {
            @Override
            public void filter(int[] src, int[] dst, int width, int height) {
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // The darkening grows with r squared, so at half the radius it is a
                        // quarter of the edge amount.
                        float r = radius(x, y, width, height);
                        int c = src[y * width + x];
                        dst[y * width + x] = mixColor(c, Color.argb(Color.alpha(c), 0, 0, 0), alpha / 255f * r * r);
                    }
                }
            }
        });
    }

    /**
     * A radial wash from centre to edge (ARGB colours, mixed by the distance from the centre) laid over the
     * picture at alpha / 255 times the wash's own alpha; a transparent colour leaves its part alone.
     */
    public static Bitmap colorVignette(Bitmap source, final int centre, final int edge, final int alpha) {
        return run(source, new ImageFilter() {
            @Override
            public void filter(int[] src, int[] dst, int width, int height) {
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int wash = mixColor(centre, edge, radius(x, y, width, height));
                        int c = src[y * width + x];
                        // Alpha 255 with an opaque wash gives t = 1. A wash alpha of 0 gives t =
                        // 0.
                        float t = alpha / 255f * Color.alpha(wash) / 255f;
                        dst[y * width + x] = Color.argb(Color.alpha(c), mix(Color.red(c), Color.red(wash), t),
                                mix(Color.green(c), Color.green(wash), t), mix(Color.blue(c), Color.blue(wash), t));
                    }
                }
            }
        });
    }
}
