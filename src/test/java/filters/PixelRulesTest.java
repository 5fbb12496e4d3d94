/*
 * Pins exact output pixels of the image filters, the snap effects and the bitmap helpers, using
 * tiny pictures whose results can be worked out by hand. Each filter case goes through run, which
 * puts one filter into a new FilterPipeline, applies it to a fresh bitmap and reads the pixels
 * back in row order. The last two tests go over every listed filter and every FilterEffect. They
 * check that each one changes the picture and leaves its source untouched. Native graphics mode
 * under Robolectric makes Bitmap hold and return real pixel values.
 */
package filters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.activity.MiscHelpers;

import app.ads.BitmapBlender;
import app.ads.FilterApplier;
import app.ads.Utils;

import com.fensalix.effects.EffectBitmapCache;
import com.fensalix.effects.FilterEffects.FilterEffect;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The pixel rules of the filters and effects, each family on a small picture worked out by hand. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelRulesTest {
    /**
     * The pixels are in row order with a stride of width, so the array needs exactly width *
     * height entries.
     */
    private static Bitmap bitmap(int width, int height, int... pixels) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /**
     * Always uses a new bitmap, so no filter can see another test's output.
     */
    private static int[] run(ImageFilter filter, int width, int height, int... pixels) {
        FilterPipeline pipeline = new FilterPipeline(null);
        pipeline.setFilter(filter);
        return pixels(pipeline.apply(bitmap(width, height, pixels)));
    }

    private static int grey(int v) {
        return Color.rgb(v, v, v);
    }

    /**
     * Red rises with the column and green with the row, and blue is scattered by (i * 37) % 256.
     * With size 5, pixel 7 sits at column 2, row 1 and gives rgb(96, 48, 3).
     */
    private static Bitmap gradient(int size) {
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(i % size * 240 / size, i / size * 240 / size, (i * 37) % 256);
        }
        return bitmap(size, size, pixels);
    }

    @Test
    public void pointColourMaps() {
        assertArrayEquals(new int[]{Color.rgb(55, 155, 205)}, run(new InvertFilter(), 1, 1, Color.rgb(200, 100, 50)));
        // Red 255 alone gives grey 54, so the red weight is about 54 / 255 ≈ 0.21.
        assertArrayEquals(new int[]{grey(54)}, run(new GrayscaleFilter(), 1, 1, Color.rgb(255, 0, 0)));
        assertArrayEquals(new int[]{Color.rgb(120, 100, 80)}, run(new SepiaFilter(), 1, 1, grey(100)));
        assertArrayEquals(new int[]{Color.rgb(102, 26, 255)}, run(new PosterizeFilter(), 1, 1, Color.rgb(100, 20, 250)));
        // Only channels above 128 are inverted: 255 - 200 = 55 and 255 - 129 = 126, while 100
        // stays.
        assertArrayEquals(new int[]{Color.rgb(55, 100, 126)}, run(new SolarizeFilter(), 1, 1, Color.rgb(200, 100, 129)));
    }

    @Test
    public void neighbourhoodKernels() {
        // 3x3 grey picture: 30 above the centre, 40 in the centre, 20 below it, 0 elsewhere.
        Bitmap picture = bitmap(3, 3, grey(0), grey(30), grey(0), grey(0), grey(40), grey(0), grey(0), grey(20), grey(0));
        int[] sharp = run(new SharpenFilter(), 3, 3, pixels(picture));
        assertEquals(grey(150), sharp[4]); // 5 * 40 - 30 - 20
        assertEquals(grey(80), sharp[1]); // 5 * 30 - 30 (edge repeated) - 40
        int[] snap = pixels(MiscHelpers.sharpen(picture)); // the snap Sharpen: same kernel, border left transparent
        assertEquals(grey(150), snap[4]);
        assertEquals(0, snap[1]);
        // Edges repeat, so the left pixel is (0 + 0 + 90) / 3 = 30 and the right one is (90 + 180
        // + 180) / 3 = 150. The double-brace initialiser sets radius after BlurFilter's
        // constructor has run.
        assertArrayEquals(new int[]{grey(30), grey(90), grey(150)}, run(new BlurFilter() {{ radius = 1; }}, 3, 1, grey(0), grey(90), grey(180)));
    }

    @Test
    public void geometricRemaps() {
        int a = grey(1), b = grey(2), c = grey(3), d = grey(4), e = grey(5), f = grey(6);
        // The right column copies the left column, so each row reads back as a mirror of its own
        // left half.
        assertArrayEquals(new int[]{a, b, a, d, e, d}, run(new MirrorFilter(), 3, 2, a, b, c, d, e, f));
        assertArrayEquals(new int[]{d, e, f, a, b, c}, run(new FlipFilter(), 3, 2, a, b, c, d, e, f));
        // The pictures are placed side by side at the height of the taller one. Below the 1x1
        // picture the pixel stays 0, which is transparent.
        Bitmap combined = Utils.combineBitmaps(bitmap(1, 1, a), bitmap(2, 2, b, c, d, e));
        assertArrayEquals(new int[]{a, b, c, 0, d, e}, pixels(combined));
    }

    @Test
    public void blends() {
        int red = Color.rgb(255, 0, 0);
        // The 2x1 overlay covers the 4x2 picture, with each overlay pixel over a 2x2 block.
        // Half-alpha blue over red gives 255 * 127 / 255 = 127 red and 128 blue, and the
        // transparent pixel leaves red as it is.
        Bitmap overlay = bitmap(2, 1, Color.argb(128, 0, 0, 255), 0);
        int half = Color.rgb(127, 0, 128);
        assertArrayEquals(new int[]{half, half, red, red, half, half, red, red},
                pixels(BitmapBlender.blend(bitmap(4, 2, red, red, red, red, red, red, red, red), overlay)));
        TextureOverlayFilter texture = new TextureOverlayFilter();
        texture.setBitmap(bitmap(1, 1, Color.rgb(200, 100, 50)));
        // overlay mode: 2 * 100 * 200 / 255 below mid grey, 255 - 2 * 55 * 155 / 255 above it
        assertArrayEquals(new int[]{Color.rgb(156, 189, 0)}, run(texture, 1, 1, Color.rgb(100, 200, 0)));
    }

    @Test
    public void adjustersMapProgressOntoTheParameter() {
        ContrastFilter contrast = new ContrastFilter();
        new FilterApplier(contrast).adjust(75); // contrast 1.5: 1.5 * c - 63.75
        // 1.5 * 100 - 63.75 = 86.25 gives 86, 236.25 gives 236, and 30 - 63.75 is clamped to 0.
        // The offset 63.75 = 127.5 * 0.5 keeps mid grey fixed.
        assertArrayEquals(new int[]{Color.rgb(86, 236, 0)}, run(contrast, 1, 1, Color.rgb(100, 200, 20)));
        HueFilter hue = new HueFilter();
        new FilterApplier(hue).adjust(50); // 180 degrees
        assertArrayEquals(new int[]{Color.rgb(0, 109, 109)}, run(hue, 1, 1, Color.rgb(255, 0, 0)));
        BrightnessFilter brightness = new BrightnessFilter();
        new FilterApplier(brightness).adjust(60); // + 0.2
        // 0.2 * 255 = 51 is added to each channel, so 250 + 51 is clamped to 255.
        assertArrayEquals(new int[]{Color.rgb(151, 255, 51)}, run(brightness, 1, 1, Color.rgb(100, 250, 0)));
        SaturationFilter saturation = new SaturationFilter();
        new FilterApplier(saturation).adjust(0);
        // Saturation 0 gives the same grey 54 as GrayscaleFilter on pure red.
        assertArrayEquals(new int[]{grey(54)}, run(saturation, 1, 1, Color.rgb(255, 0, 0)));
        SoftBlurFilter blur = new SoftBlurFilter();
        new FilterApplier(blur).adjust(5); // radius 1, box blur run twice
        // The first pass gives 30, 90, 150 and the second gives (30 + 30 + 90) / 3 = 50, 90 and
        // (90 + 150 + 150) / 3 = 130.
        assertArrayEquals(new int[]{grey(50), grey(90), grey(130)}, run(blur, 3, 1, grey(0), grey(90), grey(180)));
    }

    @Test
    public void everyFilterChangesACopyAndLeavesItsInputAlone() {
        TextureOverlayFilter texture = new TextureOverlayFilter();
        texture.setBitmap(gradient(5));
        BrightnessFilter brightness = new BrightnessFilter();
        brightness.setBrightness(0.3f);
        SaturationFilter saturation = new SaturationFilter();
        saturation.setSaturation(1.5f);
        // TextureOverlayFilter gets a bitmap, and brightness and saturation get explicit values.
        // The other filters run with their defaults.
        ImageFilter[] all = {new GrayscaleFilter(), new ContrastFilter(), new SepiaFilter(), new InvertFilter(),
                new BlurFilter(), new EmbossFilter(), new SharpenFilter(), new VignetteFilter(), new PosterizeFilter(),
                new SolarizeFilter(), new MirrorFilter(), new HueFilter(), new ColorMatrixFilter(), texture,
                new CurveFilter(), new KaleidoscopeFilter(), new PixelateFilter(), new RippleFilter(),
                new TiltShiftFilter(), new GlowFilter(), new OutlineFilter(), new FlipFilter(), brightness, saturation,
                new SoftBlurFilter()};
        Bitmap source = gradient(40);
        int[] before = pixels(source);
        for (ImageFilter filter : all) {
            FilterPipeline pipeline = new FilterPipeline(null);
            pipeline.setFilter(filter);
            Bitmap result = pipeline.apply(source);
            // Each filter must change at least one pixel, and the class name in the message shows
            // which one did not.
            assertFalse(filter.getClass().getSimpleName(), Arrays.equals(before, pixels(result)));
            // Checked after every filter, so any filter that writes into its input fails here.
            assertArrayEquals(before, pixels(source));
        }
        FilterPipeline none = new FilterPipeline(null);
        none.setFilter(new NoneFilter());
        // NoneFilter must return the same pixels as its input.
        assertArrayEquals(before, pixels(none.apply(source)));
    }

    @Test
    public void everySnapEffectRendersThroughTheCache() {
        EffectBitmapCache cache = new EffectBitmapCache(RuntimeEnvironment.getApplication());
        cache.source = gradient(16);
        int[] before = pixels(cache.source);
        // These four hand the source back as it is.
        List<FilterEffect> plain = Arrays.asList(FilterEffect.Original, FilterEffect.Lomo, FilterEffect.EarlyBird, FilterEffect.Toster);
        // Fixes the number of effects, so an added or removed FilterEffect makes this test fail
        // until the count is updated.
        assertEquals(68, FilterEffect.values().length);
        for (FilterEffect effect : FilterEffect.values()) {
            Bitmap result = cache.applyEffect(effect);
            assertNotNull(effect.name(), result);
            // Only the four effects in plain may return the source pixels unchanged, and every
            // other effect must differ from them.
            assertEquals(effect.name(), plain.contains(effect), Arrays.equals(before, pixels(result)));
        }
        assertArrayEquals(before, pixels(cache.source));
    }
}
