/*
 * Collects unrelated static helpers: ASCII case conversion and comparison, hex encoding, GF(2^128)
 * block doubling, precondition checks, hash mixing, a blocking Future wait, texture-coordinate
 * selection for rotation and flipping, and Bitmap filters. Most filters read every pixel into an
 * int array, transform each pixel and write the result into a new bitmap, sharing no state between
 * calls. Two filters chain effects from the app.effects classes in a fixed order.
 * textureCoordinates hands out the class's shared coordinate arrays directly unless a flip forces
 * a copy.
 */
package androidx.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.effects.BrightnessContrastFilter;
import app.effects.ColorMath;
import app.effects.ImageEffects;
import app.effects.ToneFilter;

public class MiscHelpers {
    /**
     * Each texture table holds four (u, v) pairs whose components are all 0 or 1; the rotated
     * tables reorder the same four corner pairs of TEXTURE_NO_ROTATION, so flip can invert any
     * component.
     */
    public static final float[] TEXTURE_NO_ROTATION = {0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F};
    public static final float[] TEXTURE_ROTATED_90 = {1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F};
    public static final float[] TEXTURE_ROTATED_180 = {1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F};
    public static final float[] TEXTURE_ROTATED_270 = {0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F};
    public static final int[] k = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] l = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1,
            -1};
    public static final int[] m = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536,
            1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
    /**
     * The class has no instance fields, so these three instances carry no state and differ only by
     * identity.
     */
    public static final MiscHelpers o = new MiscHelpers();
    public static final MiscHelpers q = new MiscHelpers();
    public static final MiscHelpers v = new MiscHelpers();
    /**
     * Lists of attribute resource ids; when such an array is passed to obtainStyledAttributes,
     * each id is read back from the TypedArray at its position here, so reordering entries shifts
     * those indices.
     */
    public static final int[] x = {android.R.attr.layout_gravity};
    public static final int[] y = {android.R.attr.minWidth};
    public static final int[] D = {android.R.attr.textAppearance, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] K = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    public static final int[] L = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
            android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    public static final int[] W = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    public static final int[] X = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
            android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] Y = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] Z = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
            android.R.attr.reversible};
    /**
     * Mixes framework attributes with application-defined ones in a single array.
     */
    public static final int[] a0_3 = {android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.fastScrollEnabled,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.fastScrollHorizontalThumbDrawable,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.fastScrollHorizontalTrackDrawable,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.fastScrollVerticalThumbDrawable,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.fastScrollVerticalTrackDrawable,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.layoutManager,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.reverseLayout,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.spanCount,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.stackFromEnd};

    /**
     * Encodes each byte as two lowercase hex digits, high nibble first, so the output is exactly
     * twice the input length; an empty array yields an empty string.
     */
    public static String toHex(byte[] bytes) {
        int len = bytes.length;
        StringBuilder builder = new StringBuilder(len + len);
        for (int i = 0; i < len; i++) {
            // Masking with 255 undoes sign extension: byte -1 becomes 255 and encodes as "ff",
            // while 10 encodes as "0a".
            int unsigned = bytes[i] & 255;
            builder.append("0123456789abcdef".charAt(unsigned >> 4));
            builder.append("0123456789abcdef".charAt(unsigned & 15));
        }
        return builder.toString();
    }

    // Doubles a 16-byte block in GF(2^128), as used by CMAC subkey derivation.
    public static byte[] doubleBlock(byte[] block) {
        // Rejects any length other than 16 before touching elements.
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] doubled = new byte[16];
        for (int i = 0; i < 16; i++) {
            // The shift happens in int arithmetic and & 254 keeps only the low byte without bit 0;
            // e.g. byte 0x80 (-128) doubles to -256, which masks to 0.
            doubled[i] = (byte) ((block[i] + block[i]) & 254);
            if (i < 15) {
                // Bit 0 of each byte receives the top bit of the following byte, carrying the left
                // shift across the whole block; the last byte has no follower.
                doubled[i] = (byte) (((block[i + 1] >> 7) & 1) | doubled[i]);
            }
        }
        // block[0] >> 7 sign-extends to -1 when the block's top bit was set, so & 135 yields 0x87
        // and folds the shifted-out bit into the last byte; otherwise it yields 0 and the last
        // byte is unchanged.
        doubled[15] = (byte) (((byte) ((block[0] >> 7) & 135)) ^ doubled[15]);
        return doubled;
    }

    /**
     * Returns the same String instance when no 'a'..'z' appears; otherwise copies once at the
     * first lowercase letter and converts from there on, leaving non-ASCII characters untouched.
     */
    public static String toUpperCaseAscii(String input) {
        int length = input.length();
        int i = 0;
        while (true) {
            if (i < length) {
                char c = input.charAt(i);
                boolean isLower = false;
                if (c >= 'a' && c <= 'z') {
                    isLower = true;
                }
                if (isLower) {
                    char[] charArray = input.toCharArray();
                    while (i < length) {
                        char c2 = charArray[i];
                        if (c2 >= 'a' && c2 <= 'z') {
                            // ASCII letters differ from their other case only in bit 0x20, so XOR
                            // with ' ' maps 'q' (113) to 'Q' (81).
                            charArray[i] = (char) (c2 ^ ' ');
                        }
                        i++;
                    }
                    return String.valueOf(charArray);
                }
                i++;
            } else {
                return input;
            }
        }
    }

    /**
     * Folds only ASCII letters; a null str throws at str.length(), and a null other throws at
     * other.length().
     */
    public static boolean equalsIgnoreCaseAscii(String str, CharSequence other) {
        int length = str.length();
        if (str == other) {
            return true;
        }
        if (length != other.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char own = str.charAt(i);
            char theirs = other.charAt(i);
            if (own != theirs) {
                // OR with 0x20 lowercases letters and subtracting 97 maps 'a'..'z' to 0..25;
                // values below 'a' wrap through & 65535, so c >= 26 marks a non-letter. E.g. 'B'
                // and 'b' both give 1, while '`' (96) vs '@' (64), which also differ only in bit
                // 0x20, gives 65535 and is rejected.
                char c = (char) (((own | ' ') - 97) & 65535);
                if (c >= 26 || c != ((char) (((theirs | ' ') - 97) & 65535))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Throws with the given message only when condition is false; the caller builds the message
     * even when the check passes.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Only interior pixels are convolved; the one-pixel border of the result is never written and
     * stays 0, fully transparent black, and images narrower or shorter than 3 pixels come back
     * entirely transparent.
     */
    public static Bitmap sharpen(Bitmap bitmap) {
        float[][] kernel = {new float[]{0.0f, -1.0f, 0.0f}, new float[]{-1.0f, 5.0f, -1.0f}, new float[]{0.0f, -1.0f, 0.0f}};
        Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxX = width - 2;
        int[] pixels = new int[width * height];
        int[] result = new int[width * height];
        int maxY = height - 2;
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap sharpened = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int kernelWidth = kernel[0].length;
        // x and y run from 1 to width-2 and height-2 so every 3x3 neighbourhood read stays inside
        // pixels.
        int x = 1;
        while (x <= maxX) {
            int y = 1;
            while (y <= maxY) {
                int[][] neighborhood = new int[3][kernelWidth];
                for (int row = 0; row < 3; row++) {
                    for (int col = 0; col < kernelWidth; col++) {
                        neighborhood[row][col] = pixels[(y - 1 + row) * width + (x - 1 + col)];
                    }
                }
                int alpha = 0;
                int red = 0;
                int green = 0;
                int blue = 0;
                for (int row = 0; row < 3; row++) {
                    for (int col = 0; col < kernelWidth; col++) {
                        // Alpha is convolved like the colour channels. The weights sum to 1, so a
                        // flat area is unchanged, while a centre of 100 among four edge neighbours
                        // of 80 gives 5*100 - 4*80 = 180.
                        alpha = (int) ((Color.alpha(neighborhood[row][col]) * kernel[row][col]) + alpha);
                        red = (int) ((Color.red(neighborhood[row][col]) * kernel[row][col]) + red);
                        green = (int) ((Color.green(neighborhood[row][col]) * kernel[row][col]) + green);
                        blue = (int) ((Color.blue(neighborhood[row][col]) * kernel[row][col]) + blue);
                    }
                }
                // Clamping to 0..255 is needed because the negative weights can push a channel
                // below 0 and the centre weight far above 255, e.g. 5*255 - 4*0 = 1275.
                int clampedAlpha = alpha < 0 ? 0 : alpha > 255 ? 255 : alpha;
                int clampedRed = red < 0 ? 0 : red > 255 ? 255 : red;
                int clampedGreen = green < 0 ? 0 : green > 255 ? 255 : green;
                if (blue < 0) {
                    blue = 0;
                } else if (blue > 255) {
                    blue = 255;
                }
                result[(y * width) + x] = Color.argb(clampedAlpha, clampedRed, clampedGreen, blue);
                y++;
            }
            x++;
        }
        sharpened.setPixels(result, 0, width, 0, 0, width, height);
        return sharpened;
    }

    /**
     * Builds two variants of the source, one through adjustContrast with 60 then adjustSaturation
     * with -20, one through applyCurve with -50, then adds them channel by channel. Alpha of both
     * is read but discarded; Color.rgb makes every result pixel opaque.
     */
    public static Bitmap contrastPlusCurve(Bitmap bitmap) {
        Bitmap base = ImageEffects.adjustSaturation(ImageEffects.adjustContrast(bitmap, 60), -20);
        Bitmap curved = ImageEffects.applyCurve(bitmap, -50);
        int[] basePixels = ColorMath.getPixels(base);
        int[] curvePixels = ColorMath.getPixels(curved);
        int[] result = new int[basePixels.length];
        // Only the overlapping area of the two variants is combined, indexed with minWidth as the
        // row stride.
        int minHeight = Math.min(base.getHeight(), curved.getHeight());
        int minWidth = Math.min(base.getWidth(), curved.getWidth());
        for (int row = 0; row < minHeight; row++) {
            for (int col = 0; col < minWidth; col++) {
                int index = (row * minWidth) + col;
                int curveRed = Color.red(curvePixels[index]);
                int curveGreen = Color.green(curvePixels[index]);
                int curveBlue = Color.blue(curvePixels[index]);
                Color.alpha(curvePixels[index]);
                int baseRed = Color.red(basePixels[index]);
                int baseGreen = Color.green(basePixels[index]);
                int baseBlue = Color.blue(basePixels[index]);
                Color.alpha(basePixels[index]);
                // Each summed channel can reach 510, so it goes through clampChannel before
                // packing.
                result[index] = Color.rgb(ColorMath.clampChannel(curveRed + baseRed), ColorMath.clampChannel(curveGreen + baseGreen), ColorMath.clampChannel(curveBlue + baseBlue));
            }
        }
        // The sums are written back into the first variant, which is also the returned bitmap.
        base.setPixels(result, 0, minWidth, 0, 0, minWidth, minHeight);
        return base;
    }

    /**
     * Gives every pixel the single alpha from ColorMath.clampTo(10, 0, 255) and passes its RGB
     * through clampChannel, discarding the source alpha; the source bitmap is not modified.
     */
    public static Bitmap makeTranslucent(Bitmap bitmap) {
        double alpha = ColorMath.clampTo(10, 0, 255);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int index = (row * width) + col;
                int red = Color.red(pixels[index]);
                int green = Color.green(pixels[index]);
                int blue = Color.blue(pixels[index]);
                Color.alpha(pixels[index]);
                result[index] = Color.argb(ColorMath.clampChannel((int) alpha), ColorMath.clampChannel(red), ColorMath.clampChannel(green), ColorMath.clampChannel(blue));
            }
        }
        Bitmap translucent = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        translucent.setPixels(result, 0, width, 0, 0, width, height);
        return translucent;
    }

    public static Bitmap boostRed(Bitmap bitmap) {
        // redBoost evaluates to min(100, max(0, 50)) = 50.
        double redBoost = Math.min(100, Math.max(0, 50));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int index = (row * width) + col;
                int red = Color.red(pixels[index]);
                int green = Color.green(pixels[index]);
                int blue = Color.blue(pixels[index]);
                // Each pixel keeps its alpha and gets red + 50, green - 30 and blue - 50 before
                // clampChannel; e.g. (200, 20, 40) becomes 250, -10, -10 before clamping.
                result[index] = Color.argb(Color.alpha(pixels[index]), ColorMath.clampChannel((int) (red + redBoost)), ColorMath.clampChannel(green - 30), ColorMath.clampChannel(blue - 50));
            }
        }
        Bitmap boosted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        boosted.setPixels(result, 0, width, 0, 0, width, height);
        return boosted;
    }

    /**
     * Replaces each colour channel c with 255 - c and keeps alpha, e.g. (10, 200, 255) becomes
     * (245, 55, 0); the result is a new ARGB_8888 bitmap.
     */
    public static Bitmap invert(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int index = (row * width) + col;
                int red = Color.red(pixels[index]);
                int green = Color.green(pixels[index]);
                int blue = Color.blue(pixels[index]);
                result[index] = Color.argb(Color.alpha(pixels[index]), ColorMath.clampChannel(255 - red), ColorMath.clampChannel(255 - green), ColorMath.clampChannel(255 - blue));
            }
        }
        Bitmap inverted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        inverted.setPixels(result, 0, width, 0, 0, width, height);
        return inverted;
    }

    public static Bitmap posterize(Bitmap bitmap) {
        // 255 / 8 is integer division, so step is 31.0 and each channel snaps down to a multiple
        // of 31: 100 becomes floor(100/31)*31 = 93 and 255 becomes 248, giving nine levels from 0
        // to 248.
        double step = Math.floor(255 / Math.min(255, Math.max(1, 8)));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int index = (row * width) + col;
                int red = Color.red(pixels[index]);
                int green = Color.green(pixels[index]);
                int blue = Color.blue(pixels[index]);
                int greenLevel = (int) (Math.floor(green / step) * step);
                int blueLevel = (int) (Math.floor(blue / step) * step);
                result[index] = Color.argb(Color.alpha(pixels[index]), ColorMath.clampChannel((int) (Math.floor(red / step) * step)), ColorMath.clampChannel(greenLevel), ColorMath.clampChannel(blueLevel));
            }
        }
        Bitmap posterized = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        posterized.setPixels(result, 0, width, 0, 0, width, height);
        return posterized;
    }

    /**
     * Runs a fixed chain: multiply a constant tint over a copy, shift hue and saturation with
     * ToneFilter, apply BrightnessContrastFilter with alphaEnabled off, then adjustExposure, sepia
     * and colorVignette, each stage building a new bitmap from the previous stage's pixels.
     */
    public static Bitmap warmVintage(Bitmap bitmap) {
        Bitmap tint = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        tint.eraseColor(-199722);
        // The copy must be mutable so the Canvas below can draw into it.
        Bitmap tinted = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        paint.setShader(new BitmapShader(tint, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas();
        canvas.setBitmap(tinted);
        // The source is drawn first; the rectangle then uses the MULTIPLY xfermode with the tint
        // shader to multiply every pixel by the tint colour, and CLAMP tiling suffices because the
        // tint matches the bitmap size.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.drawRect(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight(), paint);
        int[] tintedPixels = ColorMath.getPixels(tinted);
        ToneFilter toneFilter = new ToneFilter();
        toneFilter.hueShift = -0.03f;
        toneFilter.saturationOffset = 0.01f;
        // filterPixels returns a pixel array, which createBitmap wraps using the tinted width as
        // row stride.
        Bitmap toned = Bitmap.createBitmap(toneFilter.filterPixels(tinted.getWidth(), tinted.getHeight(), tintedPixels), 0, tinted.getWidth(), tinted.getWidth(), tinted.getHeight(), Bitmap.Config.ARGB_8888);
        int[] tonedPixels = ColorMath.getPixels(toned);
        BrightnessContrastFilter contrastFilter = new BrightnessContrastFilter();
        contrastFilter.brightness = 1.2f;
        contrastFilter.contrast = 1.1f;
        contrastFilter.alphaEnabled = false;
        return ImageEffects.colorVignette(ImageEffects.sepia(ImageEffects.adjustExposure(Bitmap.createBitmap(contrastFilter.filterPixels(toned.getWidth(), toned.getHeight(), tonedPixels), 0, toned.getWidth(), toned.getWidth(), toned.getHeight(), Bitmap.Config.ARGB_8888), 0.086f)), Color.GRAY, Color.BLACK, 100);
    }

    /**
     * Tries the plain column name first and only on a miss retries it wrapped in backticks; if
     * that also fails, getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static int getColumnIndex(Cursor cursor, String name) {
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        return cursor.getColumnIndexOrThrow('`' + name + '`');
    }

    // Returns texture coordinates for the given rotation, optionally flipped horizontally and vertically.
    public static float[] textureCoordinates(int rotation, boolean flipX, boolean flipY) {
        float[] coords;
        // Rotation 0 is rejected by throw null, which raises NullPointerException. Values 1 to 4
        // select no rotation, 90, 180 and 270; any other value falls back to no rotation.
        if (rotation == 0) {
            throw null;
        }
        int index = rotation - 1;
        if (index == 0) {
            coords = TEXTURE_NO_ROTATION;
        } else if (index == 1) {
            coords = TEXTURE_ROTATED_90;
        } else if (index == 2) {
            coords = TEXTURE_ROTATED_180;
        } else if (index != 3) {
            coords = TEXTURE_NO_ROTATION;
        } else {
            coords = TEXTURE_ROTATED_270;
        }
        // A flip builds a new array swapping 0 and 1 in the u (even) or v (odd) components; e.g.
        // rotation 1 with flipX turns {0,1,1,1,0,0,1,0} into {1,1,0,1,1,0,0,0}. Without a flip the
        // shared static array itself is returned, so writing into the result would alter the
        // constant for every later caller.
        if (flipX) {
            coords = new float[]{flip(coords[0]), coords[1], flip(coords[2]), coords[3], flip(coords[4]), coords[5], flip(coords[6]), coords[7]};
        }
        if (flipY) {
            return new float[]{coords[0], flip(coords[1]), coords[2], flip(coords[3]), coords[4], flip(coords[5]), coords[6], flip(coords[7])};
        }
        return coords;
    }

    /**
     * Blocks until the future completes, retrying get() after each interrupt instead of giving up,
     * and re-sets the thread's interrupt flag before returning or rethrowing so the interrupt is
     * not lost. Task failures surface as ExecutionException; unchecked throwables propagate
     * unchanged.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object result = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            } catch (InterruptedException ignored) {
                interrupted = true;
            } catch (Throwable thrown) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw thrown;
            }
        }
    }

    /**
     * Mirrors toUpperCaseAscii for 'A'..'Z': the input instance comes back when nothing needs
     * changing, and XOR with ' ' turns 'Q' into 'q'.
     */
    public static String toLowerCaseAscii(String input) {
        int length = input.length();
        int i = 0;
        while (true) {
            if (i < length) {
                char c = input.charAt(i);
                boolean isUpper = false;
                if (c >= 'A' && c <= 'Z') {
                    isUpper = true;
                }
                if (isUpper) {
                    char[] charArray = input.toCharArray();
                    while (i < length) {
                        char c2 = charArray[i];
                        if (c2 >= 'A' && c2 <= 'Z') {
                            charArray[i] = (char) (c2 ^ ' ');
                        }
                        i++;
                    }
                    return String.valueOf(charArray);
                }
                i++;
            } else {
                return input;
            }
        }
    }

    /**
     * Valid indices are 0 to size - 1; a size of 0 or less rejects every index.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Attaches suppressed through reflection and swallows any exception from the lookup or the
     * call, including the wrapped failure for a null or self-referencing suppressed throwable.
     */
    public static void addSuppressed(Throwable thrown, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(thrown, suppressed);
        } catch (Exception ignored) {
        }
    }

    public static boolean isOpus(String mimeType) {
        // The == check is a shortcut for the same instance; null returns false.
        return mimeType == "audio/opus" || (mimeType != null && mimeType.equals("audio/opus"));
    }

    public static void checkProvided(Object provided) {
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static int smearedHash(Object obj) {
        // null hashes as 0, and smear(0) is 0, so null maps to 0.
        return smear(obj == null ? 0 : obj.hashCode());
    }

    public static void checkStateNotNull(Object obj) {
        if (obj == null) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    // True when the byte is not a UTF-8 continuation byte (10xxxxxx).
    public static boolean isNotContinuationByte(byte b) {
        // Continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so 0xBF (-65) returns
        // false, 0xC0 (-64) returns true, and every ASCII byte, being non-negative, returns true.
        return b > -65;
    }

    public static float flip(float coordinate) {
        // Any value other than exactly 0.0f maps to 0.0f, so this only inverts the 0/1 components
        // of the texture tables.
        return coordinate == 0.0f ? 1.0f : 0.0f;
    }

    // Murmur3-style hash mixing.
    public static int smear(int hash) {
        // Multiplies, rotates left by 15 and multiplies again; the long products are truncated to
        // int, matching 32-bit wrapping multiplication, and 0 stays 0.
        return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown without a matching throws clause; the method never returns normally.
        throw (T) thrown;
    }
}
